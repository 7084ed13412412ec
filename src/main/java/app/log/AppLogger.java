/*
 * Sends every log call to android.util.Log at debug, error or info level. The debug, error,
 * logDebug and logError aliases all go through d or e, so every level uses one tag rule.
 */
package app.log;

import android.util.Log;

/**
 * The app's log calls, tagged with the simple name of the calling class ("App" when none is given).
 */
public final class AppLogger {

    private static String tag(Class<?> source) {
        return source == null ? "App" : source.getSimpleName();
    }

    public static void d(Class<?> source, String message) {
        // String.valueOf turns a null message into the text "null", so Log is never handed null.
        Log.d(tag(source), String.valueOf(message));
    }

    public static void e(Class<?> source, String message) {
        Log.e(tag(source), String.valueOf(message));
    }

    public static void debug(Class<?> source, String message) {
        d(source, message);
    }

    public static void error(Class<?> source, String message) {
        e(source, message);
    }

    public static void logDebug(Class<?> source, String message) {
        d(source, message);
    }

    public static void logError(Class<?> source, String message) {
        e(source, message);
    }

    public static void logInfo(Class<?> source, String message) {
        Log.i(tag(source), String.valueOf(message));
    }
}
