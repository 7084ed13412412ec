/*
 * WebView client for two screens, chosen by mode: 0 is the payment screen, any other value the
 * plain web screen. In mode 0 each history update shows a toast. A visited URL containing a fixed
 * marker saves an expiry date 30 days from now, both locally and through a cloud function with
 * success and failure listeners. Both modes hide the host's progress indicator when a page
 * finishes and load each requested link in the same WebView.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.activity.PaystackActivity;
import com.belvotia.ussd.activity.WebActivity;

import base.ActivityHost;
import app.callbacks.TaskSuccessHandler;
import app.log.CloudFunctions;
import app.payment.PaymentUtils;
import app.time.DateRequest;
import app.ui.handlers.TaskFailureListener;

import java.util.Calendar;
import java.util.Date;

/**
 * WebViewClient for the Paystack payment page and the generic web page.
 * On the payment page it records a new expiry date once payment is acknowledged.
 *
 * @see WebViewClient
 */
public final class PaymentWebViewClient extends WebViewClient {
    
    public final int mode;
    public final ActivityHost host;

    public PaymentWebViewClient(ActivityHost host, int mode) {
        super();
        this.mode = mode;
        this.host = host;
    }

    // --- Core Navigation Logic ---

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        switch (mode){
            case 0:{
                super.doUpdateVisitedHistory(view, url, isReload);
                PaystackActivity vehicle = (PaystackActivity) host;
                // The toast shows on every history update, reloads included, not only on the
                // acknowledgement below.
                Toast.makeText(vehicle.getApplicationContext(), "Please wait. Payment is processing...", Toast.LENGTH_LONG).show();

                // Detect payment completion via URL pattern
                if (url.contains("rectifya")) {
                    Log.d("Payment", "Payment acknowledged.");

                    FirebaseAuth auth = FirebaseAuth.getInstance();

                    // Now plus 30 calendar days in the device's time zone; e.g. day 10 of a 30-day
                    // month gives day 10 of the next month.
                    Calendar tempCalendar = Calendar.getInstance();
                    tempCalendar.setTimeInMillis(System.currentTimeMillis());
                    tempCalendar.add(Calendar.DATE, 30);
                    Date newExpiryDate = tempCalendar.getTime();

                    // Store locally immediately
                    PaymentUtils.savePaymentDate(vehicle.getApplicationContext(), newExpiryDate.getTime());
                    DateRequest dateRequest = new DateRequest(newExpiryDate);

                    // Save the new expiry date remotely
                    CloudFunctions.saveDate(dateRequest).addOnSuccessListener(new TaskSuccessHandler(this, 4))
                            .addOnFailureListener(new TaskFailureListener(this, 4));

                }
                break;
            }

            default:
                super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode){
            case 0:{
                super.onPageFinished(view, url);
                PaystackActivity paystack = (PaystackActivity) host;
                // Runs on each finished page, redirects included.
                paystack.loadingBar.setVisibility(View.GONE);
                break;
            }

            default:
                super.onPageFinished(view, url);
                WebActivity web = (WebActivity) host;
                web.progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (mode){
            case 0:{
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                webView.loadUrl(url);
                return true;
            }

            default:
                webView.loadUrl(url);
                return true;

        }
    }
}
