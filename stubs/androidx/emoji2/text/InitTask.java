// Plain type standing in for EmojiCompat's background init task (library internal; never created by a screen).
package androidx.emoji2.text;

public class InitTask implements Runnable {
    public InitTask(Object a0, MetadataRepoLoaderCallback a1, java.util.concurrent.ThreadPoolExecutor a2, int a3) {}
    public void run() {}
}
