/*
 * The activity-result launcher delivers a map from permission name to granted flag. Any denial
 * shows a message; otherwise the page's save button is clicked so its handler repeats the save.
 */
package results;

import app.log.UiMessages;

import androidx.activity.result.ActivityResultCallback;

import com.belvotia.ussd.activity.agent_ad.PrintQRPageActivity;

import java.util.Map;

/**
 * Answer to the storage permission request of the QR page (kind 6): once granted, the save runs
 * again.
 */
public final class StoragePermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    public final PrintQRPageActivity activity;

    public StoragePermissionCallback(PrintQRPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // An empty map holds no FALSE, so it falls through to the click as if granted.
        if (result.containsValue(Boolean.FALSE)) {
            UiMessages.showMessage(activity, "Storage permission is needed to save the QR page.");
            return;
        }
        // performClick runs the button's own click listener, so the save logic lives in one place.
        activity.saveButton.performClick();
    }
}
