/*
 * Robolectric tests for remote transactions. One part saves an agent's balancing settings on their
 * users document; the other submits a request that copies those settings into a
 * remote_transactions document. Before each test a new account is signed in and given an empty
 * users document, and MediaPlayer is given default media info so any player a screen creates can
 * be prepared. Validation tests check that the rules are applied one at a time, in a fixed order,
 * and that nothing is written while any of them fails.
 */
package com.belvotia.ussd.activity.remote_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

@RunWith(RobolectricTestRunner.class)
public class RemoteTransactionsTest {
    private static int users;

    @Before
    public void signIn() {
        // Robolectric's MediaPlayer shadow needs media info for every data source; this provider
        // returns default info for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("remote" + users++ + "@example.com", "secret1");
        // Every test user starts with an existing, empty users document, which the settings
        // screens read and update.
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(new HashMap<>());
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * The current user's requests in remote_transactions; submit tests count or read them.
     */
    private static QuerySnapshot mine() {
        return FirebaseFirestore.getInstance().collection("remote_transactions").whereEqualTo(UserSession.getUserId(), "user").get().getResult();
    }

    @Test
    public void settingsAreSavedToTheUserAndShownAgain() {
        RemoteTransactionsSettingsActivity activity = Robolectric.buildActivity(RemoteTransactionsSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.balancingNumberInput.setText("0241234567");
        activity.contactInput.setText("0207654321");
        // Spinner position 3 is stored as "Vodafone" in remote_transaction_balancing_network and
        // is selected again when the screen reopens.
        activity.networkSpinner.setSelection(3);
        activity.enabledCheckBox.setChecked(true);
        activity.findViewById(R.id.save_btn).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> user = FirebaseFirestore.getInstance().read("users", UserSession.getUserId());
        assertEquals("0241234567", user.get("remote_transaction_balancing_number"));
        assertEquals("Vodafone", user.get("remote_transaction_balancing_network"));
        assertEquals("0207654321", user.get("remote_transaction_contact"));
        assertEquals("Settings Saved.", ShadowToast.getTextOfLatestToast());

        // A new screen instance must load the saved values back from Firestore and show them.
        RemoteTransactionsSettingsActivity again = Robolectric.buildActivity(RemoteTransactionsSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("0241234567", again.balancingNumberInput.getText().toString());
        assertEquals("Vodafone", again.networkSpinner.getSelectedItem());
    }

    @Test
    public void settingsAreCheckedInOrderAndNothingIsSavedUntilAllPass() {
        RemoteTransactionsSettingsActivity activity = Robolectric.buildActivity(RemoteTransactionsSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Each row fixes the previous error and breaks the next field: a 9-digit balancing number,
        // network position 0, a padded 9-digit contact, and finally the consent box left
        // unchecked. The toasts show the checks run in that order.
        String[][] steps = {
                {"024123456", "1", "0207654321", "Enter agent balancing number to save"},
                {"0241234567", "0", "0207654321", "Select agent balancing network to save"},
                {"0241234567", "1", " 020765432 ", "Enter agent contact to save"},
                {"0241234567", "1", "0207654321", "Consent to data accuracy by checking the box"}};
        for (String[] step : steps) {
            activity.balancingNumberInput.setText(step[0]);
            activity.networkSpinner.setSelection(Integer.parseInt(step[1]));
            activity.contactInput.setText(step[2]);
            activity.saveButton.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused attempts wrote the balancing number to the users document.
        assertNull(FirebaseFirestore.getInstance().read("users", UserSession.getUserId()).get("remote_transaction_balancing_number"));
    }

    @Test
    public void requestIsSubmittedWithTheSavedBalancingDetails() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("remote_transaction_balancing_number", "0241234567");
        settings.put("remote_transaction_contact", "0207654321");
        // Merges the settings into the empty users document that signIn created.
        FirebaseFirestore.getInstance().write("users", UserSession.getUserId(), settings, true);
        ActivityController<RemoteTransactionsActivity> screen = Robolectric.buildActivity(RemoteTransactionsActivity.class).setup();
        RemoteTransactionsActivity list = screen.get();
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.request_new_btn).performClick();
        // The request button opens RequestRemoteTransactionActivity, and the form is then built
        // from that same intent.
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(RequestRemoteTransactionActivity.class.getName(), form.getComponent().getClassName());
        RequestRemoteTransactionActivity activity = Robolectric.buildActivity(RequestRemoteTransactionActivity.class, form).setup().get();
        ShadowLooper.idleMainLooper();
        // The form fills in the saved balancing number.
        assertEquals("0241234567", activity.balancingNumberInput.getText().toString());
        // Type position 3 is stored as "AirtelTigo Money - Deposit" in the request.
        activity.typeSpinner.setSelection(3);
        activity.amountInput.setText("150");
        activity.phoneInput.setText("0551234567");
        activity.nameInput.setText("Ama Mensah");
        activity.findViewById(R.id.submit_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The request keeps the amount, the customer phone and the balancing number from settings,
        // and it starts as PENDING. A dialog then confirms the submission.
        QueryDocumentSnapshot request = mine().iterator().next();
        assertEquals("AirtelTigo Money - Deposit", request.getString("transaction_type"));
        assertEquals(150.0, request.getDouble("amount"), 0);
        assertEquals("0551234567", request.getString("customer_phone_number"));
        assertEquals("0241234567", request.getString("agent_balancing_number"));
        assertEquals("PENDING", request.getString("status"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Your request has been submitted"));
        // Pausing and resuming the list screen makes it fetch again, so it now holds the one new
        // request.
        screen.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.transactions.size());
    }

    @Test
    public void requestNeedsSavedSettingsAndValidFields() {
        RequestRemoteTransactionActivity activity = Robolectric.buildActivity(RequestRemoteTransactionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Without saved settings, opening the form shows this toast and disables submit.
        assertEquals("You have not saved any remote transaction settings.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.submitButton.isEnabled());
        String[][] steps = {{"0", "0551234567", "Ama", "Please enter a valid amount"},
                {"50", "055123456", "Ama", "Please enter a valid 10 digit phone number"},
                {"50", "0551234567", " ", "Please enter the account name"}};
        for (String[] step : steps) {
            activity.amountInput.setText(step[0]);
            activity.phoneInput.setText(step[1]);
            activity.nameInput.setText(step[2]);
            // Submit is enabled again before each click so the field checks still run: a zero
            // amount, a 9-digit phone number and a blank name are each refused with their own
            // toast.
            activity.submitButton.setEnabled(true);
            activity.submitButton.performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused requests reached remote_transactions.
        assertEquals(0, mine().size());
    }
}
