// Plain type standing in for Crashlytics' KeysMap (library internal; never created by a screen).
package crashlytics;

public class KeysMap {
    public java.util.Map getKeys() { return null; }
}
