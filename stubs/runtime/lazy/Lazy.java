// Plain type standing in for Kotlin runtime's Lazy (library internal; never created by a screen).
package runtime.lazy;

public class Lazy {
}
