// Plain type standing in for Firebase Auth internal activities (library internal; never created by a screen).
package com.google.firebase.auth.internal;

public class GenericIdpActivity {
    public android.content.pm.PackageManager getPackageManager() { return null; }
    public void startActivity(android.content.Intent a0) {}
}
