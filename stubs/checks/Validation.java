// Stands in for Firestore's Preconditions.checkNotNull.
package checks;

public final class Validation {
    public static <T> T requireNonNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
