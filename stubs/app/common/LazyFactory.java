// Plain type standing in for Kotlin runtime's lazy helpers (library internal; never created by a screen).
package app.common;

public class LazyFactory {
    public static app.lazy.LazyValue create(app.config.ConfigInitializer a0) { return null; }
}
