/*
 * Handler callback that drives an audio view's progress display by message code. Code 0 starts a
 * new worker thread running the progress task and syncs the seek bar. Code 1 interrupts the
 * current worker. Code 2 moves the seek bar and time text to the player position. Other codes
 * return false, so the Handler falls back to its own handleMessage.
 */
package audio.ui;

import app.ui2.TaskRunnable;

import android.os.Handler;
import android.os.Message;

import com.keenfin.audioview.AudioView;

import tips.ViewUtilsBase;

public final class ProgressHandler implements Handler.Callback {

  public final AudioView view;
  public final Runnable progressTask;
  public Thread worker;

  public ProgressHandler(AudioView view, TaskRunnable progressTask) {
    this.view = view;
    this.progressTask = progressTask;
  }

  @Override
  public final boolean handleMessage(Message message) {

    AudioView audioView = this.view;
    int what = message.what;
    if (what == 1) {
      Thread thread = this.worker;
      // Nothing happens when no worker was started or it is already interrupted.
      if (thread != null && !thread.isInterrupted()) {
        this.worker.interrupt();
      }
    } else if (what == 0) {
      // A Thread cannot be started twice, so each 0 message builds a new one from the same task
      // and stores it for a later 1 message.
      Thread workerThread = new Thread(this.progressTask);
      this.worker = workerThread;
      workerThread.start();
      audioView.seekBar.setProgress(audioView.getCurrentPosition());
    } else {
      if (what != 2) {
        return false;
      }
      if (audioView.prepared) {
        int pos = audioView.getCurrentPosition();
        int trackPos = audioView.seekBar.getProgress();
        // The bar only moves forward. A position of 3000 while the bar shows 3500 leaves both the
        // bar and the text unchanged.
        if (trackPos < pos) {
          audioView.seekBar.setProgress(pos);
          // When a separate total-time view exists, timeView shows only the elapsed time.
          // Otherwise it shows the combined text from getTrackTime.
          if (audioView.totalTimeView != null && audioView.timeView != null) {
            audioView.timeView.setText(ViewUtilsBase.formatTime(audioView.getCurrentPosition()));
          } else if (audioView.timeView != null) {
            audioView.timeView.setText(audioView.getTrackTime());
          }
        }
      }
    }
    return true;
  }
}
