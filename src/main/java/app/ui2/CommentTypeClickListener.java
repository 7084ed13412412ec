/*
 * Opens PostDetailsActivity's comment dialog for the activity's post, asking for an audio comment
 * in mode 0 and a text comment in any other mode.
 */
package app.ui2;

import android.view.View;

import com.belvotia.ussd.activity.PostDetailsActivity;

public final class CommentTypeClickListener implements View.OnClickListener {
    public final PostDetailsActivity activity;
    public final int mode;

    public CommentTypeClickListener(final PostDetailsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (this.mode) {
            case 0:
                // activity.post is read at click time rather than at construction, so the dialog
                // uses whichever post the activity holds at that moment.
                PostDetailsActivity.showCommentDialog(
                        this.activity,
                        this.activity.post,
                        "AUDIO_COMMENT_TYPE"
                );
                break;

            default:
                PostDetailsActivity.showCommentDialog(
                        this.activity,
                        this.activity.post,
                        "TEXT_COMMENT_TYPE"
                );
                break;
        }
    }
}
