/*
 * Click listener that opens the feed's comment dialog. Code 0 asks for the audio comment type and
 * any other code asks for the text comment type.
 */
package app.ui2;

import android.view.View;

import com.belvotia.ussd.activity.FeedActivity;

public final class FeedCommentTypeClickListener implements View.OnClickListener {
        public final int kind;
        public final FeedActivity activity;

        public FeedCommentTypeClickListener(FeedActivity activity, int code) {
            this.kind = code;
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Every code other than 0, negatives included, falls to the text type.
            switch (kind) {
                case 0:
                    FeedActivity.showCommentDialog(activity, "AUDIO_COMMENT_TYPE");
                    return;
                default:
                    FeedActivity.showCommentDialog(activity, "TEXT_COMMENT_TYPE");
            }
        }
    }
