/*
 * Runs when a comment write on PostDetailsActivity succeeds. It may add the comment text to the
 * post's initial_comments array, then clears the pending voice file, hides the progress bar,
 * reloads the post's comments, shows a toast and closes the comment dialog. The document reference
 * passed in is not used; the post ID comes from the DocumentData given at construction.
 */
package app.ui2;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.FieldValue;
import com.belvotia.ussd.activity.PostDetailsActivity;

import java.util.Arrays;
import java.util.List;

import app.log.AppUtils;

public final class CommentSubmitSuccessListener implements OnSuccessListener {
    public final PostDetailsActivity activity;
    public final List initialComments;
    public final AlertDialog dialog;
    public final DocumentData post;
    public final LinearProgressIndicator progressIndicator;

    public CommentSubmitSuccessListener(
            final PostDetailsActivity activity,
            final List initialComments,
            final DocumentData post,
            final LinearProgressIndicator progressIndicator,
            final AlertDialog dialog) {

        this.activity = activity;
        this.initialComments = initialComments;
        this.post = post;
        this.progressIndicator = progressIndicator;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object documentReference) {
        final DocumentData post = this.post;
        final PostDetailsActivity activity = this.activity;

        // A null initialComments, or one with fewer than three entries, sends a one-element list of
        // activity.commentText tagged "initial_comments". Three or more entries skip this.
        if ((this.initialComments == null) || (this.initialComments.size() < 3)) {
            // The returned task is not awaited, so the reload and dismissal below start without
            // waiting for initial_comments to change.
            activity.firestore.collection(AppUtils.getFeedCollection(activity))
                    .document(post.getId())
                    .update(
                            new FieldValue.ArrayUnionFieldValue(Arrays.asList(new Object[]{activity.commentText})),
                            "initial_comments"
                    );
        }

        // Cleared so a later comment starts without the voice file that was just submitted.
        activity.voiceMessageFile = null;

        this.progressIndicator.setVisibility(View.GONE);

        // Reloads by the post's ID, so the list picks up the comment just written.
        PostDetailsActivity.loadComments(activity, post.getId());
        Toast.makeText(activity.getApplicationContext(), "Comment submitted", Toast.LENGTH_LONG).show();
        // Dismissed last, after the progress bar is hidden and the reload has been started.
        this.dialog.dismiss();
    }
}
