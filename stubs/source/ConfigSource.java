// Plain type standing in for Firestore config-source internals (library internal; never created by a screen).
package source;

public class ConfigSource {
    public Object load() { return null; }
}
