// Plain type standing in for Firebase Auth api internals (library internal; never created by a screen).
package com.google.android.gms.internal.firebase_auth_api;

public class zzafn {
    public boolean zzb(String a0) { return false; }
}
