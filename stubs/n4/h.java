// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl under the name n4.h: c = app, a = api, c(Bundle) = verifyDomainUriPrefix.
package n4;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.FirebaseApp;

public class h extends linkservice.DynamicLinkService {
    public final FirebaseApp c = FirebaseApp.getInstance();
    public final GoogleApi a = api;

    public static void c(Bundle parameters) {
        validateParameters(parameters);
    }
}
