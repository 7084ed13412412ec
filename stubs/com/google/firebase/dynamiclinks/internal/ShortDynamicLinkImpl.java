// Stands in for Firebase Dynamic Links' ShortDynamicLinkImpl: the short link made from a long one.
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;

public class ShortDynamicLinkImpl {
    public final Uri shortLink;

    public ShortDynamicLinkImpl(Uri shortLink) {
        this.shortLink = shortLink;
    }
}
