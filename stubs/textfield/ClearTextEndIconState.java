// Plain type standing in for Material's ClearTextEndIconDelegate internals that its text watcher reads: the TextInputLayout and animateIcon (library internal; never created by a screen).
package textfield;

public class ClearTextEndIconState {
    public ClearTextEndIconState.TextInputLayout textInputLayout;
    public void animateIcon(boolean a0) {}
    public static class TextInputLayout {
        public Object getSuffixText() { return null; }
        public boolean hasFocus() { return false; }
    }
}
