package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import v4.QueryDocumentData;

@RunWith(RobolectricTestRunner.class)
public class FraudReportActivityTest {

    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void reportIsSavedWithThePrefilledNumberAndTheFormCleared() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fraud@example.com", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FraudReportActivity.class).putExtra("phoneNumber", "0551112223");
        FraudReportActivity activity = Robolectric.buildActivity(FraudReportActivity.class, intent).setup().get();
        assertEquals("0551112223", activity.phoneNumberField.getText().toString());
        ((EditText) activity.findViewById(R.id.editTextAmount)).setText("0244444444");
        ((EditText) activity.findViewById(R.id.editTextDetails)).setText("asked for my PIN");
        activity.categorySpinner.setSelection(1);
        activity.findViewById(R.id.buttonReport).performClick();
        ShadowLooper.idleMainLooper();
        QueryDocumentData report = null;
        for (QueryDocumentData d : FirebaseFirestore.getInstance().collection("fraud_reports").get().getResult()) {
            if ("0551112223".equals(d.getString("reported_number"))) report = d;
        }
        assertNotNull(report);
        assertEquals("Fake Blocking", report.getString("fraud_type"));
        assertEquals("0244444444", report.getString("reporter_number"));
        assertEquals("asked for my PIN", report.getString("additional_details"));
        assertEquals(UserSession.getUserId(), report.getString("user"));
        assertEquals("Ghana", report.getString("country"));
        assertEquals("", activity.phoneNumberField.getText().toString());
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).startsWith("Your report has been received"));
    }

    @Test
    public void invalidNumbersShowErrorsAndWriteNothing() {
        FraudReportActivity activity = Robolectric.buildActivity(FraudReportActivity.class).setup().get();
        int before = FirebaseFirestore.getInstance().collection("fraud_reports").get().getResult().size();
        activity.phoneNumberField.setText("5551112223");
        activity.amountField.setText("024444444");
        activity.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please enter a valid phone number", activity.phoneNumberField.getError().toString());
        assertEquals("Please enter a valid phone number", activity.amountField.getError().toString());
        assertTrue(activity.submitButton.isEnabled());
        assertEquals(before, FirebaseFirestore.getInstance().collection("fraud_reports").get().getResult().size());
    }
}
