package support;

import app.log.UiMessages;

import androidx.activity.result.ActivityResultCallback;

import android.content.Context;

import java.util.Map;

/**
 * Answer to the recording permission request of the comment dialogs: kind 1 the feed's, kind 3 the
 * post's.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final Context activity;

    public PermissionResultHandler(Context activity, int kind) {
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
