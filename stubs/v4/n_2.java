// Stands in for Firestore's FieldValue: a value the store works out from the stored one; this base one deletes the field.
package v4;

public class n_2 {
    /** The value to store given the stored one (null when absent); an n_2 result removes the field. */
    public Object a(Object old) {
        return this;
    }
}
