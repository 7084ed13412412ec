// Stands in for FirebaseUI's FlowParameters: the sign-in flow settings, which the stand-in sign-in does not need.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.util.List;

public final class FlowParameters {
    public final String appName;
    public final List<AuthUI.IdpConfig> providers;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, Object defaultProvider, int themeId, int logoId, String tosUrl, String privacyPolicyUrl,
                          boolean credentials, boolean hints, boolean anonymousUpgrade, boolean replaceEmpty, boolean lockOrientation, String emailLink,
                          Object layout, Object config) {
        this.appName = appName;
        this.providers = providers;
    }
}
