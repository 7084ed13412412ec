// Stands in for Cloud Functions' FirebaseFunctions under its obfuscated name: c() = getInstance, b(name) = callable, i = emulator setting.
package F4;

import com.google.firebase.functions.HttpsCallableReference;

import e4.a_2;

import functions.FunctionsClient;

public class h extends FunctionsClient {
    public a_2 i;

    public static h c() {
        return (h) getInstance();
    }

    public HttpsCallableReference b(String name) {
        return getCallable(name);
    }
}
