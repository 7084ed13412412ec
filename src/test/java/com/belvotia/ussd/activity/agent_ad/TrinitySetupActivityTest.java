package com.belvotia.ussd.activity.agent_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrinitySetupActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void payoutDetailsAreSavedToTheUserAndPrefilledNextTime() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("trinity@example.com", "secret1");
        Map<String, Object> user = new HashMap<>();
        user.put("payout_name", "Old");
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(user);
        Trinity_Setup_Activity activity = Robolectric.buildActivity(Trinity_Setup_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Old", activity.nameEditText.getText().toString());
        activity.nameEditText.setText("Kofi Shop");
        activity.phoneEditText.setText("0241112223");
        activity.townSpinner.setSelection(2);
        activity.networkSpinner.setSelection(1);
        String town = activity.townOptions[2], network = activity.networkOptions[1];
        activity.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> saved = FirebaseFirestore.getInstance().read("users", UserSession.getUserId());
        assertEquals("Kofi Shop", saved.get("payout_name"));
        assertEquals("0241112223", saved.get("payout_number"));
        assertEquals(network, saved.get("payout_network"));
        assertEquals(town, saved.get("agent_location"));
        assertEquals(town, activity.getSharedPreferences("MPrefs", 0).getString("AGENT_LOCATION", null));
        assertEquals("Settings Saved.", ShadowToast.getTextOfLatestToast());

        Trinity_Setup_Activity again = Robolectric.buildActivity(Trinity_Setup_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("0241112223", again.phoneEditText.getText().toString());
        assertEquals(town, again.townSpinner.getSelectedItem());
        assertEquals(network, again.networkSpinner.getSelectedItem());
    }

    @Test
    public void shortNameOrNumberIsRefused() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("trinity2@example.com", "secret1");
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(new HashMap<>());
        Trinity_Setup_Activity activity = Robolectric.buildActivity(Trinity_Setup_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.nameEditText.setText(" Ko ");
        activity.phoneEditText.setText("0241112223");
        activity.submitButton.performClick();
        assertEquals("Payout Acc name must be at least 5 characters", ShadowToast.getTextOfLatestToast());
        activity.nameEditText.setText("Kofi");
        activity.phoneEditText.setText("024111222");
        activity.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Payout Acc must be at least 10 characters", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseFirestore.getInstance().read("users", UserSession.getUserId()).get("payout_name"));
    }
}
