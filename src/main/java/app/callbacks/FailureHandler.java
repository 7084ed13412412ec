/*
 * Reports a failed Google Play services Task to the screen chosen by the kind number, casting
 * target to the type that kind expects. Kinds 0, 1, 3, 4, 6 and 7 show the user a toast or dialog;
 * some of them also log the error, play a warning sound or re-enable form inputs. Kinds 2 and 5
 * pass the exception and the comment widgets to a static error method on the hosting activity. Any
 * other kind completes a waiting TaskCompletionSource with an empty remote config instead of an
 * error.
 */
package app.callbacks;

import app.ui2.SubmitCommentListener;

import app.feed.VoiceNoteUploadListener;

import prompts.EmptyRemoteConfig;
import prompts.RemoteConfigTag;

import app.log.AppLogger;
import app.payment.PaymentUtils;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.belvotia.ussd.activity.CustomerServiceActivity;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.LoginActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Setup_Activity;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;
import com.belvotia.ussd.activity.remote_transactions.RequestRemoteTransactionActivity;

public final class FailureHandler
        implements OnFailureListener {
    /**
     * Selects the branch in onFailure: 0 to 7 have cases, and any other value treats target as a
     * TaskCompletionSource.
     */
    public final int kind;

    /**
     * Its runtime type must match the cast in the branch for kind, or onFailure throws
     * ClassCastException.
     */
    public final Object target;

    public FailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0: {
                Trinity_Setup_Activity activity = (Trinity_Setup_Activity) this.target;
                Trinity_Setup_Activity.setFormEnabled(activity);
                Toast.makeText(activity.getApplicationContext(), "Oops could not save settings. Check internet connection and try again", Toast.LENGTH_LONG).show();
                AppLogger.e(FailureHandler.class, "Could not save Agent business settings");
                return;
            }
            case 1: {
                CustomerServiceActivity activity = (CustomerServiceActivity) this.target;
                PaymentUtils.playSound(activity.getApplicationContext(), "Warning");
                CustomerServiceActivity.showAlert(activity, "Concern Failed", "Your concern could not be submitted. Please check internet access and retry.");
                // The warning is logged with reportTitle as its tag and the exception attached.
                Log.w(activity.reportTitle, "Error adding document", exception);
                // Restores the submit form: hides progress, re-enables every input and resets the
                // button label so the concern can be resubmitted.
                activity.progressIndicator.setVisibility(View.GONE);
                activity.subjectInput.setEnabled(true);
                activity.messageInput.setEnabled(true);
                activity.categorySpinner.setEnabled(true);
                activity.submitButton.setEnabled(true);
                activity.submitButton.setText("Submit");
                return;
            }
            case 2: {
                // Here target is a VoiceNoteUploadListener whose commentListener must be a
                // SubmitCommentListener hosted by a FeedActivity.
                SubmitCommentListener listener = (SubmitCommentListener) ((VoiceNoteUploadListener) this.target).commentListener;
                // The failure handling itself lives in FeedActivity.onSubmitFailure, which
                // receives the exception together with the listener's card, button, input and
                // progress views.
                FeedActivity.onSubmitFailure((FeedActivity) listener.host, exception, listener.cardView, listener.submitButton, listener.commentInput, listener.progressBar);
                return;
            }
            case 3: {
                String error = exception.toString();
                AppLogger.e(FeedActivity.class, "Error reporting post: " + error);
                Toast.makeText(((FeedActivity) this.target).getApplicationContext(), "Oops! report failed. Try again.", Toast.LENGTH_LONG).show();
                return;
            }
            case 4: {
                String message = exception.getMessage();
                AppLogger.e(LoginActivity.class, "Something went wrong during creating user or subscribing to task: " + message);
                Toast.makeText(((LoginActivity) this.target).getApplicationContext(), "Oops an error occurred. Please check your internet connection and phone number and try again", Toast.LENGTH_LONG).show();
                return;
            }
            case 5: {
                SubmitCommentListener listener = (SubmitCommentListener) this.target;
                PostDetailsActivity host = (PostDetailsActivity) listener.host;
                // Clears voiceMessageFile on the host before the exception and the comment views
                // go to showCommentError.
                host.voiceMessageFile = null;
                PostDetailsActivity.showCommentError(host, exception, listener.cardView, listener.submitButton, listener.commentInput, listener.progressBar);
                return;
            }
            case 6: {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "LOGIN");
                bundle.putString("STATUS", "FAILED");
                // Here target is a TaskCompletionHandler whose own target must be an
                // EmailPasswordLoginActivity. The failure is logged to that activity's analytics
                // as non_google_service_login with TYPE LOGIN and STATUS FAILED, then loading is
                // turned off.
                TaskCompletionHandler handler = (TaskCompletionHandler) this.target;
                ((EmailPasswordLoginActivity) handler.target).analytics.logEvent("non_google_service_login", bundle);
                ((EmailPasswordLoginActivity) handler.target).setLoading(false);
                String message = exception.getMessage();
                AppLogger.e(LoginActivity.class, "Something went wrong during creating user or subscribing to task: " + message);
                Toast.makeText(((EmailPasswordLoginActivity) handler.target).getApplicationContext(), "Oops an error occurred. Please check your internet connection and try again", Toast.LENGTH_LONG).show();
                return;
            }
            case 7: {
                RequestRemoteTransactionActivity activity = (RequestRemoteTransactionActivity) this.target;
                PaymentUtils.playSound(activity.getApplicationContext(), "Warning");
                RequestRemoteTransactionActivity.showResultDialog(activity, "Could not submit request", "Oops your request could not be submitted. Check your internet and try again", false);
                // Unlike kind 1, this branch hides no progress view and resets no button text; it
                // only re-enables the submit button and the four inputs.
                activity.submitButton.setEnabled(true);
                activity.amountInput.setEnabled(true);
                activity.nameInput.setEnabled(true);
                activity.contactInput.setEnabled(true);
                activity.phoneInput.setEnabled(true);
                return;
            }
            default: {
                AppLogger.d(RemoteConfigTag.class, "remote config fetch completed: FAILURE");
                // fall back to an empty config so waiting tasks still complete
                EmptyRemoteConfig emptyConfig = new EmptyRemoteConfig();
                ((TaskCompletionSource) this.target).setResult(emptyConfig);
                return;
            }
        }
    }
}
