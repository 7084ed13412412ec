// Plain type standing in for Volley's NetworkResponse: status code, data, not-modified flag, network time and headers (the served one takes byte[] data and Header lists, not the CacheEntry data and HeaderPair lists its callers hold) (library internal; never created by a screen).
package response;

public class NetworkResponse {
    public NetworkResponse(int a0, Object a1, boolean a2, long a3, java.util.List a4) {}
}
