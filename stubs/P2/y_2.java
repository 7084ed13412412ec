// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class y_2 {
    public static F_2 i0;
}
