// Stand-in for the callable that Firebase Remote Config's setConfigSettingsAsync runs (kind 4): stores the settings in the config.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsCall implements Callable<Void> {
    private final RemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public SetConfigSettingsCall(int kind, RemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.setConfigSettingsAsync(settings);
        return null;
    }
}
