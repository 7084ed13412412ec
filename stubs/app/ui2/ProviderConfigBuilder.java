// Stands in for FirebaseUI's AuthUI.IdpConfig builder (GoogleBuilder and the like): build() gives the provider's config.
package app.ui2;

import android.os.Bundle;

public final class ProviderConfigBuilder {
    private final String providerId;

    public ProviderConfigBuilder(String providerId) {
        this.providerId = providerId;
    }

    public F1.b_2 build() {
        return new F1.b_2(providerId, new Bundle());
    }
}
