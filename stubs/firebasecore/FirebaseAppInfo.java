// Stand-in for FirebaseApp (firebase-common): the default app, holding the application context and the options.
package firebasecore;

import android.content.Context;

import com.belvotia.ussd.MBanqerApplication;

public class FirebaseAppInfo {
    private static H3.h instance;

    public final Context context = MBanqerApplication.instance;
    public final Options options = new Options("local");

    public static synchronized H3.h getInstance() {
        if (instance == null) {
            instance = new H3.h();
        }
        return instance;
    }

    public void checkNotDeleted() {
    }

    /** FirebaseOptions: a is the API key too. */
    public static class Options {
        public final String apiKey;
        public final String a;

        Options(String apiKey) {
            this.apiKey = apiKey;
            this.a = apiKey;
        }
    }
}
