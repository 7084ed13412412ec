// Plain type standing in for EmojiCompat's background thread factory, which names its threads (library internal; never created by a screen).
package androidx.emoji2.text;

public class BackgroundThreadFactory implements java.util.concurrent.ThreadFactory {
    public BackgroundThreadFactory(String a0) {}
    public Thread newThread(Runnable a0) { return null; }
}
