// Stand-in for Firebase Remote Config's ConfigCacheClient: the defaults store; put(container) adds the container's values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigCacheClient {
    private final Map<String, String> values = new HashMap<>();

    public Task<ConfigContainer> put(ConfigContainer container) {
        Iterator<String> keys = container.configsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, container.configsJson.optString(key));
        }
        return Tasks.forResult(container);
    }

    /** The value stored for key, or null. */
    public String getValue(String key) {
        return values.get(key);
    }
}
