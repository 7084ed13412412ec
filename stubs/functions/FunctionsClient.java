// Stands in for Cloud Functions (FirebaseFunctions, under the name FunctionsClient): each callable the app calls answers from its input and the Firestore store. getCallable is getHttpsCallable under a second name, which PaymentActivity and MarketPlaceActivity's payment link call.
package functions;

import android.net.Uri;

import com.belvotia.ussd.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.HttpsCallableReference;

import com.google.firebase.emulators.EmulatedServiceSettings;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.FieldValue;

public class FunctionsClient {
    private static final FunctionsClient instance = new FunctionsClient();
    /** Completed once the security provider is installed. */
    public static final TaskCompletionSource<Void> providerInstalled = new TaskCompletionSource<>();
    /** The emulator's host and port, set by the developer setting. */
    public EmulatedServiceSettings emulatorSettings;

    public static FunctionsClient getInstance() {
        return instance;
    }

    /**
     * Unlike FirebaseFunctions, whose references call the deployed function over HTTPS, this
     * reference is built around this in-process client.
     */
    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** getHttpsCallable under a second name, kept for the payment link's callers. */
    public HttpsCallableReference getCallable(String name) {
        return getHttpsCallable(name);
    }

    /** The answer of callable name to data; unknown names fail as the service does. */
    public HashMap<String, Object> answer(String name, Map<?, ?> data) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        HashMap<String, Object> result = new HashMap<>();
        switch (name) {
            case "drawTokenGenerator": {
                Map<String, Object> agent = store.read("users", String.valueOf(data.get("agent_uid")));
                if (agent == null || agent.get("payout_number") == null) {
                    result.put("status", "unsuccessful");
                    result.put("reason", "Your AgentAds payout account is not set up.");
                } else if (!String.valueOf(data.get("customer_phone_number")).matches("\\d{10}")) {
                    result.put("status", "unsuccessful");
                    result.put("reason", "Invalid customer phone number.");
                } else {
                    Map<String, Object> token = new HashMap<>();
                    for (String key : new String[]{"agent_uid", "agent_id", "customer_phone_number", "customer_network", "agent_location"}) {
                        token.put(key, data.get(key));
                    }
                    token.put("timestamp", FieldValue.SERVER_TIMESTAMP_INSTANCE);
                    result.put("status", "successful");
                    result.put("token", store.collection("agent_ad_tokens").add(token).getResult().getId());
                }
                return result;
            }
            case "generatePaymentLink":
            case "generateGigBoostPaymentLink": {
                // A billing service's checkout link built from the request; no payment is ever recorded here.
                boolean gig = name.equals("generateGigBoostPaymentLink");
                if (data.get("user_id") == null || gig && store.read("marketplace_gigs", String.valueOf(data.get("gig_id"))) == null) {
                    result.put("status", "unsuccessful");
                    result.put("reason", data.get("user_id") == null ? "No user." : "Gig not found.");
                    return result;
                }
                Uri.Builder link = Uri.parse("https://billing.example.com/checkout").buildUpon();
                for (Map.Entry<?, ?> e : data.entrySet()) {
                    link.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
                result.put("status", "successful");
                result.put("payload", link.build().toString());
                return result;
            }
            case "getReferralProgramData": {
                Object phone = data.get("phone_number");
                result.put("status", phone == null ? "FAILED" : "SUCCESS");
                result.put("messageForUser", phone == null ? "No phone number for this account." : "");
                result.put("earningsEligibleForNewPayoutRequest", phone == null ? 0 : earnings(store, phone));
                result.put("cashPerReferralAsReferrer", term("cashPerReferralAsReferrer"));
                result.put("cashPerReferralAsReferredAgent", term("cashPerReferralAsReferredAgent"));
                result.put("minimumReferredAgentTransactions", term("minimumTransactionsForReferredAgent"));
                return result;
            }
            case "requestEarnedReferralsCash": {
                Object phone = data.get("recipient_phone_number");
                int amount = phone == null ? 0 : earnings(store, phone);
                if (amount <= 0) {
                    result.put("status", "FAILED");
                    result.put("messageForUser", "You have no referral earnings to withdraw.");
                    return result;
                }
                Map<String, Object> request = new HashMap<>();
                request.put("recipientPhoneNumber", phone);
                request.put("deliveryPhoneNumber", data.get("delivery_phone_number"));
                request.put("deliveryNetwork", data.get("delivery_network"));
                request.put("amountGHS", (long) amount);
                request.put("payoutStatus", "PENDING_REVIEW");
                request.put("requestTime", System.currentTimeMillis() / 1000); // in seconds, as the app reads it
                store.collection("referral_cash_requests").add(request);
                result.put("status", "SUCCESS");
                result.put("messageForUser", "Your request for GHS " + amount + " has been received and is pending review.");
                return result;
            }
            case "recordReferredAgentHasCompletedRequiredTransactions": {
                Object referrer = data.get("referrerNumber"), referree = data.get("referreeNumber");
                if (referrer == null || referree == null || referrer.equals(referree)) {
                    result.put("status", "FAILED");
                    result.put("messageForUser", "This referral could not be recorded.");
                } else if (store.read("referrals", referree.toString()) != null) {
                    result.put("status", "FAILED");
                    result.put("messageForUser", "This referral has already been recorded.");
                } else {
                    Map<String, Object> referral = new HashMap<>();
                    referral.put("referrerNumber", referrer);
                    referral.put("referreeNumber", referree);
                    referral.put("timestamp", FieldValue.SERVER_TIMESTAMP_INSTANCE);
                    store.collection("referrals").document(referree.toString()).set(referral);
                    result.put("status", "SUCCESS");
                    result.put("messageForUser", "You have completed the referral program requirements. You have earned GHS " + term("cashPerReferralAsReferredAgent") + ".");
                }
                return result;
            }
            case "verifyPhoneLocationWithCode": {
                if (!String.valueOf(data.get("phone_number")).matches("\\d{10}")) {
                    result.put("failedReason", "Invalid phone number.");
                } else if (data.get("agent_id") == null) {
                    result.put("failedReason", "Agent is not registered.");
                } else {
                    String code = String.format("%06d", new SecureRandom().nextInt(1000000));
                    Map<String, Object> verification = new HashMap<>();
                    verification.put("phone_number", data.get("phone_number"));
                    verification.put("agent_id", data.get("agent_id"));
                    verification.put("verification_code", code);
                    verification.put("timestamp", FieldValue.SERVER_TIMESTAMP_INSTANCE);
                    store.collection("phone_location_verifications").add(verification);
                    result.put("verificationCode", code);
                }
                return result;
            }
            default:
                throw new IllegalArgumentException("NOT_FOUND: no callable named " + name);
        }
    }

    /** A referral program term: cash per referral for each side, or the transactions a referred agent must complete; from the referral_program_config default the app ships (res/xml/firebase_remote_config.xml). */
    static int term(String name) {
        try {
            XmlPullParser parser = com.google.firebase.FirebaseApp.getInstance().applicationContext.getResources().getXml(R.xml.firebase_remote_config);
            boolean isKey = false;
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.TEXT) {
                    if (isKey) {
                        return new JSONObject(parser.getText()).getInt(name);
                    }
                    isKey = parser.getText().equals("referral_program_config");
                }
            }
            throw new IllegalStateException("No referral_program_config default");
        } catch (XmlPullParserException | IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Referral cash earned by phone (as referrer and as referred agent) less what it has already requested and not had rejected. */
    private static int earnings(FirebaseFirestore store, Object phone) {
        long earned = term("cashPerReferralAsReferrer") * (long) store.collection("referrals").whereEqualTo(phone, "referrerNumber").get().getResult().size()
                + term("cashPerReferralAsReferredAgent") * (long) store.collection("referrals").whereEqualTo(phone, "referreeNumber").get().getResult().size();
        for (QueryDocumentSnapshot request : store.collection("referral_cash_requests").whereEqualTo(phone, "recipientPhoneNumber").get().getResult()) {
            if (!"REJECTED".equals(request.getString("payoutStatus"))) {
                earned -= request.getLong("amountGHS");
            }
        }
        return (int) earned;
    }
}
