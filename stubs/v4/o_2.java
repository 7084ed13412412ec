// Stands in for Firestore's FieldValue.increment: adds to the stored number (whole numbers stay whole).
package v4;

public class o_2 extends n_2 {
    public final Number operand;

    public o_2(long operand) {
        this.operand = operand;
    }

    public o_2(double operand) {
        this.operand = operand;
    }

    @Override
    public Object a(Object old) {
        if (!(old instanceof Number)) {
            return operand;
        }
        if (old instanceof Long && operand instanceof Long) {
            return (Long) old + (Long) operand;
        }
        return ((Number) old).doubleValue() + operand.doubleValue();
    }
}
