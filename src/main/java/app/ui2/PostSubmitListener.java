/*
 * Handles the result of the blacklist lookup that runs before a feed post is saved. When the
 * lookup succeeds and finds no entry, it builds a post map from the activity's pending category,
 * content and, for audio posts, the uploaded file URL, then adds it to the feed collection. The
 * success and failure handlers chained on that add are built with code 2 and receive this
 * listener. A found entry or a failed lookup shows a toast and passes the card, button, input and
 * progress views to FeedActivity.onSubmitFailure.
 */
package app.ui2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvotia.ussd.activity.FeedActivity;

import app.callbacks.TaskSuccessHandler;
import androidx.appcompat.app.AlertDialog;
import app.log.AppLogger;
import app.log.AppUtils;
import app.time.DateRequest;
import app.session.UserSession;
import app.ui.handlers.TaskFailureListener;

import java.util.Date;
import java.util.HashMap;

import com.google.firebase.firestore.DocumentData;

public final class PostSubmitListener implements OnCompleteListener {
        /**
         * These views are handed to onSubmitFailure on both refusal paths in this listener.
         */
        public final FeedActivity activity;
        public final MaterialCardView card;
        public final Button button;
        public final EditText input;
        public final LinearProgressIndicator progress;
    /**
     * Compared with AUDIO_COMMENT_TYPE to decide whether the post carries the voice message file
     * URL.
     */
    public final String commentType;
    public final AlertDialog dialog;

        public PostSubmitListener(
                Button button,
                EditText input,
                MaterialCardView card,
                LinearProgressIndicator progress,
                FeedActivity activity,
                AlertDialog dialog,
                String commentType
        ) {
            this.activity = activity;
            this.card = card;
            this.button = button;
            this.input = input;
            this.progress = progress;
            this.commentType = commentType;
            this.dialog = dialog;
        }

        @Override
        public void onComplete(Task task) {
            if (task.isSuccessful()) {
                DocumentData result =
                (DocumentData) task.getResult();

                // An existing blacklist entry blocks posting.
                if (result.exists()) {
                    AppLogger.logDebug(FeedActivity.class, "Account Blacklisted");
                    Toast.makeText(
                            activity.getApplicationContext(), "Sorry your account has been blacklisted from posting", Toast.LENGTH_LONG).show();
                    // The exception argument is null here because the lookup itself succeeded and
                    // only its result blocked the post.
                    FeedActivity.onSubmitFailure(activity, null, card, button, input, progress);
                } else {
                    AppLogger.logDebug(FeedActivity.class, "Safe account. Proceed to post");

                    HashMap<String, Object> postData = new HashMap<>();

                    postData.put("category", activity.postCategory);
                    // Text posts leave out the voice_message_file key entirely rather than storing
                    // a null value.
                    if (commentType.equals("AUDIO_COMMENT_TYPE")) {
                        postData.put("voice_message_file", activity.pendingAudioUrl);
                    }
                    postData.put("content", activity.postContent);
                    postData.put("user", UserSession.getUserId());
                    postData.put("report_count", 0);
                    postData.put("timestamp", new DateRequest(new Date()));
                    // The collection name comes from AppUtils.getFeedCollection. The add runs
                    // asynchronously, so this method returns before the post is stored and the
                    // outcome arrives in the handlers built with code 2.
                    activity.firestore.collection(AppUtils.getFeedCollection(activity))
                    .add(postData)
                    .addOnSuccessListener(new TaskSuccessHandler(this, 2))
                    .addOnFailureListener(new TaskFailureListener(this, 2));
                }
            } else {
                AppLogger.logError(FeedActivity.class, "Error: " + task.getException());

                Toast.makeText(activity.getApplicationContext(), "Oops! check internet and re-post.", Toast.LENGTH_LONG).show();
                // Unlike the blacklist path, this one passes the task's exception on.
                FeedActivity.onSubmitFailure(activity, task.getException(), card, button, input, progress);
            }
        }
    }
