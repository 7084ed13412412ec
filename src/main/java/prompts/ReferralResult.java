package prompts;

/**
 * The agent who referred this user (the link's invitedby), or null.
 */
public final class ReferralResult implements PromptResult {
    public final String referrer;

    public ReferralResult(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public int getType() {
        return 4;
    }
}
