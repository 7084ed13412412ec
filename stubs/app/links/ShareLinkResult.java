// Stand-in for Firebase Dynamic Links' ShortDynamicLinkImpl under the name app.links.ShareLinkResult: link is the short link.
package app.links;

import android.net.Uri;

public class ShareLinkResult {
    public final Uri link;

    public ShareLinkResult(Uri link) {
        this.link = link;
    }
}
