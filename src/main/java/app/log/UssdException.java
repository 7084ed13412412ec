package app.log;

/**
 * The transaction cannot be built from what the user entered (for example a missing reference);
 * the message is shown to the user.
 */
public class UssdException extends Exception {
    public UssdException(String message) {
        super(message);
    }
}
