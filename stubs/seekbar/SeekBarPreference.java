// Plain type standing in for the internals of AndroidX SeekBarPreference that SeekListener's other kinds read (library internal; never created by a screen).
package seekbar;

import android.widget.TextView;

public class SeekBarPreference {
    public boolean X;
    public boolean S;
    public int P;
    public int O;
    public TextView U;
    public void y(int value, boolean notify) {}
}
