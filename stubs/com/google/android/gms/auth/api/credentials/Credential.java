// Plain type standing in for Play Services Smart Lock Credential (library internal; never created by a screen).
package com.google.android.gms.auth.api.credentials;

public class Credential {
    public Credential(java.lang.String a0, java.lang.String a1, android.net.Uri a2, Object a3, java.lang.String a4, java.lang.String a5, Object a6, Object a7) {}
}
