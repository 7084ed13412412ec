/*
 * Robolectric tests for the launcher activity, which decides where the app opens. With no
 * signed-in user it shows three onboarding slides, and ending them with either Skip or Done clears
 * the first-run flag, starts the login screen and finishes. A signed-in user is forwarded to the
 * main screen, and the extras of the start intent are passed along. Two more tests check what the
 * launcher applies at start-up: developer preferences that redirect the Firestore and Functions
 * clients to a local emulator and shorten the Remote Config fetch interval, or, without them, the
 * Remote Config XML defaults.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belvotia.ussd.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import functions.FunctionsClient;
import com.google.firebase.remoteconfig.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {

    /**
     * Runs after every test so a user signed in on the shared auth instance does not carry over
     * into the next test.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Walks the view tree depth first and appends the text of each TextView that isShown, which
     * needs the view and all its ancestors to be visible, so text on hidden slides is left out.
     * Buttons are TextViews too, so their labels are collected as well. It returns the list it was
     * given, so a caller can pass a new list inline.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }

    /**
     * Searches only the touchable views of the window for a Button whose label matches exactly,
     * and fails the test with that label when none is found.
     */
    private static Button button(DispatchActivity activity, String text) {
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void withoutUserTheSlidesShowAndSkipOrDoneOpenLogin() {
        // Runs the whole scenario once for each ending button, each time on a new activity.
        for (String end : new String[] {"Skip", "Done"}) {
            DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class).setup().get();
            // Sets the first-run flag again after setup, so the check after the click shows that
            // ending the slides actually wrote false.
            activity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_RUN", true).commit();
            String[] slides = {"Dial mobile money", "Every transaction is recorded", "History, analytics"};
            // With "Skip" only the first slide is checked before the loop breaks. With "Done" all
            // three are checked, and Next is pressed after the first two, so the third slide is
            // showing when Done is clicked.
            for (int i = 0; i < 3; i++) {
                // Runs pending main-thread work, such as the page change posted by Next, before
                // the visible texts are read.
                ShadowLooper.idleMainLooper();
                // Joins every visible text with "|" and uses it as the failure message, so a
                // failed check shows what was on screen.
                String shown = String.join("|", texts(activity.getWindow().getDecorView(), new ArrayList<>()));
                assertTrue(shown, shown.contains(slides[i]));
                if (i < 2 && end.equals("Done")) button(activity, "Next").performClick();
                if (end.equals("Skip")) break;
            }
            button(activity, end).performClick();
            // The default of true means this only passes if false was really stored.
            assertFalse(activity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getBoolean("IS_FIRST_RUN", true));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void signedInUserGoesToMainWithTheExtras() throws Exception {
        // Creating the account also signs it in, so the launcher finds a current user and skips
        // the slides.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("agent@example.com", "secret1");
        Intent start = new Intent().putExtra("postId", "p1");
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class, start).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("postId"));
        assertTrue(activity.isFinishing());
        // Builds the main screen from the forwarded intent to show that it opens, with its amount
        // field, from exactly what the launcher sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.et_amount) != null);
    }

    @Test
    public void developerSettingsPointFirebaseAtTheEmulatorsAndShortenTheFetchInterval() {
        // These go into the default shared preferences, where the launcher reads its developer
        // settings. The fetch-interval setting is a boolean switch, and the check below expects it
        // to give an interval of 1 second.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("developer_setting_use_local_emulators", true)
                .putString("developer_setting_firebase_emulator_ip_address", "127.0.0.1")
                .putString("developer_setting_firebase_emulator_firestore_port", "8081")
                .putString("developer_setting_firebase_emulator_functions_port", "5002")
                .putBoolean("developer_setting_remote_config_fetch_interval_secs", true).commit();
        Robolectric.buildActivity(DispatchActivity.class).setup();
        // Lets main-thread work posted during start-up finish before the singletons are inspected.
        ShadowLooper.idleMainLooper();
        assertEquals("127.0.0.1", FirebaseFirestore.getInstance().emulatorSettings.host);
        assertEquals(8081, FirebaseFirestore.getInstance().emulatorSettings.port);
        assertEquals("127.0.0.1", FunctionsClient.getInstance().emulatorSettings.host);
        assertEquals(5002, FunctionsClient.getInstance().emulatorSettings.port);
        assertEquals(1, RemoteConfig.getInstance().settings.getMinimumFetchIntervalInSeconds());
    }

    @Test
    public void remoteConfigAnswersTheXmlDefaults() {
        // No developer preferences are set here, so the fetch interval and both values are
        // expected to come from the XML defaults that the launcher applies.
        Robolectric.buildActivity(DispatchActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(3600, RemoteConfig.getInstance().settings.getMinimumFetchIntervalInSeconds());
        assertTrue(RemoteConfig.getInstance().getBoolean("isTrinityLive"));
        assertEquals("81", RemoteConfig.getInstance().getString("app_version"));
    }
}
