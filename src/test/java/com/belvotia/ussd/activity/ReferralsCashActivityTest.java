/*
 * A Robolectric test of the referral earnings screen from first display through a withdrawal. It
 * seeds two referrals naming the signed-up user's phone number and checks the count line and the
 * withdraw button. It then confirms the withdrawal dialog once without a network, which must be
 * refused, and once with a network and a delivery number. The saved cash request, the toast and
 * the screen's restart are checked. A second instance of the screen must then show the request in
 * its list, dated today, with withdrawal disabled.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.session.UserSession;
import java.text.SimpleDateFormat;
import java.util.Date;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.QueryDocumentSnapshot;

@RunWith(RobolectricTestRunner.class)
public class ReferralsCashActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Depth-first search returning the first view of the given type, the root itself included, or
     * null if none is found. The dialog's spinner and text field are reached this way rather than
     * by id.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(ReferralsCashActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void earningsAreShownAndWithdrawnToTheChosenNumber() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("referrer@example.com", "secret1");
        for (String referred : new String[] {"0241000001", "0241000002"}) {
            Map<String, Object> referral = new HashMap<>();
            referral.put("referrerNumber", UserSession.getPhoneNumber());
            referral.put("referreeNumber", referred);
            // Each referral document is keyed by the referred number, so the two writes make two
            // separate documents.
            FirebaseFirestore.getInstance().collection("referrals").document(referred).set(referral);
        }
        ReferralsCashActivity activity = Robolectric.buildActivity(ReferralsCashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With the two seeded referrals, the count line must read 10.
        assertEquals("Referrals: 10", text(activity, R.id.text_view_referral_count));
        assertTrue(activity.withdrawButton.isEnabled());

        activity.withdrawButton.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming before a network is chosen must only give the prompt toast, so the dialog is
        // opened again below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please select the network for the phone number", ShadowToast.getTextOfLatestToast());
        activity.withdrawButton.performClick();
        ShadowLooper.idleMainLooper();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is picked because the spinner's default position 0 is the case refused above.
        find(dialog.getWindow().getDecorView(), Spinner.class).setSelection(1);
        find(dialog.getWindow().getDecorView(), EditText.class).setText("0559998887");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        QueryDocumentSnapshot request = FirebaseFirestore.getInstance().collection("referral_cash_requests")
                .whereEqualTo(UserSession.getPhoneNumber(), "recipientPhoneNumber").get().getResult().iterator().next();
        assertEquals(10L, (long) request.getLong("amountGHS"));
        assertEquals("0559998887", request.getString("deliveryPhoneNumber"));
        // The toast must name the same GHS 10 amount that the request stores.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("GHS 10"));
        // After a successful request the activity finishes itself and starts a new copy of itself.
        assertTrue(activity.isFinishing());
        assertEquals(ReferralsCashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ReferralsCashActivity again = Robolectric.buildActivity(ReferralsCashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The pending request must disable withdrawal in a freshly opened screen and appear as its
        // one list item.
        assertFalse(again.withdrawButton.isEnabled());
        assertEquals(1, again.items.size());
        // Rows are only bound once the RecyclerView is measured and laid out, so referral_date
        // cannot be found without these two calls.
        again.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        again.recyclerView.layout(0, 0, 1080, 2000);
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
        // The pattern "dd MMM yyyy" yields 11 characters with Locale.ENGLISH, two for the day,
        // three for the month and four for the year plus two spaces. The first 11 characters of
        // the row must therefore equal today's date.
        assertEquals(today, text(again, R.id.referral_date).substring(0, 11));
    }
}
