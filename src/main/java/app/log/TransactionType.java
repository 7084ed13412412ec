package app.log;

/**
 * The kinds of transaction MainActivity dials. CUSTOM_USSD runs the steps of a saved custom USSD code.
 */
public enum TransactionType {
    Cash_In,
    Cash_Out,
    AIRTIME,
    PAY_TO_MERCHANT,
    CUSTOM_USSD
}
