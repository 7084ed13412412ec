// Plain type standing in for Firebase A/B Testing internals (library internal; never created by a screen).
package I3;

public class c_2 {
    public c_2(Z4.b_2 a0, String a1) {}
}
