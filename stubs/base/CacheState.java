// Plain type standing in for a library internal (library internal; never created by a screen).
package base;

public class CacheState {
    public network.NetworkError error;
    public boolean intermediate;
    public Object result;
}
