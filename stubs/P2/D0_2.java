// Stands in for androidx.preference.PreferenceManager under its renamed member: a = getDefaultSharedPreferences.
package P2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class D0_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
