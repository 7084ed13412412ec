package mainmenu;

import app.ui2.Callback;

import android.app.Activity;
import android.content.Intent;

import com.belvotia.ussd.activity.FraudReportActivity;
import com.belvotia.ussd.activity.SettingsActivity;
import com.belvotia.ussd.activity.mmaagActivity;

/**
 * Boom-menu entries of the main screen: kind 2 "Report Fraud" opens the fraud report form, kind 3
 * "Settings" the settings screen, kind 4 "Join Agent Associations" the association screen.
 */
public final class MenuEntryCallback implements Callback {
    public final int kind;
    public final Object target;

    public MenuEntryCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke() {
        Activity activity = (Activity) target;
        switch (kind) {
            case 3:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, mmaagActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, FraudReportActivity.class));
                return;
        }
    }
}
