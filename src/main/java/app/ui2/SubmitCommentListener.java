/*
 * Handles the submit button for a comment on the feed screen (mode 0, the first constructor) or on
 * a post's details screen (mode 1, the second constructor). A text comment must not be blank. The
 * form is disabled, the progress bar is shown, and the text goes to a static method on the host
 * activity class. An audio comment uploads the recorded file to Firebase Storage under a random
 * name in /voice_notes/. The success, failure and progress listeners for that upload each receive
 * this object. A blocked account, or an audio comment with no recording ready, ends in a message
 * shown through UiMessages.
 */
package app.ui2;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.callbacks.FailureHandler;
import app.log.UiMessages;
import app.ui.handlers.TaskFailureListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import base.ActivityHost;
import androidx.appcompat.app.AlertDialog;
import app.feed.VoiceNoteUploadListener;
import com.google.firebase.firestore.DocumentData;

import java.io.File;
import java.util.UUID;

public final class SubmitCommentListener implements View.OnClickListener {
    /**
     * Set by the constructor used: 0 for the feed screen and 1 for post details.
     */
    public final int mode;
    /**
     * Cast to FeedActivity in mode 0 and to PostDetailsActivity in mode 1.
     */
    public final ActivityHost host;
    /**
     * Compared with "AUDIO_COMMENT_TYPE", and any other value takes the text path; a null value
     * throws NullPointerException when a click is handled.
     */
    public final String commentType;
    public final MaterialCardView cardView;
    public final Button submitButton;
    public final EditText commentInput;
    /**
     * Also read by UploadProgressListener, which sets the upload percentage on it.
     */
    public final LinearProgressIndicator progressBar;
    /**
     * Holds the category Spinner in mode 0 and the post's DocumentData in mode 1, so each branch
     * casts it differently.
     */
    public final Object selector;
    /**
     * Not used here except to pass it on to the host's static submit methods.
     */
    public final AlertDialog dialog;

    /**
     * The feed-screen constructor. Its parameter order differs from the post-details one, so
     * arguments must be matched to the right overload.
     */
    public SubmitCommentListener(FeedActivity feedActivity, String commentType, MaterialCardView materialCardView, Spinner spinner, Button button, EditText editText, LinearProgressIndicator linearProgressIndicator, AlertDialog confirmDialog) {
        this.mode = 0;
        this.host = feedActivity;
        this.commentType = commentType;
        this.cardView = materialCardView;
        this.selector = spinner;
        this.submitButton = button;
        this.commentInput = editText;
        this.progressBar = linearProgressIndicator;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        String message;
        switch (this.mode) {
            case 0:
                FeedActivity feedActivity = (FeedActivity) this.host;
                // When the host's isBlacklisted flag is true, nothing is submitted and the
                // blocked-account message is shown instead.
                if (feedActivity.isBlacklisted) {
                    message = "Sorry your account is blocked from operations like this one.";
                } else {
                    boolean isAudioComment = this.commentType.equals("AUDIO_COMMENT_TYPE");
                    Button button = this.submitButton;
                    MaterialCardView materialCardView = this.cardView;
                    Spinner spinner = (Spinner) this.selector;
                    LinearProgressIndicator linearProgressIndicator = this.progressBar;
                    EditText editText = this.commentInput;
                    if (!isAudioComment) {
                        String commentText = editText.getText().toString();
                        // Text of only spaces is rejected, but accepted text is stored untrimmed,
                        // with its surrounding spaces kept.
                        if (commentText.trim().isEmpty()) {
                            Toast.makeText(feedActivity.getApplicationContext(), "Add comment to submit", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Once the button is disabled, further clicks do not reach this listener
                        // until something enables it again.
                        linearProgressIndicator.setVisibility(View.VISIBLE);
                        materialCardView.setEnabled(false);
                        spinner.setEnabled(false);
                        editText.setEnabled(false);
                        button.setEnabled(false);
                        feedActivity.postContent = commentText;
                        // The spinner must have an item selected; with none, getSelectedItem
                        // returns null and toString throws.
                        feedActivity.postCategory = spinner.getSelectedItem().toString();
                        // The host fields set just above pass the text and the category to this
                        // static call.
                        FeedActivity.checkBlackList(this.submitButton, this.commentInput, this.cardView, this.progressBar, (FeedActivity) this.host, this.dialog, this.commentType);
                        return;
                    }
                    // voiceNotePath is set only when a recording is played back, and it
                    // is cleared on discard. A recording that was never played therefore reaches
                    // the message below.
                    if (FeedActivity.voiceNotePath != null) {
                        linearProgressIndicator.setVisibility(View.VISIBLE);
                        materialCardView.setEnabled(false);
                        spinner.setEnabled(false);
                        editText.setEnabled(false);
                        button.setEnabled(false);
                        // Switches the bar to determinate so that the 0 to 100 values from
                        // UploadProgressListener are shown.
                        linearProgressIndicator.setIndeterminate(false);
                        // A random UUID name keeps two uploads of the same local file from landing
                        // on the same storage path.
                        com.google.firebase.storage.StorageReference voiceNoteRef = feedActivity.firebaseStorage.child("/voice_notes/".concat(UUID.randomUUID().toString()));
                        com.google.firebase.storage.UploadTask uploadTask = voiceNoteRef.putFile(Uri.fromFile(new File(FeedActivity.voiceNotePath)));
                        // Each of the three listeners receives this object, which gives them the
                        // form views and the progress bar.
                        uploadTask.successManager.addListener(null, null, new VoiceNoteUploadListener(1, voiceNoteRef, this));
                        uploadTask.failureManager.addListener(null, null, new TaskFailureListener(this, 1));
                        uploadTask.progressManager.addListener(null, null, new UploadProgressListener(this, 0));
                        return;
                    }
                    message = "Please record your voice note before submitting.";
                }
                UiMessages.showMessage(feedActivity, message);
                return;
            default:
                PostDetailsActivity postDetailsActivity = (PostDetailsActivity) this.host;
                if (postDetailsActivity.isBlacklisted) {
                    message = "Sorry your account is blocked from operations like this one.";
                } else {
                    boolean isAudioComment = this.commentType.equals("AUDIO_COMMENT_TYPE");
                    Button button = this.submitButton;
                    MaterialCardView materialCardView = this.cardView;
                    LinearProgressIndicator linearProgressIndicator = this.progressBar;
                    EditText editText = this.commentInput;
                    // Same flow as mode 0 but with no category spinner; the post's DocumentData
                    // from selector goes to submitComment instead.
                    if (!isAudioComment) {
                        String commentText = editText.getText().toString();
                        if (commentText.trim().isEmpty()) {
                            Toast.makeText(postDetailsActivity.getApplicationContext(), "Add comment to submit", Toast.LENGTH_LONG).show();
                            return;
                        }
                        linearProgressIndicator.setVisibility(View.VISIBLE);
                        materialCardView.setEnabled(false);
                        editText.setEnabled(false);
                        button.setEnabled(false);
                        postDetailsActivity.commentText = commentText;
                        PostDetailsActivity.submitComment(this.submitButton, this.commentInput, this.cardView, this.progressBar, (PostDetailsActivity) this.host, this.dialog, this.commentType, (DocumentData) this.selector);
                        return;
                    }
                    // The static playbackPath plays the role that voiceNotePath plays in mode 0.
                    if (PostDetailsActivity.playbackPath != null) {
                        linearProgressIndicator.setVisibility(View.VISIBLE);
                        materialCardView.setEnabled(false);
                        editText.setEnabled(false);
                        button.setEnabled(false);
                        linearProgressIndicator.setIndeterminate(false);
                        com.google.firebase.storage.StorageReference voiceNoteRef = postDetailsActivity.storageRef.child("/voice_notes/".concat(UUID.randomUUID().toString()));
                        com.google.firebase.storage.UploadTask uploadTask = voiceNoteRef.putFile(Uri.fromFile(new File(PostDetailsActivity.playbackPath)));
                        uploadTask.successManager.addListener(null, null, new VoiceNoteUploadListener(2, voiceNoteRef, this));
                        // Failure is handled by FailureHandler mode 5 here, where mode 0 uses
                        // TaskFailureListener.
                        uploadTask.failureManager.addListener(null, null, new FailureHandler(this, 5));
                        uploadTask.progressManager.addListener(null, null, new UploadProgressListener(this, 1));
                        return;
                    }
                    message = "Please record your voice note before submitting.";
                }
                // Both messages set above, blocked account and no recording, are shown through
                // this single call.
                UiMessages.showMessage(postDetailsActivity, message);
                return;
        }
    }

    public SubmitCommentListener(Button button, EditText editText, MaterialCardView materialCardView, LinearProgressIndicator linearProgressIndicator, PostDetailsActivity postDetailsActivity, AlertDialog confirmDialog, String commentType, DocumentData documentData) {
        this.mode = 1;
        this.host = postDetailsActivity;
        this.commentType = commentType;
        this.cardView = materialCardView;
        this.submitButton = button;
        this.commentInput = editText;
        this.progressBar = linearProgressIndicator;
        this.selector = documentData;
        this.dialog = confirmDialog;
    }
}
