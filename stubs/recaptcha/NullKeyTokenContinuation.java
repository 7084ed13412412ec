// Plain type standing in for Firebase Auth's continuation of a reCAPTCHA token fetched with no key (library internal; never created by a screen).
package recaptcha;

public class NullKeyTokenContinuation implements com.google.android.gms.tasks.Continuation {
    public Object action;
    public Object actionName;
    public Object auth;
    public Object recaptchaHelper;
    public Object then(com.google.android.gms.tasks.Task a0) { return null; }
}
