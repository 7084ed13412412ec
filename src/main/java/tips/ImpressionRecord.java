/*
 * Holds one tip impression, a day number and a tip type, and turns it to and from the "day|TYPE"
 * text form that toString and fromString share.
 */
package tips;

import app.log.TipParseException;

public final class ImpressionRecord {
    public final int day;
    public final TipType tipType;

    public ImpressionRecord(int day, TipType tipType) {
        this.day = day;
        this.tipType = tipType;
    }

    /**
     * Parses "day|TYPE", the form toString writes. A non-numeric day also reaches the catch,
     * because NumberFormatException extends IllegalArgumentException.
     */
    public static ImpressionRecord fromString(String historyEntry) throws TipParseException {
        // An entry with no "|" leaves one part, so parts[1] throws ArrayIndexOutOfBoundsException,
        // which the catch below does not handle.
        String[] parts = historyEntry.split("\\|");

        try {
            return new ImpressionRecord(Integer.parseInt(parts[0]), TipType.valueOf(parts[1]));
        } catch (IllegalArgumentException e) {
            throw new TipParseException("Found type in history that doesn't match known tip types: "+parts[1], e);
        }
    }

    @Override
    public final String toString() {
        return this.day +"|"+ this.tipType;
    }
}
