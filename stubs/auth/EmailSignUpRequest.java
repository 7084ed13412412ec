// Stands in for Firebase Auth's inlined email sign-up call: start() creates the account and signs in.
package auth;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class EmailSignUpRequest {
    private final String email;
    private final String password;

    public EmailSignUpRequest(FirebaseAuth auth, String email, String password, int kind) {
        this.email = email;
        this.password = password;
    }

    public Task<FirebaseUser> start(FirebaseAuth auth, String tenantId, RecaptchaAction recaptchaAction) {
        return auth.createUserWithEmailAndPassword(email, password);
    }
}
