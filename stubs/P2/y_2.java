// Plain type standing in for a library internal (library internal; never created by a screen).
package P2;

public class y_2 {
    public static P2.F_2 i0;
}
