package prompts;

/**
 * Log tag of the start-up tip choice check.
 */
public final class TipConfigTag {
}
