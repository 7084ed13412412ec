/*
 * Robolectric tests for the main transaction hub. The agent enters a phone number and an amount
 * and presses a transaction button. The activity dials a USSD code with ACTION_CALL on the chosen
 * SIM, and USSDService, an accessibility service, types the remaining steps into the phone app's
 * USSD dialogs, leaves the PIN to the agent, and saves the transfer to the local database and a
 * Firestore backup. The setup signs in a new user, stores a paid-up date, grants phone
 * permissions, chooses SIMs and turns the accessibility service on, so that dialing is allowed.
 * Helpers fake the phone's dialogs as accessibility node trees and read back what the service did
 * to them. Other tests cover fraud and amount warnings, invalid input, permissions, payment
 * expiry, forced updates, saved custom codes and navigation.
 */
package com.belvotia.ussd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;
import com.belvotia.ussd.database.AppDatabase;
import com.belvotia.ussd.service.USSDService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.RemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.data.AppExecutors;
import app.model.TransferEntity;
import app.payment.PaymentUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static int users;
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // The warning tone plays as on a phone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("main" + (++users) + "@example.com", "secret1");
        // The payment check stays: the agent has paid until a month from now, as the app stores it.
        PaymentUtils.savePaymentDate(app, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        // Both permissions are granted so a press goes straight to dialing. The permissions test
        // denies CALL_PHONE again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // Chooses the SIMs for money and airtime transfers on one network. The cash-in test
        // expects slot 0 from SIM_ONE. No SIM is chosen for other networks, which the
        // invalid-input test relies on.
        app.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit().putString("MTN_MONEY_TRANSFER_SIM", "SIM_ONE")
                .putString("MTN_AIRTIME_TRANSFER_SIM", "SIM_TWO").commit();
        // The component name has no public setter, so it is set by reflection. Together with the
        // installed-service list and the two secure settings that name USSDService, this makes the
        // app see its service as installed and enabled. One test clears the enabled list to reach
        // the path where the service is off.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.setField(info, "mComponentName", new ComponentName(app, USSDService.class));
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setInstalledAccessibilityServiceList(Collections.singletonList(info));
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.belvotia.ussd.service.USSDService");
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** The launcher forwards the signed-in agent to the hub, as the app starts. */
    private MainActivity open() {
        // The signed-in user means the launcher's next started intent is the one that opens the
        // main screen.
        DispatchActivity launcher = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The start-up's internet check runs on the network pool; its answer joins the payment check.
        ThreadPoolExecutor net = (ThreadPoolExecutor) AppExecutors.getInstance().networkIO;
        while (net.getCompletedTaskCount() < net.getTaskCount()) Thread.yield();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Sets both fields. An empty string clears a field, which several tests use to leave a value
     * out.
     */
    private static void fill(MainActivity main, String phone, String amount) {
        ((TextView) main.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) main.findViewById(R.id.et_amount)).setText(amount);
    }

    /** A USSD dialog of the phone app: its message, and an input field when it asks for one. */
    private static AccessibilityEvent ussdDialog(String message, boolean input) {
        // Children are added in a fixed order: the message TextView, then the EditText when input
        // is asked for, then either Cancel and Send or a single OK. answerPrompts relies on this
        // order, taking the last child as Send and the one before it as Cancel, and one test
        // reaches the EditText as child index 1.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setClassName("android.widget.FrameLayout");
        AccessibilityNodeInfo text = AccessibilityNodeInfo.obtain();
        text.setClassName("android.widget.TextView");
        text.setText(message);
        shadowOf(root).addChild(text);
        if (input) {
            AccessibilityNodeInfo field = AccessibilityNodeInfo.obtain();
            field.setClassName("android.widget.EditText");
            shadowOf(root).addChild(field);
        }
        for (String label : input ? new String[] {"Cancel", "Send"} : new String[] {"OK"}) {
            AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
            button.setClassName("android.widget.Button");
            button.setText(label);
            shadowOf(root).addChild(button);
        }
        // A window-state change for an android.app.AlertDialog from the com.android.phone package,
        // with the message also in the event text, stands for the phone app's USSD dialog as the
        // service receives it.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName("android.app.AlertDialog");
        event.setPackageName("com.android.phone");
        event.getText().add(message);
        // Makes event.getSource() return the root built above.
        shadowOf(event).setSourceNode(root);
        return event;
    }

    /**
     * Looks only at the direct children of the source and returns the first whose class name
     * matches exactly, or null when there is none.
     */
    private static AccessibilityNodeInfo child(AccessibilityEvent event, String className) {
        AccessibilityNodeInfo root = event.getSource();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChild(i).getClassName().toString().equals(className)) return root.getChild(i);
        }
        return null;
    }

    /**
     * Runs the read on the disk executor, as the app does for database work, and waits up to ten
     * seconds for the result. The idle afterwards handles anything the read posted to the main
     * thread.
     */
    private static List<TransferEntity> rows(String type) throws Exception {
        FutureTask<List<TransferEntity>> read = new FutureTask<>(
                () -> AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getTransferDao().getByType(type));
        AppExecutors.getInstance().diskIO.execute(read);
        List<TransferEntity> found = read.get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        return found;
    }

    /**
     * Counts the Firestore backup documents stored for one phone number. Tests compare the count
     * before and after a transaction.
     */
    private static int backups(String phone) {
        return FirebaseFirestore.getInstance().collection("transaction_history").whereEqualTo(phone, "phone_number").get().getResult().size();
    }

    /**
     * Reads from the application's shadow, so intents started by any activity or dialog arrive in
     * one queue. Each call removes the intent it returns.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the platform message view that AlertDialog fills from its message.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The phone's USSD prompts, one per step after the dialed code, then the PIN prompt: the typed texts. */
    private static String[] answerPrompts(USSDService service, int steps) {
        // The loop runs steps + 1 times, and the last pass sends "Enter PIN". With steps = 3,
        // prompts 0 to 2 say "Enter" and their typed texts fill typed[0..2], then prompt 3 asks
        // for the PIN and must receive no action.
        String[] typed = new String[steps];
        for (int i = 0; i <= steps; i++) {
            AccessibilityEvent prompt = ussdDialog(i < steps ? "Enter" : "Enter PIN", true);
            service.onAccessibilityEvent(prompt);
            // The EditText's recorded actions with their arguments. The first one's text argument
            // is the step the service typed.
            List<Pair<Integer, Bundle>> actions = shadowOf(child(prompt, "android.widget.EditText")).getPerformedActionsWithArgs();
            if (i < steps) {
                typed[i] = actions.get(0).second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString();
                // Send (the second button) is pressed, Cancel is not.
                AccessibilityNodeInfo root = prompt.getSource();
                assertTrue(shadowOf(root.getChild(root.getChildCount() - 1)).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
                assertTrue(shadowOf(root.getChild(root.getChildCount() - 2)).getPerformedActions().isEmpty());
            } else {
                assertTrue("the PIN is left to the agent", actions.isEmpty());
            }
        }
        // Lets the work the service posts after the PIN prompt, such as saving the transfer, run
        // before the caller checks the database.
        ShadowLooper.idleMainLooper();
        return typed;
    }

    @Test
    public void cashInDialsTheFirstStepTypesTheRestAndRecordsTheTransaction() throws Exception {
        MainActivity main = open();
        int before = rows("Cash_In").size();
        int backedUp = backups("0241234567");
        fill(main, "0241234567", "50");
        main.findViewById(R.id.btn_cash_in).performClick();
        ShadowLooper.idleMainLooper();
        // The call is read from the shared queue. Its data is the dialed code with # encoded as
        // %23.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*171%23", call.getDataString());
        // Slot 0 is expected because the money-transfer SIM was set to SIM_ONE in the setup.
        assertEquals(0, call.getIntExtra("simSlot", -1));

        USSDService service = Robolectric.setupService(USSDService.class);
        // Only the first step is dialed, and the other three are typed into the prompts. The
        // amount field "50" is typed as "50.0".
        assertEquals(Arrays.asList("2", "0241234567", "50.0"), Arrays.asList(answerPrompts(service, 3)));
        List<TransferEntity> saved = rows("Cash_In");
        assertEquals(before + 1, saved.size());
        // Index 0 is the only row stored for this number, so it holds the fields of the new
        // transfer.
        assertEquals("0241234567", saved.get(0).number);
        assertEquals("MTN", saved.get(0).network);
        assertEquals(50.0, saved.get(0).amount, 0);
        // Each recorded transfer also adds one Firestore backup for the number.
        assertEquals(backedUp + 1, backups("0241234567"));

        // A final dialog without an input field: the service presses OK, and the app shows the
        // same message in its own dialog. The row count stays the same, so the closing dialog does
        // not record the transfer a second time.
        AccessibilityEvent end = ussdDialog("Cash in of GHS 50 to 0241234567 successful", false);
        service.onAccessibilityEvent(end);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(child(end, "android.widget.Button")).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertEquals("Cash in of GHS 50 to 0241234567 successful", message(latestDialog()));
        assertEquals(before + 1, rows("Cash_In").size());
    }

    @Test
    public void theRecordPromptRecordsOrDiscardsAsAnswered() throws Exception {
        // With this preference the app asks before saving each transaction instead of saving at
        // once.
        app.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit().putBoolean("SHOULD_ASK_BEFORE_RECORDING_TRANSACTION", true).commit();
        MainActivity main = open();
        USSDService service = Robolectric.setupService(USSDService.class);
        int before = rows("AIRTIME").size();
        // The button with id "no" reads Record and takes the recording listener (mode 0); "yes" discards.
        for (int answer : new int[] {R.id.yes, R.id.no}) {
            fill(main, "0241234568", "5");
            main.findViewById(R.id.btn_airtime).performClick();
            assertEquals("tel:*171%23", nextStarted().getDataString());
            // Airtime types the amount "5" as entered, while cash in typed "50.0".
            assertEquals(Arrays.asList("1", "0241234568", "5"), Arrays.asList(answerPrompts(service, 3)));
            // Nothing is saved while the question is still open.
            assertEquals(before, rows("AIRTIME").size());
            assertEquals(answer == R.id.no ? "Record" : "Discard", ((TextView) latestDialog().findViewById(answer)).getText().toString());
            latestDialog().findViewById(answer).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(answer == R.id.no ? "Transaction Recorded." : "Transaction discarded.", ShadowToast.getTextOfLatestToast());
            assertEquals(answer == R.id.no ? before + 1 : before, rows("AIRTIME").size());
            // A closing dialog from the phone app between passes, as at the end of a session.
            service.onAccessibilityEvent(ussdDialog("Done", false));
        }
    }

    @Test
    public void warningsForAReportedNumberAndLargeAmountsWaitForTheAgent() throws Exception {
        // A number in this preference set counts as reported, so any transaction to it is held
        // behind a warning.
        app.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit().putStringSet("FRAUD_NUMBERS", Collections.singleton("0551112222")).commit();
        MainActivity main = open();
        fill(main, "0551112222", "20");
        main.findViewById(R.id.btn_cash_out).performClick();
        assertTrue(message(latestDialog()).contains("0551112222 has been reported for fraud"));
        // The warning must come before any call: nothing has been dialed yet.
        assertNull(nextStarted());
        // The negative button cancels, and nothing is dialed afterwards.
        latestDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        // Cancel leaves the check in force: the next press warns again, Proceed dials.
        main.findViewById(R.id.btn_cash_out).performClick();
        assertTrue(latestDialog().isShowing());
        // The neutral button is Proceed, and only then does the call start.
        latestDialog().getButton(Dialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());

        // Airtime from 100 (Remote Config default) and cash from 1000 warn; just below passes.
        for (int[] c : new int[][] {{R.id.btn_airtime, 100}, {R.id.btn_cash_in, 1000}}) {
            // Each pair holds a button and its threshold. The threshold amount warns and one below
            // passes: airtime 100 warns and 99 dials, cash in 1000 warns and 999 dials.
            int button = c[0];
            fill(main, "0241234569", String.valueOf(c[1]));
            main.findViewById(button).performClick();
            assertTrue(message(latestDialog()).contains("abnormally high"));
            assertNull(nextStarted());
            latestDialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(nextStarted());
            main.findViewById(button).performClick();
            latestDialog().getButton(Dialog.BUTTON_NEUTRAL).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
            Dialog warning = latestDialog();
            fill(main, "0241234569", String.valueOf(c[1] - 1));
            main.findViewById(button).performClick();
            // The latest dialog is still the earlier warning, which shows that no new warning
            // opened for the lower amount.
            assertEquals(warning, latestDialog());
            assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
        }
    }

    @Test
    public void invalidInputOrMissingSetupDialsNothing() throws Exception {
        MainActivity main = open();
        // With both fields empty the amount is checked first.
        main.findViewById(R.id.btn_cash_in).performClick();
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        // Nine digits fail the phone check.
        fill(main, "024123456", "10");
        main.findViewById(R.id.btn_cash_in).performClick();
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        // Ten digits whose prefix the app matches to no network give the unknown-network toast.
        fill(main, "0991234567", "10");
        main.findViewById(R.id.btn_cash_in).performClick();
        assertEquals("Unknown Network", ShadowToast.getTextOfLatestToast());
        // No SIM chosen for Vodafone in the settings: a hint instead of a call.
        fill(main, "0201234567", "10");
        main.findViewById(R.id.btn_cash_in).performClick();
        assertNull(nextStarted());
        // The accessibility service is off: the agent is sent to the settings.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        fill(main, "0241234567", "10");
        main.findViewById(R.id.btn_cash_in).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        // This dialog is a platform AlertDialog, so it is fetched through ShadowAlertDialog,
        // unlike the appcompat dialogs in the other tests.
        android.app.AlertDialog enable = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable Accessibility", shadowOf(enable).getTitle().toString());
        // The neutral button opens the system accessibility settings.
        enable.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
        // The amount of that attempt is not kept once the field is cleared.
        ShadowToast.reset();
        fill(main, "0241234567", "");
        main.findViewById(R.id.btn_cash_in).performClick();
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingTheNetworkMyselfDialsThePickedNetwork() {
        MainActivity main = open();
        fill(main, "0991234567", "10");
        // Clicking this view makes the next transaction press open a network picker instead of
        // matching the number's prefix.
        TextView box = main.findViewById(R.id.checkbox_record);
        assertEquals("Choose network myself", box.getText().toString());
        box.performClick();
        main.findViewById(R.id.btn_cash_in).performClick();
        // The first entry of the picker is read and tapped. Picking it dials that network's code
        // even though the number's prefix is unknown.
        TextView mtn = latestDialog().findViewById(R.id.btnTypes);
        assertEquals("MTN", mtn.getText().toString());
        mtn.performClick();
        assertEquals("tel:*171%23", nextStarted().getDataString());
    }

    @Test
    public void withoutPhonePermissionsTheyAreAskedOnceAndTheTransactionRunsOnceGranted() throws Exception {
        // Takes back the permission the setup granted, so the press has to request it.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = open();
        fill(main, "0241234570", "10");
        main.findViewById(R.id.btn_cash_in).performClick();
        // The first press requests the permissions, which Robolectric records as a started
        // ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // A second tap while the prompt is open: Android answers it at once with nothing; the app waits.
        main.findViewById(R.id.btn_cash_in).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The request covers exactly the activity's REQUIRED_PERMISSIONS.
        assertEquals(Arrays.asList(MainActivity.REQUIRED_PERMISSIONS), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Two results of 0, which is PERMISSION_GRANTED, answer the request. The transaction held
        // since the press then dials without another tap.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
    }

    @Test
    public void anOverduePaymentSendsTheAgentToPaymentAndOneDueSoonOffersIt() {
        // A paid-until time one hour in the past counts as overdue: the payment screen starts and
        // the main screen finishes.
        PaymentUtils.savePaymentDate(app, System.currentTimeMillis() - 3600 * 1000);
        MainActivity main = open();
        assertTrue(startedPayment());
        assertTrue(main.isFinishing());
        // A date one day ahead is still paid but due soon: the main screen stays and offers
        // payment in a dialog, whose positive button opens it.
        PaymentUtils.savePaymentDate(app, System.currentTimeMillis() + 24 * 3600 * 1000);
        main = open();
        assertFalse(startedPayment());
        assertFalse(main.isFinishing());
        assertTrue(message(latestDialog()).contains("your subscription will expire soon"));
        latestDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(startedPayment());
    }

    /**
     * Pulls intents from the queue until it finds one for PaymentActivity or the queue is empty.
     * Intents without a component are skipped, and every intent it reads is removed from the
     * queue.
     */
    private boolean startedPayment() {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(PaymentActivity.class.getName())) return true;
        }
        return false;
    }

    @Test
    public void theIconsOpenTheirScreens() {
        MainActivity main = open();
        // Empties the queue of anything started during start-up, so each icon's click is the next
        // intent read.
        while (nextStarted() != null) { }
        int[] icons = {R.id.icon_download, R.id.icon_feed, R.id.icon_trinity, R.id.icon_mbanqer_marketplace, R.id.cancel};
        Class<?>[] screens = {MoneyTransferHistoryActivity.class, FeedActivity.class,
                com.belvotia.ussd.activity.agent_ad.Trinity_Activity.class,
                MarketPlaceActivity.class,
                CustomUSSDActivity.class};
        for (int i = 0; i < icons.length; i++) {
            // The cancel button sits in the recents dialog, so that dialog is opened first.
            // Tapping it opens the custom USSD screen.
            if (icons[i] == R.id.cancel) {
                main.findViewById(R.id.btn_recent).performClick();
                latestDialog().findViewById(R.id.cancel).performClick();
            } else {
                main.findViewById(icons[i]).performClick();
            }
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Share: the referral program (Remote Config default) is running, so the link names the agent.
        main.findViewById(R.id.icon_share).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The link is checked in its URI-encoded form inside the share text, and it must carry the
        // signed-in user's ID as the invitedby value.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(
                Uri.encode("https://app.example/links/?invitedby=" + FirebaseAuth.getInstance().getCurrentUser().getUid())));
    }

    @Test
    public void aSavedCustomUssdFromTheRecentsIsDialedWithTheFormsNumber() throws Exception {
        MainActivity main = open();
        fill(main, "0241234571", "");
        // The steps are a comma-separated list: the code to dial, then "1", then a placeholder
        // that is replaced by the form's number. The typed answers are therefore "1" and
        // "0241234571".
        runSaved(main, "Check", "*124#, 1, <phoneNumber>", "STEPS");
        assertEquals("tel:*124%23", nextStarted().getDataString());
        USSDService service = Robolectric.setupService(USSDService.class);
        assertEquals(Arrays.asList("1", "0241234571"), Arrays.asList(answerPrompts(service, 2)));
    }

    @Test
    public void aSavedCodeWithoutAmountDialsWhateverTheAmountField() throws Exception {
        MainActivity main = open();
        // The phone field is empty and the amount is only "."; a saved code of the ONE_TIME type
        // dials anyway.
        fill(main, "", ".");
        runSaved(main, "Data", "*138#", "ONE_TIME");
        Intent dial = nextStarted();
        // This type of saved code uses ACTION_DIAL, which opens the dialer for the agent instead
        // of placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*138%23", dial.getDataString());
    }

    /** Saves a custom USSD and taps it in the recents dialog, where the newest is listed last. */
    private void runSaved(MainActivity main, String name, String steps, String type) throws Exception {
        // The insert runs on the disk executor, and the code waits for it so the row exists before
        // the recents dialog loads.
        FutureTask<Void> save = new FutureTask<>(() -> {
            AppDatabase.getInstance(app).getCustomUssdDao().insertCustomUssd(name, steps, 0, type);
            return null;
        });
        AppExecutors.getInstance().diskIO.execute(save);
        save.get(10, TimeUnit.SECONDS);
        main.findViewById(R.id.btn_recent).performClick();
        ListView list = latestDialog().findViewById(R.id.recentsListView);
        // The list fills asynchronously, so this polls up to 200 times 25 ms, about five seconds,
        // and idles the looper each time so the adapter update can land.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        int last = list.getAdapter().getCount() - 1;
        assertEquals(name, list.getAdapter().getItem(last));
        // Taps the last item, which is the newest one, and passes no view because the click
        // handling needs only the position.
        list.performItemClick(null, last, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewerAppVersionLetsTheAgentOnlyOpenTheStoreListing() throws Exception {
        DispatchActivity launcher = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        // Puts an app_version of "82" into the defaults cache, one above the default "81" that the
        // launcher test expects, before the main screen starts.
        ConfigContainer.Builder newer = new ConfigContainer.Builder();
        newer.builderConfigsJson.put("app_version", "82");
        RemoteConfig.getInstance().defaultConfigsCache.put(newer.build());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The next launch sets the app's own defaults again, for the tests that follow.
        Robolectric.buildActivity(DispatchActivity.class).setup();
        // The forced-update prompt is a dialog fragment found by its tag. Its positive button
        // opens the store.
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("confirm_forced_update");
        ((AlertDialog) prompt.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = nextStarted();
        while (!Intent.ACTION_VIEW.equals(store.getAction())) store = nextStarted();
        // The store link names this app's own package ID, and the main screen finishes so only the
        // store can be used.
        assertEquals("market://details?id=com.belvotia.ussd", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void balanceAndCommissionDialTheMobileMoneyMenus() {
        MainActivity main = open();
        USSDService service = Robolectric.setupService(USSDService.class);
        // The balance button opens a chooser dialog, and the mtnmomo entry dials its code and
        // types the steps "7" and "1".
        main.findViewById(R.id.btn_balance).performClick();
        latestDialog().findViewById(R.id.mtnmomo).performClick();
        assertEquals("tel:*171%23", nextStarted().getDataString());
        assertEquals(Arrays.asList("7", "1"), Arrays.asList(answerPrompts(service, 2)));
        // A closing dialog ends the balance session before the commission one starts.
        service.onAccessibilityEvent(ussdDialog("Balance: GHS 10", false));
        main.findViewById(R.id.btn_commission).performClick();
        latestDialog().findViewById(R.id.atmomo).performClick();
        assertEquals("tel:*464%23", nextStarted().getDataString());
        assertEquals(Arrays.asList("6", "1", "2"), Arrays.asList(answerPrompts(service, 3)));
    }

    @Test
    public void theAppsOwnDialogIsIgnoredAndAStepThatCannotBeTypedFailsTheSession() {
        MainActivity main = open();
        USSDService service = Robolectric.setupService(USSDService.class);
        fill(main, "0241234572", "10");
        main.findViewById(R.id.btn_cash_in).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
        // The same prompt, but reported as coming from the app's own package. The service must
        // leave it alone, and nothing is typed.
        AccessibilityEvent own = ussdDialog("Enter", true);
        own.setPackageName(app.getPackageName());
        service.onAccessibilityEvent(own);
        assertTrue(shadowOf(child(own, "android.widget.EditText")).getPerformedActions().isEmpty());
        // The phone's prompt refuses both setting and pasting the step.
        AccessibilityEvent prompt = ussdDialog("Enter", true);
        // The shadow's private sourceNode and the root's children list are reached by reflection
        // to get the EditText at index 1. Every action on it is then made to return false.
        AccessibilityNodeInfo root = ReflectionHelpers.getField(shadowOf(prompt), "sourceNode");
        shadowOf(ReflectionHelpers.<List<AccessibilityNodeInfo>>getField(shadowOf(root), "children").get(1))
                .setOnPerformActionListener((action, args) -> false);
        service.onAccessibilityEvent(prompt);
        ShadowLooper.idleMainLooper();
        // The failure reaches the agent as a dialog saying the step could not be entered.
        assertTrue(message(latestDialog()).contains("could not be entered"));
        // A further prompt gets no typing either, which shows the failed step ended the session.
        AccessibilityEvent next = ussdDialog("Enter", true);
        service.onAccessibilityEvent(next);
        assertTrue(shadowOf(child(next, "android.widget.EditText")).getPerformedActions().isEmpty());
    }
}
