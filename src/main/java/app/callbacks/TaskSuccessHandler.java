/*
 * Reacts to the success of an asynchronous Google Play services task, with one listener class
 * serving several screens. The constructor stores a target and an integer type, and onSuccess
 * switches on that type to cast the target to the matching screen or helper and update it. Codes 0
 * to 6 each reset a form, show feedback or navigate. Any other code completes a
 * TaskCompletionSource with an empty remote config. The caller must pair each type with a target
 * of the class its branch expects, or the cast throws ClassCastException.
 */
package app.callbacks;

import app.ui2.PaymentWebViewClient;
import app.ui2.PostSubmitListener;

import prompts.EmptyRemoteConfig;
import prompts.RemoteConfigTag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.log.AppLogger;
import app.payment.PaymentUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.belvotia.ussd.activity.CustomerServiceActivity;
import com.belvotia.ussd.activity.FraudReportActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.PaystackActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Setup_Activity;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;
import com.belvotia.ussd.activity.remote_transactions.RequestRemoteTransactionActivity;

import com.google.firebase.firestore.DocumentReference;

public final class TaskSuccessHandler implements OnSuccessListener {
    /**
     * Chooses the branch that onSuccess runs, and so fixes which class target must have.
     */
    public final int type;
    /**
     * The object the selected branch casts and updates: an activity, a listener, a web view
     * client, a completion handler or a completion source.
     */
    public final Object target;

    public TaskSuccessHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onSuccess(Object resultObject) {
        switch (type) {
            case 0: {
                Trinity_Setup_Activity activity = ((Trinity_Setup_Activity) target);
                // The form is re-enabled before the selection is read, so the screen is usable
                // again even if saving the preference fails.
                Trinity_Setup_Activity.setFormEnabled(activity);

                // Save spinner selection to SharedPreferences
                Context applicationContext = activity.getApplicationContext();
                // Requires a selected spinner item; with no selection, getSelectedItem returns
                // null and toString throws.
                String selectedTown = activity.townSpinner.getSelectedItem().toString();
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("AGENT_LOCATION", selectedTown);
                // commit writes synchronously, so the location is stored before the confirmation
                // toast is shown.
                editor.commit();

                Toast.makeText(activity.getApplicationContext(), "Settings Saved.", Toast.LENGTH_LONG).show();
                AppLogger.d(TaskSuccessHandler.class, "Agent business settings saved.");

            }
            break;

            case 1: {
                // In this branch the task result is the reference to the newly added document,
                // used only to log its id.
                DocumentReference result = (DocumentReference) resultObject;

                CustomerServiceActivity activity = ((CustomerServiceActivity) target);
                activity.progressIndicator.setVisibility(View.GONE);
                activity.messageInput.getText().clear();
                activity.messageInput.setEnabled(true);
                activity.subjectInput.getText().clear();
                activity.subjectInput.setEnabled(true);
                activity.categorySpinner.setEnabled(true);
                activity.submitButton.setEnabled(true);
                activity.submitButton.setText("Submit");
                // Passing a null bundle logs the event with no parameters.
                activity.analytics.logEvent("user_concern", null);
                PaymentUtils.playSound(activity.getApplicationContext(), "Success");
                CustomerServiceActivity.showAlert(activity, "Concern Submitted", "Your concern has been well received. We will reach you on the phone number you provided if necessary. Thanks for using mBanqer");
                Log.d(activity.reportTitle, "DocumentSnapshot added with ID: " + result.getId());
            }
            break;

            case 2: {
                PostSubmitListener listener = (PostSubmitListener) target;

                listener.progress.setVisibility(View.GONE);
                // The pending audio URL is cleared, then the feed is reloaded and the dialog
                // closed, so the next post starts without the earlier attachment.
                listener.activity.pendingAudioUrl = null;
                listener.activity.fetchFeed();
                listener.dialog.dismiss();
                listener.activity.analytics.logEvent("feed_submitted", null);
                Toast.makeText(listener.activity.getApplicationContext(), "Post submitted", Toast.LENGTH_LONG).show();

            }
            break;

            case 3: {
                FraudReportActivity activity = ((FraudReportActivity) target);
                activity.progressIndicator.setVisibility(View.GONE);
                activity.amountField.getText().clear();
                activity.amountField.setEnabled(true);
                activity.phoneNumberField.getText().clear();
                activity.phoneNumberField.setEnabled(true);
                activity.detailsField.getText().clear();
                activity.detailsField.setEnabled(true);
                activity.categorySpinner.setEnabled(true);
                activity.submitButton.setEnabled(true);
                activity.submitButton.setText("Submit Report");
                activity.analytics.logEvent("fraud_report", null);
                PaymentUtils.playSound(activity.getApplicationContext(), "Success");
                FraudReportActivity.showReportDialog(activity, "Fraud Reported", "Your report has been received. Please do report to your service provider as well. Thanks for helping make momo safer.");
            }
            break;

            case 4: {
                // This task carries no value; the cast to Void holds for the null result it
                // delivers.
                Void result = (Void) resultObject;

                AppLogger.d(PaystackActivity.class, "User payment date updated");
                // Here the target is the web view client, and its host is the payment activity
                // that gets closed.
                PaystackActivity activity = (PaystackActivity) ((PaymentWebViewClient) target).host;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing the payment screen after starting the main screen keeps Back from
                // returning to the completed payment.
                activity.finish();

            }
            break;

            case 5: {
                // ✅ Track login success
                Bundle success = new Bundle();
                success.putString("TYPE", "LOGIN");
                success.putString("STATUS", "SUCCESS");
                ((EmailPasswordLoginActivity) (((TaskCompletionHandler) target).target)).analytics.logEvent("non_google_service_login", success);

                EmailPasswordLoginActivity activity = (EmailPasswordLoginActivity) ((TaskCompletionHandler) target).target;
                activity.setLoading(false);
                // Unlike the payment branch, the login activity is not finished, so it stays on
                // the back stack.
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            break;

            case 6: {
                RequestRemoteTransactionActivity context = ((RequestRemoteTransactionActivity) target);
                PaymentUtils.playSound(context.getApplicationContext(), "Success");
                context.progressIndicator.setVisibility(View.GONE);
                RequestRemoteTransactionActivity.showResultDialog(context, "Request Submitted.", "Your request has been submitted and should be process after all necessary confirmations.", true);

            }
            break;

            default: {
                // Every type outside 0 to 6 lands here, so target must then be a
                // TaskCompletionSource.
                AppLogger.d(RemoteConfigTag.class, "remote config fetch completed: SUCCESS");
                EmptyRemoteConfig fetchResult = new EmptyRemoteConfig();
                ((TaskCompletionSource) target).setResult(fetchResult);

            }
            break;

        }
    }
}
