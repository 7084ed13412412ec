// Stands in for FirebaseUI's FlowParameters (obfuscated): the sign-in flow settings, which the stand-in sign-in does not need.
package G1;

import java.util.List;

public final class c_2 {
    public final String appName;
    public final List<F1.b_2> providers;

    public c_2(String appName, List<F1.b_2> providers, Object defaultProvider, int themeId, int logoId, String tosUrl, String privacyPolicyUrl,
               boolean credentials, boolean hints, boolean anonymousUpgrade, boolean replaceEmpty, boolean lockOrientation, String emailLink,
               Object layout, Object config) {
        this.appName = appName;
        this.providers = providers;
    }
}
