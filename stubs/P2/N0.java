// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class N0 {
    public N0(G0_2 a0, o0_2 a1, int a2) {}
    public void b(long a0) {}
}
