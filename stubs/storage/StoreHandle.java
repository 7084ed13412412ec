// Plain type standing in for Firestore local-store internals (library internal; never created by a screen).
package storage;

public class StoreHandle {
}
