// Stand-in for Firebase Dynamic Links' ShortDynamicLinkImpl under the name n4.n_2: a is the short link.
package n4;

import android.net.Uri;

public class n_2 extends app.links.ShareLinkResult {
    public final Uri a;

    public n_2(Uri shortLink) {
        super(shortLink);
        a = shortLink;
    }
}
