package app.log;

import app.time.DateRequest;
import com.google.android.gms.tasks.Task;

import functions.FunctionsClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Calls to the app's cloud functions.
 */
public final class CloudFunctions {

    /**
     * Asks the server to record the signed-in agent's new subscription expiry date after a payment
     * (callable "savePaymentDate", data {"payment_date": milliseconds}); the server decides.
     */
    public static Task<?> saveDate(DateRequest date) {
        Map<String, Object> data = new HashMap<>();
        data.put("payment_date", date.toDate().getTime());
        return FunctionsClient.getInstance().getHttpsCallable("savePaymentDate").call(data);
    }
}
