// Plain type standing in for a library internal (library internal; never created by a screen).
package requests;

public class QueuedRequest {
    public Object lock;
    public boolean responseDelivered;
    public void addMarker(java.lang.String a0) {}
}
