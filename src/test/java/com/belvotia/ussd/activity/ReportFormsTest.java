/*
 * Robolectric tests for the fraud report form and for the customer concern form reached from
 * InfoActivity. Valid input must save a document, which a query by the signed-up user's id reads
 * back, and must open a confirmation dialog. Invalid input must set field errors and leave the
 * collection's document count unchanged. InfoActivity's contact dialog is also driven: its neutral
 * button must open the in-app concern form, and its positive button must open a chat link.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.google.firebase.firestore.QueryDocumentSnapshot;

/** The fraud report and the customer concern forms (reached from InfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class ReportFormsTest {

    @Before
    public void sounds() {
        // Any media source gets default media info, so sounds the forms play can be prepared
        // without registering each source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static QueryDocumentSnapshot last(String collection) {
        QueryDocumentSnapshot found = null;
        // The loop keeps overwriting found, so the result is the last matching document, or null
        // when the query matches nothing.
        for (QueryDocumentSnapshot d : FirebaseFirestore.getInstance().collection(collection).whereEqualTo(UserSession.getUserId(), "user").get().getResult()) found = d;
        return found;
    }

    private static int count(String collection) {
        // The total count of a collection is compared before and after a refused submission to
        // show that nothing was written.
        return FirebaseFirestore.getInstance().collection(collection).get().getResult().size();
    }

    @Test
    public void fraudReportIsSavedWithThePrefilledNumberAndTheFormCleared() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("fraud@example.com", "secret1");
        // The phoneNumber extra prefills the reported number, and it is saved as reported_number
        // below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FraudReportActivity.class).putExtra("phoneNumber", "0551112223");
        FraudReportActivity activity = Robolectric.buildActivity(FraudReportActivity.class, intent).setup().get();
        // The field named amountField takes the reporter's own number, as its hint and the
        // reporter_number value checked below show.
        assertEquals("Your phone number", activity.amountField.getHint().toString());
        activity.amountField.setText("0244444444");
        activity.detailsField.setText("asked for my PIN");
        // Spinner position 1 must map to the fraud type "Fake Blocking".
        activity.categorySpinner.setSelection(1);
        activity.findViewById(R.id.buttonReport).performClick();
        ShadowLooper.idleMainLooper();
        QueryDocumentSnapshot report = last("fraud_reports");
        assertEquals("0551112223", report.getString("reported_number"));
        assertEquals("Fake Blocking", report.getString("fraud_type"));
        assertEquals("0244444444", report.getString("reporter_number"));
        assertEquals("asked for my PIN", report.getString("additional_details"));
        // After saving, the reported number field is cleared.
        assertEquals("", activity.phoneNumberField.getText().toString());
        assertTrue(text(android.R.id.message).startsWith("Your report has been received"));
    }

    @Test
    public void fraudReportWithInvalidNumbersShowsErrorsAndWritesNothing() {
        FraudReportActivity activity = Robolectric.buildActivity(FraudReportActivity.class).setup().get();
        int before = count("fraud_reports");
        activity.phoneNumberField.setText("5551112223");
        activity.amountField.setText("024444444");
        // Both values must fail validation, so the submit handler has to check both fields rather
        // than stop at the first error.
        activity.submitButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please enter a valid phone number", activity.phoneNumberField.getError().toString());
        assertEquals("Please enter a valid phone number", activity.amountField.getError().toString());
        assertEquals(before, count("fraud_reports"));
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
        // Spinner position 1 must map to the concern type "Complaint".
        activity.categorySpinner.setSelection(1);
        assertEquals("Your phone number", activity.subjectInput.getHint().toString());
        activity.subjectInput.setText("0241234567");
        activity.messageInput.setText("My transfer was not recorded");
        // The button with id btnCachePin is the form's submit button.
        activity.findViewById(R.id.btnCachePin).performClick();
        ShadowLooper.idleMainLooper();
        QueryDocumentSnapshot concern = last("user_concerns");
        assertEquals("Complaint", concern.getString("concern_type"));
        assertEquals("0241234567", concern.getString("user_contact_number"));
        assertEquals("My transfer was not recorded", concern.getString("concern_details"));
        // A new concern is saved with the status "UNATTENDED".
        assertEquals("UNATTENDED", concern.getString("status"));
        assertEquals("Concern Submitted", text(R.id.alertTitle));
        assertTrue(text(android.R.id.message).startsWith("Your concern has been well received"));
    }

    @Test
    public void infoWhatsAppOpensTheChatAndAShortConcernIsRefused() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.email_us_fab).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://api.whatsapp.com/send?phone=+233000000001", shadowOf(info).getNextStartedActivity().getDataString());

        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        int before = count("user_concerns");
        activity.subjectInput.setText("0241234567");
        // "too short" has 9 characters, one below the 10-character minimum.
        activity.messageInput.setText("too short");
        activity.submitButton.performClick();
        assertEquals("Your concern cannot be less than 10 characters.", activity.messageInput.getError().toString());
        // Only the message gets an error, so the phone number given is accepted and the length
        // rule alone blocks the save.
        assertNull(activity.subjectInput.getError());
        assertEquals(before, count("user_concerns"));
    }
}
