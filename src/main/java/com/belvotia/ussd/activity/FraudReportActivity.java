/*
 * Shows a fraud report form with a reason spinner, a details field, an amount field and a phone
 * number field. The phone number can be pre-filled from the "phoneNumber" extra. Submitting is
 * handled by ClickHandler with the int 2. showReportDialog is a static helper that shows a titled
 * message which cannot be cancelled and has an Ok button.
 */
package com.belvotia.ussd.activity;

import base.DialogBuilder;

import app.ui.ClickHandler;

import app.ui2.DialogButtonListener;

import base.ActivityHost;
import base.AlertParams;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

public class FraudReportActivity extends ActivityHost {
    public FirebaseFirestore mFirestore;
    public final String reportTitle = "Fraud Report";
    /**
     * Order here is the spinner order, so position 0 is "Counterfeit" and position 3 is "Other".
     */
    public final String[] reportReasons = new String[]{"Counterfeit", "Fake Blocking", "Fake Promotions", "Other"};
    public LinearProgressIndicator progressIndicator;
    public EditText detailsField, amountField, phoneNumberField;
    public Button submitButton;
    public Spinner categorySpinner;
    public static final int initialPosition = 0;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fraud_report);

        submitButton = findViewById(R.id.buttonReport);
        detailsField = findViewById(R.id.editTextDetails);
        amountField = findViewById(R.id.editTextAmount);
        phoneNumberField = findViewById(R.id.editTextPhone);
        categorySpinner = findViewById(R.id.reportTypeSpinner);
        progressIndicator = findViewById(R.id.progress_circular);

        mFirestore = FirebaseFirestore.getInstance();
        final ArrayAdapter dropDownAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item , reportReasons );
        categorySpinner.setAdapter(dropDownAdapter);

        analytics = FirebaseAnalytics.getInstance(this);

        // The submit button's behaviour sits in ClickHandler, selected by the int 2.
        submitButton.setOnClickListener(new ClickHandler(this, 2));

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // The field is only pre-filled when the extra is present. Otherwise it stays empty for
            // the user to type.
            if (extra.containsKey("phoneNumber")) {
                String receivedVal = extra.getString("phoneNumber");
                phoneNumberField.setText(receivedVal);
            }
        }
    }

    public static void showReportDialog(FraudReportActivity fraudActivity, final String title, final String message) {
        DialogBuilder builder = new DialogBuilder(fraudActivity);
        AlertParams params = builder.params;
        params.message = message;
        params.title = title;
        // Not cancelable, so the message stays until Ok is pressed, and the Ok press goes to
        // DialogButtonListener.
        params.cancelable = false;

        builder.setPositiveButton("Ok", new DialogButtonListener(1));
        builder.create().show();

    }
}
