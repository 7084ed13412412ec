// Plain type standing in for the internals of AndroidX SeekBarPreference that SeekListener's other kinds read (library internal; never created by a screen).
package seekbar;

import android.widget.TextView;

public class SeekBarPreference {
    public boolean updatesContinuously;
    public boolean trackingTouch;
    public int min;
    public int seekBarValue;
    public TextView seekBarValueTextView;
    public void setValueInternal(int value, boolean notify) {}
}
