// Plain type standing in for Firestore database-info internals (library internal; never created by a screen).
package state;

public class CacheState {
    public boolean enabled;
    public java.util.concurrent.atomic.AtomicMarkableReference markedReference;
    public Object payload;
    public Object pendingReference;
}
