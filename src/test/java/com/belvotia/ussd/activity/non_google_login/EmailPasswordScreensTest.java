/*
 * Robolectric tests for the login, sign-up and password reset screens. A test first creates any
 * account it needs through FirebaseAuth and signs out. It then fills a screen's EditTexts, clicks
 * a button and checks the latest toast, the users document in Firestore, whether the button is
 * enabled again and which activity was started. The @After method signs out so the next test
 * begins with no current user.
 */
package com.belvotia.ussd.activity.non_google_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.MainActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailPasswordScreensTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Registers the account, records its uid and then signs out. The screen under test therefore
     * starts signed out, while the test still knows which users document to read.
     */
    private static String uidOf(String email, String password) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, password);
        String uid = auth.getCurrentUser().getUid();
        auth.signOut();
        return uid;
    }

    /**
     * Fields map in order to email, password and confirm password, so one value sets only the
     * email and three fill all of them; at most three can be passed. It returns the latest toast
     * after the looper idles, which is an earlier toast if this click showed none.
     */
    private static String submit(Activity activity, int button, String... fields) {
        int[] ids = {R.id.email_field, R.id.password_field, R.id.confirm_password_field};
        for (int i = 0; i < fields.length; i++) ((EditText) activity.findViewById(ids[i])).setText(fields[i]);
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the class name of the next started activity, or null when none was started. Each
     * call takes that intent off Robolectric's queue, so a second call sees only later starts.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signInWritesTheUserAndOpensMain() {
        String uid = uidOf("signin@epl.test", "secret1");
        EmailPasswordLoginActivity activity = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        // The email is padded with spaces, but the stored email is expected without them, so the
        // screen trims it before signing in.
        submit(activity, R.id.signin, " signin@epl.test ", "secret1");
        Map<String, Object> user = FirebaseFirestore.getInstance().read("users", uid);
        assertEquals("signin@epl.test", user.get("email"));
        assertNotNull(user.get("last_login"));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void signInAgainKeepsTheRecordAndSetsLastLogin() {
        String uid = uidOf("again@epl.test", "secret1");
        // This field already exists on the user document. After login it must still be there,
        // last_login must be set and signup_time must stay absent, so login adds to the record
        // instead of replacing it.
        FirebaseFirestore.getInstance().write("users", uid, Collections.singletonMap("payment_date", "2030-01-01"), false);
        EmailPasswordLoginActivity activity = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        submit(activity, R.id.signin, "again@epl.test", "secret1");
        Map<String, Object> user = FirebaseFirestore.getInstance().read("users", uid);
        assertEquals("2030-01-01", user.get("payment_date"));
        assertNotNull(user.get("last_login"));
        assertNull(user.get("signup_time"));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void signInNeedsBothFieldsAndRefusesAWrongPassword() {
        uidOf("wrong@epl.test", "secret1");
        EmailPasswordLoginActivity activity = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        // A password of only spaces counts as missing, and so does an empty email; both give the
        // same toast.
        assertEquals("Enter an email and password to login", submit(activity, R.id.signin, "wrong@epl.test", "   "));
        assertEquals("Enter an email and password to login", submit(activity, R.id.signin, "", "secret1"));
        assertEquals("Login failed, check your email, password and internet connection and try again.",
                submit(activity, R.id.signin, "wrong@epl.test", "secret2"));
        // After a failed login the button is enabled again, no user is signed in and no screen is
        // opened.
        assertTrue(activity.loginButton.isEnabled());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next(activity));
    }

    @Test
    public void linksOpenSignUpAndPasswordReset() {
        EmailPasswordLoginActivity activity = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        activity.findViewById(R.id.signup_textview).performClick();
        assertEquals(SignUpActivity.class.getName(), next(activity));
        activity.findViewById(R.id.forgot_pass).performClick();
        assertEquals(PasswordResetActivity.class.getName(), next(activity));
    }

    @Test
    public void signUpCreatesTheAccountWritesTheUserAndOpensMain() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The confirmation carries a trailing space and is still accepted as matching "secret1".
        submit(activity, R.id.signup, "new@epl.test", "secret1", "secret1 ");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = FirebaseFirestore.getInstance().read("users", uid);
        assertEquals("new@epl.test", user.get("email"));
        assertNotNull(user.get("signup_time"));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void signUpNeedsAllFieldsMatchingPasswordsAndANewEmail() {
        uidOf("taken@epl.test", "secret1");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        String required = "Enter an email,password and password confirmation to sign up";
        assertEquals(required, submit(activity, R.id.signup, "a@epl.test", "secret1", ""));
        assertEquals(required, submit(activity, R.id.signup, " ", "secret1", "secret1"));
        assertEquals("Password not matching", submit(activity, R.id.signup, "a@epl.test", "secret1", "secret2"));
        // An email that already has an account makes sign-up fail with the generic message.
        assertEquals("Sign up failed, check your email, password and internet connection and try again.",
                submit(activity, R.id.signup, "taken@epl.test", "secret1", "secret1"));
        assertTrue(activity.signUpButton.isEnabled());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(next(activity));
    }

    @Test
    public void resetNeedsAnEmailAndAnswersForKnownAndUnknownOnes() {
        uidOf("reset@epl.test", "secret1");
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        assertEquals("Enter your email to reset password", submit(activity, R.id.reset, "  "));
        // The trailing space is trimmed before the request. After success the button is enabled
        // again, so an unknown email can be tried next, and that one gives the failure toast.
        assertEquals("Password reset link sent to your email.", submit(activity, R.id.reset, "reset@epl.test "));
        assertTrue(activity.resetButton.isEnabled());
        assertEquals("Password reset failed. Check your email and internet connection and try again.",
                submit(activity, R.id.reset, "nobody@epl.test"));
    }
}
