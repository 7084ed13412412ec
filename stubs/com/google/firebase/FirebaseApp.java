// Stands in for FirebaseApp (firebase-common): the default app, holding the application context and the options.
package com.google.firebase;

import android.content.Context;

import com.belvotia.ussd.MBanqerApplication;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext = MBanqerApplication.instance;
    public final String name = "[DEFAULT]";
    public final FirebaseOptions options = new FirebaseOptions("local");

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    public void checkNotDeleted() {
    }
}
