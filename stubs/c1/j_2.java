// Stands in for com.android.volley.Response.Listener under its alias name.
package c1;

import com.android.volley.Response;

public interface j_2 extends Response.Listener {
}
