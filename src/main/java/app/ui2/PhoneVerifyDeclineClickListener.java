package app.ui2;

import android.os.Bundle;
import android.view.View;

import app.log.UiMessages;

import com.belvotia.ussd.activity.MainActivity;

/**
 * "Decline" of the phone verification dialog (kind 0): the verification is recorded as declined
 * (analytics event verify_phone_location with method DECLINED) and the agent is told.
 */
public final class PhoneVerifyDeclineClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;
    public final Bundle extras;
    public final String phoneNumber;
    public final int kind;

    public PhoneVerifyDeclineClickListener(MainActivity mainActivity, Bundle extras, String phoneNumber, int kind) {
        this.mainActivity = mainActivity;
        this.extras = extras;
        this.phoneNumber = phoneNumber;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        extras.putString("method", "DECLINED");
        mainActivity.analytics.logEvent("verify_phone_location", extras);
        UiMessages.show(mainActivity.getApplicationContext(), "Verification of " + phoneNumber + " declined.");
    }
}
