// Plain type standing in for a library internal (library internal; never created by a screen).
package source;

public class ConfigSource {
    public Object load() { return null; }
}
