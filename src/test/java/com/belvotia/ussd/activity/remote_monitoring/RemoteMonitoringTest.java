/*
 * Robolectric tests for remote monitoring. An agent grants another user access to watch them, the
 * watcher lists the users they monitor and opens one user's transaction history for today, split
 * by type. Accounts are made by driving the real SignUpActivity, and transactions are added
 * straight to the transaction_history collection. Granting and removing access set and clear
 * remotely_monitored_by on the agent's users document, and the test checks the watcher's list
 * against that field.
 */
package com.belvotia.ussd.activity.remote_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.non_google_login.SignUpActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.payment.PaymentUtils;
import app.session.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.DocumentData;

@RunWith(RobolectricTestRunner.class)
public class RemoteMonitoringTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Signs out, then creates an account through the sign-up screen with the password secret1.
     * That account stays signed in, and its id is returned from UserSession, so after two calls
     * the second account is the current one.
     */
    private static String signUp(String email) {
        FirebaseAuth.getInstance().signOut();
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        int[] ids = {R.id.email_field, R.id.password_field, R.id.confirm_password_field};
        for (int i = 0; i < ids.length; i++) ((EditText) screen.findViewById(ids[i])).setText(i == 0 ? email : "secret1");
        screen.findViewById(R.id.signup).performClick();
        ShadowLooper.idleMainLooper();
        return UserSession.getUserId();
    }

    /**
     * Opens the monitored-users list as the given user, who must have signed up with the password
     * secret1.
     */
    private static RemoteMonitoredUsersActivity listAs(String email) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        RemoteMonitoredUsersActivity activity = Robolectric.buildActivity(RemoteMonitoredUsersActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Opens the grant dialog from the add-user button and checks that its hint asks for a user id.
     * It then enters id, sends it and idles the looper so the toast is ready.
     */
    private static void grant(RemoteMonitoredUsersActivity activity, String id) {
        activity.findViewById(R.id.add_user_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("User id to give monitoring access", ((EditText) dialog.findViewById(R.id.email_et)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.email_et)).setText(id);
        dialog.findViewById(R.id.request_bn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aWatcherIGrantSeesMeAndMyHistoryUntilIRemoveTheAccess() {
        String watcher = signUp("watcher@example.com");
        String agent = signUp("watched@example.com");
        String today = PaymentUtils.dateFormat.format(System.currentTimeMillis());
        // Both records are written for the signed-in agent and dated today in the same format the
        // history screen uses.
        record(UserSession.getUser(), today, "AIRTIME", "MTN", 10);
        record(UserSession.getUser(), today, "Cash_In", "VODAFONE", 50);
        RemoteMonitoredUsersActivity activity = Robolectric.buildActivity(RemoteMonitoredUsersActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.addUserButton.isShown());
        // An id that matches no user gives the not-found toast and grants nothing.
        grant(activity, "nobody-" + agent);
        assertEquals("User Id not found", ShadowToast.getTextOfLatestToast());
        grant(activity, watcher);
        assertEquals("Remote monitoring access granted to: " + watcher, ShadowToast.getTextOfLatestToast());
        assertEquals(watcher, FirebaseFirestore.getInstance().read("users", agent).get("remotely_monitored_by"));
        // After granting, the agent's own screen shows the watcher id in emptyText and makes
        // userCard visible.
        assertEquals(watcher, activity.emptyText.getText().toString());
        assertEquals(View.VISIBLE, activity.userCard.getVisibility());

        RemoteMonitoredUsersActivity mine = listAs("watcher@example.com");
        assertEquals(1, mine.users.size());
        assertEquals(agent, ((DocumentData) mine.users.get(0)).getId());
        // The layout call is needed for the first row's views to exist. Every Button in that row
        // is then clicked to open the user's history.
        mine.usersRecyclerView.layout(0, 0, 1000, 1000);
        for (View v : mine.usersRecyclerView.getChildAt(0).getTouchables()) if (v instanceof Button) v.performClick();
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(RemoteMonitoredUserHistoryActivity.class.getName(), intent.getComponent().getClassName());
        RemoteMonitoredUserHistoryActivity history = Robolectric.buildActivity(RemoteMonitoredUserHistoryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Only the 10 airtime record is listed, while the two totals read 10.0 and 50.0, the day's
        // airtime and cash-in amounts.
        assertEquals(1, history.items.size());
        assertEquals("GHS 10.0", history.feeValueText.getText().toString());
        assertEquals("GHS 50.0", history.countValueText.getText().toString());

        // Access is removed from the agent's screen, which is still open, so the agent is signed
        // back in first.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("watched@example.com", "secret1");
        activity.findViewById(R.id.remove_user).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Remote monitoring access removed.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseFirestore.getInstance().read("users", agent).get("remotely_monitored_by"));
        // Once the field is cleared, the watcher's list comes back empty.
        assertTrue(listAs("watcher@example.com").users.isEmpty());
    }

    /**
     * Adds one successful transaction. The timestamp comes from System.nanoTime, so records
     * written in order get increasing values.
     */
    private static void record(String user, String day, String type, String network, double amount) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("user", user);
        doc.put("date", day);
        doc.put("transaction_type", type);
        doc.put("network", network);
        doc.put("amount", amount);
        doc.put("is_successful", true);
        doc.put("timestamp", System.nanoTime());
        FirebaseFirestore.getInstance().collection("transaction_history").add(doc);
    }

    @Test
    public void theDaysHistoryOfTheUserIsListedByType() {
        String today = PaymentUtils.dateFormat.format(System.currentTimeMillis());
        record("0249990001", today, "AIRTIME", "MTN", 10);
        record("0249990001", today, "Cash_In", "VODAFONE", 50);
        // Of the four records, only the first two match both user 0249990001 and today's date. The
        // 2020 record and the other user's record are excluded.
        record("0249990001", "01-Jan-2020", "AIRTIME", "MTN", 7);
        record("0249990002", today, "AIRTIME", "MTN", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteMonitoredUserHistoryActivity.class).putExtra("userID", "0249990001");
        RemoteMonitoredUserHistoryActivity activity = Robolectric.buildActivity(RemoteMonitoredUserHistoryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen starts on airtime, so the one listed item is the 10 record and the fee text
        // shows GHS 10.0.
        assertEquals(1, activity.items.size());
        assertEquals(10.0, ((DocumentData) activity.items.get(0)).getDouble("amount"), 0);
        assertEquals("GHS 10.0", activity.feeValueText.getText().toString());

        // Switching to the cash-in type reloads the list with the single Cash_In record and puts
        // its 50 into countValueText.
        activity.findViewById(R.id.cashin_type).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.items.size());
        assertEquals("Cash_In", ((DocumentData) activity.items.get(0)).getString("transaction_type"));
        assertEquals("GHS 50.0", activity.countValueText.getText().toString());
    }
}
