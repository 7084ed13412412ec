package u2;

import app.ui2.Callback;

import android.app.Activity;
import android.content.Intent;

import com.belvotia.ussd.activity.FraudReportActivity;

/**
 * Boom-menu entries of the main screen; kind 2 is "Report Fraud" and opens the fraud report form.
 */
public final class DismissCallback implements Callback {
    public final int kind;
    public final Object target;

    public DismissCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            default: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, FraudReportActivity.class));
                return;
            }
        }
    }
}
