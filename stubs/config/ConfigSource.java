// Plain type standing in for a library internal (library internal; never created by a screen).
package config;

public class ConfigSource {
    public transport.TransportSource get() { return null; }
}
