// Plain type standing in for Volley cache internals (library internal; never created by a screen).
package base;

public class CacheState {
    public network.NetworkError error;
    public boolean intermediate;
    public Object result;
}
