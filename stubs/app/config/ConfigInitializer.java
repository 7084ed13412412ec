// Plain type standing in for a Kotlin lambda for lazy values (library internal; never created by a screen).
package app.config;

public class ConfigInitializer {
    public ConfigInitializer(int a0) {}
}
