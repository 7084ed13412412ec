// Plain type standing in for gRPC connectivity internals (library internal; never created by a screen).
package f6;

public class o_2 {
    public static Object CONNECTING;
    public static f6.o_2 IDLE = new f6.o_2();
    public static Object READY;
}
