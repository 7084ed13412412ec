// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public interface NetworkRequest {
    void addMarker(String a0);
    void deliverError(com.android.volley.VolleyError a0);
    void finish(String a0);
    void markDelivered();
}
