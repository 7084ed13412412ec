/*
 * Checks the agent user id typed into the add-monitored-user dialog, locks the dialog, and starts
 * one Firestore read of users/{id}. The read's completion goes to the app.ui2 TaskResultHandler,
 * which receives this listener and the trimmed id. The views are held as public final fields and
 * passed along with the listener.
 */
package app.monitoring;

import app.log.UiMessages;
import app.ui2.TaskResultHandler;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

/**
 * "Request" of the add-monitored-user dialog: looks up the entered user id in "users"; the
 * answer goes to TaskResultHandler 4, which grants the access or restores the dialog.
 */
public final class MonitorRequestClickListener implements View.OnClickListener {
    public final RemoteMonitoredUsersActivity activity;
    public final EditText inputField;
    public final LinearProgressIndicator progressIndicator;
    public final Button confirmButton;
    public final Button cancelButton;
    public final Dialog dialog;

    public MonitorRequestClickListener(RemoteMonitoredUsersActivity activity, EditText inputField, LinearProgressIndicator progressIndicator, Button confirmButton, Button cancelButton, Dialog dialog) {
        this.activity = activity;
        this.inputField = inputField;
        this.progressIndicator = progressIndicator;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Surrounding spaces are dropped, so " abc " looks up "abc", and input made only of spaces
        // counts as empty.
        String userId = inputField.getText().toString().trim();
        if (userId.isEmpty()) {
            UiMessages.showMessage(activity, "Enter the user id of the agent to monitor.");
            return;
        }
        // Every input and both buttons are disabled so a second tap cannot start another lookup
        // while one is pending; nothing here enables them again.
        progressIndicator.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
        cancelButton.setEnabled(false);
        inputField.setEnabled(false);
        // The trimmed text is used directly as the document id in "users".
        activity.firestore.collection("users").document(userId).get(1)
                .addOnCompleteListener(new TaskResultHandler(4, this, userId));
    }
}
