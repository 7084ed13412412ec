// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public class NetLog {
    public static void debug(String a0) {}
}
