// Stands in for FirebaseFirestoreSettings and its Builder: the settings are kept, nothing else uses them.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    public final boolean sslEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        sslEnabled = builder.sslEnabled;
    }

    public static final class Builder {
        public boolean sslEnabled = true;

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
