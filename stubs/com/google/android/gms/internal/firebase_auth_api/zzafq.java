// Plain type standing in for Firebase Auth api internals (library internal; never created by a screen).
package com.google.android.gms.internal.firebase_auth_api;

public class zzafq {
    public long zza() { return 0L; }
    public zzagq zzb() { return null; }
    public String zzc() { return null; }
    public String zzd() { return null; }
    public String zze() { return null; }
}
