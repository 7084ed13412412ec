// Plain type standing in for Google Analytics measurement IPC internals (library internal; never created by a screen).
package com.google.android.gms.internal.measurement;

public class zzdl {
}
