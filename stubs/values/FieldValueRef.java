// Stands in for Firestore's stored Value under another name.
package values;

public class FieldValueRef extends x5.k0_2 {
    public FieldValueRef(Object a) {
        super(a);
    }
}
