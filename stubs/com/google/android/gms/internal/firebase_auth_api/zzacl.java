// Plain type standing in for Firebase Auth api internals (library internal; never created by a screen).
package com.google.android.gms.internal.firebase_auth_api;

public class zzacl {
    public static void zzb(com.google.firebase.auth.internal.GenericIdpActivity a0, String a1) {}
    public static void zzb(com.google.firebase.auth.internal.RecaptchaActivity a0, String a1) {}
}
