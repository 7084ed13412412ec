/*
 * Failure callback for Google Play Services tasks across several screens. The integer type set at
 * construction selects a branch. Each branch casts the untyped target to the object that type
 * expects, which is either a screen or a listener holding the screen and its form views. Several
 * branches undo a pending state, by re-enabling a form, stopping loading or clearing a pending
 * audio URL, and then tell the user. A target that does not match its type fails with a
 * ClassCastException.
 */
package app.ui.handlers;

import app.payment.PaymentUtils;
import app.ui2.PaymentWebViewClient;
import app.ui2.PostSubmitListener;
import app.ui2.SubmitCommentListener;

import app.ui.adapter.FeedAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.callbacks.RequestCompletionHandler;
import app.log.AppLogger;

import com.google.android.gms.tasks.OnFailureListener;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.FraudReportActivity;
import com.belvotia.ussd.activity.LoginActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.PaystackActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.non_google_login.SignUpActivity;
import com.belvotia.ussd.activity.remote_transactions.RemoteTransactionsSettingsActivity;

import app.feed.VoiceNoteUploadListener;

public final class TaskFailureListener implements OnFailureListener {
    /**
     * Either a screen or an adapter, or a listener that holds a screen; its class depends on type.
     */
    public final Object target;
    public final int type;

    public TaskFailureListener(Object target, int type) {
        this.type=type;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        switch (type) {
            case 0:
                // A failed settings save re-enables the form before the user is told.
                RemoteTransactionsSettingsActivity.enableForm((RemoteTransactionsSettingsActivity) target);
                Toast.makeText(((RemoteTransactionsSettingsActivity) target).getApplicationContext(), "Oops could not save settings. Check internet connection and try again", Toast.LENGTH_LONG).show();
                AppLogger.error(TaskFailureListener.class, "Could not save Remote transactions settings");
                return;
            // Here the target is a SubmitCommentListener whose host is the feed screen; the host's
            // pending audio URL is dropped before its form views go to the shared failure handler.
            case 1:
                ((FeedActivity) ((SubmitCommentListener) target).host).pendingAudioUrl = null;
                FeedActivity.onSubmitFailure((FeedActivity) ((SubmitCommentListener) target).host, e, ((SubmitCommentListener) target).cardView, ((SubmitCommentListener) target).submitButton, ((SubmitCommentListener) target).commentInput, ((SubmitCommentListener) target).progressBar);
                return;
            case 2:
                Toast.makeText(((PostSubmitListener) target).activity.getApplicationContext(), "Oops! check internet and re-post.", Toast.LENGTH_LONG).show();
                FeedActivity.onSubmitFailure(((PostSubmitListener) target).activity, e, ((PostSubmitListener) target).card, ((PostSubmitListener) target).button, ((PostSubmitListener) target).input, ((PostSubmitListener) target).progress);
                return;
            case 3:
                // A failed fraud report warns with a sound and a dialog, then hides progress,
                // turns each input and the submit button back on, and restores the button label.
                PaymentUtils.playSound(((FraudReportActivity) target).getApplicationContext(), "Warning");
                FraudReportActivity.showReportDialog((FraudReportActivity) target, "Report Failed", "Your report could not be submitted. Please check internet access and retry.");
                // The report title field serves as the log tag.
                Log.w(((FraudReportActivity) target).reportTitle, "Error adding document", e);
                ((FraudReportActivity) target).progressIndicator.setVisibility(View.GONE);
                ((FraudReportActivity) target).amountField.setEnabled(true);
                ((FraudReportActivity) target).phoneNumberField.setEnabled(true);
                ((FraudReportActivity) target).detailsField.setEnabled(true);
                ((FraudReportActivity) target).categorySpinner.setEnabled(true);
                ((FraudReportActivity) target).submitButton.setEnabled(true);
                ((FraudReportActivity) target).submitButton.setText("Submit Report");
                return;
            // The failure is only logged; the user still goes on to the main screen and the
            // payment screen is finished.
            case 4:
                AppLogger.error(PaystackActivity.class, "User payment date update failed with error: " + e.toString());
                ((PaystackActivity) ((PaymentWebViewClient) target).host).startActivity(new Intent(((PaystackActivity) ((PaymentWebViewClient) target).host), MainActivity.class));
                ((PaystackActivity) ((PaymentWebViewClient) target).host).finish();
                return;
            case 5:
                // Here target is a VoiceNoteUploadListener, and its commentListener supplies the screen and
                // form views.
                PostDetailsActivity.showCommentError((PostDetailsActivity) ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).host, e, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).cardView, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).submitButton, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).commentInput, ((SubmitCommentListener) ((VoiceNoteUploadListener) target).commentListener).progressBar);
                return;
            case 6:
                // Failed sign-ups log the same analytics event as successful ones, told apart by
                // STATUS FAILED.
                Bundle params = new Bundle();
                params.putString("TYPE", "SIGN UP");
                params.putString("STATUS", "FAILED");
                ((SignUpActivity) ((RequestCompletionHandler) target).target).analytics.logEvent("non_google_service_login", params);
                ((SignUpActivity) ((RequestCompletionHandler) target).target).setLoading(false);
                String errorString = e.getMessage();
                // Logged under the login screen's class, though the host is the sign-up screen.
                AppLogger.error(LoginActivity.class, "Something went wrong during creating user or subscribing to task: " + errorString);
                Toast.makeText(((SignUpActivity) ((RequestCompletionHandler) target).target).getApplicationContext(), "Oops an error occurred. Please check your internet connection and try again", Toast.LENGTH_LONG).show();
                return;
            default:
                // Any type above 6 expects the feed adapter as target and uses its activity as the
                // toast context.
                Toast.makeText(((FeedAdapter) target).activity, "Sorry, something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
