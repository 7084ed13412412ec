/*
 * Dismisses the held AlertDialog when a view is clicked; both branches do the same thing, so the
 * mode does not change the result.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;

    /**
     * Given at construction; the click only closes this dialog and does nothing else.
     */
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog confirmDialog, int mode) {
        this.mode = mode;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
