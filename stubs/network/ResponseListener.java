// Plain type standing in for Volley network internals (library internal; never created by a screen).
package network;

public class ResponseListener {
    public void onResponse(org.json.JSONObject a0) {}
}
