// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class PhoneMfaInfo extends auth.MfaInfo {
    public PhoneMfaInfo(long a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
}
