// Stands in for Firebase Auth's inlined sign-up call (obfuscated): g() creates the account and signs in.
package S3;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class N_2 {
    private final String email;
    private final String password;

    public N_2(FirebaseAuth auth, String email, String password, int kind) {
        this.email = email;
        this.password = password;
    }

    public Task<FirebaseUser> g(FirebaseAuth auth, String tenantId, Object settings) {
        return auth.createUserWithEmailAndPassword(email, password);
    }
}
