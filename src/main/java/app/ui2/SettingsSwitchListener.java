/*
 * Copies a switch's new checked state into one of three SettingsActivity fields chosen by mode,
 * without saving it. SettingsSaveListener mode 0 later reads these fields and writes them to
 * preferences.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.belvotia.ussd.activity.SettingsActivity;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0:
                this.activity.backupEnabled = isChecked;
                break;
            case 1:
                this.activity.suggestPhoneNumbersEnabled = isChecked;
                break;
            // Every mode other than 0 and 1 sets askBeforeRecordingEnabled.
            default:
                this.activity.askBeforeRecordingEnabled = isChecked;
                break;
        }
    }
}
