// Plain type standing in for Firebase Installations' CrossProcessLock (library internal; never created by a screen).
package com.google.firebase.installations;

public class CrossProcessLock {
    public void releaseAndClose() {}
    public static CrossProcessLock acquire(android.content.Context a0) { return null; }
}
