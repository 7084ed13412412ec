// Plain type standing in for Firebase Auth's TOTP multi-factor info (library internal; never created by a screen).
package auth;

public class TotpMfaInfo extends MfaInfo {
    public TotpMfaInfo(String a0, String a1, long a2, com.google.android.gms.internal.firebase_auth_api.zzagq a3) {}
}
