// Plain type standing in for FirebaseUI's ProviderSignInBase (library internal; never created by a screen).
package com.firebase.ui.auth.viewmodel;

public class ProviderSignInBase {
    public void startSignIn(com.google.firebase.auth.FirebaseAuth a0, com.firebase.ui.auth.ui.HelperActivityBase a1, String a2) {}
}
