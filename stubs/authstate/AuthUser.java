// Stands in for Firebase Auth's user implementation under another name: info.uid is the uid.
package authstate;

public class AuthUser extends authuser.SignedInUser {
    public AuthUser(String uid, String email, String phoneNumber) {
        super(uid, email, phoneNumber);
    }
}
