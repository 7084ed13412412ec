/*
 * Static wrappers around single Android framework calls: looking up and creating notification
 * channels, building a foreground-service PendingIntent, and setting options on channels,
 * configurations, StrictMode builders and text views. Each method passes its arguments to one
 * platform call and keeps no state.
 */
package audio.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.text.Layout;
import android.widget.EditText;
import android.widget.TextView;

public abstract class Api26Helper {

  public static NotificationChannel getChannel(NotificationManager notificationManager) {
    // Looks up the channel under the fixed id "fcm_fallback_notification_channel", the same id
    // createDefaultChannel gives its channel, so the two can be used together to look up first and
    // create if absent.
    return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
  }

  public static NotificationChannel createDefaultChannel(String name) {
    return new NotificationChannel(
        "fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
  }

  /**
   * Channels made here use low importance, below the default importance that createDefaultChannel
   * uses.
   */
  public static NotificationChannel createChannel(String id, String name) {
    return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
  }

  public static PendingIntent foregroundServicePendingIntent(Context context, int requestCode, Intent intent) {
    // FLAG_UPDATE_CURRENT keeps a matching existing PendingIntent and replaces its extras with
    // those of the new intent.
    return PendingIntent.getForegroundService(
        context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public static void setLockscreenVisible(NotificationChannel notificationChannel) {
    // Public visibility lets the channel's notifications show in full on the lock screen.
    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
    builder.detectUnbufferedIo();
  }

  public static void setAutofillImportant(EditText editText) {
    editText.setImportantForAutofill(EditText.IMPORTANT_FOR_AUTOFILL_NO);
  }

  public static void setInterWordJustification(TextView textView) {
    textView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
  }
}
