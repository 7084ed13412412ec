// Stands in for Firebase Dynamic Links' FirebaseDynamicLinksImpl: the app, the analytics provider (none), the link api and its calls.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinksImpl extends FirebaseDynamicLinks {
    public final FirebaseApp firebaseApp = FirebaseApp.getInstance();
    public final Object analytics = null;
    public final GoogleApi googleApi = new GoogleApi();

    public static void verifyDomainUriPrefix(Bundle parameters) {
        if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && parameters.getParcelable("dynamicLink") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }

    /**
     * getDynamicLink's call: the pending link is the intent's data (a short link made here read as its long link; the
     * "link" parameter when it has one), or none.
     */
    public static final class GetDynamicLinkImpl extends TaskApiCall<PendingDynamicLinkData> {
        private final String dynamicLink;

        public GetDynamicLinkImpl(Object analytics, String dynamicLink) {
            this.dynamicLink = dynamicLink;
        }

        @Override
        public void doExecute(Object client, TaskCompletionSource<PendingDynamicLinkData> source) {
            if (dynamicLink == null) {
                source.setResult(null);
                return;
            }
            String longLink = CreateShortDynamicLinkImpl.made.get(dynamicLink);
            String deepLink = Uri.parse(longLink != null ? longLink : dynamicLink).getQueryParameter("link");
            source.setResult(new PendingDynamicLinkData(new DynamicLinkData(deepLink != null ? deepLink : dynamicLink)));
        }
    }

    /** createShortDynamicLink's call: makes a short link from the long one, on the same host, and keeps the long link it stands for. */
    public static final class CreateShortDynamicLinkImpl extends TaskApiCall<ShortDynamicLinkImpl> {
        /** The long link of each short link made here, by short link. */
        static final Map<String, String> made = new ConcurrentHashMap<>();
        private final Bundle parameters;

        public CreateShortDynamicLinkImpl(Bundle parameters) {
            this.parameters = parameters;
        }

        @Override
        public void doExecute(Object client, TaskCompletionSource<ShortDynamicLinkImpl> source) {
            Uri longLink = parameters.getParcelable("dynamicLink");
            Uri shortLink = longLink.buildUpon().clearQuery().appendPath(Integer.toHexString(longLink.hashCode())).build();
            made.put(shortLink.toString(), longLink.toString());
            source.setResult(new ShortDynamicLinkImpl(shortLink));
        }
    }
}
