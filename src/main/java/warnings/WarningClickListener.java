package warnings;

import com.belvotia.ussd.activity.AirtimeCheckState;
import com.belvotia.ussd.activity.CashCheckState;
import com.belvotia.ussd.activity.FraudCheckState;

import android.content.DialogInterface;

import com.belvotia.ussd.activity.MainActivity;

/**
 * Buttons of the "Heads up!" warnings before a transaction. Even kinds are Proceed: the check's
 * state becomes 1 (passed for the same transaction) and the transaction starts again. Odd kinds
 * are Cancel: the state becomes 0, so the next attempt is checked again.
 * 0/1 airtime amount, 2/3 cash amount, 4/5 reported fraud number.
 */
public final class WarningClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public WarningClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int state = kind % 2 == 0 ? 1 : 0;
        switch (kind) {
            case 0:
            case 1:
                AirtimeCheckState.state = state;
                break;
            case 2:
            case 3:
                CashCheckState.state = state;
                break;
            default:
                FraudCheckState.state = state;
                break;
        }
        dialogInterface.dismiss();
        if (state == 1) {
            activity.retryTransaction(1);
        }
    }
}
