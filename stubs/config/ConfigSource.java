// Plain type standing in for library config internals (Firestore, datatransport) (library internal; never created by a screen).
package config;

public class ConfigSource {
    public transport.TransportSource get() { return null; }
}
