// Plain type standing in for Firebase Auth reCAPTCHA continuation internals (library internal; never created by a screen).
package continuations;

public class HistoryDatabaseHolder implements com.google.android.gms.tasks.Continuation {
    public HistoryDatabaseHolder(String a0, recaptcha.RecaptchaManager a1, com.google.android.recaptcha.RecaptchaAction a2, authimpl.RecaptchaHelper a3) {}
    public Object then(com.google.android.gms.tasks.Task a0) { return null; }
}
