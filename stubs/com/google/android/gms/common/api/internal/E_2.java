// Plain type standing in for Play Services api internals (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class E_2 {
    public com.google.android.gms.common.api.g_2 b;
    public void g() {}
}
