// Plain type standing in for FirebaseUI's SocialProviderResponseHandler (library internal; never created by a screen).
package com.firebase.ui.auth.viewmodel.idp;

public class SocialProviderResponseHandler {
    public void startSignIn(com.firebase.ui.auth.IdpResponse a0) {}
}
