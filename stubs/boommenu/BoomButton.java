// Plain type standing in for BoomMenu's BoomButton internals (library internal; never created by a screen).
package boommenu;

public class BoomButton {
    public BoomButton.Connection connection;
    public boolean isOpen;
    public Object menuView;
    public void clearAnimation() {}
    public static class Connection {
        public Object listener;
    }
}
