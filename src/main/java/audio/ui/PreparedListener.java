/*
 * Handles MediaPlayer preparation for one of two targets chosen by kind: 0 means an audio service,
 * and any other value means an audio view. For the service, it marks the player prepared, derives
 * the progress update interval from the duration, starts playback if requested, refreshes the
 * notification title and sends status 0. For the view, it acts only while the view is attached. It
 * updates the title, the duration display and the play button icon, derives the same interval and
 * calls the view's listener.
 */
package audio.ui;

import android.media.MediaPlayer;

import com.belvotia.ussd.R;
import com.keenfin.audioview.AudioService;
import com.keenfin.audioview.AudioView;

import tips.ViewUtilsBase;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

  public final int kind;
  public final Object target;

  public PreparedListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onPrepared(final MediaPlayer mediaPlayer) {
    switch (kind) {
      case 0:
        AudioService audioService = (AudioService) target;
        audioService.prepared = true;
        // Skipped when the duration is zero or negative, so progressDelay keeps its earlier value.
        if (mediaPlayer.getDuration() > 0) {
          // keep the update interval between 100 and 1000 ms
          audioService.progressDelay = mediaPlayer.getDuration() / 100;
          // Worked values: 45000 ms gives 450; 5000 ms gives 50, which is raised to 100; 200000 ms
          // gives 2000, which is capped at 1000.
          if (audioService.progressDelay < 1000) {
            if (audioService.progressDelay < 100) {
              audioService.progressDelay = 100L;
            }
          } else {
            audioService.progressDelay = 1000L;
          }
        }
        // playOnPrepared triggers at most one start: it is cleared after starting, so a later
        // prepare does not start again.
        if (audioService.playOnPrepared) {
          mediaPlayer.start();
          audioService.playOnPrepared = false;
        }
        // The collapsed and expanded notification layouts both get the title extracted from
        // currentSource. Notification id 4 is then posted again so the new title appears.
        audioService.notificationView.setTextViewText(R.id.audio_title, ViewUtilsBase.extractMediaTitle(audioService, audioService.currentSource));
        audioService.expandedNotificationView.setTextViewText(R.id.audio_title, ViewUtilsBase.extractMediaTitle(audioService, audioService.currentSource));
        audioService.notificationManager.notify(4, audioService.notificationBuilder.build());
        audioService.sendStatus(0);
        return;
      default:
        AudioView audioView = (AudioView) target;
        // Nothing changes unless attached is set.
        if (audioView.attached) {
          audioView.prepared = true;
          if (audioView.updateTime) {
            try {
              // Any failure while extracting the title is swallowed, so preparation still finishes
              // with the old title.
              audioView.titleView.setText(ViewUtilsBase.extractMediaTitle(audioView.getContext(), audioView.currentSource));
            } catch (Exception ignored) {
            }
          }
          int duration = mediaPlayer.getDuration();
          // setDuration runs before the interval is computed. A non-positive duration therefore
          // switches the view to its indeterminate bar and leaves progressDelay unchanged.
          audioView.setDuration(duration);
          if (duration > 0) {
            audioView.progressDelay = mediaPlayer.getDuration() / 100;
            if (audioView.progressDelay < 1000) {
              if (audioView.progressDelay < 100) {
                audioView.progressDelay = 100L;
              }
            } else {
              audioView.progressDelay = 1000L;
            }
          }
          // The listener is told the view is ready before playback may start.
          AudioViewListener audioViewListener = audioView.listener;
          if (audioViewListener != null) {
            audioViewListener.onReady();
          }
          // The button shows the pause icon when playOnPrepared is set and the play icon otherwise.
          if (audioView.playOnPrepared) {
            try {
              audioView.mediaPlayer.start();
            } catch (IllegalStateException ignored) {
            }
            audioView.playButton.setImageResource(audioView.pauseIconRes);
            return;
          }
          audioView.playButton.setImageResource(audioView.playIconRes);
          return;
        }
        return;
    }
  }
}
