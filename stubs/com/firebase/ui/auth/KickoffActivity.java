// Stands in for FirebaseUI's KickoffActivity: signs in the stand-in Google account (agent@gmail.com) and returns RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.UUID;

/**
 * Unlike the library, shows no sign-in screens: signs in a fixed account, returns success.
 */
public class KickoffActivity extends HelperActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            String email = "agent@gmail.com";
            auth.updateCurrentUser(new FirebaseUser(UUID.nameUUIDFromBytes(email.getBytes()).toString().replace("-", "").substring(0, 28), email, null));
        }
        finish(new Intent(), Activity.RESULT_OK);
    }
}
