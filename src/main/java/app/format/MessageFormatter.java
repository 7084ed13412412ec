package app.format;

/**
 * Text helpers of tips.ViewUtilsBase: a track title "artist - title", and the name of a stored
 * value's kind for an error message.
 */
public final class MessageFormatter {

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String valueTypeName(Object kind) {
        return String.valueOf(kind);
    }
}
