// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class SessionController {
    public SessionController.Timer timer;
    public void endSession(boolean a0, boolean a1, Object a2) {}
    public void onSessionExpired() {}
    public static class Timer {
        public void cancel() {}
    }
}
