// Stands in for FirebaseOptions (firebase-common): the app's API key.
package com.google.firebase;

public final class FirebaseOptions {
    public final String apiKey;

    FirebaseOptions(String apiKey) {
        this.apiKey = apiKey;
    }
}
