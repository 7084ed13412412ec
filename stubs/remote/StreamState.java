// Plain type standing in for Firestore's remote Stream.State (library internal; never created by a screen).
package remote;

public class StreamState {
    public static Object Initial;
}
