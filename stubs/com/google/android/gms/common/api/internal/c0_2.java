// Plain type standing in for Play Services api internals (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class c0_2 {
    public int b;
    public android.os.Bundle c;
}
