package auth.idp.result;

import F1.i_2;

import I1.c_2;

import R1.d_2;

import T1.b_2;

import android.app.Activity;
import android.content.Intent;

import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

/**
 * Sign-in result observer shared by several auth screens; {@link #kind} selects the screen.
 */
public final class SignInResultCallback extends d_2 {
    /**
     * kind fixes the types the callbacks cast to: 0 is CredentialSaveActivity with an i_2 in data,
     * 1 is AuthMethodPickerActivity with a String, 2 is SingleSignInActivity with a String, and
     * any other value is WelcomeBackIdpPrompt with a b_2. A mismatch throws ClassCastException on
     * the first callback.
     */
    public final int kind;

    public final c_2 target;
    public final Object data;

    public SignInResultCallback(c_2 activity, c_2 authActivity, Object data, int kind) {
        super(authActivity);
        this.kind = kind;
        this.target = activity;
        this.data = data;
    }

    @Override
    public void a(Exception e) {
        switch (kind) {
            case 0:
                // The exception is not read here; the stored response's intent is returned with
                // RESULT_OK.
                final Intent finalIntent = ((i_2) data).g();
                ((CredentialSaveActivity) target).k(finalIntent, Activity.RESULT_OK);
                break;
            case 1:
                // An F1.d_2 failure ends the screen as RESULT_CANCELED, with the response attached
                // under "extra_idp_response". Other failures go through the normal response path.
                if (e instanceof F1.d_2) {
                    Intent intent = new Intent()
                            .putExtra("extra_idp_response", i_2.a(e));

                    ((AuthMethodPickerActivity) target).k(intent, Activity.RESULT_CANCELED);
                } else {
                    handleResponse(i_2.a(e));
                }
                break;
            case 2:
                SingleSignInActivity singleSignInActivity = (SingleSignInActivity) target;
                if (e instanceof F1.d_2) {
                    Intent intent = new Intent()
                            .putExtra("extra_idp_response", i_2.a(e));
                    singleSignInActivity.k(intent, Activity.RESULT_CANCELED);
                } else {
                    singleSignInActivity.e.k(i_2.a(e));
                }
                break;
            default:
                ((b_2) data).j(i_2.a(e));
                break;
        }
    }

    @Override
    public void b(Object o) {
        i_2 response = (i_2) o;
        switch (kind) {
            case 2:
                SingleSignInActivity singleSignInActivity = (SingleSignInActivity) target;
                boolean isSocialProvider = F1.c_2.e.contains((String) data);

                // When the provider in data is in F1.c_2.e, l() runs and the response always goes
                // to e.k, even on success. Otherwise only a successful response finishes the
                // screen.
                if (isSocialProvider) {
                    singleSignInActivity.l();
                } else if (response.f()) {
                    // f() is already true on this branch, so resultCode is always RESULT_OK.
                    final int resultCode = response.f() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                    singleSignInActivity.k(response.g(), resultCode);
                    return;
                }
                singleSignInActivity.e.k(response);
                break;
            case 0:
                final Intent finalIntent = response.g();
                ((CredentialSaveActivity) target).k(finalIntent, Activity.RESULT_OK);
                break;
            case 1:
                handleResponse(response);
                break;
            default:
                WelcomeBackIdpPrompt welcomeBackIdpPrompt = (WelcomeBackIdpPrompt) target;
                welcomeBackIdpPrompt.l();
                boolean isSocialResponse = F1.c_2.e.contains(response.e());

                // The response is handed to data's j when the provider is in F1.c_2.e or either
                // field is set. Only otherwise does the prompt finish with RESULT_OK.
                if (isSocialResponse || response.b != null
                        || ((b_2) data).j != null) {
                    ((b_2) data).j(response);
                } else {
                    welcomeBackIdpPrompt.k(response.g(), Activity.RESULT_OK);
                }
                break;
        }
    }

    public void handleResponse(i_2 response) {
        boolean isSocialProvider = F1.c_2.e.contains((String) data);
        boolean socialProviderHandled = false;

        AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) target;
        if (isSocialProvider) {
            authMethodPickerActivity.l();
            socialProviderHandled = true;
        }

        // A successful response finishes the picker only when the provider is not in F1.c_2.e.
        // Every other response goes to b.k.
        if (response.f() && !socialProviderHandled) {
            final int resultCode = response.f() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            authMethodPickerActivity.k(response.g(), resultCode);
            return;
        } else {
            authMethodPickerActivity.b.k(response);
        }
    }
}
