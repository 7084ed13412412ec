package com.belvotia.ussd.activity.remote_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import v4.DocumentData;

@RunWith(RobolectricTestRunner.class)
public class RemoteMonitoredUsersActivityTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static String user(String email, String phone) {
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        Map<String, Object> doc = new HashMap<>();
        doc.put("phone_number", phone);
        FirebaseFirestore.getInstance().collection("users").document(UserSession.getUserId()).set(doc);
        return UserSession.getUserId();
    }

    private static void grant(RemoteMonitoredUsersActivity activity, String id) {
        activity.findViewById(R.id.add_user_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_et)).setText(id);
        dialog.findViewById(R.id.request_bn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void grantedUserSeesMeInTheListAndICanRemoveTheAccess() {
        String watcher = user("watcher@example.com", "0240000001");
        String agent = user("watched@example.com", "0240000002");
        RemoteMonitoredUsersActivity activity = Robolectric.buildActivity(RemoteMonitoredUsersActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        grant(activity, "nobody-" + agent);
        assertEquals("User Id not found", ShadowToast.getTextOfLatestToast());
        grant(activity, watcher);
        assertEquals("Remote monitoring access granted to: " + watcher, ShadowToast.getTextOfLatestToast());
        assertEquals(watcher, FirebaseFirestore.getInstance().read("users", agent).get("remotely_monitored_by"));
        assertEquals(watcher, activity.emptyText.getText().toString());
        assertEquals(View.VISIBLE, activity.userCard.getVisibility());

        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("watcher@example.com", "secret1");
        RemoteMonitoredUsersActivity mine = Robolectric.buildActivity(RemoteMonitoredUsersActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, mine.users.size());
        assertEquals(agent, ((DocumentData) mine.users.get(0)).getId());
        assertFalse(mine.swipeRefresh.isRefreshing());

        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("watched@example.com", "secret1");
        activity.findViewById(R.id.remove_user).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Remote monitoring access removed.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseFirestore.getInstance().read("users", agent).get("remotely_monitored_by"));
    }
}
