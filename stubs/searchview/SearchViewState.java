// Plain type standing in for AppCompat SearchView internals (library internal; never created by a screen).
package searchview;

import android.view.View;
import android.widget.EditText;

public class SearchViewState {
    public CharSequence c0;
    public CharSequence b0;
    public EditText r;
    public boolean a0;
    public boolean Q;
    public View w;
    public View y;
    public Object M;
    public void x(boolean a0) {}
    public void t() {}
    public void w() {}
}
