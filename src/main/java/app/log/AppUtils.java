package app.log;

import android.content.Context;

import util.PrefsHelper;

/**
 * The feed's Firestore collection name, and argument checks.
 */
public final class AppUtils {

    /**
     * "feed", or "feed_developer_version" when the developer setting "use developer feed" is on,
     * the same switch PostDetailsActivity uses for "feed_comments".
     */
    public static String getFeedCollection(Context context) {
        boolean developer = PrefsHelper.getPrefs(context).getBoolean("developer_setting_use_developer_feed", false);
        return developer ? "feed_developer_version" : "feed";
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(Object arg, String template, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(String.format(template, arg));
        }
    }
}
