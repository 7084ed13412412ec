// Plain type standing in for Play Services api internals that hold a GoogleApiClient (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class GoogleApiClientHolder {
    public com.google.android.gms.common.api.GoogleApiClient client;
    public void g() {}
}
