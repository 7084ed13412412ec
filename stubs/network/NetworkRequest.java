// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public interface NetworkRequest {
    void addMarker(java.lang.String a0);
    void deliverError(network.NetworkError a0);
    void finish(java.lang.String a0);
    void markDelivered();
}
