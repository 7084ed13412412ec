// Plain type standing in for Material TextInputLayout internals (library internal; never created by a screen).
package textfield;

public class TextInputLayoutState {
    public boolean N0;
    public boolean l;
    public boolean s;
    public void s(boolean a0, boolean a1) {}
    public void n(int a0) {}
    public void t(int a0) {}
}
