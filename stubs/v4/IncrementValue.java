// Stands in for Firestore's FieldValue.increment under another name.
package v4;

public class IncrementValue extends o_2 {
    public IncrementValue(long operand) {
        super(operand);
    }
}
