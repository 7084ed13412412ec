// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, here as k5.b_2): values come from the defaults the app sets; fetch and activate change nothing.
package k5;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

import l5.f_2;

public class b_2 {
    private static RemoteConfig instance;

    /** Application context, executor, defaults store and settings of the config. */
    public final Context a = com.google.firebase.FirebaseApp.getInstance().applicationContext;
    public final Executor c = V3.j_2.INSTANCE;
    public final Defaults f = new Defaults();
    public g_2 settings = new g_2();
    final Map<String, String> defaults = new HashMap<>();

    public static synchronized b_2 c() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** fetchAndActivate: nothing to fetch. */
    public Task<Boolean> a() {
        return Tasks.forResult(true);
    }

    public Task<Void> setConfigSettingsAsync(g_2 configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    /** getDouble */
    public double d(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The defaults store: e(container) puts the container's values. */
    public final class Defaults {
        public Task<f_2> e(f_2 container) {
            Iterator<String> keys = container.a.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                defaults.put(key, container.a.optString(key));
            }
            return Tasks.forResult(container);
        }
    }
}
