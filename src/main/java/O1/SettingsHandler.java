package O1;

import app.ui2.Callback;

import android.content.Intent;

import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.SettingsActivity;

/**
 * Boom-menu entries of the main screen; kind 3 is "Settings" and opens the settings screen.
 */
public final class SettingsHandler implements Callback {
    public final int kind;
    public final MainActivity activity;

    public SettingsHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            default:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
        }
    }
}
