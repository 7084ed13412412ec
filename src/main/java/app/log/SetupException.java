package app.log;

/**
 * The USSD templates from Remote Config are missing, unreadable or have no steps for the network
 * and transaction type; the message is shown to the user.
 */
public class SetupException extends Exception {
    public SetupException(String message) {
        super(message);
    }
}
