// Stands in for Firestore's FieldFilter.Operator (the one the app uses).
package operators;

public enum Operator {
    LESS_THAN
}
