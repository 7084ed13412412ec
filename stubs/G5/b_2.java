// Plain type standing in for BoomMenu's button internals (library internal; never created by a screen).
package G5;

public class b_2 {
    public void clearAnimation() {}
}
