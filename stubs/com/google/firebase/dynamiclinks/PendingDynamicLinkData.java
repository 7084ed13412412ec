// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the deep link that opened the app.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(DynamicLinkData data) {
        link = data.deepLink == null ? null : Uri.parse(data.deepLink);
    }

    public Uri getLink() {
        return link;
    }
}
