// Plain type standing in for library result internals (Volley, Play Services) (library internal; never created by a screen).
package results;

public class SubscriptionCallback {
    public SubscriptionCallback(int a0) {}
}
