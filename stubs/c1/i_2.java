// Stands in for com.android.volley.Response.ErrorListener: b = onErrorResponse.
package c1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface i_2 extends Response.ErrorListener {
    void b(VolleyError error);

    @Override
    default void onErrorResponse(VolleyError error) {
        b(error);
    }
}
