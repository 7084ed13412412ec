// Stand-in for Firebase Remote Config's ConfigContainer (l5.f_2): a holds the values.
package l5;

import org.json.JSONObject;

public class f_2 {
    public final JSONObject a;

    f_2(JSONObject values) {
        a = values;
    }

    /** newBuilder */
    public static e_2 c() {
        return new e_2();
    }
}
