// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, under the name RemoteConfig): values come from the defaults the app sets; fetch and activate change nothing.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.DirectExecutor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class RemoteConfig {
    private static RemoteConfig instance;

    /** Application context, executor, defaults store and settings of the config. */
    public final Context context = com.google.firebase.FirebaseApp.getInstance().applicationContext;
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Nothing to fetch. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        String value = defaultConfigsCache.getValue(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
