// Stands in for Firestore's Filter: a query filter; UnaryFilter is one on a single field.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.FieldFilter;

public class Filter {
    /** A filter on one field: field, operator, value. */
    public static class UnaryFilter extends Filter {
        private final FieldPath field;
        private final FieldFilter.Operator operator;
        private final Object value;

        public UnaryFilter(FieldPath field, FieldFilter.Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        public FieldPath getField() {
            return field;
        }

        public FieldFilter.Operator getOperator() {
            return operator;
        }

        public Object getValue() {
            return value;
        }
    }
}
