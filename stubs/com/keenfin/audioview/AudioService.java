// Plain type standing in for keenfin AudioView's playback service internals (library internal; never created by a screen).
package com.keenfin.audioview;

/**
 * An abstract service holding playback fields; every method here has an empty body or returns a
 * fixed false or null.
 */
public abstract class AudioService extends android.app.Service {
    public long progressDelay;
    public android.media.MediaPlayer mediaPlayer;
    public boolean prepared;
    public java.util.ArrayList tracks;
    public Object currentSource;
    public int currentTrack;
    public boolean playOnPrepared;
    public android.app.NotificationManager notificationManager;
    public AudioService.NotificationBuilder notificationBuilder;
    public android.widget.RemoteViews notificationView;
    public android.widget.RemoteViews expandedNotificationView;
    public void sendStatus(int a0) {}
    public void pause() {}
    public boolean isCorrectTrack(int a0) { return false; }
    public void prepare(android.net.Uri a0) {}
    public void prepare(java.io.FileDescriptor a0) {}
    public void prepare(String a0) {}
    public void reset() {}
    public void selectTrack(boolean a0) {}
    public static class NotificationBuilder {
        public android.app.Notification build() { return null; }
    }
}
