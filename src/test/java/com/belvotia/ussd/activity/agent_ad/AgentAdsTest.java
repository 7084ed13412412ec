/*
 * Drives the agent-ad screens through Robolectric with the Firebase classes used here. Each test
 * seeds Firestore for a newly created account, then checks what each activity shows, starts or
 * writes. Most tests read UserSession.getUserId() right after creating the account, so they rely
 * on that account being the current user. ShadowLooper.idleMainLooper() follows setups and clicks
 * so that callbacks queued on the main looper run before the assertions.
 */
package com.belvotia.ussd.activity.agent_ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.session.UserSession;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.DocumentData;

/** AgentAds: the dashboard, payout setup and the QR page (its PDF needs native graphics, which these tests do not run). */
@RunWith(RobolectricTestRunner.class)
public class AgentAdsTest {

    @After
    public void signOut() {
        // Clears the current user so the next test's createUserWithEmailAndPassword starts with no
        // session.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void dashboardListsMyPayoutsAndItsButtonsOpenSetupQrAndReferral() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("agentads@example.com", "secret1");
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(new HashMap<>());
        // Seeds two payouts. t=1 belongs to the signed-in user with timestamp 1000 ms, and t=2 to
        // "someone-else" with 2000 ms; the dashboard is expected to list only the first.
        for (long t = 1; t <= 2; t++) {
            Map<String, Object> payout = new HashMap<>();
            payout.put("user", t == 1 ? UserSession.getUserId() : "someone-else");
            payout.put("timestamp", new Date(t * 1000));
            payout.put("amount", 12L);
            payout.put("acc_name", "Kofi Shop");
            FirebaseFirestore.getInstance().collection("agent_payout").add(payout);
        }
        Trinity_Activity activity = Robolectric.buildActivity(Trinity_Activity.class).setup().get();
        // Runs the queued callbacks so payoutList is filled before it is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.payoutList.size());
        assertEquals(UserSession.getUserId(), ((DocumentData) activity.payoutList.get(0)).getString("user"));

        // Each click queues a started intent and getNextStartedActivity pops them in order, so
        // each assert must follow its own click.
        activity.findViewById(R.id.firstActionButton).performClick();
        assertEquals(Trinity_Setup_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.fourthActionButton).performClick();
        assertEquals(PrintQRPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The referral button shows a confirmation dialog first. Only its positive button leads to
        // the share intent, so the looper is idled before the intent is read.
        activity.findViewById(R.id.thirdActionButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must end with the referral query carrying this user's id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("advertise?referrer=" + UserSession.getUserId()));
    }

    @Test
    public void payoutDetailsAreSavedToTheUserAndPrefilledNextTime() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("trinity@example.com", "secret1");
        Map<String, Object> user = new HashMap<>();
        // The existing payout_name "Old" checks that the setup screen pre-fills its form from the
        // user document.
        user.put("payout_name", "Old");
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(user);
        Trinity_Setup_Activity activity = Robolectric.buildActivity(Trinity_Setup_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Old", activity.nameEditText.getText().toString());
        activity.nameEditText.setText("Kofi Shop");
        activity.phoneEditText.setText("0241112223");
        activity.townSpinner.setSelection(2);
        activity.networkSpinner.setSelection(1);
        // Reads the chosen labels back from townOptions and networkOptions, so the asserts need no
        // knowledge of the option text.
        String town = activity.townOptions[2], network = activity.networkOptions[1];
        activity.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> saved = FirebaseFirestore.getInstance().read("users", UserSession.getUserId());
        assertEquals("Kofi Shop", saved.get("payout_name"));
        assertEquals("0241112223", saved.get("payout_number"));
        assertEquals(network, saved.get("payout_network"));
        assertEquals(town, saved.get("agent_location"));
        // Besides Firestore, the town is expected locally under AGENT_LOCATION in the MPrefs
        // preferences.
        assertEquals(town, activity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getString("AGENT_LOCATION", null));

        // A second instance checks that the saved number and town come back as the form's prefill.
        Trinity_Setup_Activity again = Robolectric.buildActivity(Trinity_Setup_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("0241112223", again.phoneEditText.getText().toString());
        assertEquals(town, again.townSpinner.getSelectedItem());
    }

    @Test
    public void shortNameOrNumberIsRefused() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("trinity2@example.com", "secret1");
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(new HashMap<>());
        Trinity_Setup_Activity activity = Robolectric.buildActivity(Trinity_Setup_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // " Ko " is 4 characters with its spaces and 2 after trimming, under the 5-character
        // minimum either way.
        activity.nameEditText.setText(" Ko ");
        activity.phoneEditText.setText("0241112223");
        activity.submitButton.performClick();
        assertEquals("Payout Acc name must be at least 5 characters", ShadowToast.getTextOfLatestToast());
        activity.nameEditText.setText("Kofi");
        // "024111222" has 9 digits, one short of the 10-character minimum.
        activity.phoneEditText.setText("024111222");
        activity.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Payout Acc must be at least 10 characters", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may have written payout_name to the user document.
        assertNull(FirebaseFirestore.getInstance().read("users", UserSession.getUserId()).get("payout_name"));
    }

    @Test
    public void saveAsksForBothStoragePermissionsBeforeWritingAnything() {
        // No permissions are granted here, so Save must stop at the permission request.
        PrintQRPageActivity activity = Robolectric.buildActivity(PrintQRPageActivity.class).setup().get();
        activity.findViewById(R.id.saveButton).performClick();
        assertArrayEquals(PrintQRPageActivity.storagePermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // A null qrBitmap shows that no page was rendered before permission was given.
        assertNull(activity.qrBitmap);
    }
}
