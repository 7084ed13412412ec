// Stands in for Firebase Dynamic Links' FirebaseDynamicLinks: the one instance is a FirebaseDynamicLinksImpl.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;

public abstract class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinksImpl();
        }
        return instance;
    }
}
