package callbacks;

import app.callbacks.FailureHandler;
import app.log.UiMessages;
import app.log.UserWriteLog;
import app.ui.handlers.TaskSuccessListener;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belvotia.ussd.activity.LoginActivity;

/**
 * Result of the sign-in screen started from the login button (kind 4). A signed-in user is
 * written to the users collection, then the main screen opens (TaskSuccessListener 3); a failed
 * write shows a toast (FailureHandler 4).
 */
public final class LoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) {
            UiMessages.showMessage(activity, "Sign in was not completed. Please try again.");
            return;
        }
        UserWriteLog.writeUser(activity.getApplicationContext())
                .addOnSuccessListener(new TaskSuccessListener(activity, 3))
                .addOnFailureListener(new FailureHandler(activity, 4));
    }
}
