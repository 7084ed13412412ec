// Plain type standing in for AndroidX EmojiCompat internals (library internal; never created by a screen).
package androidx.emoji2.text;

public class a_2 implements java.util.concurrent.ThreadFactory {
    public a_2(String a0) {}
    public Thread newThread(Runnable a0) { return null; }
}
