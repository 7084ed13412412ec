// Plain type standing in for keenfin AudioView's playback service internals (library internal; never created by a screen).
package com.keenfin.audioview;

public abstract class AudioService extends android.app.Service {
    public long b;
    public android.media.MediaPlayer c;
    public boolean d;
    public java.util.ArrayList f;
    public Object i;
    public int j;
    public boolean k;
    public android.app.NotificationManager m_3;
    public AudioService.N n;
    public android.widget.RemoteViews o;
    public android.widget.RemoteViews p;
    public void a(int a0) {}
    public void c() {}
    public boolean d(int a0) { return false; }
    public void f(android.net.Uri a0) {}
    public void f(java.io.FileDescriptor a0) {}
    public void f(String a0) {}
    public void h() {}
    public void i(boolean a0) {}
    public static class N {
        public android.app.Notification a() { return null; }
    }
}
