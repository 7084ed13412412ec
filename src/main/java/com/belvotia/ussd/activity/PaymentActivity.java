/*
 * Presents the payment options for the signed-in user, whose id comes from UserSession. The
 * continue button, the three payment buttons and the help line all go to PaymentClickListener,
 * told apart by the codes 0 to 4. The static requestPaymentLink locks the payment buttons, shows a
 * progress bar and calls the "generatePaymentLink" callable with the user id and an extension
 * string. Its task is mapped through ResultContinuation(27) and finished by
 * TaskResultHandler(activity, 1). That method reads the button and progress fields, so onCreate
 * must have run on the activity first.
 */
package com.belvotia.ussd.activity;

import functions.FunctionsClient;

import androidx.core.content.res.ResourcesCompat;

import app.tasks.ResultContinuation;

import app.session.UserSession;

import app.ui.handlers.TaskResultHandler;
import app.ui2.PaymentClickListener;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvotia.ussd.R;

import base.ActivityHost;

import java.util.HashMap;

public class PaymentActivity extends ActivityHost {
    public static final int DEFAULT_CODE = 0;
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;
    public TextView accountText;
    public TextView helpTextView;
    public LinearProgressIndicator progressIndicator;

    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment);
        getSupportActionBar().hide();
        analytics = FirebaseAnalytics.getInstance(this);

        final TextView conditionTextView = (TextView) findViewById(R.id.text_conditions);
        // Fills the conditions string resource's format argument with "5".
        conditionTextView.setText(getString(R.string.text_conditions, String.valueOf(5)));
        progressIndicator = (LinearProgressIndicator) findViewById(R.id.progress);
        accountText = (TextView) findViewById(R.id.text_account);

        final Button btnContinue = (Button) findViewById(R.id.btn_continue);
        btnContinue.setOnClickListener(new PaymentClickListener(PaymentActivity.this, 0));

        helpTextView = (TextView) findViewById(R.id.help_text_view);
        SpannableString spannedText= new SpannableString("If you are experiencing issues with your payment, click here to Whatsapp customer service.");
        // Index 50 is the first character after "your payment, ", and the end index 89 stops one
        // short of the 90-character length. So, as on the login screen, "click here to Whatsapp
        // customer service" is styled and the final period is not.
        spannedText.setSpan(new UnderlineSpan(),50,89,DEFAULT_CODE);
        Resources resources = getResources();
        int linkColor = ResourcesCompat.getColor(resources, R.color.teal_200, null);
        spannedText.setSpan(new ForegroundColorSpan(linkColor),50, 89, DEFAULT_CODE);
        helpTextView.setText(spannedText);
        // The whole TextView is clickable, so any tap on it sends code 4.
        helpTextView.setOnClickListener(new PaymentClickListener(PaymentActivity.this, 4));

        primaryButton = findViewById(R.id.primary_payment_btn);
        secondaryButton = findViewById(R.id.secondary_payment_btn);
        tertiaryButton = findViewById(R.id.tertiary_payment_btn);
        // The account line is set once here, from whatever UserSession.getUserId returns at
        // creation.
        accountText.setText("Choose a payment option for\nAccount: " + UserSession.getUserId());

        primaryButton.setOnClickListener(new PaymentClickListener(PaymentActivity.this, 1));
        secondaryButton.setOnClickListener(new PaymentClickListener(PaymentActivity.this, 2));
        tertiaryButton.setOnClickListener(new PaymentClickListener(PaymentActivity.this, 3));


    }

    public static void requestPaymentLink(PaymentActivity activity, final String paywithPaystack) {
        // All three payment buttons are disabled before the remote call, so the user cannot start
        // a second request while one is in flight. This method never re-enables them.
        activity.primaryButton.setEnabled(false);
        activity.secondaryButton.setEnabled(false);
        activity.tertiaryButton.setEnabled(false);
        activity.progressIndicator.setVisibility(View.VISIBLE);
        final FunctionsClient client = FunctionsClient.getInstance();
        final String userId = UserSession.getUserId();
        final HashMap map = new HashMap();
        // The callable receives a two-key map: "user_id" from the session and "extension" from the
        // caller's argument.
        map.put("user_id", userId);
        map.put("extension", paywithPaystack);
        final Task task = client.getCallable("generatePaymentLink").call(map).continueWith(new ResultContinuation(27));

        task.addOnCompleteListener(new TaskResultHandler(activity, 1));
    }

}
