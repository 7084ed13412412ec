// Plain type standing in for library storage internals (Volley byte pool, Firestore local store) (library internal; never created by a screen).
package storage;

public class StoreHandle {
}
