// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class a0_2 {
    public long a() { return 0L; }
    public long b(long a0) { return 0L; }
}
