// Stand-in for Firebase Dynamic Links' getDynamicLink call (n4.LinkWriteRequest): the pending link is the intent's data (a short link made here read as its long link; the "link" parameter when it has one), or none.
package n4;

import android.net.Uri;

import com.google.android.gms.common.api.internal.O_2;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import m4.PendingDynamicLinkData;

public class LinkWriteRequest extends TaskApiCall<PendingDynamicLinkData> {
    private final String dynamicLink;

    public LinkWriteRequest(Object analytics, String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    @Override
    public void doExecute(Object client, TaskCompletionSource<PendingDynamicLinkData> source) {
        if (dynamicLink == null) {
            source.setResult(null);
            return;
        }
        String longLink = O_2.made.get(dynamicLink);
        String deepLink = Uri.parse(longLink != null ? longLink : dynamicLink).getQueryParameter("link");
        source.setResult(new PendingDynamicLinkData(new DynamicLinkData(deepLink != null ? deepLink : dynamicLink)));
    }
}
