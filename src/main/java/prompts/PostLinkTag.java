package prompts;

/**
 * Log tag of the start-up shared post link check.
 */
public final class PostLinkTag {
}
