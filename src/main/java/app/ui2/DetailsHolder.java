package app.ui2;

import app.log.AppLogger;
import app.ussd.UssdController;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import com.belvotia.ussd.activity.MainActivity;

import org.json.JSONObject;

/**
 * Holder whose use depends on kind.
 * 0: the USSD session callback of MainActivity: each prompt gets the next step typed into it and
 * the end of the session shows its message.
 * 10: answer of the account-name lookup: shows the resolved name.
 * 11: the internet check of MainActivity's start-up (network executor, activity, last answer).
 * 26 and 27: the request queue's network and cache-folder parts (AppHelper).
 */
public final class DetailsHolder implements UssdController.Callback, Listener {
    public final int kind;
    public final Object first;
    public final Object target;
    public final Object extra;
    public boolean flag;
    public Object tracker;

    public DetailsHolder(int kind, Object first, Object target, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.target = target;
        this.extra = null;
        this.flag = flag;
    }

    public DetailsHolder(int kind, MainActivity activity, String[] steps) {
        this.kind = kind;
        this.first = null;
        this.target = activity;
        this.extra = steps;
    }

    public DetailsHolder(Object network) {
        this.kind = 26;
        this.first = network;
        this.target = null;
        this.extra = null;
    }

    public DetailsHolder(Context context, int kind) {
        this.kind = kind;
        this.first = null;
        this.target = context;
        this.extra = null;
    }

    /** A USSD prompt is showing (kind 0): types the step, or records once all are typed. */
    @Override
    public final void responseInvoke(int step, String message) {
        MainActivity activity = (MainActivity) target;
        AppLogger.debug(DetailsHolder.class, "USSD response: " + message);
        activity.enterUssdStep(activity.ussdController, (String[]) extra, step);
    }

    /** The USSD session ended (kind 0) with its last message. */
    @Override
    public final void over(String message) {
        ((MainActivity) target).showResultDialog(message);
    }

    /** Whether the device has a connected network (kind 11); the answer is kept in flag. */
    public final boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) ((Context) target).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        flag = info != null && info.isConnected();
        return flag;
    }

    /** Account-name answer (kind 10): {"status":true,"data":{"account_name":…}}. */
    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        JSONObject data = json.optJSONObject("data");
        String message = json.optBoolean("status") && data != null
                ? "Account name: " + data.optString("account_name")
                : "Could not resolve account name.";
        Toast.makeText((Context) first, message, Toast.LENGTH_LONG).show();
    }
}
