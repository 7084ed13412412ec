// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class IdpCredential extends SignInCredential {
    public Object accessToken;
    public Object idToken;
    public Object nonce;
    public Object pendingToken;
    public com.google.android.gms.internal.firebase_auth_api.zzags prebuilt;
    public Object providerId;
    public Object secret;
}
