// Plain type standing in for Firebase Auth api internals (library internal; never created by a screen).
package com.google.android.gms.internal.firebase_auth_api;

public class zzags {
    public zzags(Object a0, Object a1, String a2, Object a3, Object a4, Object a5, String a6, Object a7, Object a8) {}
    public zzags(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, String a6, Object a7, Object a8) {}
}
