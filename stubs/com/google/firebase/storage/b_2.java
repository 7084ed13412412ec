// Stands in for Firebase Storage under its obfuscated name: a() = getInstance, c() = getReference.
package com.google.firebase.storage;

public class b_2 extends FirebaseStorage {
    public static b_2 a() {
        return (b_2) getInstance();
    }

    public e_2 c() {
        return (e_2) getReference();
    }
}
