// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class V_2 {
    public V_2(C1_2 a0) {}
}
