// Plain type standing in for Firebase Auth reCAPTCHA helper internals (library internal; never created by a screen).
package authimpl;

public class RecaptchaHelper implements com.google.android.gms.tasks.Continuation {
    public Object source;
    public RecaptchaHelper(int a0) {}
    public Object then(com.google.android.gms.tasks.Task a0) { return null; }
}
