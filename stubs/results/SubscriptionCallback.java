// Plain type standing in for a library internal (library internal; never created by a screen).
package results;

public class SubscriptionCallback {
    public SubscriptionCallback(int a0) {}
    public SubscriptionCallback() {}
}
