package app.ui.handlers;

import android.content.DialogInterface;

import com.belvotia.ussd.activity.remote_transactions.RequestRemoteTransactionActivity;

/**
 * "Ok" of the remote transaction result dialog. After a submitted request (status true) the
 * form closes; after a failure it stays open for another try.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final RequestRemoteTransactionActivity activity;
    public final boolean status;

    public DialogDismissListener(RequestRemoteTransactionActivity activity, boolean status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (status) {
            activity.finish();
        }
    }
}
