// Plain type standing in for Play Integrity API (library internal; never created by a screen).
package com.google.android.play.core.integrity;

public class IntegrityTokenResponse {
    public String token() { return null; }
}
