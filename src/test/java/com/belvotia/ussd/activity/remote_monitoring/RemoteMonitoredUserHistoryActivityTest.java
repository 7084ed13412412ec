package com.belvotia.ussd.activity.remote_monitoring;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belvotia.ussd.R;
import com.google.firebase.firestore.FirebaseFirestore;

import app.payment.PaymentUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import v4.DocumentData;

@RunWith(RobolectricTestRunner.class)
public class RemoteMonitoredUserHistoryActivityTest {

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
        record("0249990001", "01-Jan-2020", "AIRTIME", "MTN", 7);
        record("0249990002", today, "AIRTIME", "MTN", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteMonitoredUserHistoryActivity.class).putExtra("userID", "0249990001");
        RemoteMonitoredUserHistoryActivity activity = Robolectric.buildActivity(RemoteMonitoredUserHistoryActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(today, activity.dateText.getText().toString());
        assertEquals(1, activity.items.size());
        assertEquals(10.0, ((DocumentData) activity.items.get(0)).getDouble("amount"), 0);
        assertEquals("GHS 10.0", activity.feeValueText.getText().toString());

        activity.findViewById(R.id.cashin_type).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.items.size());
        assertEquals("Cash_In", ((DocumentData) activity.items.get(0)).getString("transaction_type"));
        assertEquals("GHS 50.0", activity.countValueText.getText().toString());
    }
}
