// Plain type standing in for AppCompat SearchView internals (library internal; never created by a screen).
package searchview;

import android.view.View;
import android.widget.EditText;

public class SearchViewState {
    public CharSequence userQuery;
    public CharSequence oldQueryText;
    public EditText searchSrcTextView;
    public boolean voiceButtonEnabled;
    public boolean iconified;
    public View goButton;
    public View voiceButton;
    public Object onQueryChangeListener;
    public void updateSubmitButton(boolean a0) {}
    public void updateCloseButton() {}
    public void updateSubmitArea() {}
}
