// Plain type standing in for library config internals (Firestore, datatransport) (library internal; never created by a screen).
package config;

public class StoredConfig {
    public static StoredConfig fromJson(org.json.JSONObject a0) { return null; }
}
