/*
 * Builds the screen for creating or editing a custom USSD entry. It binds the name and steps
 * inputs, the run-type and SIM radio buttons and three buttons, then sets the run type to "STEPS"
 * on the first SIM. The three buttons each get a UssdClickListener holding this activity and an
 * index of 0, 1 or 2, so the listener can read the public fields. When the launch intent carries a
 * "customUSSDId", a UiTaskRunnable in mode 2 runs on the disk executor with a main-looper handler.
 */
package com.belvotia.ussd.activity.customUSSD;

import app.ui2.UiTaskRunnable;

import app.data.AppExecutors;

import app.data.CustomUssdEntity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import app.dispatch.UssdClickListener;

import base.ActivityHost;

public class CreateEditCustomUSSD extends ActivityHost {
    /**
     * Run type, either "STEPS" or "ONE_TIME"; onCreate sets the default and onRadioButtonClicked
     * changes it.
     */
    public String type;
    public AppDatabase database;
    public Button saveButton, cancelButton, extraButton;
    public EditText nameInput, stepsInput;
    public RadioButton oneTimeRadio, stepsRadio, sim1Radio, sim2Radio;
    /**
     * Zero-based SIM slot: 0 for the first SIM and 1 for the second.
     */
    public int simIndex;
    public CustomUssdEntity customUssd = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_u_s_s_d_new);
        database = AppDatabase.getInstance(getApplicationContext());

        saveButton = findViewById(R.id.save);
        cancelButton = findViewById(R.id.cancel);
        extraButton = findViewById(R.id.extra);

        nameInput = findViewById(R.id.custom_ussd_name);
        stepsInput = findViewById(R.id.entered_ussd);

        oneTimeRadio = findViewById(R.id.onetime_run);
        stepsRadio = findViewById(R.id.continuous_run);

        sim1Radio = findViewById(R.id.sim_1);
        sim2Radio = findViewById(R.id.sim_2);

        simIndex = 0;
        type = "STEPS";

        saveButton.setOnClickListener(new UssdClickListener(this, 0));
        cancelButton.setOnClickListener(new UssdClickListener(this, 1));
        extraButton.setOnClickListener(new UssdClickListener(this, 2));

        // An id in the extras means an existing custom USSD is being edited
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("customUSSDId")) {
            int ussdId = extras.getInt("customUSSDId");
            // The handler is bound to the main looper, so work running on the disk thread can post
            // results back to the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            AppExecutors.getInstance().diskIO.execute(new UiTaskRunnable(this, ussdId, handler, 2));
        }
    }

    /**
     * Maps the clicked radio button to type or simIndex. A click that leaves the button unchecked
     * changes nothing, and any other view id falls through the switch without effect.
     */
    public void onRadioButtonClicked(View v) {
        boolean checked = ((RadioButton) v).isChecked();

        switch (v.getId()) {
            case R.id.continuous_run:
                if (checked) { type = "STEPS"; }
                break;
            case R.id.onetime_run:
                if (checked) { type = "ONE_TIME"; }
                break;
            case R.id.sim_1:
                if (checked) { simIndex = 0; }
                break;
            case R.id.sim_2:
                if (checked) { simIndex = 1; }
                break;
        }
    }

}
