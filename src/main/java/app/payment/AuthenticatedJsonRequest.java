/*
 * Issues a Volley request that sends a bearer Authorization header and no body, parses the reply
 * body as a JSONObject and passes it to the listener. Volley calls getHeaders and getBody when
 * sending, parseNetworkResponse on its worker thread, and deliverResponse with the parsed result.
 * A decoding or JSON failure becomes a ParseError, which goes to the error listener instead.
 */
package app.payment;

import com.android.volley.NetworkResponse;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyLog;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthenticatedJsonRequest extends Request<Object> {
    /**
     * Selects the branch in getHeaders and has no other effect in this class.
     */
    public final int mode;
    public final Object lock = new Object();
    public final Listener listener;
    public final String requestBody;

    public AuthenticatedJsonRequest(String url, Listener listener, ErrorListener errorListener, int mode) {
        super(url, errorListener);
        this.mode = mode;
        this.listener = listener;
        // No constructor sets a body, so getBody() returns null and the request carries no body.
        this.requestBody = null;
    }

    /**
     * Encodes requestBody as UTF-8. A null body gives null, and so does an encoding failure, after
     * a VolleyLog.wtf entry.
     */
    @Override
    public final byte[] getBody() {
        byte[] bytes = null;
        String str = this.requestBody;
        if (str != null) {
            try {
                bytes = str.getBytes("utf-8");
            } catch (UnsupportedEncodingException unused) {
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8");
                return null;
            }
        }
        return bytes;
    }

    @Override
    public final HashMap getHeaders() {
        // Both modes build a new map on each call, holding the same Authorization header.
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
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header. The entry from
            // parseCacheHeaders lets the queue cache the reply as its headers allow.
            return Response.success(new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers))), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e2) {
            return Response.error(new ParseError(e2));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }
}
