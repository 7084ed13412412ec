// Plain type standing in for BoomMenu's BoomButton internals (library internal; never created by a screen).
package app.ui;

public class BoomMenuState {
    public BoomMenuState.Connection connection;
    public boolean isOpen;
    public Object menuView;
    public static class Connection {
        public Object listener;
    }
}
