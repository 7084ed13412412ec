// Plain type standing in for Lottie's LottieTask internals: its success listeners and its result (library internal; never created by a screen).
package lottie;

public class LottieTaskState {
    public java.util.Collection successListeners;
    public LottieResult result;
    public static void notifyFailureListeners(LottieTaskState a0, Object a1) {}
}
