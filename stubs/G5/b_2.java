// Plain type standing in for a library internal (library internal; never created by a screen).
package G5;

public class b_2 {
    public void clearAnimation() {}
}
