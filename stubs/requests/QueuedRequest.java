// Plain type standing in for Volley request internals (library internal; never created by a screen).
package requests;

public class QueuedRequest {
    public Object lock;
    public boolean responseDelivered;
    public void addMarker(String a0) {}
}
