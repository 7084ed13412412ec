// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class SignedInUser extends authimpl.SignedInUserImpl {
    public android.net.Uri getPhotoUrl() { return null; }
}
