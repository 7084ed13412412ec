// Plain type standing in for Material TextInputLayout internals (library internal; never created by a screen).
package textfield;

public class TextInputLayoutState {
    public boolean restoringSavedState;
    public boolean counterEnabled;
    public boolean placeholderEnabled;
    public void updateLabelState(boolean a0, boolean a1) {}
    public void updateCounter(int a0) {}
    public void updatePlaceholderText(int a0) {}
}
