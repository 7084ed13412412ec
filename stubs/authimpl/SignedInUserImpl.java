// Plain type standing in for Firebase Auth's FirebaseUser implementation (library internal; never created by a screen).
package authimpl;

public class SignedInUserImpl extends com.google.firebase.auth.FirebaseUser {
    public UserProfile profile;

    public SignedInUserImpl() {
        super(null, null, null);
    }
}
