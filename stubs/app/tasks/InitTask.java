// Plain type standing in for AndroidX EmojiCompat's background init task (library internal; never created by a screen).
package app.tasks;

public class InitTask implements Runnable {
    public InitTask(Object a0, app.common.ReferralLinkTag a1, java.util.concurrent.ThreadPoolExecutor a2, int a3) {}
    public void run() {}
}
