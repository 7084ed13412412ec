package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import v4.QueryDocumentData;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void infoInAppOpensTheConcernFormWhichSavesTheConcern() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("concern@example.com", "secret1");
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.email_us_fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), next.getComponent().getClassName());

        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class, next).setup().get();
        activity.categorySpinner.setSelection(1);
        activity.subjectInput.setText("0241234567");
        activity.messageInput.setText("My transfer was not recorded");
        activity.findViewById(R.id.btnCachePin).performClick();
        ShadowLooper.idleMainLooper();
        QueryDocumentData concern = null;
        for (QueryDocumentData d : FirebaseFirestore.getInstance().collection("user_concerns").whereEqualTo(UserSession.getUserId(), "user").get().getResult()) {
            concern = d;
        }
        assertNotNull(concern);
        assertEquals("Complaint", concern.getString("concern_type"));
        assertEquals("0241234567", concern.getString("user_contact_number"));
        assertEquals("My transfer was not recorded", concern.getString("concern_details"));
        assertEquals("UNATTENDED", concern.getString("status"));
        assertEquals("", activity.messageInput.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Concern Submitted", text(dialog, R.id.alertTitle));
        assertTrue(text(dialog, android.R.id.message).startsWith("Your concern has been well received"));
    }

    @Test
    public void infoWhatsAppOpensTheChatAndAShortConcernIsRefused() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.email_us_fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://api.whatsapp.com/send?phone=+233000000001", shadowOf(info).getNextStartedActivity().getDataString());

        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        int before = FirebaseFirestore.getInstance().collection("user_concerns").get().getResult().size();
        activity.subjectInput.setText("0241234567");
        activity.messageInput.setText("too short");
        activity.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Your concern cannot be less than 10 characters.", activity.messageInput.getError().toString());
        assertEquals(null, activity.subjectInput.getError());
        assertEquals(before, FirebaseFirestore.getInstance().collection("user_concerns").get().getResult().size());
    }
}
