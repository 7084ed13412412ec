package ui;

import android.content.Intent;
import android.view.View;

import com.belvotia.ussd.activity.MomagActivity;
import com.belvotia.ussd.activity.mmaagActivity;

/**
 * Membership amount buttons of the agent association screen (kind 0 first amount, 1 second
 * amount): either choice goes on to the association's payment step (MomagActivity).
 */
public final class AmountClickListener implements View.OnClickListener {
    public final mmaagActivity activity;
    public final int kind;

    public AmountClickListener(mmaagActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MomagActivity.class));
    }
}
