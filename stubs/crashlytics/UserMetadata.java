// Plain type standing in for Crashlytics' UserMetadata (library internal; never created by a screen).
package crashlytics;

public class UserMetadata {
    public Object metaDataStore;
    public Object sessionIdentifier;
}
