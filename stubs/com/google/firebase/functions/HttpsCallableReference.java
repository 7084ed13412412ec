// Stands in for Cloud Functions' HttpsCallableReference: call runs the named callable.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import functions.FunctionsClient;

import java.util.Map;

public class HttpsCallableReference {
    private final FunctionsClient client;
    private final String name;

    public HttpsCallableReference(FunctionsClient client, String name) {
        this.client = client;
        this.name = name;
    }

    /**
     * Answers at once from the in-process client, not over HTTPS as Cloud Functions does.
     */
    public Task<HttpsCallableResult> call(Map<?, ?> data) {
        try {
            return Tasks.forResult(new HttpsCallableResult(client.answer(name, data)));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
