// Plain type standing in for FirebaseUI's sign-in activity internals (library internal; never created by a screen).
package com.firebase.ui.auth.ui.idp;

public class SingleSignInActivity extends com.firebase.ui.auth.ui.HelperActivityBase {
    public com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler handler;
}
