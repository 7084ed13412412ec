package prompts;

/**
 * A feed post shared through a dynamic link (feedID), or null.
 */
public final class PostIdResult implements PromptResult {
    public final String postId;

    public PostIdResult(String postId) {
        this.postId = postId;
    }

    @Override
    public int getType() {
        return 5;
    }
}
