/*
 * Thread whose run behaviour is chosen by kind. Kind 0 loops, asking an audio service to send
 * progress status while it plays. Kind 1 sends a request to a fixed URL carrying query parameters
 * from a map target and logs any failure. Any other kind, which the three-argument constructor
 * sets, lowers thread priority, optionally forbids network use through StrictMode and runs the
 * wrapped runnable, logging anything it throws.
 */
package audio.ui;

import android.net.Uri;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.internal.ads_identifier.zzi;
import com.keenfin.audioview.AudioService;

import executor.PolicyConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class WorkerThread extends Thread {
  public final int kind;
  public final Object target;

  /**
   * The target's expected type depends on kind: an audio service for 0, or a map of string keys to
   * string values for 1.
   */
  public WorkerThread(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  /**
   * Always sets kind 2, so run takes the default branch, where super.run executes the given
   * runnable.
   */
  public WorkerThread(PolicyConfig policyConfig, Runnable runnable, String name) {
    super(runnable, name);
    this.kind = 2;
    this.target = policyConfig;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        // Sleeps progressDelay ms, then calls sendStatus(4) only while the player reports playing.
        // IllegalStateException from the player is ignored, so the loop ends only on interrupt.
        while (!isInterrupted()) {
          try {
            // progressDelay is read again on every pass, so a new interval set when a track is
            // prepared takes effect on the next sleep.
            Thread.sleep(((AudioService) target).progressDelay);
            AudioService audioService = (AudioService) target;
            if (audioService.prepared) {
              boolean playing = false;
              try {
                if (audioService.mediaPlayer.isPlaying()) {
                  playing = true;
                }
              } catch (IllegalStateException ignored) {
              }
              if (playing) {
                ((AudioService) target).sendStatus(4);
              }
            }
          } catch (InterruptedException e) {
            // sleep clears the interrupt flag; restore it so the loop ends
            interrupt();
          } catch (IllegalStateException ignored) {
          }
        }
        return;
      case 1:
        Uri.Builder uriBuilder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Map map = (Map) target;
        // Each map entry becomes a query parameter after the fixed id parameter. Values are cast
        // to String.
        for (String key : (Set<String>) map.keySet()) {
          uriBuilder.appendQueryParameter(key, (String) map.get(key));
        }
        String url = uriBuilder.build().toString();
        try {
          zzi.zzb(263);
          HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
          try {
            int responseCode = httpURLConnection.getResponseCode();
            // Any status outside 200 to 299 only logs a warning; nothing is retried or thrown.
            if (responseCode < 200 || responseCode >= 300) {
              int length = url.length();
              StringBuilder sb = new StringBuilder(length + 65);
              sb.append("Received non-success response code ");
              sb.append(responseCode);
              sb.append(" from pinging URL: ");
              sb.append(url);
              Log.w("HttpUrlPinger", sb.toString());
            }
          } finally {
            // disconnect runs even if reading the status throws, and the outer catch then logs
            // that failure.
            httpURLConnection.disconnect();
          }
        } catch (IndexOutOfBoundsException e) {
          String message = e.getMessage();
          // Capacity is the URL length plus the fixed text length. String.valueOf turns a null
          // message into "null", so the length call cannot fail.
          StringBuilder sb = new StringBuilder(url.length() + 32 + String.valueOf(message).length());
          sb.append("Error while parsing ping URL: ");
          sb.append(url);
          sb.append(". ");
          sb.append(message);
          Log.w("HttpUrlPinger", sb.toString(), e);
        } catch (IOException | RuntimeException e) {
          String message = e.getMessage();
          StringBuilder sb = new StringBuilder(url.length() + 27 + String.valueOf(message).length());
          sb.append("Error while pinging URL: ");
          sb.append(url);
          sb.append(". ");
          sb.append(message);
          Log.w("HttpUrlPinger", sb.toString(), e);
        } finally {
          // Runs in finally so it follows the zzi.zzb(263) call whether the ping succeeds or
          // fails.
          zzi.zza();
        }
        return;
      default:
        // A positive value, which Android treats as below the default thread priority.
        Process.setThreadPriority(9);
        if (((PolicyConfig) target).preventNetworkOperations) {
          // penaltyDeath makes any network call on this thread crash the process, so the policy is
          // applied only when preventNetworkOperations is set.
          StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
          super.run();
          return;
        } catch (Throwable throwable) {
          // Throwables from the runnable never leave run. They are logged only when error logging
          // is enabled for the tag; otherwise they are dropped.
          if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
            return;
          }
          return;
        }
    }
  }
}
