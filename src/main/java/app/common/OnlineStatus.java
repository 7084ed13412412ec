package app.common;

/**
 * Result of the start-up internet check: true when the last successful check is more than
 * seven days old.
 */
public final class OnlineStatus {
    public boolean offlineTooLong;
}
