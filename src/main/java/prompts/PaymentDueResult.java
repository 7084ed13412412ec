package prompts;

/**
 * Payment status: 1 due, 0 due within two days, -1 not due.
 */
public final class PaymentDueResult implements PromptResult {
    public final int status;

    public PaymentDueResult(int status) {
        this.status = status;
    }

    @Override
    public int getType() {
        return 9;
    }
}
