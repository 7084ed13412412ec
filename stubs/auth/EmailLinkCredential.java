// Plain type standing in for Firebase Auth internals (library internal; never created by a screen).
package auth;

public class EmailLinkCredential {
    public EmailLinkCredential(String a0, Object a1, String a2, Object a3, boolean a4) {}
    public static boolean isSignInLink(String a0) { return false; }
}
