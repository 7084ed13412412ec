package audio.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import com.keenfin.audioview.AudioService;
import com.keenfin.audioview.AudioView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 handles completion for AudioService; any other kind handles it for AudioView.
 */
public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

  public final int kind;
  public final Object target;

  public AudioCompletionListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCompletion(final MediaPlayer mediaPlayer) {
    switch (kind) {
      case 0:
        AudioService audioService = (AudioService) target;
        if (audioService.prepared) {
          // currentTrack is advanced only after isCorrectTrack(currentTrack + 1) accepts the next index.
          if (audioService.isCorrectTrack(audioService.currentTrack + 1)) {
            audioService.currentTrack++;
            audioService.selectTrack(true);
            return;
          }
          // Otherwise currentSource is loaded again. Each branch calls reset() before setDataSource,
          // and an IllegalStateException there goes to pause() instead of propagating.
          audioService.sendStatus(5);
          Object source = audioService.currentSource;
          try {
            if (source.getClass() == String.class) {
              String path = (String) source;
              audioService.reset();
              try {
                audioService.mediaPlayer.setDataSource(path);
                audioService.prepare(path);
                return;
              } catch (IllegalStateException ignored) {
                audioService.pause();
                return;
              }
            } else if (source instanceof Uri) {
              Uri uri = (Uri) source;
              audioService.reset();
              try {
                audioService.mediaPlayer.setDataSource(audioService, uri);
                audioService.prepare(uri);
                return;
              } catch (IllegalStateException ignored) {
                audioService.pause();
                return;
              }
            } else if (source.getClass() == FileDescriptor.class) {
              FileDescriptor fileDescriptor = (FileDescriptor) source;
              audioService.reset();
              try {
                audioService.mediaPlayer.setDataSource(fileDescriptor);
                audioService.prepare(fileDescriptor);
                return;
              } catch (IllegalStateException ignored) {
                audioService.pause();
                return;
              }
            } else if (source instanceof List) {
              // A list is copied into tracks and playback restarts at index 0. It resumes playing
              // only if mediaPlayer was playing. An empty list does nothing, and only the first
              // element's type is checked.
              List list = (List) source;
              if (list.size() > 0) {
                Object first = list.get(0);
                if ((first instanceof String) || (first instanceof Uri) || (first instanceof FileDescriptor)) {
                  audioService.tracks = new ArrayList(list);
                  audioService.currentTrack = 0;
                  boolean playing = false;
                  try {
                    if (audioService.mediaPlayer.isPlaying()) {
                      playing = true;
                    }
                  } catch (IllegalStateException ignored) {
                  }
                  audioService.selectTrack(playing);
                  return;
                }
                throw new RuntimeException("AudioView supports only String, Uri, FileDescriptor data sources now.");
              }
            } else {
              throw new IllegalArgumentException("AudioView supports only String, Uri, FileDescriptor data sources now.");
            }
          } catch (IOException e) {
            // An IOException while setting the source is reported as an unsupported source type.
            throw new IllegalArgumentException("AudioView supports only String, Uri, FileDescriptor data sources now.");
          }
        }
        return;
      default:
        AudioView audioView = (AudioView) target;
        int currentIndex;
        // Moves to the next index if isCorrectTrack accepts it. At the end it stops unless loop is
        // set. With loop it restarts at 0, and if 0 is rejected it stops through pause() and start().
        if (audioView.isCorrectTrack(audioView.currentTrack + 1)) {
          currentIndex = audioView.currentTrack + 1;
        } else {
          if (!audioView.loop) {
            audioView.pause();
            // The bar is pinned at the total duration so it shows the track as finished.
            audioView.seekBar.setProgress(audioView.getTotalDuration());
            return;
          }
          currentIndex = 0;
          if (!audioView.isCorrectTrack(0)) {
            audioView.pause();
            audioView.start();
            return;
          }
        }
        audioView.currentTrack = currentIndex;
        audioView.selectTrack(true);
        return;
    }
  }
}
