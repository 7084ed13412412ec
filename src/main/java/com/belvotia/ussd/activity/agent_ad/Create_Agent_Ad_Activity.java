/*
 * Shows a form with phone, company name and location inputs, a submit button, and a spinner
 * listing three fixed plan options.
 */
package com.belvotia.ussd.activity.agent_ad;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.belvotia.ussd.R;

import base.ActivityHost;

public class Create_Agent_Ad_Activity extends ActivityHost{

    /**
     * Spinner entries in display order, so spinner position 0 is the first string and position 2
     * the last.
     */
    public final String[] planOptions = new String[]{
            "1000 customers - Price: GHS 50 - Commission: GHS 10",
            "500 customers - Price: GHS 20 - Commission: GHS 5",
            "100 customers - Price: GHS 10 - Commission: GHS 1",
    };
    public Spinner planSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_agent_ad);
        // Bind your views using findViewById

        TextInputEditText phone = findViewById(R.id.paymentPhoneNumberEditText);
        // These views are held only in local variables, so no other method of the class can reach
        // them after onCreate returns.
        TextInputEditText companyNameEditText = findViewById(R.id.companyNameEditText);
        TextInputEditText companyLocationEditText = findViewById(R.id.companyLocationEditText);
        Button submitButton = findViewById(R.id.submitButton);

        planSpinner = findViewById(R.id.planSpinner);


        ArrayAdapter<String> townAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, planOptions);
        planSpinner.setAdapter(townAdapter);
    }
}
