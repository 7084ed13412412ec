package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

/**
 * Every mode only dismisses the dialog; the mode just picks which activity's DEFAULT_STATE is read
 * first, so modes 0 and 1 behave the same.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int mode;

    public DialogDismissClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i4 = ItemDetailsActivity.INITIAL_STATE;
                dialog.dismiss();
                return;
            }
            case 1: {
                int i = ItemDetailsActivity.INITIAL_STATE;
                dialog.dismiss();
                return;
            }
            case 2: {
                int i2 = MarketPlaceActivity.INITIAL_STATE;
                dialog.dismiss();
                return;
            }
            default: {
                int i3 = RemoteMonitoredUsersActivity.DEFAULT_STATE;
                dialog.dismiss();
            }
        }
    }
}
