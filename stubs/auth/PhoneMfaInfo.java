// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class PhoneMfaInfo extends MfaInfo {
    public PhoneMfaInfo(long a0, String a1, String a2, String a3) {}
}
