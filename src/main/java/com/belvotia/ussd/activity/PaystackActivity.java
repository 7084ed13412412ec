/*
 * Shows a payment page in a WebView with a progress bar. JavaScript is enabled,
 * PaymentWebViewClient with code 0 is attached, and then a fixed page is loaded.
 */
package com.belvotia.ussd.activity;

import app.ui2.PaymentWebViewClient;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.R;

import base.ActivityHost;

public class PaystackActivity extends ActivityHost {
    public static final int DEFAULT_CODE = 0;
    public WebView paymentWebView;
    public ProgressBar loadingBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paystack);

        paymentWebView = (WebView) findViewById(R.id.paystack_payment_page);
        loadingBar = (ProgressBar) findViewById(R.id.paystack_progress);
        FirebaseFirestore.c();
        paymentWebView.getSettings().setJavaScriptEnabled(true);
        // The client is attached before loadUrl, so it sees the callbacks for the very first page
        // load. It receives the activity, which gives it access to loadingBar.
        paymentWebView.setWebViewClient(new PaymentWebViewClient(PaystackActivity.this, 0));
        paymentWebView.loadUrl("https://paystack.com/pay/sample-shop");
    }

}
