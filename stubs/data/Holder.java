// Plain type standing in for Firestore value holder internals (library internal; never created by a screen).
package data;

public class Holder {
    public Object value;
}
