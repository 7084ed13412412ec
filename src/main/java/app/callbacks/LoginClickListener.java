/*
 * Handles clicks on the email and password login screen: action 0 starts a sign-in, 1 opens
 * sign-up and any other value opens password reset. A sign-in builds an email sign-in request from
 * the trimmed fields and the activity's FirebaseAuth and its tenant id, then hands the resulting
 * task to a TaskCompletionHandler of kind 0 bound to the same activity.
 */
package app.callbacks;

import auth.EmailSignInRequest;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;
import com.belvotia.ussd.activity.non_google_login.PasswordResetActivity;
import com.belvotia.ussd.activity.non_google_login.SignUpActivity;

import app.log.UiMessages;

public final class LoginClickListener implements View.OnClickListener {

    public final int action;
    public final EmailPasswordLoginActivity activity;

    public LoginClickListener(EmailPasswordLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EmailPasswordLoginActivity activity = this.activity;
        switch (action) {
            case 0:
                // Both fields are trimmed, so input of only spaces counts as empty and shows the
                // prompt instead of starting a request.
                String email = activity.emailField.getText().toString().trim();
                String password = activity.passwordField.getText().toString().trim();
                if (!email.isEmpty() && !password.isEmpty()) {
                    // Loading is turned on before the request; case 0 of TaskCompletionHandler
                    // turns it off when the sign-in fails.
                    activity.setLoading(true);
                    FirebaseAuth firebaseAuth = activity.auth;
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    String authId = firebaseAuth.tenantId;
                    new EmailSignInRequest(firebaseAuth, email, false, null, password, authId)
                            .start(firebaseAuth, authId, firebaseAuth.signInRecaptchaAction)
                            .addOnCompleteListener(activity, new TaskCompletionHandler(activity, 0));
                } else {
                    UiMessages.show(activity.getApplicationContext(), "Enter an email and password to login");
                }
                return;
            case 1:
                activity.startActivity(new Intent(activity, SignUpActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, PasswordResetActivity.class));
        }
    }
}
