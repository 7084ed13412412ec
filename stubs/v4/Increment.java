// Stands in for Firestore's FieldValue.increment under another name.
package v4;

public class Increment extends o_2 {
    public Increment(long operand) {
        super(operand);
    }
}
