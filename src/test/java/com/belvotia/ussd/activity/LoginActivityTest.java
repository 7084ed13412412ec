/*
 * Robolectric tests for the login screen. The enter button starts FirebaseUI sign-in for a result
 * when the Play Store package is installed, and the email and password screen when it is not. An
 * OK result writes the user's document to Firestore and opens the main screen. A cancelled result
 * shows a toast and starts nothing. The help link opens a chat link.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.non_google_login.EmailPasswordLoginActivity;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Clicks enter with the Play Store on and returns the FirebaseUI sign-in intent it launches. */
    private static Intent launchSignIn(LoginActivity activity) {
        // Installs an enabled package entry named com.android.vending, so the package manager
        // reports the store as present for this activity.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.applicationInfo.enabled = true;
        shadowOf(activity.getPackageManager()).installPackage(store);
        activity.findViewById(R.id.btn_enter).performClick();
        // Sign-in is started for a result. The tests hand this same intent back through
        // receiveResult to deliver the answer.
        Intent launched = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), launched.getComponent().getClassName());
        // Removes the same launch from the plain started-activity queue, so the tests' later reads
        // see only what the result handling starts.
        shadowOf(activity).getNextStartedActivity();
        return launched;
    }

    @Test
    public void enterWithoutPlayStoreOpensEmailLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_enter).performClick();
        assertEquals(EmailPasswordLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enterSignsInThroughFirebaseUiWritesTheUserAndOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent launched = launchSignIn(activity);
        // Running the kickoff activity with the launched intent performs the sign-in, which is why
        // a current user exists on the next line.
        Robolectric.buildActivity(KickoffActivity.class, launched).setup();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // An OK result with an empty data intent makes the activity write users/{uid} and move on
        // to the main screen.
        shadowOf(activity).receiveResult(launched, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        Map<String, Object> user = FirebaseFirestore.getInstance().read("users", uid);
        // The email comes from the account the kickoff sign-in produced, not from anything set in
        // this test.
        assertEquals("agent@gmail.com", user.get("email"));
        assertEquals(uid, user.get("uid"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledSignInStaysWithAMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A cancelled sign-in comes back with null data.
        shadowOf(activity).receiveResult(launchSignIn(activity), Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Sign in was not completed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpOpensWhatsApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.text_help).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The help text starts a VIEW intent on a chat link with a fixed phone parameter.
        assertEquals("https://api.whatsapp.com/send?phone=+233000000000", next.getDataString());
    }
}
