package permissions;

import app.log.UiMessages;

import androidx.activity.result.ActivityResultCallback;

import com.belvotia.ussd.activity.MainActivity;

import java.util.Map;

/**
 * Answer to the phone and call permission request of the main screen (kind 2): once every
 * permission is granted the stored transaction starts again. An empty answer (Android's reply to
 * a second request while the prompt is open) grants nothing: the app waits for the prompt.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        if (result.isEmpty()) {
            return;
        }
        if (result.containsValue(Boolean.FALSE)) {
            UiMessages.showMessage(activity, "Phone and call permissions are needed to run transactions.");
            return;
        }
        activity.retryTransaction(1);
    }
}
