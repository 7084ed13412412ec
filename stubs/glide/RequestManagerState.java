// Plain type standing in for Glide RequestManager internals (library internal; never created by a screen).
package glide;

public class RequestManagerState {
    public Lifecycle lifecycle;

    public static class Lifecycle {
        public void addListener(Object a0) {}
    }
}
