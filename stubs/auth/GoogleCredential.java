// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class GoogleCredential extends SignInCredential {
    public Object accessToken;
    public Object idToken;
}
