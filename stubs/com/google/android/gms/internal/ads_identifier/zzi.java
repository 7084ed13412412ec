// Plain type standing in for a library internal (library internal; never created by a screen).
package com.google.android.gms.internal.ads_identifier;

public class zzi {
    public static void zza() {}
    public static void zzb(int a0) {}
}
