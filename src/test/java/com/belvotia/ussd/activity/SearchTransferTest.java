/*
 * Exercises the transfer search screen under Robolectric. Before each test the database singleton
 * is reset and three rows are saved through the TransferHistoryTest helpers. Each test then builds
 * the activity, with or without a phoneNumber extra, and polls with settle until the adapter holds
 * the expected count, because results arrive from background work. The tests cover prefix search
 * on numbers, switching the searched column to amount, and marking a row unsuccessful.
 */
package com.belvotia.ussd.activity;

import static com.belvotia.ussd.activity.TransferHistoryTest.row;
import static com.belvotia.ussd.activity.TransferHistoryTest.rowButton;
import static com.belvotia.ussd.activity.TransferHistoryTest.seed;
import static com.belvotia.ussd.activity.TransferHistoryTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;

import app.data.AppExecutors;
import app.model.TransferEntity;

import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTransferTest {
    /**
     * Captured once per test so the seeded times keep a fixed order: the 40 VODAFONE row is
     * newest, the 25 AIRTIME row is 5 s older, and the 0244999999 row is oldest at 9 s back.
     */
    long now = System.currentTimeMillis();

    @Before
    public void seedRows() throws Exception {
        AppDatabase.instance = null;
        // Two rows share the number 0551110001 and two share the amount 25, so a number search and
        // an amount search each match two rows.
        seed(row(25, "0551110001", "MTN", "AIRTIME", now - 5000, true), row(40, "0551110001", "VODAFONE", "Cash_In", now, true),
                row(25, "0244999999", "MTN", "Cash_In", now - 9000, true));
    }

    @Test
    public void phoneNumberExtraSearchesNumbersNewestFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTransferActivity.class).putExtra("phoneNumber", "055111");
        SearchTransferActivity a = Robolectric.buildActivity(SearchTransferActivity.class, intent).setup().get();
        settle(() -> a.adapter.getItemCount() == 2);
        assertEquals(2, a.adapter.getItemCount());
        // Of the two 0551110001 rows, the 40 one at now is listed ahead of the 25 one at now -
        // 5000.
        assertEquals(40.0, ((TransferEntity) a.results.get(0)).amount, 0);
    }

    @Test
    public void typingSearchesTheChosenColumn() throws Exception {
        SearchTransferActivity a = Robolectric.buildActivity(SearchTransferActivity.class).setup().get();
        EditText field = a.findViewById(R.id.search_edit_text);
        field.setText("0244999");
        settle(() -> a.adapter.getItemCount() == 1);
        assertEquals(1, a.adapter.getItemCount());

        a.findViewById(R.id.search_column_amount).performClick();
        assertEquals("150.00", field.getHint().toString());
        field.setText("25");
        settle(() -> a.adapter.getItemCount() == 2);
        assertEquals(2, a.adapter.getItemCount());
        // Both amount-25 rows match, and 0551110001 (now - 5000) comes before 0244999999 (now -
        // 9000).
        assertEquals("0551110001", ((TransferEntity) a.results.get(0)).number);
    }

    @Test
    public void markUnsuccessfulDeletesTheRowAndShowsItFailed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTransferActivity.class).putExtra("phoneNumber", "0244999999");
        SearchTransferActivity a = Robolectric.buildActivity(SearchTransferActivity.class, intent).setup().get();
        settle(() -> a.adapter.getItemCount() == 1);
        // The list is laid out first so that the row's view holder exists to click.
        rowButton(a.resultsView, 0, R.id.mark_unsuccessful_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> "Transaction marked as unsuccessful.".equals(ShadowToast.getTextOfLatestToast()));
        // The marked row stays in results but is now flagged as not successful.
        assertFalse(((TransferEntity) a.results.get(0)).isSuccessful);
        // Two Cash_In rows were seeded, so one left in the table shows that the marked row was
        // deleted; get() blocks until the count returns from the disk executor.
        assertEquals(1, ((ExecutorService) AppExecutors.getInstance().diskIO)
                .submit(() -> a.database.getTransferDao().getByType("Cash_In").size()).get().intValue());
    }
}
