// Plain type standing in for Play Services' GoogleApiClient (play-services-base, not served): disconnect(reason) (library internal; never created by a screen).
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public void disconnect(String a0) {}
}
