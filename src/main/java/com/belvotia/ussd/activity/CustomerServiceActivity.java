/*
 * Screen for sending a user concern. onCreate binds the subject and message inputs, a category
 * spinner filled from categories, a progress indicator and a submit button, then gets Firestore
 * and Analytics instances. A click on submit is handled by ClickHandler in mode 1, holding this
 * activity. showAlert is a static helper that shows a dialog with one Ok button.
 */
package com.belvotia.ussd.activity;

import base.DialogBuilder;

import app.ui.ClickHandler;
import app.ui2.DialogButtonListener;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.AlertParams;
import base.ActivityHost;

public class CustomerServiceActivity extends ActivityHost {
    public static final int defaultIndex = 0;
    public final String reportTitle = "User Concern Report";
    public Spinner categorySpinner;
    public EditText subjectInput, messageInput;
    public Button submitButton;
    public LinearProgressIndicator progressIndicator;
    public final String[] categories = new String[]{"Enquiry", "Complaint", "Suggestion"};
    public FirebaseFirestore firestore;
    public FirebaseAnalytics analytics;

    public static void showAlert(CustomerServiceActivity activity, String title, String message) {
        DialogBuilder builder = new DialogBuilder(activity);
        // Dialog parameters of the builder
        AlertParams params = builder.params;
        // Title, message and cancelable=false are set on the builder's params before create(), so
        // they apply to the built dialog.
        params.title = title;
        params.message = message;
        params.cancelable = false;
        builder.setNeutralButton("Ok", new DialogButtonListener(0));
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // Views are looked up by their layout ids as they stand: the submit button is btnCachePin,
        // the spinner cmbNetwork, the progress bar pbarExport.
        submitButton = findViewById(R.id.btnCachePin);
        subjectInput = findViewById(R.id.txtSubject);
        messageInput = findViewById(R.id.txtMessage);
        categorySpinner = findViewById(R.id.cmbNetwork);
        progressIndicator = findViewById(R.id.pbarExport);
        firestore = FirebaseFirestore.getInstance();

        // Spinner positions follow categories: 0 Enquiry, 1 Complaint, 2 Suggestion.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item, categories
        );

        categorySpinner.setAdapter(adapter);

        analytics = FirebaseAnalytics.getInstance(this);


        // The listener is attached last, so both Firebase fields are already set when a click
        // arrives.
        submitButton.setOnClickListener(new ClickHandler(this, 1));
    }


}
