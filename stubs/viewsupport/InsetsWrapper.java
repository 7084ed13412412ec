// Plain type standing in for AndroidX ViewCompat internals (library internal; never created by a screen).
package viewsupport;

public class InsetsWrapper {
}
