// Stand-in for Firebase Analytics (FirebaseAnalytics): keeps the logged events, in order, for the process; a() is logEvent under a second name, which the payment check (DispatchHolder, PaymentClickListener) calls.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    /** Each logged event: its name and parameters. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new Pair<>(name, params));
        }
    }

    /** logEvent under a second name, kept for the payment check's callers. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
