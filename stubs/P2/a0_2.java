// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package P2;

public class a0_2 {
    public long a() { return 0L; }
    public void b(long a0) {}
}
