/*
 * When its dialog is dismissed, releases and nulls the owner's recorder and player, sets
 * voiceNoteState to No_Audio and clears the static recorded-file path. Code 0 acts on a
 * FeedActivity and any other code on a PostDetailsActivity, so the code must match the owner's
 * class or the cast fails.
 */
package app.ui2;

import android.content.DialogInterface;

import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;

import base.ActivityHost;

public final class RecorderDismissListener implements DialogInterface.OnDismissListener {
        public final int kind;
        public final ActivityHost owner;

        public RecorderDismissListener(ActivityHost owner, int code) {
            this.kind = code;
            this.owner = owner;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            switch (kind) {
                case 0:
                    FeedActivity activity = (FeedActivity) owner;
                    // The null checks let a dismiss run when nothing was recorded or played.
                    // Nulling after release makes a second dismiss skip the object instead of
                    // releasing it twice.
                    if (activity.mediaRecorder != null) {
                        activity.mediaRecorder.release();
                        activity.mediaRecorder = null;
                    }
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.release();
                        activity.mediaPlayer = null;
                    }
                    activity.voiceNoteState = "No_Audio";
                    // The path is a static field, so clearing it affects the class as a whole, not
                    // only this owner.
                    FeedActivity.voiceNotePath = null;
                    return;
                default:
                    PostDetailsActivity postDetailsActivity = (PostDetailsActivity) owner;
                    if (postDetailsActivity.recorder != null) {
                        postDetailsActivity.recorder.release();
                        postDetailsActivity.recorder = null;
                    }
                    if (postDetailsActivity.player != null) {
                        postDetailsActivity.player.release();
                        postDetailsActivity.player = null;
                    }
                    postDetailsActivity.voiceNoteState = "No_Audio";
                    PostDetailsActivity.playbackPath = null;
            }
        }
    }
