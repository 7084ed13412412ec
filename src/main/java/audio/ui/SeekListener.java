package audio.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import seekbar.SeekBarPreference;

import com.keenfin.audioview.AudioView;

/**
 * Kind 0 drives AudioView seeking; any other kind drives a SeekBarPreference.
 */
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
        // While tracking without X, only the label changes. Values are offset by P: progress 5
        // with P 10 gives 15. y runs only when the value differs from O.
        if (fromUser && (seekBarPreference.X || !seekBarPreference.S)) {
          int value = seekBar.getProgress() + seekBarPreference.P;
          if (value != seekBarPreference.O) {
            seekBarPreference.y(value, false);
          }
          return;
        }
        int value = progress + seekBarPreference.P;
        TextView textView = seekBarPreference.U;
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
          // Records whether the player was playing before pausing, so stopping the drag resumes
          // only in that case.
          boolean wasPlaying = false;
          try {
            if (audioView.mediaPlayer.isPlaying()) {
              wasPlaying = true;
            }
          } catch (IllegalStateException ignored) {
          }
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
        ((SeekBarPreference) target).S = true;
        return;
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (kind) {
      case 0:
        try {
          // Relies on the Boolean tag set in onStartTrackingTouch for this bar.
          if (((Boolean) seekBar.getTag()).booleanValue()) {
            ((AudioView) target).mediaPlayer.start();
          }
        } catch (IllegalStateException ignored) {
        }
        return;
      default:
        SeekBarPreference seekBarPreference = (SeekBarPreference) target;
        // S is cleared first, so later progress changes commit the value directly.
        seekBarPreference.S = false;
        if (seekBar.getProgress() + seekBarPreference.P != seekBarPreference.O) {
          int value = seekBar.getProgress() + seekBarPreference.P;
          if (value != seekBarPreference.O) {
            seekBarPreference.y(value, false);
          }
          return;
        }
        return;
    }
  }
}
