package prompts;

/**
 * The outcome of one start-up check of MainActivity. getType() names the check: 1 internet,
 * 2 remote config fetch, 3 pending dynamic link, 4 referrer, 5 shared post, 6 shared gig,
 * 7 post alert, 8 shared custom USSD, 9 payment due, 10 forced update, 11 tip.
 */
public interface PromptResult {
    int getType();
}
