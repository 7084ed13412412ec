// Plain type standing in for a library internal (library internal; never created by a screen).
package app.common;

public class LazyFactory {
    public static app.lazy.LazyValue create(app.config.ConfigInitializer a0) { return null; }
}
