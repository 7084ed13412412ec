package app.log;

/**
 * A tips_config entry or tip history entry names an unknown tip type.
 */
public class TipParseException extends Exception {
    public TipParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
