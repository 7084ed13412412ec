/*
 * Provides Android resource and logging helpers plus a sign-in credential converter. The log
 * helpers build a tag with a fixed prefix, cap it at 23 characters below API 26, and check
 * loggability before writing. The assertion helpers throw AssertionError through failAssertion.
 * The attribute readers prefer a referenced resource loaded through ContextCompat or
 * DrawableLoader and fall back to the TypedArray's own value. toProviderCredential maps each
 * supported credential class to a zzags carrying its tokens, provider id and tenant id.
 */
package app.support;

import auth.FacebookCredential;
import auth.GithubCredential;
import auth.GoogleCredential;
import auth.IdpCredential;
import auth.PlayGamesCredential;
import auth.SignInCredential;
import auth.TwitterCredential;

import androidx.core.content.ContextCompat;

import drawables.DrawableLoader;

import logging.Logger;

import widget.StyledAttributes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzags;

public abstract class ResourceUtils {

    public static void logDebug(Object arg, String tag, String format) {
        String logTag = getLogTag(tag);
        // Formatting happens only when that level is loggable for the tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /**
     * The exception goes along to Log.e, and nothing is written when ERROR is not loggable for the
     * tag.
     */
    public static void logError(Exception e, String tag, String message) {
        String logTag = getLogTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, e);
        }
    }

    public static void failAssertion(String format, Object... args) {
        // Always throws; the message is the fixed prefix followed by the formatted text.
        throw new AssertionError("INTERNAL ASSERTION FAILED: ".concat(String.format(format, args)));
    }

    public static View findChildViewById(View rootView, int id) {
        // Only the children's subtrees are searched, never rootView itself, and the first match in
        // child order wins. A plain View gives null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) rootView;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static ColorStateList getColorStateList(Context context, TypedArray obtainedStyledAttributes, int defaultStyleResId) {
        if (obtainedStyledAttributes.hasValue(defaultStyleResId)) {
            int resourceId = obtainedStyledAttributes.getResourceId(defaultStyleResId, 0);
            if (resourceId != 0) {
                // A referenced resource is loaded through ContextCompat first. When there is
                // no reference, or the load yields null, the TypedArray's own value is returned.
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return obtainedStyledAttributes.getColorStateList(defaultStyleResId);
    }

    public static ColorStateList getColorStateListCompat(Context context, StyledAttributes retriever, int index) {
        TypedArray typedArray = retriever.typedArray;
        // Follows the same order as getColorStateList, reading the wrapper's TypedArray and
        // falling back to the wrapper's own lookup.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return retriever.getColorStateList(index);
    }

    public static int getDimensionPixelSize(Context context, TypedArray obtainedStyledAttributes, int defaultStyleResId, int defaultStyleId) {
        TypedValue typedValue = new TypedValue();
        // A theme attribute reference is resolved against the current theme, and the default is
        // used if it is unset.
        if (obtainedStyledAttributes.getValue(defaultStyleResId, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
            int[] attrs = {typedValue.data};
            Resources.Theme theme = context.getTheme();
            TypedArray themeAttributes = theme.obtainStyledAttributes(attrs);
            int dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, defaultStyleId);
            // The themed array is recycled right after the size is read, before returning.
            themeAttributes.recycle();
            return dimensionPixelSize;
        }
        // For a plain dimension the TypedArray converts the value, and it returns defaultStyleId
        // when the value is absent.
        return obtainedStyledAttributes.getDimensionPixelSize(defaultStyleResId, defaultStyleId);
    }

    public static Drawable getDrawable(Context context, TypedArray obtainedStyledAttributes, int index) {
        // A resource reference goes through DrawableLoader first; with no reference or a null
        // result, the TypedArray's drawable is returned.
        if (obtainedStyledAttributes.hasValue(index)) {
            int resourceId = obtainedStyledAttributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = DrawableLoader.load(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return obtainedStyledAttributes.getDrawable(index);
    }

    public static String getLogTag(String tag) {
        //this is (according to documentation) limited at 23 chars on versions < API 26
        if (Build.VERSION.SDK_INT < 26) {
            String logTag = "TRuntime.".concat(tag);
            // The prefix is 9 characters, so below API 26 a tag longer than 14 characters is cut;
            // a 20-character tag keeps only its first 14.
            if (logTag.length() > 23) {
                return logTag.substring(0, 23);
            }
            return logTag;
        }
        // From API 26 on, the full tag is kept.
        return "TRuntime.".concat(tag);
    }

    public static void checkArgument(boolean condition, String format, Object... args) {
        // The message arguments are formatted only when the check fails, and failAssertion then
        // throws AssertionError.
        if (!condition) {
            failAssertion(format, args);
            throw null;
        }
    }

    public static void checkNotNull(Object obj, String format, Object... args) {
        // Fails the same way as checkArgument, but when obj is null.
        if (obj == null) {
            failAssertion(format, args);
            throw null;
        }
    }

    public static boolean isLargeFontScale(Context context) {
        // A scale of 1.3 or more counts as large; 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static Logger getLoggerFor(Object obj) {
        // The logger name is the runtime class's simple name, so a subclass gets its own name
        // rather than the declaring class's.
        return new Logger(obj.getClass().getSimpleName());
    }

    /** Converts the supplied credential into a {@link zzags}. */
    public static zzags toProviderCredential(SignInCredential authCredential, String tenantId) {
        Preconditions.checkNotNull(authCredential);
        // Types are tested in order with isAssignableFrom, so a subclass of an earlier type takes
        // that branch. Google carries the id and access tokens, Twitter adds its secret, and Play
        // Games sends only its server auth code.
        if (GoogleCredential.class.isAssignableFrom(authCredential.getClass())) {
            GoogleCredential googleAuthCredential = (GoogleCredential) authCredential;
            return new zzags(googleAuthCredential.idToken, googleAuthCredential.accessToken, "google.com", null, null, null, tenantId, null, null);
        }
        else if (FacebookCredential.class.isAssignableFrom(authCredential.getClass())) {
            return new zzags(null, ((FacebookCredential) authCredential).accessToken, "facebook.com", null, null, null, tenantId, null, null);
        }
        else if (TwitterCredential.class.isAssignableFrom(authCredential.getClass())) {
            TwitterCredential twitterAuthCredential = (TwitterCredential) authCredential;
            return new zzags(null, twitterAuthCredential.accessToken, "twitter.com", null, twitterAuthCredential.secret, null, tenantId, null, null);
        }
        else if (GithubCredential.class.isAssignableFrom(authCredential.getClass())) {
            return new zzags(null, ((GithubCredential) authCredential).accessToken, "github.com", null, null, null, tenantId, null, null);
        }
        else if (PlayGamesCredential.class.isAssignableFrom(authCredential.getClass())) {
            return new zzags(null, null, "playgames.google.com", null, null, ((PlayGamesCredential) authCredential).serverAuthCode, tenantId, null, null);
        }
        else if (IdpCredential.class.isAssignableFrom(authCredential.getClass())) {
            IdpCredential genericIdpCredential = (IdpCredential) authCredential;
            // A generic credential that already holds a built zzags returns it as is, without
            // applying tenantId.
            zzags prebuilt = genericIdpCredential.prebuilt;
            if (prebuilt != null) {
                return prebuilt;
            }
            return new zzags(
                    genericIdpCredential.idToken,
                    genericIdpCredential.accessToken,
                    genericIdpCredential.providerId,
                    null,
                    genericIdpCredential.secret,
                    null,
                    tenantId,
                    genericIdpCredential.pendingToken,
                    genericIdpCredential.nonce);
        } else {
            // Credential classes outside the six checked above end up here.
            throw new IllegalArgumentException("Unsupported credential type.");
        }
    }
}
