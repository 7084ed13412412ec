package app.config;

import com.google.android.gms.tasks.Task;
import k5.b_2;

/**
 * The app's access to Firebase Remote Config. Values come from the last activated fetch, or from the
 * defaults in res/xml/firebase_remote_config.xml.
 */
public final class RemoteConfig {

    private static RemoteConfig instance;

    public final b_2 config;

    private RemoteConfig(b_2 config) {
        this.config = config;
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig(b_2.c());
        }
        return instance;
    }

    /** Fetches the current values and activates them; the task's result tells whether any changed. */
    public Task<Boolean> fetch() {
        return config.a();
    }

    public boolean getBoolean(String key) {
        return config.getBoolean(key);
    }

    public String getString(String key) {
        return config.getString(key);
    }

    public double getNumber(String key) {
        return config.d(key);
    }
}
