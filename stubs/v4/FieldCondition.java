// Stands in for Firestore's Filter on one field: field, operator, value.
package v4;

import operators.Operator;

public class FieldCondition {
    public final FieldPathFactory path;
    public final Operator operator;
    public final Object value;

    public FieldCondition(FieldPathFactory path, Operator operator, Object value) {
        this.path = path;
        this.operator = operator;
        this.value = value;
    }
}
