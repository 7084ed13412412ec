// Stand-in for FirebaseApp under the name H3.h: d() = getInstance, a() = checkNotDeleted, a = context, b = name, c = options.
package H3;

import android.content.Context;

public class h extends FirebaseAppInfo {
    public final Context a = context;
    public final String b = "[DEFAULT]";
    public final Options c = options;

    public static h d() {
        return getInstance();
    }

    public void a() {
        checkNotDeleted();
    }
}
