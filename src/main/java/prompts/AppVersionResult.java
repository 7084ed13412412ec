package prompts;

/**
 * Whether remote config names a newer app version that must be installed.
 */
public final class AppVersionResult implements PromptResult {
    public final boolean forceUpdate;

    public AppVersionResult(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    @Override
    public int getType() {
        return 10;
    }
}
