// Plain type standing in for Crashlytics' MetaDataStore (library internal; never created by a screen).
package crashlytics;

public class MetaDataStore {
    public void writeKeyData(String a0, java.util.Map a1, boolean a2) {}
}
