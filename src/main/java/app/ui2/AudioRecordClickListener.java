/*
 * Drives the audio comment controls on PostDetailsActivity. The current step is kept in the
 * activity's voiceNoteState string, and the recorder and player live in activity fields that these
 * clicks create and release. In mode 0, successive clicks move No_Audio to Recording, to
 * Has_Audio, to Playing_Audio and back to Has_Audio, swapping the record button's icon and
 * starting or pausing the animation at each step. The recording is written to
 * PostDetailsActivity.recordingPath and played back from that same path. The other mode resets to
 * No_Audio, hides the record button and releases any player.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.PostDetailsActivity;

import java.io.IOException;

import app.log.AppLogger;

/**
 * Click handler for the audio comment controls. The constructor overload sets the mode: mode 0
 * steps through the state in activity.voiceNoteState, and any other mode discards the audio.
 */
public final class AudioRecordClickListener implements View.OnClickListener {
    // 0: steps through recording and playback, otherwise discards the audio
    public final int mode;
    public final PostDetailsActivity activity;
    /**
     * In mode 0 this button both starts and stops recording and playback; the discard mode hides
     * it.
     */
    public final ImageButton recordButton;
    public final LottieAnimationView animationView;
    public final ImageButton playButton;

    /**
     * Takes playButton before animationView and sets mode 1, the discard path; the two overloads
     * differ only in the order of these two view parameters.
     */
    public AudioRecordClickListener(
            final PostDetailsActivity activity,
            final ImageButton recordButton,
            final ImageButton playButton,
            final LottieAnimationView animationView) {

        this.mode = 1;
        this.activity = activity;
        this.recordButton = recordButton;
        this.animationView = animationView;
        this.playButton = playButton;
    }

    /**
     * The animationView-then-playButton order selects mode 0, the record and playback steps.
     */
    public AudioRecordClickListener(
            final PostDetailsActivity activity,
            final ImageButton recordButton,
            final LottieAnimationView animationView,
            final ImageButton playButton) {

        this.mode = 0;
        this.activity = activity;
        this.recordButton = recordButton;
        this.animationView = animationView;
        this.playButton = playButton;
    }

    @Override
    public void onClick(final View v) {
        switch (this.mode) {
            case 0:
                // A switch on a String calls hashCode and equals, so a null voiceNoteState throws
                // NullPointerException, while any string outside the four cases does nothing.
                switch (this.activity.voiceNoteState) {
                    case "No_Audio":
                        this.recordButton.setImageResource(R.drawable.ic_stop);
                        this.animationView.playAnimation();
                        this.playButton.setVisibility(View.INVISIBLE);
                        // The state changes before the recorder starts; a recorder that cannot
                        // prepare sets it back to "No_Audio".
                        this.activity.voiceNoteState = "Recording";

                        // A new recorder is built on each start; MediaRecorder needs the source
                        // set before the output format, and the format set before the encoder, all
                        // before prepare().
                        this.activity.recorder = new MediaRecorder();
                        this.activity.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        this.activity.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        this.activity.recorder.setOutputFile(PostDetailsActivity.recordingPath);
                        this.activity.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                        try {
                            this.activity.recorder.prepare();
                        } catch (IOException e) {
                            AppLogger.error(
                                    PostDetailsActivity.class.getClass(), "media recorder prepare() failed " + e.getMessage()
                            );
                            // Nothing records: the recorder is let go and the button is back as it was.
                            this.activity.recorder.release();
                            this.activity.recorder = null;
                            this.activity.voiceNoteState = "No_Audio";
                            this.recordButton.setImageResource(R.drawable.ic_play);
                            this.animationView.pauseAnimation();
                            break;
                        }

                        // Reached only after prepare() succeeded, since the failure branch breaks
                        // out first.
                        this.activity.recorder.start();
                        break;

                    case "Has_Audio":
                        this.recordButton.setImageResource(R.drawable.ic_stop);
                        this.animationView.playAnimation();
                        // The play button stays visible while playing, so it can still be used
                        // during playback.
                        this.playButton.setVisibility(View.VISIBLE);
                        this.activity.voiceNoteState = "Playing_Audio";

                        this.activity.player = new MediaPlayer();
                        try {
                            // playbackPath is pointed at the recording before use, so this
                            // playback reads the file that the last recording wrote.
                            PostDetailsActivity.playbackPath = PostDetailsActivity.recordingPath;
                            this.activity.player.setDataSource(PostDetailsActivity.playbackPath);
                            this.activity.player.prepare();
                            this.activity.player.start();
                        } catch (IOException e) {
                            AppLogger.error(
                                    PostDetailsActivity.class.getClass(), "media player prepare() failed " + e.getMessage()
                            );
                            // Nothing plays, so the next step, stopping playback, runs at once.
                            onClick(v);
                            break;
                        }

                        // Registered after playback started.
                        this.activity.player.setOnCompletionListener(
                                new PlaybackCompletionListener(
                                        this.activity,
                                        this.recordButton,
                                        this.animationView,
                                        1
                                )
                        );
                        break;

                    case "Recording":
                        this.recordButton.setImageResource(R.drawable.ic_play);
                        this.animationView.pauseAnimation();
                        this.playButton.setVisibility(View.VISIBLE);
                        this.activity.voiceNoteState = "Has_Audio";

                        // stop() finishes the file at recordingPath; the recorder is then released
                        // and the field nulled so no stopped recorder is kept.
                        this.activity.recorder.stop();
                        this.activity.recorder.release();
                        this.activity.recorder = null;
                        break;

                    case "Playing_Audio":
                        this.recordButton.setImageResource(R.drawable.ic_play);
                        this.animationView.pauseAnimation();
                        this.playButton.setVisibility(View.VISIBLE);
                        this.activity.voiceNoteState = "Has_Audio";

                        // The player is released and nulled, so the discard path's null check
                        // later finds nothing to release.
                        this.activity.player.release();
                        this.activity.player = null;
                        break;
                }
                break;

            default:
                // Clears playbackPath but leaves recordingPath; the record button is hidden and
                // the play button takes the mic icon.
                this.activity.voiceNoteState = "No_Audio";
                PostDetailsActivity.playbackPath = null;
                this.recordButton.setVisibility(View.INVISIBLE);
                this.playButton.setImageResource(R.drawable.ic_mic);
                this.animationView.pauseAnimation();

                // Read into a local and null-checked, because playback may never have started
                // before a discard.
                final MediaPlayer player = this.activity.player;
                if (player != null) {
                    player.release();
                    this.activity.player = null;
                }
                break;
        }
    }
}
