/*
 * Handles two buttons on the settings screen. Mode 0 reads the activity's SIM choices and switch
 * flags and parses the two large-amount warning fields. It writes them all in one
 * SharedPreferences commit to the "MPrefs" file and then shows a toast. Any other mode opens the
 * developer settings screen. Each warning field counts as blank when it has no non-whitespace code
 * point and then falls back to a Remote Config default. Text that does not parse as an int stops
 * the whole save.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.belvotia.ussd.activity.DeveloperSettingsActivity;
import com.belvotia.ussd.activity.SettingsActivity;

import com.google.firebase.remoteconfig.RemoteConfig;

public final class SettingsSaveListener implements View.OnClickListener {
    /**
     * 0 saves the settings; any other value opens the developer settings screen.
     */
    public final int mode;

    public final SettingsActivity activity;

    public SettingsSaveListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both amounts are set on every path that reaches the editor, because each loop below
        // either assigns one or returns.
        int airtimeWarningAmount;
        int cashWarningAmount;
        SettingsActivity settingsActivity = this.activity;
        switch (this.mode) {
            case 0:
                Settings.Secure.getString(settingsActivity.getContentResolver(), "android_id");
                Context applicationContext = settingsActivity.getApplicationContext();
                // The SIM and flag values come from the activity's fields, which
                // SettingsSwitchListener updates as switches change; the switch views are not read
                // here.
                String mtnMoneySim = settingsActivity.mtnMoneySim;
                String vodafoneMoneySim = settingsActivity.vodafoneMoneySim;
                String airtelTigoMoneySim = settingsActivity.airtelTigoMoneySim;
                String mtnAirtimeSim = settingsActivity.mtnAirtimeSim;
                String vodafoneAirtimeSim = settingsActivity.vodafoneAirtimeSim;
                String airtelTigoAirtimeSim = settingsActivity.airtelTigoAirtimeSim;
                boolean backupEnabled = settingsActivity.backupEnabled;
                boolean suggestPhoneNumbersEnabled = settingsActivity.suggestPhoneNumbersEnabled;
                boolean askBeforeRecordingEnabled = settingsActivity.askBeforeRecordingEnabled;
                // A blank field falls back to the remote default
                String airtimeText = settingsActivity.airtimeAmountEditText.getText().toString().trim();
                // trim removes only characters up to U+0020, so text made of other whitespace,
                // such as U+2003 em spaces, is still present. This loop steps past it and treats
                // the field as blank.
                int airtimeLength = airtimeText.length();
                int airtimeIndex = 0;
                while (true) {
                    if (airtimeIndex < airtimeLength) {
                        int codePointAt = airtimeText.codePointAt(airtimeIndex);
                        if (!Character.isWhitespace(codePointAt)) {
                            // The trimmed text is parsed. A value that is no int, such as one
                            // beyond int range, is refused and nothing is saved.
                            try {
                                airtimeWarningAmount = Integer.parseInt(airtimeText);
                            } catch (NumberFormatException e) {
                                Toast.makeText(applicationContext, "Please enter a valid warning amount", Toast.LENGTH_LONG).show();
                                return;
                            }
                            break;
                        } else {
                            // charCount steps over a surrogate pair as a single code point, so the
                            // index stays on code point boundaries.
                            airtimeIndex += Character.charCount(codePointAt);
                        }
                    } else {
                        // Remote Config returns a double, and the cast drops the fraction: a
                        // default of 500.9 is saved as 500.
                        airtimeWarningAmount = (int) RemoteConfig.getInstance().getDouble("pre_transaction_large_amount_warning_airtime");
                        break;
                    }
                }
                String cashText = settingsActivity.cashAmountEditText.getText().toString().trim();
                int cashLength = cashText.length();
                int cashIndex = 0;
                while (true) {
                    if (cashIndex < cashLength) {
                        int codePointAt = cashText.codePointAt(cashIndex);
                        if (!Character.isWhitespace(codePointAt)) {
                            try {
                                // Same rule as the airtime field. A failure here returns before
                                // the editor is opened, so the airtime amount parsed above is not
                                // saved either.
                                cashWarningAmount = Integer.parseInt(cashText);
                            } catch (NumberFormatException e) {
                                Toast.makeText(applicationContext, "Please enter a valid warning amount", Toast.LENGTH_LONG).show();
                                return;
                            }
                            break;
                        } else {
                            cashIndex += Character.charCount(codePointAt);
                        }
                    } else {
                        cashWarningAmount = (int) RemoteConfig.getInstance().getDouble("pre_transaction_large_amount_warning_cash");
                        break;
                    }
                }
                // MODE_PRIVATE makes the preferences file readable only by this app.
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("MTN_MONEY_TRANSFER_SIM", mtnMoneySim);
                editor.putString("VODAFONE_MONEY_TRANSFER_SIM", vodafoneMoneySim);
                editor.putString("AIRTELTIGO_MONEY_TRANSFER_SIM", airtelTigoMoneySim);
                editor.putString("MTN_AIRTIME_TRANSFER_SIM", mtnAirtimeSim);
                editor.putString("VODAFONE_AIRTIME_TRANSFER_SIM", vodafoneAirtimeSim);
                editor.putString("AIRTELTIGO_AIRTIME_TRANSFER_SIM", airtelTigoAirtimeSim);
                editor.putBoolean("SHOULD_BACKUP", backupEnabled);
                editor.putBoolean("SHOULD_SUGGEST_PHONE_NUMBERS", suggestPhoneNumbersEnabled);
                editor.putBoolean("SHOULD_ASK_BEFORE_RECORDING_TRANSACTION", askBeforeRecordingEnabled);
                editor.putInt("ABNORMAL_AIRTIME_TRANSACTION_AMOUNT", airtimeWarningAmount);
                editor.putInt("ABNORMAL_CASH_TRANSACTION_AMOUNT", cashWarningAmount);
                // commit writes the values before it returns, on the thread handling the click,
                // and the toast follows whatever it returns.
                editor.commit();
                Toast.makeText(applicationContext, "Settings Saved", Toast.LENGTH_LONG).show();
                return;
            default:
                // This branch only starts DeveloperSettingsActivity and saves nothing.
                settingsActivity.startActivity(new Intent(settingsActivity, DeveloperSettingsActivity.class));
                return;
        }
    }
}
