// Stand-in for the continuation that ends Firebase Remote Config's setDefaultsAsync (kind 26): ends with no result.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public class SetDefaultsContinuation implements SuccessContinuation<ConfigContainer, Void> {

    public SetDefaultsContinuation(int kind) {
    }

    @Override
    public Task<Void> then(ConfigContainer result) {
        return Tasks.forResult(null);
    }
}
