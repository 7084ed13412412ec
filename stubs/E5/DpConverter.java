// Stand-in for BoomMenu's Util (E5.DpConverter): toPx = dp2px, defaultColor = the default button colour.
package E5;

import android.content.res.Resources;
import android.graphics.Color;

public final class DpConverter {

    public static int toPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int defaultColor() {
        return Color.parseColor("#3F51B5");
    }
}
