/*
 * Starts a server-side phone verification when tapped. It shows the progress bar and sends the
 * phone number and the current agent id to the callable cloud function. The result is then passed
 * through ResultContinuation and on to ActionCompletionHandler. That handler is given this
 * listener, and with it the stored activity, progress bar, status view and extras.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.callbacks.ActionCompletionHandler;
import app.session.UserSession;
import app.tasks.ResultContinuation;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvotia.ussd.activity.MainActivity;

import functions.FunctionsClient;

import java.util.HashMap;
import java.util.Map;

public final class PhoneVerifyClickListener implements View.OnClickListener {
  public final MainActivity mainActivity;
  public final LinearProgressIndicator progressIndicator;
  public final String phoneNumber;
  public final Bundle extras;
  public final TextView statusView;

  public PhoneVerifyClickListener(MainActivity mainActivity, LinearProgressIndicator progressIndicator, String phoneNumber, Bundle extras, TextView statusView) {
    this.mainActivity = mainActivity;
    this.progressIndicator = progressIndicator;
    this.phoneNumber = phoneNumber;
    this.extras = extras;
    this.statusView = statusView;
  }

  @Override
  public final void onClick(View view) {
    // Made visible before the network call; nothing in this method hides it again.
    progressIndicator.setVisibility(View.VISIBLE);
    FunctionsClient functions = FunctionsClient.getInstance();
    // Read when tapped, not at construction, so the agent id of the session current at that moment
    // is sent.
    String agentId = UserSession.getAgentId();
    Map<String, String> data = new HashMap<>();
    data.put("phone_number", phoneNumber);
    data.put("agent_id", agentId);
    // The call runs asynchronously: onClick returns at once, and the outcome arrives only through
    // the completion listener.
    functions
        .getHttpsCallable("verifyPhoneLocationWithCode")
        .call(data)
        .continueWith(new ResultContinuation(28))
        .addOnCompleteListener(new ActionCompletionHandler(this, 1));
  }
}
