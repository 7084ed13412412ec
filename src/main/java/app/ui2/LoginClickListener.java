/*
 * Handles taps on the login screen's buttons, with the branch fixed by the mode given at
 * construction. Mode 0 checks whether the Play Store package is installed and enabled. If it is
 * not, mode 0 opens the email/password login activity. Otherwise it builds a FirebaseUI sign-in
 * flow with Google and password providers and launches it through the login activity's result
 * launcher. Any other mode opens a fixed chat URL in whatever app views it.
 */
package app.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.log.AppUtils;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.FirebaseApp;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.LoginActivity;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoginClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 starts sign-in, and any other value, including negatives,
   * opens the chat link.
   */
  public final int mode;
  public final LoginActivity loginActivity;

  public LoginClickListener(LoginActivity loginActivity, int mode) {
    this.mode = mode;
    this.loginActivity = loginActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        {
          // Stays false when the package lookup throws, so a missing Play Store is treated the
          // same as a disabled one.
          boolean playStoreEnabled = false;
          try {
            playStoreEnabled =
                loginActivity.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
          } catch (PackageManager.NameNotFoundException e) {
            // Play Store is not installed
          }
          if (!playStoreEnabled) {
            // Without the Play Store, fall back to email/password login
            loginActivity.startActivity(new Intent(loginActivity, EmailPasswordLoginActivity.class));
          } else {
            AuthUI.IdpConfig googleConfig = new AuthUI.IdpConfig.Builder("google.com").build();
            Bundle passwordParams = new Bundle();
            // Rejects the provider id unless FirebaseUI lists it as either a supported provider or
            // a supported OAuth provider.
            if (!AuthUI.SUPPORTED_PROVIDERS.contains("password")
                && !AuthUI.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
              throw new IllegalArgumentException("Unknown provider: ".concat("password"));
            }
            List<AuthUI.IdpConfig> configs =
                Arrays.asList(googleConfig, new AuthUI.IdpConfig("password", passwordParams));
            AuthUI authUi = AuthUI.getInstance(FirebaseApp.getInstance());
            // Filled from configs one entry at a time, so a repeated provider is caught before the
            // flow is built.
            ArrayList<AuthUI.IdpConfig> providers = new ArrayList<>();
            AppUtils.checkNotNull(configs, "idpConfigs cannot be null");
            if (configs.size() == 1 && configs.get(0).providerId.equals("anonymous")) {
              throw new IllegalStateException(
                  "Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            }
            providers.clear();
            for (AuthUI.IdpConfig config : configs) {
              // Duplicate detection relies on IdpConfig equality; an entry equal to an earlier one
              // aborts the whole sign-in with an exception instead of being skipped.
              if (providers.contains(config)) {
                throw new IllegalArgumentException(
                    new StringBuilder("Each provider can only be set once. ")
                        .append(config.providerId)
                        .append(" was set twice.")
                        .toString());
              }
              providers.add(config);
            }
            // Falls back to the password provider alone when no provider was added.
            if (providers.isEmpty()) {
              Bundle defaultParams = new Bundle();
              if (!AuthUI.SUPPORTED_PROVIDERS.contains("password")
                  && !AuthUI.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
                throw new IllegalArgumentException("Unknown provider: ".concat("password"));
              }
              providers.add(new AuthUI.IdpConfig("password", defaultParams));
            }
            FirebaseApp app = authUi.app;
            // Throws if this FirebaseApp has been deleted, before its name and application context
            // are read.
            app.checkNotDeleted();
            app.checkNotDeleted();
            String appName = app.name;
            // The app name, the collected providers, and the sign-in theme and logo from resources
            // come first; the remaining flags and nulls are positional and follow the
            // FlowParameters constructor order.
            FlowParameters flowParams =
                new FlowParameters(
                    appName, providers, null, R.style.SignInTheme, R.drawable.login_logo, null, null, true, true,
                    false, false, false, null, null, null);
            Intent intent =
                HelperActivityBase.createBaseIntent(app.applicationContext, KickoffActivity.class, flowParams);
            // The result comes back through the activity's activityResultLauncher, not through this
            // listener.
            loginActivity.activityResultLauncher.launch(intent);
          }
          return;
        }
      default:
        {
          // Hands the chat URL to whatever app handles ACTION_VIEW; startActivity throws
          // ActivityNotFoundException if no app does.
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+233000000000"));
          loginActivity.startActivity(intent);
          return;
        }
    }
  }
}
