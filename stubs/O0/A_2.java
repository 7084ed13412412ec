// Plain type standing in for Lottie's LottieTask internals (library internal; never created by a screen).
package O0;

public class A_2 {
    public long a;
    public O0.y_2 d;
    public static long a(O0.A_2 a0, Object a1) { return 0L; }
}
