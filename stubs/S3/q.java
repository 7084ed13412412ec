// Stands in for Firebase Auth's FirebaseUser under its obfuscated name.
package S3;

public class q extends com.google.firebase.auth.FirebaseUser {
    public q(String uid, String email, String phoneNumber) {
        super(uid, email, phoneNumber);
    }
}
