/*
 * Drives the settings screens under Robolectric and checks what they write to SharedPreferences.
 * The first two tests set widgets on SettingsActivity, press save and read the "MPrefs" file back,
 * including the rejection of an out-of-range amount and the defaults used for blank amounts. The
 * last test toggles a preference in DeveloperSettingsActivity's fragment and reads the default
 * preferences file. A user created by a test is signed out after it.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;

import app.session.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void signOut() {
        // Without this, the user created in one test would stay signed in, while the blank-amount
        // test expects the user info section to be hidden.
        FirebaseAuth.getInstance().signOut();
    }

    private static SharedPreferences prefs() {
        // Uses the same file name the settings screen writes to, so the assertions read exactly
        // what save stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void choicesAreSavedToPrefsAndShownOnTheNextOpen() {
        // Signs in a new account so the screen has a user id to show in the name field.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("settings@example.com", "secret1");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(UserSession.getUserId(), activity.userNameTextView.getText().toString());
        assertEquals(View.GONE, activity.adminButton.getVisibility());
        activity.findViewById(R.id.mtnSimTwo).performClick();
        activity.findViewById(R.id.vodafoneAirtimeSimOne).performClick();
        activity.backupCheckBox.performClick();
        activity.askBeforeRecordingCheckBox.performClick();
        // This is stored as 300, so the surrounding spaces are trimmed before parsing.
        activity.airtimeAmountEditText.setText(" 300 ");
        // Eleven digits are more than an int can hold. Save refuses with a toast and, as the next
        // assertion shows, writes none of the other choices either.
        activity.cashAmountEditText.setText("99999999999");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Please enter a valid warning amount", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("MTN_MONEY_TRANSFER_SIM"));
        activity.cashAmountEditText.setText("4000");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Settings Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("SIM_TWO", prefs().getString("MTN_MONEY_TRANSFER_SIM", null));
        assertEquals("SIM_ONE", prefs().getString("VODAFONE_AIRTIME_TRANSFER_SIM", null));
        assertFalse(prefs().getBoolean("SHOULD_BACKUP", true));
        assertTrue(prefs().getBoolean("SHOULD_ASK_BEFORE_RECORDING_TRANSACTION", false));
        assertEquals(300, prefs().getInt("ABNORMAL_AIRTIME_TRANSACTION_AMOUNT", 0));
        assertEquals(4000, prefs().getInt("ABNORMAL_CASH_TRANSACTION_AMOUNT", 0));

        // A fresh activity has to load the saved choices back into its widgets.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.mtnSimTwo)).isChecked());
        assertFalse(again.backupCheckBox.isChecked());
        assertEquals("4000", again.cashAmountEditText.getText().toString());
    }

    @Test
    public void blankAmountsFallBackToRemoteConfig() {
        // The fallback amounts 100 and 1000 are only expected after DispatchActivity has started
        // and the main looper has run its posted work.
        Robolectric.buildActivity(DispatchActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.userInfoLayout.getVisibility());
        // Input made only of spaces is treated like an empty field.
        activity.airtimeAmountEditText.setText(" ");
        activity.cashAmountEditText.setText("");
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals(100, prefs().getInt("ABNORMAL_AIRTIME_TRANSACTION_AMOUNT", -1));
        assertEquals(1000, prefs().getInt("ABNORMAL_CASH_TRANSACTION_AMOUNT", -1));
    }

    @Test
    public void developerSettingsSaveTheEmulatorSwitchToDefaultPrefs() {
        DeveloperSettingsActivity activity = Robolectric.buildActivity(DeveloperSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        Preference emulators = fragment.findPreference("developer_setting_use_local_emulators");
        // The preference starts unset (false). One click turns it on, and the value goes to the
        // default preferences file, not to MPrefs.
        emulators.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("developer_setting_use_local_emulators", false));
    }
}
