// Plain type standing in for gRPC connectivity internals (library internal; never created by a screen).
package f6;

public class o_2 {
    public static Object CONNECTING;
    public static o_2 IDLE;
    public static Object READY;
}
