/*
 * Puts the number into a leading-zero local form, then matches only its first three digits; for
 * example "+233 24-123" becomes "024123" and gives "MTN".
 */
package app.log;

import android.content.Context;

/**
 * Finds a Ghanaian number's network from its prefix: "MTN", "VODAFONE", "AIRTELTIGO", or "UNKNOWN".
 * Numbers may be written 0241234567, 233241234567 or +233 24 123 4567.
 */
public final class NetworkResolver {

    public static String resolveNetwork(Context context, String phone) {
        String number = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (number.startsWith("+233")) {
            number = "0" + number.substring(4);
        } else if (number.startsWith("233") && number.length() == 12) {
            number = "0" + number.substring(3);
        }
        // Null, empty or two-character input stops here, so substring(0, 3) cannot throw.
        if (number.length() < 3) {
            return "UNKNOWN";
        }
        switch (number.substring(0, 3)) {
            case "024":
            case "025":
            case "053":
            case "054":
            case "055":
            case "059":
                return "MTN";
            case "020":
            case "050":
                return "VODAFONE";
            case "026":
            case "027":
            case "056":
            case "057":
                return "AIRTELTIGO";
            default:
                return "UNKNOWN";
        }
    }
}
