/*
 * Lets the user choose a transaction type and enter an amount, phone, account name, balancing
 * number and contact to submit a remote transaction request. onCreate builds the form and attaches
 * RemoteTransactionClickHandler instances to the form layout and the submit button. onResume shows
 * the progress indicator and reads the user's Firestore document every time the screen becomes
 * visible, passing the result to a TaskResultHandler. showResultDialog hides the indicator and
 * shows a dialog that only its Ok button can close, handing a status flag to a
 * DialogDismissListener.
 */
package com.belvotia.ussd.activity.remote_transactions;

import base.DialogBuilder;

import app.ui.handlers.EmptySpinnerListener;
import app.ui.handlers.DialogDismissListener;
import app.ui.handlers.TaskResultHandler;
import app.ui.handlers.RemoteTransactionClickHandler;

import app.session.UserSession;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.AlertParams;
import base.ActivityHost;

public class RequestRemoteTransactionActivity extends ActivityHost {

    public FirebaseFirestore db;

    public Spinner typeSpinner;

    /**
     * Spinner positions index into this array in order, with withdrawal and deposit alternating
     * for each service, so reordering changes which position means which type.
     */
    public final String transactionTypes[] = new String[] {
            "Voda Cash - Withdrawal",
            "Voda Cash - Deposit",
            "AirtelTigo Money - Withdrawal",
            "AirtelTigo Money - Deposit",
            "G-Money - Withdrawal",
            "G-Money - Deposit",
            "ZeePay - Withdrawal",
            "Zeepay - Deposit"
    };

    public EditText amountInput;

    public EditText phoneInput;

    public EditText nameInput;

    public EditText balancingNumberInput;

    public EditText contactInput;

    public Button submitButton;

    public LinearLayout formLayout;

    public LinearProgressIndicator progressIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_remote_transaction);

        db = FirebaseFirestore.getInstance();

        typeSpinner = findViewById(R.id.remote_transaction_type_list);
        submitButton = findViewById(R.id.submit_btn);
        progressIndicator = findViewById(R.id.progress_circular);

        TextView amountHint = findViewById(R.id.remote_transaction_amount_hint);

        amountInput = findViewById(R.id.remote_transaction_amount_et);
        phoneInput = findViewById(R.id.remote_transaction_phone_et);
        nameInput = findViewById(R.id.remote_transaction_account_name_et);
        balancingNumberInput = findViewById(R.id.number_et);
        contactInput = findViewById(R.id.confirm_number_et);

        LinearLayout phoneLayout = findViewById(R.id.remote_transaction_phone_layout);
        formLayout = findViewById(R.id.remote_transaction_form_layout);

        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, transactionTypes);

        typeSpinner.setAdapter(arrayAdapter);

        // The layout and the submit button share one handler class, told apart only by the integer
        // passed with this activity.
        formLayout.setOnClickListener(new RemoteTransactionClickHandler(this, 0));

        typeSpinner.setOnItemSelectedListener(new EmptySpinnerListener());

        submitButton.setOnClickListener(new RemoteTransactionClickHandler(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Shown before the read begins; showResultDialog is the shown code that sets it back to
        // GONE.
        progressIndicator.setVisibility(View.VISIBLE);

        db
                .collection("users")
                .document(UserSession.getUserId())
                .get(1)
                .addOnCompleteListener(new TaskResultHandler(this, 0));
    }

    /**
     * Static and given the activity explicitly so callers outside the class can end the loading
     * state and report a result in one call.
     */
    public static void showResultDialog(
            RequestRemoteTransactionActivity activity,
            String title, String msg, boolean status
    ) {
        activity.progressIndicator.setVisibility(View.GONE);

        DialogBuilder alertDialogBuilder = new DialogBuilder(activity);

        AlertParams params = alertDialogBuilder.params;
        params.message = msg;
        params.title = title;
        // With cancelable false, back presses and taps outside do not close the dialog, so it is
        // closed only through the Ok button and the DialogDismissListener always receives the
        // status value.
        params.cancelable = false;

        alertDialogBuilder.setPositiveButton("Ok", new DialogDismissListener(activity, status));

        alertDialogBuilder.create().show();
    }
}
