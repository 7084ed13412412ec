package support;

import app.log.UiMessages;

import androidx.activity.result.ActivityResultCallback;

import com.belvotia.ussd.activity.PostDetailsActivity;

import java.util.Map;

/**
 * Answer to the recording permission request of the post's comment dialog (kind 3).
 */
public final class PermissionResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final PostDetailsActivity activity;

    public PermissionResultHandler(PostDetailsActivity activity, int kind) {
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
