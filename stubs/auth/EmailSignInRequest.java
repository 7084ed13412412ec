// Stands in for Firebase Auth's inlined email sign-in call: start() signs in with the email and password.
package auth;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class EmailSignInRequest {
    private final String email;
    private final String password;

    public EmailSignInRequest(FirebaseAuth auth, String email, boolean link, Object user, String password, String tenantId) {
        this.email = email;
        this.password = password;
    }

    public Task<FirebaseUser> start(FirebaseAuth auth, String tenantId, RecaptchaAction recaptchaAction) {
        return auth.signInWithEmailAndPassword(email, password);
    }
}
