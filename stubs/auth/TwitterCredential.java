// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class TwitterCredential extends SignInCredential {
    public Object accessToken;
    public Object secret;
}
