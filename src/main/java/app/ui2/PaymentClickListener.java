package app.ui2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.belvotia.ussd.activity.PaymentActivity;

/**
 * PaymentClickListener handles various button clicks within the PaymentActivity.
 */
public final class PaymentClickListener implements View.OnClickListener {
    
    // Selects which button action to perform
    public final int mode;
    
    // The hosting Activity instance.
    public final PaymentActivity payment;

    /**
     * Constructor accepts the mode flag and the hosting Activity.
     */
    public PaymentClickListener(PaymentActivity payment, int mode) {
        this.mode = mode;
        this.payment = payment;
    }

    @Override
    public void onClick(View viewItem) {
        
        // The core logic uses the 'payment' field and the 'mode' flag 
        // to perform the correct action.

        switch (mode){

            case 0:{
                // Restart the application
                PackageManager pm = payment.getPackageManager();
                Intent mStartactivity = pm.getLaunchIntentForPackage(payment.getPackageName());
                ComponentName mComponentName = mStartactivity.getComponent();
                Intent mIntent = Intent.makeRestartActivityTask(mComponentName);
                payment.startActivity(mIntent);
                Runtime.getRuntime().exit(0);
                break;
            }

            case 1:

                payment.analytics.a("payment_initiated", null);
                PaymentActivity.requestPaymentLink(payment, "1");
                break;

            case 2:
                payment.analytics.a("payment_initiated", null);

                // Trigger requestPaymentLink with plan "3"
                PaymentActivity.requestPaymentLink(payment, "3");
                break;

            case 3:
                payment.analytics.a("payment_initiated", null);

                PaymentActivity.requestPaymentLink(payment, "6");
                break;

            default:{
                // Launch WhatsApp Support Chat
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15555550100"));
                payment.startActivity(intent);
            }
        }

    }
}
