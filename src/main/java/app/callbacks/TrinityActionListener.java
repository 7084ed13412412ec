/*
 * Handles clicks on the ad-agent screen, with an int kind fixed at construction choosing the
 * action. Kind 0 opens the setup screen, 1 starts a view intent, 2 shows a dialog inviting the
 * user to refer an advertiser, and any other value opens the QR print page.
 */
package app.callbacks;

import base.DialogBuilder;

import app.ui2.DialogButtonListener;
import app.ui2.DialogClickListener;

import base.AlertParams;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvotia.ussd.activity.agent_ad.PrintQRPageActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Setup_Activity;

public final class TrinityActionListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 falls to the default branch and opens the QR print page.
     */
    public final int kind;
    public final Trinity_Activity activity;

    public TrinityActionListener(Trinity_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Trinity_Activity activity = this.activity;
        switch (kind) {
            case 0:
                Intent setupIntent = new Intent(activity, Trinity_Setup_Activity.class);
                activity.startActivity(setupIntent);
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("")));
                break;
            case 2:
                // A new dialog is built on every click, so repeated taps each create and show
                // their own dialog.
                DialogBuilder builder = new DialogBuilder(activity);
                AlertParams alertParams = builder.params;
                alertParams.title = "Refer An Advertiser";
                alertParams.message = "Earn substantial income by referring local businesses such as salons, shops, schools, etc to promote their goods or services on the mBanqer AgentAds program at affordable prices." + "\n\n" + "You earn 20% commission whenever the advertiser you refer pays for an SMS ad campaign.";
                builder.setPositiveButton("Refer An Advertiser", new DialogClickListener(activity, 3));
                builder.setNegativeButton("Cancel", new DialogButtonListener(14));
                builder.create().show();
                break;
            default:
                // The default branch opens the QR print page, so unexpected kind values still lead
                // somewhere.
                Intent intent = new Intent(activity, PrintQRPageActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
    
}
