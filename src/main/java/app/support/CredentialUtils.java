/*
 * Mixes credential building, leveled logging under a fixed tag, time formatting and view
 * measurement. buildCredential reads the email, phone and name from the user's profile and returns
 * either a password credential or an account-type credential. formatRelativeTime builds short
 * minute, hour and day labels and falls back to formatTimestamp from two days on.
 * measureViewUnspecified delegates to measureView with AT_MOST modes.
 */
package app.support;

import app.log.AppContextHolder;

import com.google.firebase.auth.FirebaseUser;

import authimpl.SignedInUserImpl;
import authimpl.UserProfile;

import dates.DateFormats;

import fiamdisplay.Logging;

import enums.EnumOrdinals;

import strings.TextJoiner;

import app.time.DateRequest;

import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.auth.api.credentials.Credential;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class CredentialUtils {

    /** Builds a Smart Lock credential for the user, or returns null when there is nothing to identify it by. */
    public static Credential buildCredential(FirebaseUser user, String password, String accountType) {
        String type = accountType;
        // The user must be a SignedInUserImpl; any other type fails the cast with
        // ClassCastException.
        SignedInUserImpl userImpl = (SignedInUserImpl) user;
        UserProfile profile = userImpl.profile;
        String email = profile.email;
        String phoneNumber = profile.phoneNumber;
        Uri photoUri = user.getPhotoUrl() == null ? null : Uri.parse(user.getPhotoUrl().toString());
        String message;
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(phoneNumber)) {
            message = "User (accountType=" + accountType + ") has no email or phone number, cannot build credential.";
        } else {
            if (password != null || accountType != null) {
                // The email is the identifier when present, otherwise the phone number.
                String id = TextUtils.isEmpty(email) ? phoneNumber : email;
                String displayName = userImpl.profile.displayName;
                String credentialPassword;
                // An empty password counts as none, so the account type is kept and the password
                // field stays null.
                if (TextUtils.isEmpty(password)) {
                    credentialPassword = null;
                } else {
                    // a password credential carries no account type
                    credentialPassword = password;
                    type = null;
                }
                return new Credential(id, displayName, photoUri, null, credentialPassword, type, null, null);
            }
            message = "User has no accountType or password, cannot build credential.";
        }
        Log.w("CredentialUtils", message);
        return null;
    }

    public abstract void setLogLevel(int LogLevel);

    public static void logWarn(String tag, String format, Object... args) {
        logAtLevel(1, tag, format, args);
    }

    public static void logAtLevel(int level, String tag, String format, Object... args) {
        // Levels whose ordinal is below 1 are dropped before the message is formatted. Ordinal 1
        // logs a warning, ordinal 2 throws, and other ordinals return without logging.
        if (EnumOrdinals.ordinal(level) >= 1) {
            String message = TextJoiner.join("(25.1.0) [", tag, "]: ").concat(String.format(format, args));
            int ordinal = EnumOrdinals.ordinal(level);
            if (ordinal != 0) {
                if (ordinal == 1) {
                    Log.w("Firestore", message);
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    throw new IllegalStateException("Trying to log something on level NONE");
                }
            }
            Log.i("Firestore", message);
        }
    }

    public static String formatTimestamp(long seconds) {
        // Seconds are scaled to milliseconds, so 60 becomes 60000, then formatted in English in
        // the time zone DateFormats supplies.
        Date date = new Date(seconds * 1000L);
        AppContextHolder.getInstance();
        SimpleDateFormat simpleDateFormat = DateFormats.newFormat(Locale.ENGLISH);
        simpleDateFormat.setTimeZone(DateFormats.timeZone());
        return simpleDateFormat.format(date);
    }

    public abstract void applyTypeface(Typeface typeface, boolean z);

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Two nulls are equal, and only obj's equals is ever called.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static long toMillis(DateRequest dateRequest) {
        // Nanos are truncated to whole milliseconds: 2 seconds and 1,500,000 nanos give 2001.
        return (dateRequest.seconds * 1000L) + (dateRequest.nanos / 1000000L);
    }

    public static String formatRelativeTime(long timeInMillis, long refTimeInMillis) {
        // The difference is the time minus the reference. Under an hour the result is in minutes,
        // so 45 gives "45mins" and 1 gives "1min". 90 minutes gives "1hr" and 150 gives "2hrs".
        // From 24 to under 48 hours the result is "1d". From two days on, the reference time in
        // seconds is formatted instead. A negative difference lands in the minute branch, so -5
        // minutes gives "-5min".
        long differenceInMillis = timeInMillis - refTimeInMillis;
        long differenceInDays = TimeUnit.MILLISECONDS.toDays(differenceInMillis);
        if (differenceInDays < 1) {
            long differenceInHours = TimeUnit.MILLISECONDS.toHours(differenceInMillis);
            if (differenceInHours < 1) {
                long differenceInMins = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis);

                if (differenceInMins <= 1) return differenceInMins + "min";

                return differenceInMins + "mins";
            }

            if (differenceInHours < 2) return differenceInHours + "hr";

            return differenceInHours + "hrs";
        } else if (differenceInDays >= 1 && differenceInDays < 2) {
            return "1d";
        } else {
            return formatTimestamp(refTimeInMillis / 1000);
        }
    }

    public static void measureView(View convertView, int width, int height, int parentWidth, int parentHeight) {
        Logging.logdPair("\tdesired (w,h)", convertView.getMeasuredWidth(), convertView.getMeasuredHeight());
        // A GONE view is measured at 0 by 0; the mode arguments pass through unchanged.
        if (convertView.getVisibility() == View.GONE) {
            width = 0;
            height = 0;
        }
        convertView.measure(
                View.MeasureSpec.makeMeasureSpec(width, parentWidth),
                View.MeasureSpec.makeMeasureSpec(height, parentHeight));

        Logging.logdPair("\tactual (w,h)", convertView.getMeasuredWidth(), convertView.getMeasuredHeight());
    }

    public static void measureViewUnspecified(View convertView, int width, int height) {
        // Both dimensions use AT_MOST, so width and height act as upper bounds rather than exact
        // sizes.
        measureView(convertView, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    /**
     * Routes through logAtLevel with level 2, as logWarn does with level 1.
     */
    public static void logVerbose(String tag, String format, Object... args) {
        logAtLevel(2, tag, format, args);
    }
}
