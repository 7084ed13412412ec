// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl under the name n4.h: c = app, a = api, c(Bundle) = verifyDomainUriPrefix.
package n4;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApi;

public class h extends linkservice.DynamicLinkService {
    public final H3.h c = H3.h.d();
    public final GoogleApi a = api;

    public static void c(Bundle parameters) {
        validateParameters(parameters);
    }
}
