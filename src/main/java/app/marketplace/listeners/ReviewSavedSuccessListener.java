/*
 * Closes a dialog after a successful update in the reviews collection and says what changed. Mode
 * 0 comes from editing a review and reports the review as updated. Other modes, such as mode 1
 * from the reply dialog, report the reply as updated. Both branches cast the result to Void, so
 * the listener fits update calls, not adds.
 */
package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import app.log.UiMessages;

public final class ReviewSavedSuccessListener
        implements OnSuccessListener {
    public final ItemDetailsActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    public ReviewSavedSuccessListener(ItemDetailsActivity activity, AlertDialog dialog, int mode) {

        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0: {
                Void v = (Void) obj;
                dialog.dismiss();
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Your review has been updated.");
                return;
            }
            default: {
                Void v = (Void) obj;
                dialog.dismiss();
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Your reply has been updated.");
            }
        }
    }
}
