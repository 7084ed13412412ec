/*
 * Builds a settings screen where, for each of three networks, the user picks SIM one, SIM two or
 * none, separately for money transfers and for airtime; sets two warning amounts; and toggles
 * three options. onCreate binds every view, then copies the stored preferences into the checked
 * buttons and into matching String and boolean fields, so each radio choice is held twice: once in
 * the button and once in its field. onRadioButtonClicked keeps those String fields in step with
 * later taps. Saving and the checkbox toggles are handed to SettingsSaveListener and
 * SettingsSwitchListener, which each receive this activity and an integer selector. The signed-in
 * user's id and a formatted date are shown only when an account is present.
 */
package com.belvotia.ussd.activity;

import app.payment.PaymentUtils;

import app.ui2.SettingsSaveListener;
import app.ui2.SettingsSwitchListener;

import com.google.firebase.auth.FirebaseUser;

import app.session.UserSession;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.ActivityHost;

import com.google.firebase.remoteconfig.RemoteConfig;

import app.log.AppLogger;

/**
 * All state is held in public fields, so any object given a reference to this activity, such as
 * the listeners built in onCreate, can read or write it directly.
 */
public class SettingsActivity extends ActivityHost {
    /**
     * Eighteen buttons in six groups of three (SIM one, SIM two, none), one group per network and
     * service; onCreate checks exactly one button in each group.
     */
    public RadioButton mtnMoneySimOneButton, mtnMoneySimTwoButton, mtnMoneySimNoneButton;
    public RadioButton vodafoneMoneySimOneButton, vodafoneMoneySimTwoButton, vodafoneMoneySimNoneButton;
    public RadioButton airtelTigoMoneySimOneButton, airtelTigoMoneySimTwoButton, airtelTigoMoneySimNoneButton;
    public RadioButton mtnAirtimeSimOneButton, mtnAirtimeSimTwoButton, mtnAirtimeSimNoneButton;
    public RadioButton vodafoneAirtimeSimOneButton, vodafoneAirtimeSimTwoButton, vodafoneAirtimeSimNoneButton;
    public RadioButton airtelTigoAirtimeSimOneButton, airtelTigoAirtimeSimTwoButton, airtelTigoAirtimeSimNoneButton;
    /**
     * Current money-transfer choice per network; once onCreate has run, each field is always
     * "SIM_ONE", "SIM_TWO" or "SIM_NONE", because every branch chain below ends in an else that
     * assigns "SIM_NONE".
     */
    public String mtnMoneySim, vodafoneMoneySim, airtelTigoMoneySim;
    /**
     * Same three values for airtime; only the last field has an initializer, but onCreate assigns
     * all three before the screen can be tapped.
     */
    public String mtnAirtimeSim, vodafoneAirtimeSim, airtelTigoAirtimeSim = "SIM_NONE";
    /**
     * Text fields for the airtime and cash warning thresholds, filled in onCreate with
     * whole-number amounts.
     */
    public EditText airtimeAmountEditText,cashAmountEditText;
    public CheckBox backupCheckBox,suggestPhoneNumbersCheckBox,askBeforeRecordingCheckBox;
    public Button adminButton;
    public TextView userNameTextView, joinDateTextView;
    public ViewGroup userInfoLayout;
    /**
     * These initial values are overwritten in onCreate from the "MPrefs" preferences, so they only
     * matter before that point.
     */
    public boolean backupEnabled = true,suggestPhoneNumbersEnabled = true,askBeforeRecordingEnabled = true;
    /**
     * Order matters: the layout must be set before findViewById, and every button and field must
     * be bound before the preference blocks below call setChecked or setText on them.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mtnMoneySimOneButton = findViewById(R.id.mtnSimOne);
        mtnMoneySimTwoButton = findViewById(R.id.mtnSimTwo);
        mtnMoneySimNoneButton = findViewById(R.id.mtnNone);

        vodafoneMoneySimOneButton = findViewById(R.id.vodafoneSimOne);
        vodafoneMoneySimTwoButton = findViewById(R.id.vodafoneSimTwo);
        vodafoneMoneySimNoneButton = findViewById(R.id.vodafoneNone);

        airtelTigoMoneySimOneButton = findViewById(R.id.airtelTigoSimOne);
        airtelTigoMoneySimTwoButton = findViewById(R.id.airtelTigoSimTwo);
        airtelTigoMoneySimNoneButton = findViewById(R.id.airtelTigoNone);

        mtnAirtimeSimOneButton = findViewById(R.id.mtnAirtimeSimOne);
        mtnAirtimeSimTwoButton = findViewById(R.id.mtnAirtimeSimTwo);
        mtnAirtimeSimNoneButton = findViewById(R.id.mtnAirtimeNone);

        vodafoneAirtimeSimOneButton = findViewById(R.id.vodafoneAirtimeSimOne);
        vodafoneAirtimeSimTwoButton = findViewById(R.id.vodafoneAirtimeSimTwo);
        vodafoneAirtimeSimNoneButton = findViewById(R.id.vodafoneAirtimeNone);

        airtelTigoAirtimeSimOneButton = findViewById(R.id.airtelTigoAirtimeSimOne);
        airtelTigoAirtimeSimTwoButton = findViewById(R.id.airtelTigoAirtimeSimTwo);
        airtelTigoAirtimeSimNoneButton = findViewById(R.id.airtelTigoAirtimeNone);

        airtimeAmountEditText = findViewById(R.id.airtimeAmountEditText);
        cashAmountEditText = findViewById(R.id.cashAmountEditText);

        // Shows the stored threshold or, when the key is absent, the remote config value truncated
        // by the int cast; for example, a remote value of 250.9 displays as 250.
        // SharedPreferences.getInt throws ClassCastException if the key holds a non-int value.
        airtimeAmountEditText.setText(String.valueOf(getSharedPreferences("MPrefs", MODE_PRIVATE).getInt("ABNORMAL_AIRTIME_TRANSACTION_AMOUNT", (int) RemoteConfig.getInstance().getDouble("pre_transaction_large_amount_warning_airtime"))));
        // Same lookup for the cash threshold, with its own key and its own remote config fallback.
        cashAmountEditText.setText(String.valueOf(getSharedPreferences("MPrefs", MODE_PRIVATE).getInt("ABNORMAL_CASH_TRANSACTION_AMOUNT", (int) RemoteConfig.getInstance().getDouble("pre_transaction_large_amount_warning_cash"))));

        backupCheckBox = findViewById(R.id.backupCheckBox);
        // Each checkbox gets its own SettingsSwitchListener, with selectors 0, 1 and 2 for backup,
        // number suggestions and ask-before-recording. The listeners are attached before the
        // checkbox blocks below apply stored values, so any setChecked there that changes a box's
        // state also fires its listener.
        backupCheckBox.setOnCheckedChangeListener(new SettingsSwitchListener(this,0));
        suggestPhoneNumbersCheckBox = findViewById(R.id.suggestPhoneNumbersCheckBox);
        suggestPhoneNumbersCheckBox.setOnCheckedChangeListener(new SettingsSwitchListener(this,1));
        askBeforeRecordingCheckBox = findViewById(R.id.askBeforeRecordingCheckBox);
        askBeforeRecordingCheckBox.setOnCheckedChangeListener(new SettingsSwitchListener(this,2));

        final Button saveButton = findViewById(R.id.saveButton);
        // Save goes to SettingsSaveListener with selector 0; the admin button further down reuses
        // the same class with selector 1.
        saveButton.setOnClickListener(new SettingsSaveListener(SettingsActivity.this,0));

        FirebaseFirestore.getInstance();

        // A stored "SIM_ONE" checks the first button, "SIM_TWO" the second, and any other value
        // falls to none. For example, a stored "SIM_TWO" fails the first test, passes the second,
        // and leaves mtnMoneySim as "SIM_TWO". The five groups below repeat this pattern, each
        // with its own preference key.
        if (PaymentUtils.getStringPref(getApplicationContext(),"MTN_MONEY_TRANSFER_SIM").equals("SIM_ONE")) {
            mtnMoneySimOneButton.setChecked(true);
            mtnMoneySim = "SIM_ONE";
        } else if (PaymentUtils.getStringPref(getApplicationContext(),"MTN_MONEY_TRANSFER_SIM").equals("SIM_TWO")) {
            mtnMoneySimTwoButton.setChecked(true);
            mtnMoneySim = "SIM_TWO";
        } else {
            mtnMoneySimNoneButton.setChecked(true);
            mtnMoneySim = "SIM_NONE";
        }

        if (PaymentUtils.getStringPref(getApplicationContext(),"AIRTELTIGO_MONEY_TRANSFER_SIM").equals("SIM_ONE")) {
            airtelTigoMoneySimOneButton.setChecked(true);
            airtelTigoMoneySim = "SIM_ONE";
        } else if (PaymentUtils.getStringPref(getApplicationContext(),"AIRTELTIGO_MONEY_TRANSFER_SIM").equals("SIM_TWO")) {
            airtelTigoMoneySimTwoButton.setChecked(true);
            airtelTigoMoneySim = "SIM_TWO";
        } else {
            airtelTigoMoneySimNoneButton.setChecked(true);
            airtelTigoMoneySim = "SIM_NONE";
        }

        if (PaymentUtils.getStringPref(getApplicationContext(),"VODAFONE_MONEY_TRANSFER_SIM").equals("SIM_ONE")) {
            vodafoneMoneySimOneButton.setChecked(true);
            vodafoneMoneySim = "SIM_ONE";
        } else if (PaymentUtils.getStringPref(getApplicationContext(),"VODAFONE_MONEY_TRANSFER_SIM").equals("SIM_TWO")) {
            vodafoneMoneySimTwoButton.setChecked(true);
            vodafoneMoneySim = "SIM_TWO";
        } else {
            vodafoneMoneySimNoneButton.setChecked(true);
            vodafoneMoneySim = "SIM_NONE";
        }

        // Initialize button group for MTN Airtime SIM selection
        if (PaymentUtils.getStringPref(getApplicationContext(),"MTN_AIRTIME_TRANSFER_SIM").equals("SIM_ONE")) {
            mtnAirtimeSimOneButton.setChecked(true);
            mtnAirtimeSim = "SIM_ONE";
        } else if (PaymentUtils.getStringPref(getApplicationContext(),"MTN_AIRTIME_TRANSFER_SIM").equals("SIM_TWO")) {
            mtnAirtimeSimTwoButton.setChecked(true);
            mtnAirtimeSim = "SIM_TWO";
        } else {
            mtnAirtimeSimNoneButton.setChecked(true);
            mtnAirtimeSim = "SIM_NONE";
        }

        // Initialize button group for AirtelTigo Airtime SIM selection
        if (PaymentUtils.getStringPref(getApplicationContext(),"AIRTELTIGO_AIRTIME_TRANSFER_SIM").equals("SIM_ONE")) {
            airtelTigoAirtimeSimOneButton.setChecked(true);
            airtelTigoAirtimeSim = "SIM_ONE";
        } else if (PaymentUtils.getStringPref(getApplicationContext(),"AIRTELTIGO_AIRTIME_TRANSFER_SIM").equals("SIM_TWO")) {
            airtelTigoAirtimeSimTwoButton.setChecked(true);
            airtelTigoAirtimeSim = "SIM_TWO";
        } else {
            airtelTigoAirtimeSimNoneButton.setChecked(true);
            airtelTigoAirtimeSim = "SIM_NONE";
        }

        // Initialize button group for Vodafone Airtime SIM selection
        if (PaymentUtils.getStringPref(getApplicationContext(),"VODAFONE_AIRTIME_TRANSFER_SIM").equals("SIM_ONE")) {
            vodafoneAirtimeSimOneButton.setChecked(true);
            vodafoneAirtimeSim = "SIM_ONE";
        } else if (PaymentUtils.getStringPref(getApplicationContext(),"VODAFONE_AIRTIME_TRANSFER_SIM").equals("SIM_TWO")) {
            vodafoneAirtimeSimTwoButton.setChecked(true);
            vodafoneAirtimeSim = "SIM_TWO";
        } else {
            vodafoneAirtimeSimNoneButton.setChecked(true);
            vodafoneAirtimeSim = "SIM_NONE";
        }

        // Backup and number suggestions default to on when their keys are absent; each block sets
        // both the checkbox and its mirror boolean so the two agree.
        if (getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getBoolean("SHOULD_BACKUP", true)) {
            backupCheckBox.setChecked(true);
            backupEnabled = true;
        } else {
            backupCheckBox.setChecked(false);
            backupEnabled = false;
        }
        if (getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getBoolean("SHOULD_SUGGEST_PHONE_NUMBERS", true)) {
            suggestPhoneNumbersCheckBox.setChecked(true);
            suggestPhoneNumbersEnabled = true;
        } else {
            suggestPhoneNumbersCheckBox.setChecked(false);
            suggestPhoneNumbersEnabled = false;
        }
        // Unlike the two above, this flag defaults to false, so with no stored key the box starts
        // unchecked and the field false, even though the field's initializer is true.
        if (getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getBoolean("SHOULD_ASK_BEFORE_RECORDING_TRANSACTION", false)) {
            askBeforeRecordingCheckBox.setChecked(true);
            askBeforeRecordingEnabled = true;
        } else {
            askBeforeRecordingCheckBox.setChecked(false);
            askBeforeRecordingEnabled = false;
        }

        // The two text views are looked up inside userInfoLayout, so they must be children of that
        // layout.
        userInfoLayout = findViewById(R.id.userInfoLayout);
        userNameTextView = userInfoLayout.findViewById(R.id.userNameTextView);
        joinDateTextView = userInfoLayout.findViewById(R.id.joinDateTextView);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Signed in: shows the id from UserSession and a date formatted by PaymentUtils.dateFormat
        // from PaymentUtils.getPaymentDate. Signed out: the whole block is removed from the layout
        // with GONE.
        if (currentUser!=null) {
            userInfoLayout.setVisibility(View.VISIBLE);

            String name = UserSession.getUserId();
            userNameTextView.setText(name);
            String joinDate = PaymentUtils.dateFormat.format(PaymentUtils.getPaymentDate(SettingsActivity.this));
            joinDateTextView.setText(joinDate);

            // Writes the signed-in uid to the debug log, passing null as the first argument.
            AppLogger.d(null,"uid="+currentUser.getUid());
        } else {
            userInfoLayout.setVisibility(View.GONE);
        }

        // The admin button is only shown to the admin account
        adminButton = findViewById(R.id.adminButton);
        // The current user is read again here. With no user, the button is hidden; with a uid
        // equal to the fixed constant, it is shown and gets its click listener. With any other
        // uid, neither its visibility nor a listener is set, so the layout's own visibility
        // applies.
        FirebaseUser currentUser2 = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser2==null) {
            adminButton.setVisibility(View.GONE);
        } else {
            String id=currentUser2.getUid();
            if ("ADMIN_UID_PLACEHOLDER".equals(id)) {
                adminButton.setVisibility(View.VISIBLE);
                adminButton.setOnClickListener(new SettingsSaveListener(this,1));
            }
        }

    }

    /**
     * Shared click handler for all eighteen radio buttons: it switches on the view id and, only
     * when the tapped button is now checked, records the matching constant in that group's String
     * field. Only these in-memory fields change; nothing is written to preferences here. The view
     * must be a RadioButton, since it is cast before the id is checked, and an id matching no case
     * is ignored.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.mtnSimOne:
                if (checked) {
                    // SIM one is selected for MTN Money
                    mtnMoneySim = "SIM_ONE";
                }
                break;
            case R.id.mtnSimTwo:
                if (checked) {
                    // SIM two is selected for MTN Money
                    mtnMoneySim = "SIM_TWO";
                }
                break;
            case R.id.mtnNone:
                if (checked) {
                    // None is selected for MTN Money
                    mtnMoneySim = "SIM_NONE";
                }
                break;
            case R.id.vodafoneSimOne:
                if (checked) {
                    // SIM one is selected for Vodafone Money
                    vodafoneMoneySim = "SIM_ONE";
                }
                break;
            case R.id.vodafoneSimTwo:
                if (checked) {
                    // SIM two is selected for Vodafone Money
                    vodafoneMoneySim = "SIM_TWO";
                }
                break;
            case R.id.vodafoneNone:
                if (checked) {
                    // None is selected for Vodafone Money
                    vodafoneMoneySim = "SIM_NONE";
                }
                break;
            case R.id.airtelTigoSimOne:
                if (checked) {
                    // SIM one is selected for AirtelTigo Money
                    airtelTigoMoneySim = "SIM_ONE";
                }
                break;
            case R.id.airtelTigoSimTwo:
                if (checked) {
                    // SIM two is selected for AirtelTigo Money
                    airtelTigoMoneySim = "SIM_TWO";
                }
                break;
            case R.id.airtelTigoNone:
                if (checked) {
                    // None is selected for AirtelTigo Money
                    airtelTigoMoneySim = "SIM_NONE";
                }
                break;
            // Airtime cases follow the same three-way mapping as the money cases, but write to the
            // airtime fields.
            case R.id.mtnAirtimeSimOne:
                if (checked) {
                    // SIM one is selected for MTN Airtime
                    mtnAirtimeSim = "SIM_ONE";
                }
                break;
            case R.id.mtnAirtimeSimTwo:
                if (checked) {
                    // SIM two is selected for MTN Airtime
                    mtnAirtimeSim = "SIM_TWO";
                }
                break;
            case R.id.mtnAirtimeNone:
                if (checked) {
                    // None is selected for MTN Airtime
                    mtnAirtimeSim = "SIM_NONE";
                }
                break;
            case R.id.vodafoneAirtimeSimOne:
                if (checked) {
                    // SIM one is selected for Vodafone Airtime
                    vodafoneAirtimeSim = "SIM_ONE";
                }
                break;
            case R.id.vodafoneAirtimeSimTwo:
                if (checked) {
                    // SIM two is selected for Vodafone Airtime
                    vodafoneAirtimeSim = "SIM_TWO";
                }
                break;
            case R.id.vodafoneAirtimeNone:
                if (checked) {
                    // None is selected for Vodafone Airtime
                    vodafoneAirtimeSim = "SIM_NONE";
                }
                break;
            case R.id.airtelTigoAirtimeSimOne:
                if (checked) {
                    // SIM one is selected for AirtelTigo Airtime
                    airtelTigoAirtimeSim = "SIM_ONE";
                }
                break;
            case R.id.airtelTigoAirtimeSimTwo:
                if (checked) {
                    // SIM two is selected for AirtelTigo Airtime
                    airtelTigoAirtimeSim = "SIM_TWO";
                }
                break;
            case R.id.airtelTigoAirtimeNone:
                if (checked) {
                    // None is selected for AirtelTigo Airtime
                    airtelTigoAirtimeSim = "SIM_NONE";
                }
                break;
        }
    }



}
