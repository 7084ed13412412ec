// Plain type standing in for Firebase Auth user internals (library internal; never created by a screen).
package authimpl;

public class SignedInUserImpl {
    public UserProfile profile;
}
