/*
 * Handles a button press in one of several dialogs, with kind choosing what happens and fixing the
 * class that host is cast to. Depending on kind, it records a list choice, sends the user to the
 * store page and closes the screen, shares a referral text, loads transfer history behind a
 * loading dialog, opens the payment screen or opens accessibility settings. A host of the wrong
 * class throws ClassCastException when the button is pressed, not when the listener is built. The
 * which argument is read only by the list-preference path.
 */
package app.ui2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.PaymentActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;

import app.session.UserSession;
import dialogs.ForcedUpdateDialog;

/**
 * Dialog button listener shared by several screens; {@link #kind} selects the action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object host;
    /**
     * kind 0 expects MainActivity, 1 MoneyTransferHistoryActivity, 2 NetworkPickerDialogFragment,
     * 3 Trinity_Activity, 4 ForcedUpdateDialog and 5 any Activity. Any other value expects preference.ListPreferenceDialogState.
     */
    public final int kind;

    public DialogClickListener(Object host, int kind){
        this.kind=kind;
        this.host=host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind){
            // Although written first, this branch runs only when kind matches none of the cases 0
            // to 5.
            default:
                preference.ListPreferenceDialogState preferenceDialog=(preference.ListPreferenceDialogState)host;
                // The chosen index is stored and whichButtonClicked set to BUTTON_POSITIVE before
                // dismissing.
                preferenceDialog.clickedDialogEntryIndex = which;
                preferenceDialog.whichButtonClicked = DialogInterface.BUTTON_POSITIVE;
                dialog.dismiss();
                break;
            case 4:
                ForcedUpdateDialog prompt = (ForcedUpdateDialog)host;
                try
                {
                    // The market: scheme opens the store app; when no activity handles it,
                    // startActivity throws ActivityNotFoundException and the catch opens the same
                    // package's page over https instead.
                    Uri uri=Uri.parse("market://details?id=" + prompt.activity.getPackageName());
                    Intent link =new Intent(Intent.ACTION_VIEW, uri);
                    prompt.startActivity(link);
                }
                catch (ActivityNotFoundException anfe)
                {
                    Uri uri=Uri.parse("https://play.google.com/store/apps/details?id=" + prompt.activity.getPackageName());
                    Intent link =new Intent(Intent.ACTION_VIEW, uri);
                    prompt.startActivity(link);
                }
                // The host activity is finished after either intent, so the screen behind the
                // update prompt closes whichever store link was opened.
                prompt.activity.finish();
                break;
            case 3:
                dialog.cancel();
                // The dialog is cancelled first; the share text ends with the current user id as
                // the referrer value, so each user shares a different link.
                String promotion = "Hi, let me help you promote your business by advertising to customers who transact at my momo agent shop. I have a lot of foot traffic from potential customers daily and I can help you create awareness and grow your business with as little as GHS 30. Use this link to get started: \n\nhttps://promo.example/advertise?referrer=" + UserSession.currentUserId();

                Intent sendIntent = new Intent();
                // ACTION_SEND with text/plain and EXTRA_TEXT is started directly, without a
                // chooser, so the system resolves which app receives the text.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, promotion);
                sendIntent.setType("text/plain");

                Trinity_Activity trinityActivity = (Trinity_Activity) host;
                trinityActivity.startActivity(sendIntent);
                break;
            case 2:
                NetworkPickerDialogFragment fragment = ((NetworkPickerDialogFragment)this.host);
                NetworkPickerHost activity = fragment.host;
                if(activity != null) {
                    activity.getClass();
                }
                break;
            case 1:
                MoneyTransferHistoryActivity transferHistoryActivity = ((MoneyTransferHistoryActivity)host);
                // The choice dialog is closed before the loading dialog opens, so only the loading
                // dialog is left on screen.
                dialog.dismiss();


                base.DialogBuilder loadDialog = new base.DialogBuilder(transferHistoryActivity);
                View dialogView = transferHistoryActivity.getLayoutInflater().inflate(R.layout.dialog_restore_backup, null);

                final ProgressBar progress = dialogView.findViewById(R.id.restore_progress);
                final TextView loadingText = dialogView.findViewById(R.id.restore_progress_text);

                base.AlertParams loadParams = loadDialog.params;
                loadParams.view = dialogView;
                // With cancelable false the user cannot dismiss the loading dialog by back or an
                // outside touch; the dialog and its progress bar and text are handed to
                // TaskCompleteListener below, which handles the query result.
                loadParams.cancelable = false;

                final androidx.appcompat.app.AlertDialog moneyTransferLoadingDialog = loadDialog.create();
                moneyTransferLoadingDialog.show();

                FirebaseAuth.getInstance();
                final String userId = UserSession.currentUserId();

                // newest 1000 transactions of the current user
                transferHistoryActivity.firestore.collection("transaction_history")
                        .whereEqualTo(userId, "user")
                        .orderBy(2, "timestamp")
                        .limit(1000L)
                        .get()
                        .addOnCompleteListener(new TaskCompleteListener(transferHistoryActivity, moneyTransferLoadingDialog, progress, loadingText));
                break;
            case 0:
                // The host is cast to MainActivity but used only as an Activity to launch
                // PaymentActivity.
                dialog.cancel();
                Activity configPageActivity = (MainActivity)host;

                Intent paymentPage = new Intent(configPageActivity, PaymentActivity.class);
                configPageActivity.startActivity(paymentPage);
                break;
            case 5:
                Activity hostActivity=(Activity)host;
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // Request code 1 lets the host tell this return from accessibility settings apart
                // in onActivityResult; the dialog itself is not dismissed here.
                hostActivity.startActivityForResult(intent,1);
                break;
        }
    }
}
