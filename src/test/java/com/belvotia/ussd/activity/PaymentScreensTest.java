/*
 * Robolectric tests for the payment and top-up screens. The first test signs a user up and clicks
 * each plan button of PaymentActivity. For each button it follows the started intent into
 * WebActivity and checks the query parameters of the generated link and the URL the web view
 * loads. It also checks that the stored payment date does not change. A second test clicks a plan
 * with no user signed in and expects a toast and no started screen. The third test chains two
 * amount taps on mmaagActivity to MomagActivity, whose proceed button must start the dialer.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;

import app.session.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    @After
    public void signOut() {
        // Signing out after each test keeps a user made by one test from reaching the next, which
        // the no-user test depends on.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void eachPlanOpensItsPaymentLinkInTheWebScreenAndRecordsNoPayment() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("pay@example.com", "secret1");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // The -1 default stands for an absent date, and this value is compared again after the
        // loop.
        long paid = activity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getLong("PAYMENT_DATE", -1);
        // The two arrays run in parallel, so the button at index i must carry the label and the
        // extension parameter plans[i].
        int[] buttons = {R.id.primary_payment_btn, R.id.secondary_payment_btn, R.id.tertiary_payment_btn};
        String[] plans = {"1", "3", "6"};
        for (int i = 0; i < 3; i++) {
            assertEquals("Extend by " + plans[i], ((TextView) activity.findViewById(buttons[i])).getText().toString());
            activity.findViewById(buttons[i]).performClick();
            // The click handler finishes its work on the main looper, so the looper is idled
            // before the started intent is read.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            Uri link = Uri.parse(next.getStringExtra("pageLink"));
            assertEquals(plans[i], link.getQueryParameter("extension"));
            assertEquals(UserSession.getUserId(), link.getQueryParameter("user_id"));
            // The primary button must be enabled again after every click, including the clicks on
            // the other two buttons.
            assertTrue(activity.primaryButton.isEnabled());
            WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
            // Building WebActivity from the same intent proves the pageLink extra is loaded
            // unchanged, not just passed along.
            assertEquals(link.toString(), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
        // An unchanged PAYMENT_DATE shows that opening a payment link alone records no payment.
        assertEquals(paid, activity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getLong("PAYMENT_DATE", -1));
    }

    @Test
    public void withoutAUserTheLinkFailsWithTheReason() {
        // No account is created here, so UserSession has no user and link generation takes its
        // failure path.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        activity.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Oops payment link generation failed with error: No user.", ShadowToast.getTextOfLatestToast());
        // Checking the tertiary button shows that the failure re-enables the buttons other than
        // the one clicked.
        assertTrue(activity.tertiaryButton.isEnabled());
    }

    @Test
    public void amountButtonsOpenMomagWhoseProceedOpensTheDialer() {
        mmaagActivity amounts = Robolectric.buildActivity(mmaagActivity.class).setup().get();
        amounts.findViewById(R.id.secondAmountButton).performClick();
        amounts.findViewById(R.id.firstAmountButton).performClick();
        Intent next = null;
        // Each of the two clicks queues its own intent, and getNextStartedActivity removes one per
        // call. The loop drains both and keeps the last, the one from firstAmountButton.
        for (int i = 0; i < 2; i++) {
            next = shadowOf(amounts).getNextStartedActivity();
            assertEquals(MomagActivity.class.getName(), next.getComponent().getClassName());
        }
        MomagActivity activity = Robolectric.buildActivity(MomagActivity.class, next).setup().get();
        activity.findViewById(R.id.btn_proceed).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries a tel: URI built from the number held by MomagActivity.
        assertEquals("tel:0200000000", dial.getDataString());
    }
}
