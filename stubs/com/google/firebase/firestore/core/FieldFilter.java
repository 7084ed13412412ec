// Stands in for Firestore's core.FieldFilter; only its Operator (the one the app uses) is needed.
package com.google.firebase.firestore.core;

public class FieldFilter {
    public enum Operator {
        LESS_THAN
    }
}
