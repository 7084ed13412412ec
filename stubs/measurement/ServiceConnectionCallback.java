// Plain type standing in for a library internal (library internal; never created by a screen).
package measurement;

public class ServiceConnectionCallback {
    public measurement.ServiceConnectionCallback.Owner owner;
    public static class Owner {
        public Object service;
        public void restartConnection() {}
    }
}
