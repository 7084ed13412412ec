// Plain type standing in for Material TextInputLayout internals (library internal; never created by a screen).
package u3;

public class e_2 {
    public e_2.A a;
    public void d(boolean a0) {}
    public static class A {
        public Object getSuffixText() { return null; }
        public boolean hasFocus() { return false; }
    }
}
