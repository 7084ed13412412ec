// Plain type standing in for Firebase Installations' FirebaseInstallationsException (library internal; never created by a screen).
package com.google.firebase.installations;

public class FirebaseInstallationsException extends RuntimeException {
}
