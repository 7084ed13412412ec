package prompts;

/**
 * Log tag of the start-up referral link check.
 */
public final class ReferralLinkTag {
}
