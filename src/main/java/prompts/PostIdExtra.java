package prompts;

/**
 * A feed post named by the starting intent's "postId" extra (a post alert), or null.
 */
public final class PostIdExtra implements PromptResult {
    public final String postId;

    public PostIdExtra(String postId) {
        this.postId = postId;
    }

    @Override
    public int getType() {
        return 7;
    }
}
