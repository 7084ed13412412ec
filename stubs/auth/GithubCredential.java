// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class GithubCredential extends SignInCredential {
    public Object accessToken;
}
