/*
 * Dials a mobile money code for the provider kept at construction, then closes the dialog. Kind 0
 * passes the first network code to MainActivity.dialMobileMoneyCode and any other kind passes the
 * second; the dialog is dismissed only after the dial call returns.
 */
package app.ui2;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.belvotia.ussd.activity.MainActivity;

public final class ProviderClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final String provider;
    public final AlertDialog dialog;

    public ProviderClickListener(MainActivity activity, String moMoProvider, AlertDialog dialog, int kind){
        this.kind=kind;
        this.activity=activity;
        this.provider=moMoProvider;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.dialMobileMoneyCode(activity, "MTN", provider);
                dialog.dismiss();
                break;
            default:
                MainActivity.dialMobileMoneyCode(activity, "AIRTELTIGO", provider);
                dialog.dismiss();
                break;
        }
    }
}
