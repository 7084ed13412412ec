package app.marketplace.listeners;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

/**
 * Every mode only dismisses the dialog. The mode names the dialog: 0 the review dialog, 1 the reply
 * dialog, 2 the listing dialog, 3 the add-monitored-user dialog.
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
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
