package prompts;

/**
 * Log tag of the start-up remote config fetch check.
 */
public final class RemoteConfigTag {
}
