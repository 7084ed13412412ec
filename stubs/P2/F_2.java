// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class F_2 {
    public Object a(Object a0) { return null; }
}
