// Stands in for Firestore's FieldValue: a value the store works out from the stored one. DELETE_INSTANCE
// removes the field, SERVER_TIMESTAMP_INSTANCE stores the time of the write.
package com.google.firebase.firestore;

import app.time.DateRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FieldValue {
    public static final FieldValue DELETE_INSTANCE = new FieldValue();
    public static final FieldValue SERVER_TIMESTAMP_INSTANCE = new FieldValue() {
        @Override
        public Object applyTo(Object old) {
            return new DateRequest(new Date());
        }
    };

    /** The value to store given the stored one (null when absent); a FieldValue result removes the field. */
    public Object applyTo(Object old) {
        return this;
    }

    /** FieldValue.increment: adds to the stored number (whole numbers stay whole). */
    public static class NumericIncrementFieldValue extends FieldValue {
        public final Number operand;

        public NumericIncrementFieldValue(long operand) {
            this.operand = operand;
        }

        public NumericIncrementFieldValue(double operand) {
            this.operand = operand;
        }

        @Override
        public Object applyTo(Object old) {
            if (!(old instanceof Number)) {
                return operand;
            }
            if (old instanceof Long && operand instanceof Long) {
                return (Long) old + (Long) operand;
            }
            return ((Number) old).doubleValue() + operand.doubleValue();
        }
    }

    /** FieldValue.arrayUnion: adds the elements the stored list lacks. */
    public static class ArrayUnionFieldValue extends FieldValue {
        public final List<Object> elements;

        public ArrayUnionFieldValue(List<Object> elements) {
            this.elements = elements;
        }

        @Override
        public Object applyTo(Object old) {
            List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
            for (Object e : elements) {
                if (!list.contains(e)) {
                    list.add(e);
                }
            }
            return list;
        }
    }
}
