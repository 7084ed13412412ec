// Plain type standing in for Firebase Auth Play Integrity / reCAPTCHA internals (library internal; never created by a screen).
package auth.internal;

public class IntegrityResult {
    public IntegrityResult(Object a0, String a1) {}
}
