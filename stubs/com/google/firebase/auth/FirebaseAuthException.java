// Stands in for Firebase Auth's FirebaseAuthException: a refused sign-in request with its error code.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
    public final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
