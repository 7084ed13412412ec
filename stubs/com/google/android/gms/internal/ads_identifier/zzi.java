// Plain type standing in for Play Services ads-identifier internals (library internal; never created by a screen).
package com.google.android.gms.internal.ads_identifier;

public class zzi {
    public static void zza() {}
    public static void zzb(int a0) {}
}
