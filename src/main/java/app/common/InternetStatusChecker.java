package app.common;

/**
 * Log tag of the start-up internet check.
 */
public final class InternetStatusChecker {
}
