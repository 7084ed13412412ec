/*
 * Dialog button listener for the info screen that first cancels the dialog. With code 0 it then
 * opens CustomerServiceActivity, and with any other code it opens a fixed https chat link through
 * an ACTION_VIEW intent.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvotia.ussd.activity.CustomerServiceActivity;
import com.belvotia.ussd.activity.InfoActivity;

public final class InfoDialogClickListener implements DialogInterface.OnClickListener {
        public final int kind;
        public final InfoActivity activity;

        public InfoDialogClickListener(
                InfoActivity activity, int code
        ) {
            this.kind = code;
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (kind) {
                case 0:
                    // Both branches cancel the dialog before launching the next screen, so it is
                    // closed by the time that screen starts.
                    dialog.cancel();
                    Intent supportIntent = new Intent(activity, CustomerServiceActivity.class);
                    activity.startActivity(supportIntent);
                    return;
                default:
                    dialog.cancel();
                    // No MIME type is set, so the system resolves the intent from the parsed https
                    // URI alone.
                    Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                    String whatsAppApiUrl = "https://api.whatsapp.com/send?phone=+233000000001";
                    whatsAppIntent.setData(Uri.parse(whatsAppApiUrl));
                    activity.startActivity(whatsAppIntent);
            }
        }
    }
