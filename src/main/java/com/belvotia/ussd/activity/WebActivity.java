package com.belvotia.ussd.activity;

import app.ui2.PaymentWebViewClient;

import android.os.BaseBundle;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belvotia.ussd.R;

import base.ActivityHost;

public class WebActivity extends ActivityHost {

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largs);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.webprogress);
        // JavaScript is enabled for every page loaded in this view, including the link passed in.
        webView.getSettings().setJavaScriptEnabled(true);

        // Add WebViewClient to handle page loading events
        webView.setWebViewClient(new PaymentWebViewClient(this,1));

        // Check for any extras and load URL accordingly
        BaseBundle extras = getIntent().getExtras();
        // Without a pageLink extra nothing is loaded and the view stays blank.
        if (extras != null && extras.containsKey("pageLink")) {
            final String link = extras.getString("pageLink");
            // Load the URL from the intent extras
            webView.loadUrl(link);
        }

    }

    // Override onBackPressed to navigate back in WebView history
    @Override
    public final void onBackPressed() {
        // Back first walks the WebView history and leaves the activity only when no earlier page
        // remains.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed(); // Go to the previous activity if WebView can't go back
        }
    }
}
