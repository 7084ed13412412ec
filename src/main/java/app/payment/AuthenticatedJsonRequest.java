package app.payment;

import B0.g_2;

import android.util.Log;

import c1.a_2;
import c1.h;
import c1.i_2;
import c1.j_2;
import c1.n_2;

import c4.v0_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request sent with a Bearer Authorization header, whose response body is parsed into a
 * JSONObject.
 */
public final class AuthenticatedJsonRequest extends h {
    public final int mode;
    public final Object lock = new Object();
    public final j_2 listener;
    public final String requestBody;

    public AuthenticatedJsonRequest(String url, j_2 listener, i_2 errorListener, int mode) {
        super(url, errorListener);
        this.mode = mode;
        this.listener = listener;
        // No constructor sets a body, so d() returns null and the request carries no body.
        this.requestBody = null;
    }

    @Override
    public final byte[] d() {
        byte[] bytes = null;
        String str = this.requestBody;
        if (str != null) {
            try {
                bytes = str.getBytes("utf-8");
            } catch (UnsupportedEncodingException unused) {
                // An encoding failure is logged and yields no body rather than throwing.
                Log.wtf("Volley", n_2.a("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8"));
                return null;
            }
        }
        return bytes;
    }

    @Override
    public final HashMap f() {
        // Both modes currently produce the same header.
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("Authorization", "Bearer <PAYSTACK_SECRET_KEY>");
                return hashMap;
            default:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("Authorization", "Bearer <PAYSTACK_SECRET_KEY>");
                return hashMap2;
        }
    }

    @Override
    public final g_2 k(g_2 response) {
        try {
            // Decodes the body with a charset taken from the header map. A bad charset or
            // malformed JSON becomes an error result instead of an exception.
            return new g_2(new JSONObject(new String((byte[]) response.c, v0_2.g((Map) response.d))), v0_2.f(response));
        } catch (UnsupportedEncodingException e) {
            return new g_2(new a_2(e));
        } catch (JSONException e2) {
            return new g_2(new a_2(e2));
        }
    }
}
