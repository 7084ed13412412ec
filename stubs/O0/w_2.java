// Plain type standing in for Lottie's LottieTask internals (library internal; never created by a screen).
package O0;

public class w_2 {
    public void onResult(Object a0) {}
}
