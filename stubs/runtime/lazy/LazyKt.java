// Plain type standing in for Kotlin runtime's LazyKt.lazy (library internal; never created by a screen).
package runtime.lazy;

public class LazyKt {
    public static Lazy lazy(app.config.ConfigInitializer a0) { return null; }
}
