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

  public AudioCompletionListener(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onCompletion(final MediaPlayer mediaPlayer) {
    int i = this.kind;
    Object obj = this.target;
    switch (i) {
      case 0:
        AudioService audioService = (AudioService) obj;
        if (audioService.d) {
          // j is advanced only after d(j + 1) accepts the next index.
          if (audioService.d(audioService.j + 1)) {
            audioService.j++;
            audioService.i(true);
            return;
          }
          // Otherwise the source in i is loaded again. Each branch calls h() before setDataSource,
          // and an IllegalStateException there goes to c() instead of propagating.
          audioService.a(5);
          Object obj2 = audioService.i;
          try {
            if (obj2.getClass() == String.class) {
              String str = (String) obj2;
              audioService.h();
              try {
                audioService.c.setDataSource(str);
                audioService.f(str);
                return;
              } catch (IllegalStateException unused) {
                audioService.c();
                return;
              }
            } else if (obj2 instanceof Uri) {
              Uri uri = (Uri) obj2;
              audioService.h();
              try {
                audioService.c.setDataSource(audioService, uri);
                audioService.f(uri);
                return;
              } catch (IllegalStateException unused2) {
                audioService.c();
                return;
              }
            } else if (obj2.getClass() == FileDescriptor.class) {
              FileDescriptor fileDescriptor = (FileDescriptor) obj2;
              audioService.h();
              try {
                audioService.c.setDataSource(fileDescriptor);
                audioService.f(fileDescriptor);
                return;
              } catch (IllegalStateException unused3) {
                audioService.c();
                return;
              }
            } else if (obj2 instanceof List) {
              // A list is copied into f and playback restarts at index 0. It resumes playing only
              // if c was playing. An empty list does nothing, and only the first element's type is
              // checked.
              List list = (List) obj2;
              if (list.size() > 0) {
                Object obj3 = list.get(0);
                if ((obj3 instanceof String) || (obj3 instanceof Uri) || (obj3 instanceof FileDescriptor)) {
                  audioService.f = new ArrayList(list);
                  audioService.j = 0;
                  boolean z = false;
                  try {
                    if (audioService.c.isPlaying()) {
                      z = true;
                    }
                  } catch (IllegalStateException unused4) {
                  }
                  audioService.i(z);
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
        AudioView audioView = (AudioView) obj;
        int currentIndex;
        // Moves to the next index if b accepts it. At the end it stops unless loop is set. With
        // loop it restarts at 0, and if b rejects 0 it stops through c() and e().
        if (audioView.b(audioView.w + 1)) {
          currentIndex = audioView.w + 1;
        } else {
          if (!audioView.loop) {
            audioView.c();
            // The bar is pinned at the total duration so it shows the track as finished.
            audioView.seekBar.setProgress(audioView.getTotalDuration());
            return;
          }
          currentIndex = 0;
          if (!audioView.b(0)) {
            audioView.c();
            audioView.e();
            return;
          }
        }
        audioView.w = currentIndex;
        audioView.d(true);
        return;
    }
  }
}
