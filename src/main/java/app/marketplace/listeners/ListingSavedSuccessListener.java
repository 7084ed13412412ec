/*
 * Closes the listing dialog and tells the user the listing was sent for review once a save
 * succeeds. The mode only picks the cast of the result, Void for an update and DocumentReference
 * for an add; the result is not used further.
 */
package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;

import app.log.UiMessages;

public final class ListingSavedSuccessListener implements OnSuccessListener {
    public final int mode;
    public final AlertDialog dialog;
    public final MarketPlaceActivity activity;

    public ListingSavedSuccessListener(MarketPlaceActivity activity,
            AlertDialog dialog, int mode) {
        this.mode=mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Update results are cast to Void and create results to DocumentReference, so the mode must match the
        // call the listener is attached to.
        switch (mode) {
            case 0: {
                Void vd = (Void) obj;

                // Dismissing closes the form, so the controls locked during the save are not
                // re-enabled here.
                dialog.dismiss();
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Your listing has been submitted for review.");
                return;
            }
            default: {
                DocumentReference documentReference = (DocumentReference) obj;

                dialog.dismiss();
                UiMessages.showMessage(
                        activity.getApplicationContext(), "Your listing has been submitted for review.");
            }
        }
    }
}
