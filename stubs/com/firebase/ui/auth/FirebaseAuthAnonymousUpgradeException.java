// Plain type standing in for FirebaseUI's FirebaseAuthAnonymousUpgradeException (library internal; never created by a screen).
package com.firebase.ui.auth;

public class FirebaseAuthAnonymousUpgradeException extends Exception {
}
