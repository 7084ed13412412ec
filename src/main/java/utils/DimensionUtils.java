package utils;

import android.content.Context;

public final class DimensionUtils {

    /** dp to whole pixels for the context's screen density. */
    public static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
