package enums;

/**
 * The case of TaskResultListener's prompt switch for a PromptResult type: 0 is the internet prompt,
 * 3 referrer, 4 shared post, 5 shared gig, 6 post alert, 7 custom USSD, 8 payment, 9 forced
 * update, 10 tip.
 */
public final class PromptKinds {

    public static int ordinal(int type) {
        return type - 1;
    }
}
