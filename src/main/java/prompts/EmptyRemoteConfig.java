package prompts;

/**
 * The remote config fetch finished (successfully or not).
 */
public final class EmptyRemoteConfig implements PromptResult {
    @Override
    public int getType() {
        return 2;
    }
}
