// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public class NetRequest {
    public CacheEntry cacheEntry;
}
