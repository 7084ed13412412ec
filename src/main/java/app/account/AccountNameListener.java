/*
 * Turns a JSON answer from a Volley request into a long toast. The toast names the account that
 * owns phoneNumber, or shows a failure text when the answer does not carry a name.
 */
package app.account;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

/**
 * Answer of the account-name lookup for a phone number (kind 5):
 * {"status":true,"data":{"account_name":…}} shows the name.
 */
public final class AccountNameListener implements Listener {
    public final int kind;
    public final Context context;
    public final String phoneNumber;

    public AccountNameListener(int kind, Context context, String phoneNumber) {
        this.kind = kind;
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onResponse(Object response) {
        // Any response that is not a JSONObject throws ClassCastException here.
        JSONObject json = (JSONObject) response;
        // optJSONObject yields null when "data" is missing or is not an object, so a malformed
        // body does not throw.
        JSONObject data = json.optJSONObject("data");
        // Both a true status and a data object are needed. For example, {"status":true} with no
        // data shows the failure text.
        String message = json.optBoolean("status") && data != null
                ? phoneNumber + " belongs to: " + data.optString("account_name")
                : "Could not resolve account name for " + phoneNumber + ".";
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
