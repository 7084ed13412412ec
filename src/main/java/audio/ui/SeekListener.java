/*
 * Seek bar change listener serving two targets chosen by kind: 0 means an audio view's playback
 * bar, and any other value means a seek bar preference. For the player, touching the bar pauses
 * playback and user progress changes seek. Releasing resumes only if playback was running when the
 * touch began; that earlier state is kept in the seek bar's tag. For the preference, a tracking
 * flag set at touch start decides whether progress changes commit the value or only refresh the
 * label, and touch end commits any pending difference.
 */
package audio.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import seekbar.SeekBarPreference;

import com.keenfin.audioview.AudioView;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {

  public final int kind;
  public final Object target;

  public SeekListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    switch (kind) {
      case 0:
        AudioView audioView = (AudioView) target;
        // Seeks only on user drags, and only once prepared is set. Programmatic setProgress calls never
        // seek the player.
        if (audioView.prepared && fromUser) {
          try {
            audioView.mediaPlayer.seekTo(progress);
          } catch (IllegalStateException ignored) {
          }
        }
        return;
      default:
        SeekBarPreference seekBarPreference = (SeekBarPreference) target;
        // While tracking without updatesContinuously, only the label changes. Values are offset by
        // min: progress 5 with min 10 gives 15. setValueInternal runs only when the value differs
        // from seekBarValue.
        if (fromUser && (seekBarPreference.updatesContinuously || !seekBarPreference.trackingTouch)) {
          int value = seekBar.getProgress() + seekBarPreference.min;
          if (value != seekBarPreference.seekBarValue) {
            seekBarPreference.setValueInternal(value, false);
          }
          return;
        }
        // Also reached when fromUser is false, so programmatic setProgress calls refresh the label
        // without committing a value.
        int value = progress + seekBarPreference.min;
        TextView textView = seekBarPreference.seekBarValueTextView;
        // With no value label present, the change is dropped.
        if (textView != null) {
          textView.setText(String.valueOf(value));
          return;
        }
        return;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    switch (kind) {
      case 0:
        AudioView audioView = (AudioView) target;
        try {
          boolean wasPlaying = false;
          try {
            if (audioView.mediaPlayer.isPlaying()) {
              wasPlaying = true;
            }
          } catch (IllegalStateException ignored) {
          }
          // The playing state is stored on the seek bar for onStopTrackingTouch. If the state
          // check fails, it counts as not playing.
          seekBar.setTag(Boolean.valueOf(wasPlaying));
          boolean playing = false;
          try {
            playing = audioView.mediaPlayer.isPlaying();
          } catch (IllegalStateException ignored) {
          }
          if (playing) {
            audioView.mediaPlayer.pause();
          }
        } catch (IllegalStateException ignored) {
        }
        return;
      default:
        ((SeekBarPreference) target).trackingTouch = true;
        return;
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (kind) {
      case 0:
        try {
          // Resumes only when the tag saved at touch start is true, so playback that was already
          // paused stays paused after the drag.
          if (((Boolean) seekBar.getTag()).booleanValue()) {
            ((AudioView) target).mediaPlayer.start();
          }
        } catch (IllegalStateException ignored) {
        }
        return;
      default:
        SeekBarPreference seekBarPreference = (SeekBarPreference) target;
        // trackingTouch is cleared first, so later progress changes commit the value directly.
        seekBarPreference.trackingTouch = false;
        // Commits the value the drag ended on. For example, progress 7 with min 2 commits 9,
        // unless seekBarValue is already 9. This catches drags whose progress changes only
        // refreshed the label.
        if (seekBar.getProgress() + seekBarPreference.min != seekBarPreference.seekBarValue) {
          int value = seekBar.getProgress() + seekBarPreference.min;
          if (value != seekBarPreference.seekBarValue) {
            seekBarPreference.setValueInternal(value, false);
          }
          return;
        }
        return;
    }
  }
}
