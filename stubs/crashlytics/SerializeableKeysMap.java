// Plain type standing in for Crashlytics' UserMetadata.SerializeableKeysMap (library internal; never created by a screen).
package crashlytics;

public class SerializeableKeysMap {
    public Object queuedSerializer;
    public java.util.concurrent.atomic.AtomicMarkableReference map;
    public Object owner;
    public boolean isInternal;
}
