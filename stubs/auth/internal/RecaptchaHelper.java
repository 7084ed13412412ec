// Plain type standing in for Firebase Auth Play Integrity / reCAPTCHA internals (library internal; never created by a screen).
package auth.internal;

public class RecaptchaHelper {
    public static void fallBackToRecaptcha(com.google.firebase.auth.FirebaseAuth a0, androidx.fragment.app.FragmentActivity a1, com.google.android.gms.tasks.TaskCompletionSource a2) {}
}
