// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class v1_2 {
    public v1_2(C1_2 a0) {}
    public void x() {}
}
