// Plain type standing in for FirebaseUI's FirebaseAuthAnonymousUpgradeException (library internal; never created by a screen).
package F1;

public class d_2 extends Exception {
}
