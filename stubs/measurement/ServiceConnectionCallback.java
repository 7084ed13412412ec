// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class ServiceConnectionCallback {
    public ServiceConnectionCallback.Owner owner;
    public static class Owner {
        public Object service;
        public void restartConnection() {}
    }
}
