// Plain type standing in for Play Services GoogleApiClient internals (library internal; never created by a screen).
package com.google.android.gms.common.api;

public class g_2 {
    public void disconnect(String a0) {}
}
