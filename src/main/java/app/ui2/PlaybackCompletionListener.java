/*
 * Runs when a voice note finishes playing. It resets the play button to the play icon, pauses the
 * animation view and sets the owning screen's voiceNoteState to Has_Audio. Code 0 treats the owner
 * as a FeedActivity and any other code treats it as a PostDetailsActivity.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;

import base.ActivityHost;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        /**
         * The kind must match the owner's real class, because each branch casts owner and a
         * mismatch throws ClassCastException.
         */
        public final int kind;
        public final ActivityHost owner;
        public final ImageButton playButton;
        public final LottieAnimationView animation;

        public PlaybackCompletionListener(
                ActivityHost owner,
                ImageButton playButton,
                LottieAnimationView animationView,
                int code
        ) {
            this.kind = code;
            this.owner = owner;
            this.playButton = playButton;
            this.animation = animationView;
        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Setting Has_Audio, not No_Audio, keeps the recording marked as present after
            // playback; only the dismiss listener sets No_Audio.
            switch (kind) {
                case 0:
                    playButton.setImageResource(
                    R.drawable.ic_play
                    );
                    animation.pauseAnimation();
                    ((FeedActivity) owner).voiceNoteState = "Has_Audio";
                    return;
                default:
                    playButton.setImageResource(
                    R.drawable.ic_play
                    );
                    animation.pauseAnimation();
                    ((PostDetailsActivity) owner).voiceNoteState = "Has_Audio";
                    return;
            }
        }
    }
