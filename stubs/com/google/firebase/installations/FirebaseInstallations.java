// Plain type standing in for Firebase Installations' FirebaseInstallations (library internal; never created by a screen).
package com.google.firebase.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public class FirebaseInstallations {
    public com.google.firebase.FirebaseApp firebaseApp;
    public PersistedInstallation persistedInstallation;
    public Utils utils;
    public static Object lockGenerateFid;
    /**
     * Each method here and in the nested classes returns null or false or does nothing, where the
     * library's reach the server and its stored entries.
     */
    public PersistedInstallationEntry fetchAuthTokenFromServer(PersistedInstallationEntry a0) { return null; }
    public void insertOrUpdatePrefs(PersistedInstallationEntry a0) {}
    public PersistedInstallationEntry registerFidWithServer(PersistedInstallationEntry a0) { return null; }
    public void triggerOnException(Exception a0) {}
    public void triggerOnStateReached(PersistedInstallationEntry a0) {}
    public void updateCacheFid(Object a0) {}
    public void updateFidListener(PersistedInstallationEntry a0, PersistedInstallationEntry a1) {}
    public static class PersistedInstallation {
        public PersistedInstallationEntry readPersistedInstallationEntryValue() { return null; }
    }
    public static class Utils {
        public boolean isAuthTokenExpired(PersistedInstallationEntry a0) { return false; }
    }
}
