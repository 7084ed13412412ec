package prompts;

/**
 * Internet check: shouldShow asks for the no-internet prompt.
 */
public final class ShowPromptResult implements PromptResult {
    public final boolean shouldShow;

    public ShowPromptResult(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    @Override
    public int getType() {
        return 1;
    }
}
