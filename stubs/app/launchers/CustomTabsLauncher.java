// Plain type standing in for Firebase Auth custom-tab launcher internals (library internal; never created by a screen).
package app.launchers;

public class CustomTabsLauncher {
    public static void startActivity(com.google.firebase.auth.internal.GenericIdpActivity a0, android.content.Intent a1, Object a2) {}
    public static void startActivity(com.google.firebase.auth.internal.RecaptchaActivity a0, android.content.Intent a1, Object a2) {}
}
