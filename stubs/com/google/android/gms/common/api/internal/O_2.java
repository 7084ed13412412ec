// Stand-in for Firebase Dynamic Links' CreateShortDynamicLinkImpl (O_2): makes a short link from the long one, on the same host.
package com.google.android.gms.common.api.internal;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import n4.n_2;

public class O_2 extends TaskApiCall<n_2> {
    private final Bundle parameters;

    public O_2(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public void doExecute(Object client, TaskCompletionSource<n_2> source) {
        Uri longLink = parameters.getParcelable("dynamicLink");
        source.setResult(new n_2(longLink.buildUpon().clearQuery()
                .appendPath(Integer.toHexString(longLink.hashCode())).build()));
    }
}
