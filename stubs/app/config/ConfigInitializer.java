// Plain type standing in for a library internal (library internal; never created by a screen).
package app.config;

public class ConfigInitializer {
    public ConfigInitializer(int a0) {}
    public ConfigInitializer() {}
}
