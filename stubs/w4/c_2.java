// Plain type standing in for Lottie internals (library internal; never created by a screen).
package w4;

public class c_2 {
    public c_2.A a;
    public static class A {
        public void n() {}
    }
}
