// Plain type standing in for Firebase Auth reCAPTCHA continuation internals (library internal; never created by a screen).
package continuations;

public class CustomUssdDao2 implements com.google.android.gms.tasks.Continuation {
    public Object action;
    public Object actionName;
    public Object auth;
    public Object recaptchaHelper;
    public Object then(com.google.android.gms.tasks.Task a0) { return null; }
}
