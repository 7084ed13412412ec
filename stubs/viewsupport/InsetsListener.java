// Plain type standing in for AndroidX OnApplyWindowInsetsListener (library internal; never created by a screen).
package viewsupport;

public interface InsetsListener {
    InsetsWrapper onApplyWindowInsets(android.view.View view, InsetsWrapper insets);
}
