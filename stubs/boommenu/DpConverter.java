// Stand-in for BoomMenu's Util, under the name DpConverter: dp2px, and defaultColor = the default button colour.
package boommenu;

import android.content.res.Resources;
import android.graphics.Color;

public final class DpConverter {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int defaultColor() {
        return Color.parseColor("#3F51B5");
    }
}
