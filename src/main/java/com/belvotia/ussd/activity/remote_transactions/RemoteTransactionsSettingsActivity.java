/*
 * Loads the user's document from Firestore and offers a form to edit a network choice, a balancing
 * number, a contact number and an enabled flag. onCreate fills the network spinner from a fixed
 * array, shows the progress indicator, and starts the read, whose completion goes to a
 * TaskCompleteListener built with this activity. enableForm is the static helper that turns the
 * inputs on and hides the indicator once loading ends. The save button is wired to a ClickHandler.
 */
package com.belvotia.ussd.activity.remote_transactions;

import app.ui.ClickHandler;

import app.ui.handlers.TaskCompleteListener;

import app.session.UserSession;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.ActivityHost;

public class RemoteTransactionsSettingsActivity extends ActivityHost {

    public Spinner networkSpinner;

    public EditText balancingNumberInput;

    public EditText contactInput;

    public CheckBox enabledCheckBox;

    public Button saveButton;

    public FirebaseFirestore db;

    /**
     * Spinner positions map to these entries in order, with position 0 meaning "None", so
     * reordering changes what a stored position means.
     */
    public final String networks[] = new String[] {
            "None",
            "MTN",
            "AirtelTigo",
            "Vodafone"
    };

    public LinearProgressIndicator progressIndicator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_transactions_settings);

        networkSpinner = findViewById(R.id.remote_transactions_settings_network_list);
        balancingNumberInput = findViewById(R.id.number_et);
        contactInput = findViewById(R.id.confirm_number_et);
        enabledCheckBox = findViewById(R.id.remote_transactions_settings_enabled_cb);
        saveButton = findViewById(R.id.save_btn);
        progressIndicator = findViewById(R.id.progress_circular);

        db = FirebaseFirestore.getInstance();

        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, networks);

        networkSpinner.setAdapter(arrayAdapter);

        // Obtain the FirebaseAnalytics instance
        FirebaseAnalytics.getInstance(this);

        saveButton.setOnClickListener(new ClickHandler(this, 10));

        // The indicator is shown before the read starts so it stays visible for the whole request
        // until enableForm hides it.
        progressIndicator.setVisibility(View.VISIBLE);

        db
                .collection("users")
                .document(UserSession.getUserId())
                .get(1)
                .addOnCompleteListener(new TaskCompleteListener(this, 0));
    }

    /**
     * Takes the activity as a parameter so code outside the class can call it; it enables the four
     * inputs and hides the indicator but leaves the save button's state as it is.
     */
    public static void enableForm(RemoteTransactionsSettingsActivity activity) {
        activity.balancingNumberInput.setEnabled(true);
        activity.contactInput.setEnabled(true);
        activity.networkSpinner.setEnabled(true);
        activity.enabledCheckBox.setEnabled(true);
        activity.progressIndicator.setVisibility(View.GONE);
    }
}
