// Stands in for Firebase Auth's user implementation under another name: details.uid is the uid; every user of the stand-in is one.
package auth;

public class AuthState extends authstate.AuthUser {
    public final Info details = info;

    public AuthState(String uid, String email, String phoneNumber) {
        super(uid, email, phoneNumber);
    }
}
