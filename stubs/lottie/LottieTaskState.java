// Plain type standing in for Lottie's LottieTask internals: a its success listeners, d its result (library internal; never created by a screen).
package lottie;

public class LottieTaskState {
    public java.util.Collection a;
    public LottieResult d;
    public static void notifyFailureListeners(LottieTaskState a0, Object a1) {}
}
