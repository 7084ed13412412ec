// Plain type standing in for FirebaseUI's sign-in activity internals (library internal; never created by a screen).
package com.firebase.ui.auth.ui.idp;

public class WelcomeBackIdpPrompt extends com.firebase.ui.auth.ui.HelperActivityBase {
}
