package prompts;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * The pending dynamic link that opened the app, or null.
 */
public final class DynamicLinkResult implements PromptResult {
    public final PendingDynamicLinkData linkData;

    public DynamicLinkResult(PendingDynamicLinkData linkData) {
        this.linkData = linkData;
    }

    @Override
    public int getType() {
        return 3;
    }
}
