/*
 * Holds a tip type with two counts, maxImpressions and windowDays, parsed from "TYPE|max|window"
 * configuration text; the counts are stored as given with no range check.
 */
package tips;

import app.log.TipParseException;

import java.security.InvalidParameterException;

import app.text.MessageFormatter;

public final class TipRecord {
    public final TipType type;
    public final int maxImpressions;
    public final int windowDays;
    public TipRecord(TipType type, int maxImpressions, int windowDays) {
        this.type = type;
        this.maxImpressions = maxImpressions;
        this.windowDays = windowDays;
    }

    /**
     * Parses "TYPE|maxImpressions|windowDays". A wrong part count or non-numeric count throws
     * unchecked; only an unknown type name becomes TipParseException.
     */
    public static TipRecord fromString(String configString) throws TipParseException {
        // split drops trailing empty strings, so "X|3|" yields two parts and fails the length
        // check.
        String[] parts = configString.split("\\|");
        if (parts.length != 3) {
            throw new InvalidParameterException("The string passed in must have three parts. Processing: "+configString);
        }

        String tipTypeStr = parts[0];
        // Both counts are parsed before the type is looked up, so a bad number fails first even
        // when the type name is also unknown.
        int maxImpressions = Integer.parseInt(parts[1]);
        int windowDays = Integer.parseInt(parts[2]);

        try {
            TipType tipType = TipType.valueOf(tipTypeStr);
            return new TipRecord(tipType, maxImpressions, windowDays);
        } catch (IllegalArgumentException e) {
            throw new TipParseException(MessageFormatter.concat("Tip type not known: ", tipTypeStr), e);
        }
    }
}
