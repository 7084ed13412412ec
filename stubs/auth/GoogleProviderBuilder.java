// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class GoogleProviderBuilder extends MfaInfo {
    public GoogleProviderBuilder(String a0, String a1, long a2, com.google.android.gms.internal.firebase_auth_api.zzagq a3) {}
}
