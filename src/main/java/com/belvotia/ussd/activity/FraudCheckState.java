package com.belvotia.ussd.activity;

/**
 * Answer to the fraud-report warning (the number is in MPrefs FRAUD_NUMBERS) for the transaction
 * keyed by lastKey ("type.phone.amount"): 1 lets it go on, 2 waits for the user's answer.
 */
public final class FraudCheckState {
    public static String lastKey;
    public static int state;
}
