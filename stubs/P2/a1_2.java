// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class a1_2 {
    public a1_2(C1_2 a0) {}
    public void x() {}
}
