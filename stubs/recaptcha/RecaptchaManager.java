// Plain type standing in for Firebase Auth reCAPTCHA config internals (library internal; never created by a screen).
package recaptcha;

public class RecaptchaManager {
    public com.google.android.gms.internal.firebase_auth_api.zzafn enterpriseConfig;
    public com.google.android.gms.tasks.Task requestToken(String a0, Boolean a1, com.google.android.recaptcha.RecaptchaAction a2) { return null; }
}
