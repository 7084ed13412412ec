// Plain type standing in for FirebaseUI's LinkingSocialProviderResponseHandler (library internal; never created by a screen).
package com.firebase.ui.auth.viewmodel.idp;

public class LinkingSocialProviderResponseHandler {
    public Object requestedSignInCredential;
    public void startSignIn(com.firebase.ui.auth.IdpResponse a0) {}
}
