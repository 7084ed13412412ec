// Plain type standing in for Lottie's LottieResult: the value or the exception (library internal; never created by a screen).
package lottie;

public class LottieResult {
    public Object value;
    public Object exception;
}
