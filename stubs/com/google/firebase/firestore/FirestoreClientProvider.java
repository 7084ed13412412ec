// Stands in for Firestore's FirestoreClientProvider: client is the client once one exists; none is ever made here.
package com.google.firebase.firestore;

public final class FirestoreClientProvider {
    public Object client;
}
