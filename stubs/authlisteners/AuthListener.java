// Plain type standing in for an entry of Firebase Auth's listener list that TaskRunnable kind 15 notifies: delegate.onIdTokenChanged() tells it (library internal; never created by a screen).
package authlisteners;

public class AuthListener {
    public AuthListener.Delegate delegate;
    public static class Delegate {
        public void onIdTokenChanged() {}
    }
}
