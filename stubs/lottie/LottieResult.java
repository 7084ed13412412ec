// Plain type standing in for Lottie's LottieResult: a the value, b the exception (library internal; never created by a screen).
package lottie;

public class LottieResult {
    public Object a;
    public Object b;
}
