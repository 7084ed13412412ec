// Stand-in for Firebase Remote Config's ConfigContainer.Builder (l5.e_2): a is the values, a() builds.
package l5;

import org.json.JSONException;
import org.json.JSONObject;

public class e_2 {
    public JSONObject a = new JSONObject();

    public f_2 a() throws JSONException {
        return new f_2(new JSONObject(a.toString()));
    }
}
