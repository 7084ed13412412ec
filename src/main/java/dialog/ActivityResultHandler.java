package dialog;

import app.log.UiMessages;

import androidx.activity.result.ActivityResultCallback;

import com.belvotia.ussd.activity.FeedActivity;

import java.util.Map;

/**
 * Answer to the recording permission request of the feed's comment dialog (kind 1).
 */
public final class ActivityResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final FeedActivity activity;

    public ActivityResultHandler(FeedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        if (result.containsValue(Boolean.FALSE)) {
            UiMessages.showMessage(activity, "Permission is needed to record a voice message.");
        }
    }
}
