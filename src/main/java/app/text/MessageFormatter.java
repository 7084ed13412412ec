package app.text;

/**
 * Joins the given strings in order; a null part is written as "null".
 */
public final class MessageFormatter {

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
