package app.errors;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import com.android.volley.VolleyError;

/**
 * Failure of the account-name lookup: the number is not a mobile money number or there is no
 * internet.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final Context context;

    public ErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(context, "Could not resolve account name.\nNon-mobile money number or no internet access.", Toast.LENGTH_LONG).show();
    }
}
