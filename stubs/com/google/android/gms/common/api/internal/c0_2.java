// Plain type standing in for a library internal (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class c0_2 {
    public int b;
    public android.os.Bundle c;
}
