/*
 * Success listener for like and unlike writes on the feed. It logs the outcome and, one second
 * later, posts follow-up work on the activity's mainHandler: an ActionRunnable with code 4 after a
 * like (code 0), or a TaskRunnable with code 5 after an unlike (any other code).
 */
package app.ui2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.belvotia.ussd.activity.FeedActivity;

import app.dispatch.ActionRunnable;
import app.log.AppLogger;

public final class SuccessHandler implements OnSuccessListener<Void> {
        public final int kind;
        public final FeedActivity activity;
        /**
         * onSuccess does not read postId or position; each delayed runnable is given this handler
         * as its argument.
         */
        public final String postId;
        public final int position;

        public SuccessHandler(
                FeedActivity activity,
                String postId,
                int position,
                int code
        ) {
            this.kind = code;
            this.activity = activity;
            this.postId = postId;
            this.position = position;
        }

        @Override
        public void onSuccess(Void unused) {
            switch (kind) {
                case 0:
                    AppLogger.logDebug(null, "Liked post");
                    activity.mainHandler.postDelayed(
                    new ActionRunnable(this, 4),
                    1000L
                    );
                    return;
                default:
                    AppLogger.logDebug(
                            null, "Successfully deleted like"
                    );
                    activity.mainHandler.postDelayed(
                    new TaskRunnable(this, 5),
                    1000L
                    );
            }
        }
    }
