// Plain type standing in for Volley cache-entry internals (library internal; never created by a screen).
package response;

public class CacheState {
    public CacheState(String a0) {}
    public CacheState(int a0, Object a1, boolean a2, long a3, java.util.List a4) {}
}
