/*
 * Tests the money transfer history screen under Robolectric and holds the static helpers that the
 * search and analytics tests import. Each test clears the database singleton, saves rows with
 * seed, builds MoneyTransferHistoryActivity and polls with settle until the background load has
 * posted its results. It then checks the list, the summary totals, the status, type and date
 * filters, the row actions, navigation, and restore from a Firestore backup. Any Firebase sign-in
 * made by a test is undone after it.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.data.AppExecutors;
import app.model.TransferEntity;
import app.payment.PaymentUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferHistoryTest {
    /**
     * 24 × 60 × 60 × 1000 ms; rows at now - DAY are dated the previous day.
     */
    static final long DAY = 86400000L;

    @Before
    public void freshDatabase() {
        // Cleared before each test so the singleton state left by an earlier test is not carried
        // into this one.
        AppDatabase.instance = null;
    }

    /** Saves rows through the DAO's insert adapter on the app's disk thread. */
    static void seed(TransferEntity... rows) throws Exception {
        // Uses the same singleton the screens read, so the seeded rows are visible to them.
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        ((ExecutorService) AppExecutors.getInstance().diskIO).submit(() -> {
            for (TransferEntity row : rows) db.getTransferDao().dao.insert(row);
        }).get();
    }

    /**
     * Fills the date string from time with PaymentUtils.dateFormat, the format the screens and
     * tests use for date keys, so a row's date always matches its timestamp.
     */
    static TransferEntity row(double amount, String number, String network, String type, long time, boolean ok) {
        return new TransferEntity(amount, number, "", network, type, time, PaymentUtils.dateFormat.format(time), ok);
    }

    /** Runs the main looper until the background work the screen started has been posted back. */
    static void settle(BooleanSupplier done) throws Exception {
        // At most 200 rounds of 10 ms, about 2 s. Sleeping lets the worker thread make progress,
        // and idling runs whatever it posted to the main thread. On timeout the loop returns
        // quietly and the caller's assertion reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View rowButton(RecyclerView list, int position, int id) {
        // A RecyclerView only creates view holders once it has been measured and laid out, so a
        // 1080 × 1920 pass is forced first; otherwise findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void daysTransfersAreListedWithTotalsAndFilteredByStatusAndDay() throws Exception {
        long now = System.currentTimeMillis();
        // Today's AIRTIME rows are 10 and 20 successful and 5 failed. The 7 is a day back and the
        // 9 is Cash_In, so the opening view lists three rows.
        seed(row(10, "0244000001", "MTN", "AIRTIME", now, true), row(20, "0244000002", "MTN", "AIRTIME", now - 1000, true),
                row(5, "0244000003", "MTN", "AIRTIME", now - 2000, false), row(7, "0244000004", "MTN", "AIRTIME", now - DAY, true),
                row(9, "0244000005", "MTN", "Cash_In", now, true));
        MoneyTransferHistoryActivity a = Robolectric.buildActivity(MoneyTransferHistoryActivity.class).setup().get();
        settle(() -> a.historyAdapter.getItemCount() == 3);
        assertEquals(3, a.historyAdapter.getItemCount());
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.thirdSummaryView));
        // The total 30 is 10 + 20, leaving out the failed 5, which failedCountView counts as 1.
        assertEquals("GHS 30.0", a.totalAmountView.getText().toString());
        assertEquals("1", a.failedCountView.getText().toString());
        assertEquals("GHS 5.0", a.totalChargesView.getText().toString());

        a.findViewById(R.id.failedCheckbox).performClick();
        // The failed checkbox reloads the list without the failed row; skippedCountView only
        // changes when that reload lands, so the wait keys on it.
        settle(() -> "1".equals(a.skippedCountView.getText().toString()));
        assertEquals(2, a.historyAdapter.getItemCount());
        assertEquals("GHS 5.0", a.totalBalanceView.getText().toString());
        assertEquals("0", a.failedCountView.getText().toString());

        // Switching the type to Cash_In leaves today's single 9 row.
        a.findViewById(R.id.momo_cash_in).performClick();
        settle(() -> a.historyAdapter.getItemCount() == 1);
        assertEquals("GHS 9.0", a.totalAmountView.getText().toString());
    }

    @Test
    public void markUnsuccessfulDeletesTheRowAndReloads() throws Exception {
        long now = System.currentTimeMillis();
        seed(row(10, "0244000011", "MTN", "AIRTIME", now, true), row(20, "0244000012", "MTN", "AIRTIME", now - 1000, true));
        MoneyTransferHistoryActivity a = Robolectric.buildActivity(MoneyTransferHistoryActivity.class).setup().get();
        settle(() -> a.historyAdapter.getItemCount() == 2);
        // Position 0 is the newest row, 0244000011 at 10, so after the confirm only the 20 row
        // remains and the total drops to 20.
        rowButton(a.historyList, 0, R.id.mark_unsuccessful_btn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> a.historyAdapter.getItemCount() == 1);
        assertEquals(1, a.historyAdapter.getItemCount());
        assertEquals("0244000012", ((TransferEntity) a.transactions.get(0)).number);
        assertEquals("GHS 20.0", a.totalAmountView.getText().toString());
    }

    @Test
    public void datePickerShowsThatDaysTransfers() throws Exception {
        long now = System.currentTimeMillis();
        seed(row(10, "0244000021", "MTN", "AIRTIME", now, true), row(7, "0244000022", "MTN", "AIRTIME", now - DAY, true));
        MoneyTransferHistoryActivity a = Robolectric.buildActivity(MoneyTransferHistoryActivity.class).setup().get();
        // Only today's 10 row shows until the picker chooses yesterday.
        settle(() -> a.historyAdapter.getItemCount() == 1);
        a.currentDateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now - DAY);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The total changes when yesterday's reload lands, so the wait keys on it reaching 7.
        settle(() -> "GHS 7.0".equals(a.totalAmountView.getText().toString()));
        assertEquals(PaymentUtils.dateFormat.format(now - DAY), a.currentDateView.getText().toString());
        assertEquals(1, a.historyAdapter.getItemCount());
        assertEquals("GHS 7.0", a.totalAmountView.getText().toString());
    }

    @Test
    public void rowCopiesTheNumberAndButtonsAndMenuOpenTheOtherScreens() throws Exception {
        seed(row(10, "0244000031", "MTN", "AIRTIME", System.currentTimeMillis(), true));
        MoneyTransferHistoryActivity a = Robolectric.buildActivity(MoneyTransferHistoryActivity.class).setup().get();
        settle(() -> a.historyAdapter.getItemCount() == 1);
        // Tapping the row's icon puts its number on the clipboard.
        rowButton(a.historyList, 0, R.id.pane_icon).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0244000031", clip.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.primary_help_btn).performClick();
        assertEquals(MoneyTransferAnalyticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.secondary_help_btn).performClick();
        assertEquals(com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // This options menu item opens the full search screen.
        shadowOf(a).clickMenuItem(R.id.all_transactions);
        assertEquals(SearchTransferActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountButtonAsksThePaymentProviderAndReportsTheFailure() throws Exception {
        seed(row(10, "0244000041", "MTN", "AIRTIME", System.currentTimeMillis(), true));
        MoneyTransferHistoryActivity a = Robolectric.buildActivity(MoneyTransferHistoryActivity.class).setup().get();
        settle(() -> a.historyAdapter.getItemCount() == 1);
        // The lookup shows a waiting toast at once and a failure toast later, when the request
        // ends.
        rowButton(a.historyList, 0, R.id.account_name).performClick();
        assertEquals("Getting account name. Please wait ...", ShadowToast.getTextOfLatestToast());
        String failure = "Could not resolve account name.\nNon-mobile money number or no internet access.";
        // Volley's own threads fail the request (no network here, or the provider refuses the key).
        for (long end = System.currentTimeMillis() + 60000; !failure.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(failure, ShadowToast.getTextOfLatestToast());
    }

    @After
    public void signOut() {
        // FirebaseAuth is a shared instance, so a user created by one test would otherwise still
        // be signed in for the next.
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Builds a transfer backup document for the given user and number: amount 12.0, type AIRTIME,
     * and the current time and date. The network key is left out when network is null.
     */
    static Map<String, Object> backup(String user, String number, String network) {
        Map<String, Object> doc = new HashMap<>();
        long time = System.currentTimeMillis();
        doc.put("user", user);
        doc.put("phone_number", number);
        doc.put("amount", 12.0);
        doc.put("transaction_type", "AIRTIME");
        doc.put("timestamp", time);
        doc.put("date", PaymentUtils.dateFormat.format(time));
        doc.put("is_successful", true);
        if (network != null) doc.put("network", network);
        return doc;
    }

    @Test
    public void pullDataRestoresTheUsersCloudBackupIntoTheDatabaseOrSaysThereIsNone() throws Exception {
        // The new account's uid tags the backup documents as belonging to this user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("history-restore@example.com", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        MoneyTransferHistoryActivity a = Robolectric.buildActivity(MoneyTransferHistoryActivity.class).setup().get();
        // With no documents stored yet, confirming the restore reports that there is no backup.
        shadowOf(a).clickMenuItem(R.id.pull_data);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sorry you have no transaction backup", ShadowToast.getTextOfLatestToast());
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // Three documents are stored: this user's with a network, this user's without one, and
        // another user's.
        store.write("transaction_history", "restore-1", backup(uid, "0244000051", "MTN"), false);
        store.write("transaction_history", "restore-2", backup(uid, "0244000052", null), false);
        store.write("transaction_history", "restore-3", backup("someone-else", "0244000053", "MTN"), false);
        shadowOf(a).clickMenuItem(R.id.pull_data);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> "Transaction history successfully retrieved.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Transaction history successfully retrieved.", ShadowToast.getTextOfLatestToast());
        // DAO reads run on the disk executor, and get() waits for the list.
        List<TransferEntity> rows = ((ExecutorService) AppExecutors.getInstance().diskIO)
                .submit(() -> a.database.getTransferDao().getByType("AIRTIME")).get();
        // Only the first document ends up as an AIRTIME row; the one missing its network and the
        // other user's are not restored.
        assertEquals(1, rows.size());
        assertEquals("0244000051", rows.get(0).number);
    }
}
