// Plain type standing in for Play Services api internals (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class N_2 {
    public N_2.J j;
    public static class J {
        public void d(results.SubscriptionCallback a0) {}
    }
}
