// Plain type standing in for Firebase Installations persisted-entry internals (library internal; never created by a screen).
package b5;

public class b_2 extends rpc.ConnectionClientTransport {
    public Object a;
    public int b;
}
