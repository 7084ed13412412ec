// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class j1_2 {
    public d1_2 c;
}
