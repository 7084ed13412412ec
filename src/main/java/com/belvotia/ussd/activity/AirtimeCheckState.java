package com.belvotia.ussd.activity;

/**
 * Answer to the large airtime amount warning (pre_transaction_large_amount_warning_airtime) for the transaction
 * keyed by lastKey ("type.phone.amount"): 1 lets it go on, 2 waits for the user's answer.
 */
public final class AirtimeCheckState {
    public static String lastKey;
    public static int state;
}
