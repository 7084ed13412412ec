// Plain type standing in for a library internal (library internal; never created by a screen).
package P2;

public class b1_2 {
    public Object m;
}
