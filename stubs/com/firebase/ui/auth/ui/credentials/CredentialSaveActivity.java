// Plain type standing in for FirebaseUI's CredentialSaveActivity internals (library internal; never created by a screen).
package com.firebase.ui.auth.ui.credentials;

public class CredentialSaveActivity extends com.firebase.ui.auth.ui.HelperActivityBase {
}
