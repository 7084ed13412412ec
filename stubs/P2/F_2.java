// Plain type standing in for a library internal (library internal; never created by a screen).
package P2;

public class F_2 {
    public long a(Object a0) { return 0L; }
}
