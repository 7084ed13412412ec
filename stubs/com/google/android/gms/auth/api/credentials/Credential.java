// Plain type standing in for Play Services Smart Lock Credential (library internal; never created by a screen).
package com.google.android.gms.auth.api.credentials;

public class Credential {
    public Credential(String a0, String a1, android.net.Uri a2, Object a3, String a4, String a5, Object a6, Object a7) {}
}
