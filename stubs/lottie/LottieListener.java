// Plain type standing in for Lottie's LottieListener (library internal; never created by a screen).
package lottie;

public class LottieListener {
    public void onResult(Object a0) {}
}
