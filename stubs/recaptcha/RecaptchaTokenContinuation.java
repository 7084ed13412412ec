// Plain type standing in for Firebase Auth's continuation of a reCAPTCHA token request (library internal; never created by a screen).
package recaptcha;

public class RecaptchaTokenContinuation implements com.google.android.gms.tasks.Continuation {
    public RecaptchaTokenContinuation(String a0, recaptcha.RecaptchaManager a1, com.google.android.recaptcha.RecaptchaAction a2, authimpl.RecaptchaHelper a3) {}
    public Object then(com.google.android.gms.tasks.Task a0) { return null; }
}
