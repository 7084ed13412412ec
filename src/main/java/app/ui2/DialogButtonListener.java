/*
 * Closes a dialog when one of its buttons is pressed, and the mode chooses how it closes. Modes 2,
 * 9, 12 and 14 call cancel. Every other mode, including any value outside 0 to 17, calls dismiss.
 * On Android, cancel also runs the dialog's cancel listener while dismiss does not, and the button
 * index in which is never read.
 */
package app.ui2;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Only the four cancel modes behave differently; any new mode closes through dismiss unless a
     * case is added for it.
     */
    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.cancel();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.cancel();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.cancel();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.cancel();
                return;
            case 15:
                dialogInterface.dismiss();
                return;
            case 16:
                dialogInterface.dismiss();
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
