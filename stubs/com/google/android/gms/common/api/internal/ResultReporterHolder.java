// Plain type standing in for Play Services api internals that hold a result reporter (library internal; never created by a screen).
package com.google.android.gms.common.api.internal;

public class ResultReporterHolder {
    public ResultReporterHolder.Reporter reporter;
    public static class Reporter {
        public void report(results.SubscriptionCallback a0) {}
    }
}
