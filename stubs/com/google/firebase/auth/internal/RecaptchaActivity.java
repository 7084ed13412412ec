// Plain type standing in for Firebase Auth internal activities (library internal; never created by a screen).
package com.google.firebase.auth.internal;

public class RecaptchaActivity {
    public RecaptchaActivity.PackageManager getPackageManager() { return null; }
    public void startActivity(android.content.Intent a0) {}
    public static class PackageManager {
        public java.util.List queryIntentServices(android.content.Intent a0, int a1) { return null; }
        public android.content.pm.ResolveInfo resolveActivity(android.content.Intent a0, int a1) { return null; }
    }
}
