// Plain type standing in for a library internal (library internal; never created by a screen).
package config;

public class StoredConfig {
    public static config.StoredConfig fromJson(org.json.JSONObject a0) { return null; }
}
