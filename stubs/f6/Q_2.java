// Plain type standing in for gRPC connectivity internals (library internal; never created by a screen).
package f6;

public class Q_2 {
    public void e() {}
}
