package prompts;

/**
 * A marketplace gig shared through a dynamic link (gigID), or null.
 */
public final class GigLinkData implements PromptResult {
    public final String gigId;

    public GigLinkData(String gigId) {
        this.gigId = gigId;
    }

    @Override
    public int getType() {
        return 6;
    }
}
