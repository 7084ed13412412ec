package templates;

import android.content.Context;

import app.log.SetupException;
import app.log.TransactionType;
import app.log.UssdException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The USSD steps of each transaction, from the Remote Config key "network_transaction_templates".
 * Format: a JSON object keyed by network ("MTN", "VODAFONE", "AIRTELTIGO"), each an object keyed by
 * transaction type ("Cash_In", "Cash_Out", "AIRTIME", "PAY_TO_MERCHANT"), each an array of steps.
 * The first step is the code that is dialed, each later one is typed into the next USSD prompt.
 * "{phone}", "{amount}" and "{reference}" in a step are replaced by the transaction's values. The
 * steps stop before the PIN, which the agent always enters. For example:
 * {"MTN": {"Cash_In": ["*171#", "3", "1", "{phone}", "{phone}", "{amount}"], ...}, ...}
 */
public class TransactionTemplates {

    private final JSONObject templates;

    public TransactionTemplates(Context context, String json) {
        JSONObject parsed = null;
        if (json != null && !json.trim().isEmpty()) {
            try {
                parsed = new JSONObject(json);
            } catch (JSONException ignored) {
            }
        }
        templates = parsed;
    }

    public String[] buildSteps(String network, TransactionType type, String amount, String phone, String reference)
            throws UssdException, SetupException {
        if (templates == null) {
            throw new SetupException("Transaction settings have not loaded yet. Please check your internet connection and restart the app.");
        }
        JSONObject networkTemplates = templates.optJSONObject(network);
        JSONArray steps = networkTemplates == null ? null : networkTemplates.optJSONArray(String.valueOf(type));
        if (steps == null || steps.length() == 0) {
            throw new SetupException(type + " transactions are not available for " + network + " yet.");
        }
        String[] result = new String[steps.length()];
        for (int i = 0; i < result.length; i++) {
            String step = steps.optString(i);
            if (step.contains("{reference}") && (reference == null || reference.isEmpty())) {
                throw new UssdException("Please enter a reference for this transaction.");
            }
            result[i] = step.replace("{phone}", String.valueOf(phone))
                    .replace("{amount}", String.valueOf(amount))
                    .replace("{reference}", String.valueOf(reference));
        }
        return result;
    }
}
