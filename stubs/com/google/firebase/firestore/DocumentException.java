// Stands in for FirebaseFirestoreException (the name DocumentException stays, the payment check reads it): a failed Firestore call with its status code.
package com.google.firebase.firestore;

public class DocumentException extends Exception {
    public final String code;

    public DocumentException(String message, String code) {
        super(message);
        this.code = code;
    }
}
