/*
 * Handles two unrelated clicks chosen by mode, keeping host, view and data as loose types that
 * each branch casts. Mode 0 shows a progress bar and fetches and activates remote config. Its
 * success callback gets the activity, the indicator and a dialog, and its failure listener gets
 * the activity and the indicator. Any other mode starts sign-in with the tapped provider, but only
 * when a network connection is active or starting. Otherwise it shows a short no-internet
 * snackbar.
 */
package app.ui2;

import android.net.ConnectivityManager;
import android.view.View;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.firebase.ui.auth.viewmodel.ProviderSignInBase;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.RemoteConfig;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.MainActivity;

public final class SignInClickListener implements View.OnClickListener {
  /**
   * Picks the branch and, with it, the concrete types that host, view and data must have.
   */
  public final int mode;
  public final androidx.appcompat.app.AppCompatActivity host;
  public final Object view;
  public final Object data;

  public SignInClickListener(androidx.appcompat.app.AppCompatActivity host, Object view, Object data, int mode) {
    this.mode = mode;
    this.host = host;
    this.view = view;
    this.data = data;
  }

  @Override
  public final void onClick(View view) {
    androidx.appcompat.app.AppCompatActivity host = this.host;
    Object viewObject = this.view;
    Object dataObject = this.data;
    switch (mode) {
      case 0:
        {
          // Mode 0 needs a MainActivity host, a progress-indicator view and AlertDialog data; other types
          // throw ClassCastException.
          MainActivity activity = (MainActivity) host;
          LinearProgressIndicator indicator = (LinearProgressIndicator) viewObject;
          indicator.setVisibility(View.VISIBLE);
          // Success and failure listeners hang off the same fetch task, so which one runs depends
          // on how the fetch ends.
          RemoteConfig.getInstance()
              .fetchAndActivate()
              .addOnSuccessListener(
                  new SuccessCallback(activity, indicator, (androidx.appcompat.app.AlertDialog) dataObject, 0))
              .addOnFailureListener(new FailureListener(activity, indicator));
          return;
        }
      default:
        {
          // Other modes need an AuthMethodPickerActivity host, ProviderSignInBase view, IdpConfig data.
          AuthMethodPickerActivity activity = (AuthMethodPickerActivity) host;
          // Looked up from the application context by the service name string, not through the
          // activity itself.
          ConnectivityManager connectivityManager =
              (ConnectivityManager)
                  activity.getApplicationContext().getSystemService("connectivity");
          // A null service, no active network, or a network that is neither connected nor
          // connecting all count as offline and lead to the snackbar.
          if (connectivityManager != null
              && connectivityManager.getActiveNetworkInfo() != null
              && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            AuthUI authUi = activity.getAuthUI();
            // The provider id from the tapped IdpConfig is handed to startSignIn with the auth
            // instance and this activity.
            String providerId = ((AuthUI.IdpConfig) dataObject).providerId;
            FirebaseAuth auth = authUi.auth;
            ((ProviderSignInBase) viewObject).startSignIn(auth, activity, providerId);
          } else {
            com.google.android.material.snackbar.Snackbar
                .make(activity.findViewById(android.R.id.content), activity.getString(R.string.no_internet_connection),
                    com.google.android.material.snackbar.Snackbar.LENGTH_SHORT)
                .show();
          }
          return;
        }
    }
  }
}
