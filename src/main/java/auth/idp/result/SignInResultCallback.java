package auth.idp.result;

import com.firebase.ui.auth.IdpResponse;

import com.firebase.ui.auth.ui.HelperActivityBase;

import com.firebase.ui.auth.viewmodel.ResourceObserver;

import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler;

import android.app.Activity;
import android.content.Intent;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.ui.credentials.CredentialSaveActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

/**
 * Sign-in result observer shared by several auth screens; {@link #kind} selects the screen.
 */
public final class SignInResultCallback extends ResourceObserver {
    /**
     * kind fixes the cast types: 0 is CredentialSaveActivity with an IdpResponse in data,
     * 1 is AuthMethodPickerActivity with a String, 2 is SingleSignInActivity with a String, and
     * any other is WelcomeBackIdpPrompt with its handler. A mismatch throws ClassCastException on
     * the first callback.
     */
    public final int kind;

    public final HelperActivityBase target;
    public final Object data;

    public SignInResultCallback(HelperActivityBase activity, HelperActivityBase authActivity, Object data, int kind) {
        super(authActivity);
        this.kind = kind;
        this.target = activity;
        this.data = data;
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 0:
                // The exception is not read here; the stored response's intent is returned with
                // RESULT_OK.
                final Intent finalIntent = ((IdpResponse) data).toIntent();
                ((CredentialSaveActivity) target).finish(finalIntent, Activity.RESULT_OK);
                break;
            case 1:
                // An anonymous upgrade failure ends the screen as RESULT_CANCELED, with the response
                // under "extra_idp_response". Other failures go through the normal response path.
                if (e instanceof FirebaseAuthAnonymousUpgradeException) {
                    Intent intent = new Intent()
                            .putExtra("extra_idp_response", IdpResponse.from(e));

                    ((AuthMethodPickerActivity) target).finish(intent, Activity.RESULT_CANCELED);
                } else {
                    handleResponse(IdpResponse.from(e));
                }
                break;
            case 2:
                SingleSignInActivity singleSignInActivity = (SingleSignInActivity) target;
                if (e instanceof FirebaseAuthAnonymousUpgradeException) {
                    Intent intent = new Intent()
                            .putExtra("extra_idp_response", IdpResponse.from(e));
                    singleSignInActivity.finish(intent, Activity.RESULT_CANCELED);
                } else {
                    singleSignInActivity.handler.startSignIn(IdpResponse.from(e));
                }
                break;
            default:
                ((LinkingSocialProviderResponseHandler) data).startSignIn(IdpResponse.from(e));
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        IdpResponse response = (IdpResponse) o;
        switch (kind) {
            case 2:
                SingleSignInActivity singleSignInActivity = (SingleSignInActivity) target;
                boolean isSocialProvider = AuthUI.SOCIAL_PROVIDERS.contains((String) data);

                // For a social provider in data, getAuthUI() runs and the response always goes
                // to the handler, even on success. Otherwise only a successful response finishes the
                // screen.
                if (isSocialProvider) {
                    singleSignInActivity.getAuthUI();
                } else if (response.isSuccessful()) {
                    // isSuccessful() is true on this branch, so resultCode is always RESULT_OK.
                    final int resultCode = response.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                    singleSignInActivity.finish(response.toIntent(), resultCode);
                    return;
                }
                singleSignInActivity.handler.startSignIn(response);
                break;
            case 0:
                final Intent finalIntent = response.toIntent();
                ((CredentialSaveActivity) target).finish(finalIntent, Activity.RESULT_OK);
                break;
            case 1:
                handleResponse(response);
                break;
            default:
                WelcomeBackIdpPrompt welcomeBackIdpPrompt = (WelcomeBackIdpPrompt) target;
                welcomeBackIdpPrompt.getAuthUI();
                boolean isSocialResponse = AuthUI.SOCIAL_PROVIDERS.contains(response.getProviderType());

                // The response goes to data's startSignIn for a social provider or when either
                // field is set. Only otherwise does the prompt finish with RESULT_OK.
                if (isSocialResponse || response.pendingCredential != null
                        || ((LinkingSocialProviderResponseHandler) data).requestedSignInCredential != null) {
                    ((LinkingSocialProviderResponseHandler) data).startSignIn(response);
                } else {
                    welcomeBackIdpPrompt.finish(response.toIntent(), Activity.RESULT_OK);
                }
                break;
        }
    }

    public void handleResponse(IdpResponse response) {
        boolean isSocialProvider = AuthUI.SOCIAL_PROVIDERS.contains((String) data);
        boolean socialProviderHandled = false;

        AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) target;
        if (isSocialProvider) {
            authMethodPickerActivity.getAuthUI();
            socialProviderHandled = true;
        }

        // A successful response finishes the picker only when the provider is not a social one.
        // Every other response goes to the handler.
        if (response.isSuccessful() && !socialProviderHandled) {
            final int resultCode = response.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            authMethodPickerActivity.finish(response.toIntent(), resultCode);
            return;
        } else {
            authMethodPickerActivity.handler.startSignIn(response);
        }
    }
}
