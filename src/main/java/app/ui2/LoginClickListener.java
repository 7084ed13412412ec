package app.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.log.AppUtils;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.FirebaseApp;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.LoginActivity;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Click handler for the login screen; mode 0 starts sign-in and any other mode opens a WhatsApp
 * chat.
 */
public final class LoginClickListener implements View.OnClickListener {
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
          // Stays false when the Play Store package is missing, so a missing and a disabled store
          // both lead to email/password login.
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
            F1.b_2 googleConfig = new ProviderConfigBuilder("google.com").build();
            Bundle passwordParams = new Bundle();
            // The password provider must be known before its config is built; otherwise sign-in
            // fails here with an exception.
            if (!F1.c_2.c.contains("password") && !F1.c_2.d.contains("password")) {
              throw new IllegalArgumentException("Unknown provider: ".concat("password"));
            }
            List<F1.b_2> configs =
                Arrays.asList(googleConfig, new F1.b_2("password", passwordParams));
            F1.c_2 authUi = F1.c_2.a(FirebaseApp.getInstance());
            ArrayList<F1.b_2> providers = new ArrayList<>();
            AppUtils.checkNotNull(configs, "idpConfigs cannot be null");
            // A lone anonymous provider is refused, since guest sign-in needs no picker UI.
            if (configs.size() == 1 && configs.get(0).a.equals("anonymous")) {
              throw new IllegalStateException(
                  "Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            }
            // Rebuilds the list from scratch, so each click starts with no providers carried over.
            providers.clear();
            for (F1.b_2 config : configs) {
              // A provider equal to one already added is rejected rather than silently dropped.
              if (providers.contains(config)) {
                throw new IllegalArgumentException(
                    new StringBuilder("Each provider can only be set once. ")
                        .append(config.a)
                        .append(" was set twice.")
                        .toString());
              }
              providers.add(config);
            }
            // With no providers at all, password sign-in becomes the default.
            if (providers.isEmpty()) {
              Bundle defaultParams = new Bundle();
              if (!F1.c_2.c.contains("password") && !F1.c_2.d.contains("password")) {
                throw new IllegalArgumentException("Unknown provider: ".concat("password"));
              }
              providers.add(new F1.b_2("password", defaultParams));
            }
            FirebaseApp app = authUi.a;
            app.checkNotDeleted();
            app.checkNotDeleted();
            String appName = app.name;
            G1.c_2 flowParams =
                new G1.c_2(
                    appName, providers, null, R.style.SignInTheme, R.drawable.login_logo, null, null, true, true,
                    false, false, false, null, null, null);
            Intent intent = I1.c_2.j(app.applicationContext, KickoffActivity.class, flowParams);
            // The result comes back through the activity's activityResultLauncher, not through this
            // listener.
            loginActivity.activityResultLauncher.launch(intent);
          }
          return;
        }
      default:
        {
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+233000000000"));
          loginActivity.startActivity(intent);
          return;
        }
    }
  }
}
