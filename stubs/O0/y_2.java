// Plain type standing in for Lottie's LottieTask internals (library internal; never created by a screen).
package O0;

public class y_2 {
    public Object a;
    public Object b;
}
