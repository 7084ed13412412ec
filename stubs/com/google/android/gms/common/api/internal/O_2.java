// Stand-in for Firebase Dynamic Links' CreateShortDynamicLinkImpl (O_2): makes a short link from the long one, on the same host, and keeps the long link it stands for.
package com.google.android.gms.common.api.internal;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import n4.n_2;

public class O_2 extends TaskApiCall<n_2> {
    /** The long link of each short link made here, by short link. */
    public static final Map<String, String> made = new ConcurrentHashMap<>();
    private final Bundle parameters;

    public O_2(Bundle parameters) {
        this.parameters = parameters;
    }

    @Override
    public void doExecute(Object client, TaskCompletionSource<n_2> source) {
        Uri longLink = parameters.getParcelable("dynamicLink");
        Uri shortLink = longLink.buildUpon().clearQuery().appendPath(Integer.toHexString(longLink.hashCode())).build();
        made.put(shortLink.toString(), longLink.toString());
        source.setResult(new n_2(shortLink));
    }
}
