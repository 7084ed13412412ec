// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl under the name linkservice.DynamicLinkService.
package linkservice;

import android.os.Bundle;

public class DynamicLinkService extends n4.DynamicLinksClient {

    public static void verifyDomainUriPrefix(Bundle parameters) {
        validateParameters(parameters);
    }
}
