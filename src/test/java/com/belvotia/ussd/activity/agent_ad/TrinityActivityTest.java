package com.belvotia.ussd.activity.agent_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import v4.DocumentData;

@RunWith(RobolectricTestRunner.class)
public class TrinityActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void dashboardListsMyPayoutsAndItsButtonsOpenSetupQrAndReferral() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("agentads@example.com", "secret1");
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(new HashMap<>());
        for (long t = 1; t <= 2; t++) {
            Map<String, Object> payout = new HashMap<>();
            payout.put("user", t == 1 ? UserSession.getUserId() : "someone-else");
            payout.put("timestamp", new Date(t * 1000));
            payout.put("amount", 12L);
            payout.put("acc_name", "Kofi Shop");
            FirebaseFirestore.getInstance().collection("agent_payout").add(payout);
        }
        Trinity_Activity activity = Robolectric.buildActivity(Trinity_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.payoutList.size());
        assertEquals(UserSession.getUserId(), ((DocumentData) activity.payoutList.get(0)).getString("user"));

        activity.findViewById(R.id.firstActionButton).performClick();
        assertEquals(Trinity_Setup_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.fourthActionButton).performClick();
        assertEquals(PrintQRPageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.thirdActionButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("advertise?referrer=" + UserSession.getUserId()));
    }
}
