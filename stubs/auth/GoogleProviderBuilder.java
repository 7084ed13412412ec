// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class GoogleProviderBuilder extends auth.MfaInfo {
    public GoogleProviderBuilder(java.lang.String a0, java.lang.String a1, long a2, com.google.android.gms.internal.firebase_auth_api.zzagq a3) {}
}
