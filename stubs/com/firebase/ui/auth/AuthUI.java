// Stands in for FirebaseUI's AuthUI: the known providers, and the app and Auth it signs in with.
package com.firebase.ui.auth;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AuthUI {
    public static final Set<String> SUPPORTED_PROVIDERS = new HashSet<>(Arrays.asList("google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous", "emailLink"));
    public static final Set<String> SUPPORTED_OAUTH_PROVIDERS = new HashSet<>(Arrays.asList("microsoft.com", "yahoo.com", "apple.com", "twitter.com", "github.com"));
    public static final Set<String> SOCIAL_PROVIDERS = new HashSet<>(Arrays.asList("google.com", "facebook.com"));

    public final FirebaseApp app;
    public final FirebaseAuth auth = FirebaseAuth.getInstance();

    private AuthUI(FirebaseApp app) {
        this.app = app;
    }

    public static AuthUI getInstance(FirebaseApp app) {
        return new AuthUI(app);
    }

    /** A sign-in provider and its parameters; two configs are equal when their provider ids are. */
    public static final class IdpConfig {
        public final String providerId;
        public final Bundle params;

        public IdpConfig(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && ((IdpConfig) o).providerId.equals(providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        /** Builds a provider's config (GoogleBuilder and the like). */
        public static class Builder {
            private final String providerId;

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId, new Bundle());
            }
        }
    }
}
