// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl (n4.DynamicLinksClient): the app, the link api; validateParameters = verifyDomainUriPrefix.
package n4;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.FirebaseApp;

public class DynamicLinksClient extends m4.DynamicLinks {
    public final FirebaseApp app = FirebaseApp.getInstance();
    public final Object connector = null;
    public final GoogleApi api = new GoogleApi();

    public static void validateParameters(Bundle parameters) {
        if (TextUtils.isEmpty(parameters.getString("domainUriPrefix")) && parameters.getParcelable("dynamicLink") == null) {
            throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
        }
    }
}
