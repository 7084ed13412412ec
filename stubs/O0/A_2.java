// Plain type standing in for Lottie's LottieTask internals (library internal; never created by a screen).
package O0;

public class A_2 {
    public java.util.Collection a;
    public y_2 d;
    public static void a(A_2 a0, Object a1) {}
}
