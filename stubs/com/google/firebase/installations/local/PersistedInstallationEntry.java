// Plain type standing in for Firebase Installations' PersistedInstallationEntry (library internal; never created by a screen).
package com.google.firebase.installations.local;

public class PersistedInstallationEntry {
    public Object firebaseInstallationId;
    public int registrationStatus;
}
