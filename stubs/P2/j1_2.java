// Plain type standing in for a library internal (library internal; never created by a screen).
package P2;

public class j1_2 {
    public P2.d1_2 c;
}
