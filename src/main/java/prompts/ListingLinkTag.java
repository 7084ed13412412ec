package prompts;

/**
 * Log tag of the start-up shared marketplace gig link check.
 */
public final class ListingLinkTag {
}
