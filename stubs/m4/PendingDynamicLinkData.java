// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the deep link that opened the app.
package m4;

import android.net.Uri;

import n4.DynamicLinkData;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(DynamicLinkData data) {
        link = data.deepLink == null ? null : Uri.parse(data.deepLink);
    }

    public Uri getLink() {
        return link;
    }
}
