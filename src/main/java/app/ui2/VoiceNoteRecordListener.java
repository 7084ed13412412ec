/*
 * Drives voice note recording and playback on the feed screen through the activity's
 * voiceNoteState string and its shared MediaRecorder and MediaPlayer fields. In mode 0 each click
 * acts on the current state: No_Audio starts recording, Recording stops it, Has_Audio plays the
 * file and Playing_Audio stops playback. Mode 1 discards the recording. The static
 * FeedActivity.voiceNotePath links this class to SubmitCommentListener, which uploads audio only
 * when that path is non-null.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;

import app.log.AppLogger;

import java.io.IOException;

public final class VoiceNoteRecordListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the state string and the media objects that both modes read and replace.
     */
    public final FeedActivity activity;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final LottieAnimationView animationView;

    /**
     * The two constructors differ only in where the LottieAnimationView sits; this order, with the
     * animation last, gives mode 1, the discard action.
     */
    public VoiceNoteRecordListener(FeedActivity activity, ImageButton firstButton, ImageButton secondButton, LottieAnimationView animationView) {
        this.mode = 1;
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.animationView = animationView;
    }

    @Override
    public final void onClick(View view) {
        LottieAnimationView animationView = this.animationView;
        ImageButton secondButton = this.secondButton;
        ImageButton firstButton = this.firstButton;
        FeedActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Steps through the voice note states: record, stop, play, stop playback
                switch (activity.voiceNoteState) {
                    case "Recording":
                        firstButton.setImageResource(R.drawable.ic_play);
                        animationView.pauseAnimation();
                        secondButton.setVisibility(View.VISIBLE);
                        activity.voiceNoteState = "Has_Audio";
                        // Stopping ends the write to the file; the recorder is then released and
                        // nulled, because the next recording creates a new one.
                        activity.mediaRecorder.stop();
                        activity.mediaRecorder.release();
                        activity.mediaRecorder = null;
                        break;
                    case "Playing_Audio":
                        firstButton.setImageResource(R.drawable.ic_play);
                        animationView.pauseAnimation();
                        secondButton.setVisibility(View.VISIBLE);
                        activity.voiceNoteState = "Has_Audio";
                        // The player is released rather than stopped, so the next play creates a
                        // new one.
                        activity.mediaPlayer.release();
                        activity.mediaPlayer = null;
                        break;
                    case "No_Audio":
                        firstButton.setImageResource(R.drawable.ic_stop);
                        animationView.playAnimation();
                        secondButton.setVisibility(View.INVISIBLE);
                        activity.voiceNoteState = "Recording";
                        activity.mediaRecorder = new MediaRecorder();
                        // MediaRecorder needs this order: the source before the output format, and
                        // the format before the file and encoder, all before prepare.
                        activity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        activity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        // Every recording writes to the same static audioFilePath, so a new
                        // recording replaces the previous file.
                        activity.mediaRecorder.setOutputFile(FeedActivity.audioFilePath);
                        activity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        try {
                            activity.mediaRecorder.prepare();
                        } catch (IOException e) {
                            AppLogger.e(PostDetailsActivity.class.getClass(), "media recorder prepare() failed " + e.getMessage());
                            // Nothing records: the recorder is let go and the button is back as it was.
                            activity.mediaRecorder.release();
                            activity.mediaRecorder = null;
                            activity.voiceNoteState = "No_Audio";
                            firstButton.setImageResource(R.drawable.ic_play);
                            animationView.pauseAnimation();
                            break;
                        }
                        // start is reached only when prepare returned normally.
                        activity.mediaRecorder.start();
                        break;
                    case "Has_Audio":
                        firstButton.setImageResource(R.drawable.ic_stop);
                        animationView.playAnimation();
                        secondButton.setVisibility(View.VISIBLE);
                        activity.voiceNoteState = "Playing_Audio";
                        // The new player is stored in the activity before prepare, so the
                        // Playing_Audio branch and mode 1 can still release it when prepare fails.
                        MediaPlayer player = activity.mediaPlayer = new MediaPlayer();
                        try {
                            // voiceNotePath becomes the recording path here. SubmitCommentListener takes
                            // a non-null voiceNotePath to mean a voice note is ready to upload.
                            player.setDataSource(FeedActivity.voiceNotePath = FeedActivity.audioFilePath);
                            activity.mediaPlayer.prepare();
                            activity.mediaPlayer.start();
                        } catch (IOException e) {
                            AppLogger.e(PostDetailsActivity.class.getClass(), "media player prepare() failed " + e.getMessage());
                            // Nothing plays, so the next step, stopping playback, runs at once.
                            onClick(view);
                            break;
                        }
                        // The completion listener is registered only after playback has started,
                        // with mode 0 and the same views.
                        activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity, firstButton, animationView, 0));
                        break;
                    // Any other state string leaves everything unchanged, and the click does
                    // nothing.
                    default:
                        break;
                }
                return;
            default:
                // Mode 1 discards the voice note. It resets the state, clears voiceNotePath so a new
                // recording is needed before submitting, and releases any player.
                activity.voiceNoteState = "No_Audio";
                FeedActivity.voiceNotePath = null;
                firstButton.setVisibility(View.INVISIBLE);
                secondButton.setImageResource(R.drawable.ic_mic);
                animationView.pauseAnimation();
                // The player may be null when nothing is playing; it is released and nulled only
                // when present.
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    activity.mediaPlayer = null;
                }
                return;
        }
    }

    /**
     * This order, with the animation third, gives mode 0, the record and play cycle.
     */
    public VoiceNoteRecordListener(FeedActivity activity, ImageButton firstButton, LottieAnimationView animationView, ImageButton secondButton) {
        this.mode = 0;
        this.activity = activity;
        this.firstButton = firstButton;
        this.animationView = animationView;
        this.secondButton = secondButton;
    }
}
