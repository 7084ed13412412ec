package tips;

import app.log.TipParseException;

import java.security.InvalidParameterException;

import app.text.MessageFormatter;

public final class TipRecord {
    public final TipType type;
    public final int shownCount;
    public final int maxShows;
    public TipRecord(TipType type, int shownCount, int maxShows) {
        this.type = type;
        this.shownCount = shownCount;
        this.maxShows = maxShows;
    }

    /**
     * Parses "TYPE|shown|max". A wrong part count or non-numeric count throws unchecked; only an
     * unknown type name becomes TipParseException.
     */
    public static TipRecord fromString(String historyString) throws TipParseException {
        // split drops trailing empty strings, so "A|1|" yields two parts and is rejected.
        String[] parts = historyString.split("\\|");
        if (parts.length != 3) {
            throw new InvalidParameterException("The string passed in must have three parts. Processing: "+historyString);
        }

        String tipTypeStr = parts[0];
        int shownCount = Integer.parseInt(parts[1]);
        int maxShows = Integer.parseInt(parts[2]);

        try {
            TipType tipType = TipType.valueOf(tipTypeStr);
            return new TipRecord(tipType, shownCount, maxShows);
        } catch (IllegalArgumentException e) {
            throw new TipParseException(MessageFormatter.concat("Tip type not known: ", tipTypeStr), e);
        }
    }
}
