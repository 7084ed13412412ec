/*
 * Exercises the custom USSD list, its create and edit screen, shared-code intents and the
 * predefined import screen, against the app database and Firestore. Tests insert and read rows on
 * AppExecutors' diskIO executor. They call drain() to wait for that queue and run what it posted,
 * and until() to poll for list updates. freshDatabase resets the static AppDatabase.instance
 * before every test.
 */
package com.belvotia.ussd.activity.customUSSD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.AppExecutors;
import app.data.CustomUssdEntity;

import com.belvotia.ussd.R;
import com.belvotia.ussd.database.AppDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomUSSDTest {

    @Before
    public void freshDatabase() {
        // Closing and nulling the singleton makes the next AppDatabase.getInstance build a new
        // instance, so no test reuses an earlier test's connection.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** Waits for the disk executor's queue, then runs what it posted to the main thread. */
    private static void drain() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued after the work already submitted. The 5-second wait bounds the
        // test if it never runs.
        AppExecutors.getInstance().diskIO.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    /** The list loads on an executor of its own: idles the main looper until the condition holds. */
    private static void until(BooleanSupplier condition) throws Exception {
        // Polls at most 500 times at 10 ms, about 5 seconds, and idles the main looper on each
        // pass so posted UI updates can make the condition true. The final assert fails the test
        // if time ran out.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<CustomUssdEntity> rows() throws Exception {
        List<CustomUssdEntity> rows = new ArrayList<>();
        // drain() waits until this task's turn on diskIO has come, so the list is filled when it
        // is returned.
        AppExecutors.getInstance().diskIO.execute(() -> rows.addAll(dao().getAll()));
        drain();
        return rows;
    }

    private static dao.CustomUssdDao dao() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCustomUssdDao();
    }

    private static ActivityController<CustomUSSDActivity> listWith(String name, String steps) throws Exception {
        // The row is inserted and drained before the activity is built so the first load finds it.
        // until then waits for exactly one row view.
        AppExecutors.getInstance().diskIO.execute(() -> dao().insertCustomUssd(name, steps, 1, "STEPS"));
        drain();
        ActivityController<CustomUSSDActivity> controller = Robolectric.buildActivity(CustomUSSDActivity.class).setup();
        until(() -> controller.get().list.getChildCount() == 1);
        return controller;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedCodesAreListedAndReloadedOnResume() throws Exception {
        ActivityController<CustomUSSDActivity> controller = listWith("Balance", "*124#");
        CustomUSSDActivity activity = controller.get();
        View row = activity.list.getChildAt(0);
        // All four row texts are joined with "|", so a single assert shows which field differs.
        assertEquals("Balance|*124#|Run with SIM 1|Run as STEPS", text(row, R.id.name) + "|" + text(row, R.id.steps)
                + "|" + text(row, R.id.simText) + "|" + text(row, R.id.runAs));
        // Inserted after the first load, so only a reload on pause and resume can bring it into
        // the list.
        AppExecutors.getInstance().diskIO.execute(() -> dao().insertCustomUssd("Data", "*138#", 0, "ONE_TIME"));
        drain();
        controller.pause().resume();
        until(() -> activity.list.getChildCount() == 2);
        // A short extra wait and idle let any further load settle before items is counted.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.items.size());
    }

    @Test
    public void rowsEditShareAndDelete() throws Exception {
        CustomUSSDActivity activity = listWith("Bills & fees", "*124#").get();
        View row = activity.list.getChildAt(0);
        // The row's database id is expected in the edit intent as customUSSDId.
        int id = ((CustomUssdEntity) activity.items.get(0)).id;
        row.findViewById(R.id.editButton).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateEditCustomUSSD.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("customUSSDId", -1));

        row.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The share text holds an https link whose "link" query parameter is itself a URL. Name,
        // steps, SIM and type sit in that inner URL's query.
        Uri link = Uri.parse(Uri.parse(text.substring(text.indexOf("https://")))
                .getQueryParameter("link"));
        // "#" travels as "H", so "*124#" is expected as "*124H", while the "&" in the name
        // survives decoding.
        assertEquals("Bills & fees|*124H|1|STEPS", link.getQueryParameter("customUSSDName") + "|"
                + link.getQueryParameter("customUSSDSteps") + "|" + link.getQueryParameter("customUSSDSIM") + "|"
                + link.getQueryParameter("customUSSDType"));

        // Delete asks first, and only the positive button removes the row. drain finishes the
        // delete, and until waits for the list to empty.
        row.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drain();
        until(() -> activity.list.getChildCount() == 0);
        assertTrue(rows().isEmpty());
    }

    @Test
    public void buttonsOpenTutorialImportAndCreate() {
        CustomUSSDActivity activity = Robolectric.buildActivity(CustomUSSDActivity.class).setup().get();
        // new_ussd_fab is expected to start an ACTION_VIEW intent, and share_saved_ussd to open
        // the create screen.
        activity.findViewById(R.id.new_ussd_fab).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.import_saved_ussd).performClick();
        assertEquals(ImportPredefinedCustomUSSDActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.share_saved_ussd).performClick();
        assertEquals(CreateEditCustomUSSD.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharedCodeIsOfferedOnlyWithAllFourExtrasAndSavedWithHashes() throws Exception {
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), CustomUSSDActivity.class)
                .putExtra("customUSSDName", "Shared").putExtra("customUSSDSteps", "*170H1H")
                .putExtra("customUSSDType", "ONE_TIME");
        // Only three of the four extras are set, so no import dialog may appear.
        Robolectric.buildActivity(CustomUSSDActivity.class, shared).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // putExtra adds customUSSDSIM to the same intent, completing the four extras the dialog
        // needs.
        CustomUSSDActivity activity = Robolectric.buildActivity(CustomUSSDActivity.class,
                shared.putExtra("customUSSDSIM", "1")).setup().get();
        AlertDialog dialog =
                (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // Shared steps carry "H" for "#" and are turned back before display and saving, so
        // "*170H1H" becomes "*170#1#".
        assertTrue(message.getText().toString().contains("USSD Steps: *170#1#"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drain();
        until(() -> activity.list.getChildCount() == 1);
        CustomUssdEntity row = rows().get(0);
        assertEquals("Shared|*170#1#|1|ONE_TIME", row.name + "|" + row.steps + "|" + row.simNumber + "|" + row.type);
    }

    @Test
    public void createSavesTrimmedCodeWithSimAndType() throws Exception {
        CreateEditCustomUSSD activity = Robolectric.buildActivity(CreateEditCustomUSSD.class).setup().get();
        // Surrounding spaces in the name and any whitespace in the steps are removed, so "  Data
        // " saves as "Data" and "*138# 1 " as "*138#1".
        activity.nameInput.setText("  Data  ");
        activity.stepsInput.setText("*138# 1 ");
        // The SIM 2 radio is stored as simNumber 1; the edit test likewise expects SIM 1 to be
        // stored as 0.
        activity.findViewById(R.id.sim_2).performClick();
        activity.findViewById(R.id.onetime_run).performClick();
        // With no customUSSDId extra, the extra button reads "Save", the create mode.
        assertEquals("Save", ((TextView) activity.findViewById(R.id.extra)).getText().toString());
        activity.findViewById(R.id.extra).performClick();
        drain();
        CustomUssdEntity row = rows().get(0);
        assertEquals("Data|*138#1|1|ONE_TIME", row.name + "|" + row.steps + "|" + row.simNumber + "|" + row.type);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tokenButtonsAndMissingNameOrSteps() throws Exception {
        CreateEditCustomUSSD activity = Robolectric.buildActivity(CreateEditCustomUSSD.class).setup().get();
        activity.stepsInput.setText("*1*");
        // On this screen the save and cancel ids append tokens, adding "<phoneNumber>" and then
        // "<amount>" to the steps.
        activity.findViewById(R.id.save).performClick();
        activity.findViewById(R.id.cancel).performClick();
        assertEquals("*1*<phoneNumber><amount>", activity.stepsInput.getText().toString());
        // A whitespace-only name or steps count as missing. Each gets its own toast, and nothing
        // is saved and the screen does not finish.
        activity.nameInput.setText("   ");
        activity.findViewById(R.id.extra).performClick();
        assertEquals("Enter a name for your custom USSD", ShadowToast.getTextOfLatestToast());
        activity.nameInput.setText("Pay");
        activity.stepsInput.setText(" \t ");
        activity.findViewById(R.id.extra).performClick();
        assertEquals("Enter your custom USSD steps", ShadowToast.getTextOfLatestToast());
        drain();
        assertTrue(rows().isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void editLoadsTheCodeAndUpdatesIt() throws Exception {
        // Stored with simNumber 1 and ONE_TIME, which the form must show as the SIM 2 and one-time
        // radios.
        AppExecutors.getInstance().diskIO.execute(() -> dao().insertCustomUssd("Old", "*1#", 1, "ONE_TIME"));
        // rows() drains the queue first, so the insert above is done before the id is read.
        int id = rows().get(0).id;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateEditCustomUSSD.class).putExtra("customUSSDId", id);
        CreateEditCustomUSSD activity = Robolectric.buildActivity(CreateEditCustomUSSD.class, intent).setup().get();
        // drain runs the edit screen's load on diskIO and the UI fill it posts.
        drain();
        assertEquals("Old|*1#", activity.nameInput.getText() + "|" + activity.stepsInput.getText());
        assertTrue(activity.sim2Radio.isChecked() && activity.oneTimeRadio.isChecked());
        activity.nameInput.setText("New");
        activity.findViewById(R.id.sim_1).performClick();
        activity.findViewById(R.id.extra).performClick();
        drain();
        List<CustomUssdEntity> rows = rows();
        CustomUssdEntity row = rows.get(0);
        // The update must leave exactly one row with the same id: name changes to New and
        // simNumber to 0, while steps and type stay as they were.
        assertEquals("1|" + id + "|New|*1#|0|ONE_TIME", rows.size() + "|" + row.id + "|" + row.name + "|" + row.steps
                + "|" + row.simNumber + "|" + row.type);
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes a predefined entry whose document id is its name, with fixed steps, SIM 1 and STEPS;
     * only the country varies.
     */
    private static void predefined(String name, String country) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("name", name);
        doc.put("USSD_steps", "*170#");
        doc.put("SIM_number", 1);
        doc.put("procedure_type", "STEPS");
        doc.put("country", country);
        FirebaseFirestore.getInstance().collection("predefined_custom_USSDs").document(name).set(doc);
    }

    @Test
    public void predefinedCodesOfGhanaListRefreshAndImport() throws Exception {
        // A nanoTime suffix keeps this test's names apart from other documents in the collection.
        String name = "Predefined-" + System.nanoTime();
        predefined(name, "Ghana");
        // The Nigeria entry must never be listed, because the screen is expected to show Ghana
        // codes only.
        predefined(name + "NG", "Nigeria");
        ImportPredefinedCustomUSSDActivity activity = Robolectric.buildActivity(ImportPredefinedCustomUSSDActivity.class).setup().get();
        until(() -> activity.list.getChildCount() > 0);
        // The count is taken after the first load, so the refresh must add exactly the one Ghana
        // document written next.
        int shown = activity.items.size();
        predefined(name + "2", "Ghana");
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling it runs
        // the refresh without simulating a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefresh)).onRefresh();
        until(() -> activity.list.getChildCount() == shown + 1);
        assertTrue(!activity.swipeRefresh.isRefreshing() && activity.items.size() == shown + 1);
        View found = null;
        for (int i = 0; i < activity.list.getChildCount(); i++) {
            View row = activity.list.getChildAt(i);
            assertTrue(!text(row, R.id.import_name).equals(name + "NG"));
            if (text(row, R.id.import_name).equals(name)) found = row;
        }
        assertEquals("*170#|Run with SIM 1|Run as STEPS", text(found, R.id.import_number) + "|"
                + text(found, R.id.import_code) + "|" + text(found, R.id.import_status));
        // Accepting copies the entry into the local database; drain waits for that before the rows
        // are read.
        found.findViewById(R.id.btn_accept_ussd).performClick();
        drain();
        CustomUssdEntity row = rows().get(0);
        assertEquals(name + "|*170#|1|STEPS", row.name + "|" + row.steps + "|" + row.simNumber + "|" + row.type);
        assertEquals(name + " imported to your custom USSDs.", ShadowToast.getTextOfLatestToast());
    }
}
