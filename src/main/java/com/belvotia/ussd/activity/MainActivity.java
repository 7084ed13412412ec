/*
 * Drives the main screen of a USSD automation app: it reads the amount, phone and reference
 * fields, runs fraud and large-amount warning checks, picks a SIM slot from stored preferences,
 * builds USSD steps from remote-config templates and dials the first step as a phone call. After
 * the call starts, enterUssdStep types each later step into the USSD dialog through the
 * accessibility service, then promptRecordTransaction and saveTransaction record the result. The
 * fields transactionType, amount, customerPhone, reference, network and simSlot hold one attempt's
 * state across these methods and helper listeners, and UssdController.instance is shared
 * statically with the service. onCreate must run first, because it binds the views, registers
 * permissionLauncher and obtains analytics and the databases that later calls use.
 */
package com.belvotia.ussd.activity;


import D4.ActivitySourceTask;
import base.DialogBuilder;
import permissions.PermissionResultCallback;
import D4.SyncTask;

import boommenu.DpConverter;

import androidx.activity.result.contract.ActivityResultContracts;


import functions.FunctionsClient;

import androidx.core.content.ContextCompat;

import boommenu.BoomButtonBuilder;
import boommenu.BoomButtonView;
import boommenu.ButtonPlaceEnum;

import com.google.firebase.FirebaseApp;

import boommenu.BoomPiece;
import boommenu.PiecePlaceEnum;

import highlight.HintDialog;

import app.payment.PaymentUtils;

import app.ui2.ActionClickListener;
import app.ui2.ActivityParams;
import app.ui2.ClickHandler;
import app.ui2.DetailsHolder;
import app.ui2.DialogClickListener;
import app.ui2.DialogButtonListener;
import app.ui2.ListItemClickListener;
import app.ui2.MainMenuClickListener;
import app.ui2.ProviderClickListener;
import app.ui2.TaggedCallback;
import app.ui2.TaskRunnable;
import app.ui2.TextChangeWatcher;
import app.ui2.TransactionDialogClickListener;

import app.callbacks.CompleteHandler;
import app.callbacks.FailureHandler;
import app.callbacks.TaskSuccessHandler;

import app.dispatch.ActionRunnable;
import app.dispatch.UssdTask;


import util.PrefsHelper;
import app.tasks.ResultContinuation;

import app.ui.handlers.TaskCompleteListener;
import app.ui.handlers.TaskSuccessListener;

import templates.TransactionTemplates;

import app.data.AppExecutors;

import warnings.ActionHandler;
import warnings.WarningClickListener;

import app.referral.ReferralProgramConfig;

import app.ussd.UssdController;

import prompts.ActivityHolder;
import prompts.DynamicLinkState;
import safeparcel.ParcelUtils;
import app.session.UserSession;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.nightonke.boommenu.BoomMenuButton;
import com.belvotia.ussd.R;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;
import com.belvotia.ussd.activity.marketplace.MarketPlaceActivity;
import com.belvotia.ussd.database.AppDatabase;
import com.belvotia.ussd.service.USSDService;

import androidx.activity.result.ActivityResultLauncher;

import app.log.AppLogger;
import app.log.DispatchHolder;
import app.log.NetworkResolver;
import app.log.SetupException;
import app.log.TransactionType;
import app.log.UiMessages;
import app.log.UssdException;

import base.ActivityHost;
import base.AlertParams;

import mainmenu.BoomButtonClickListener;

import com.google.firebase.remoteconfig.RemoteConfig;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinksImpl.GetDynamicLinkImpl;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mainmenu.MenuEntryCallback;

/**
 * Acts as the click listener for every icon, button and label wired in onCreate, and is passed to
 * helper listener classes (as ActivityHolder and ActionHandler) so they can call back into the
 * transaction methods.
 */
public class MainActivity extends ActivityHost implements View.OnClickListener, ActivityHolder, ActionHandler {

    public Button airtimeButton, cashInButton, cashOutButton, merchantButton, balanceButton, commissionButton, recentButton;
    public EditText amountField, referenceField;
    public CheckBox recordCheckBox;
    public AutoCompleteTextView phoneField;
    public TextView resetLabel, designLabel, searchLabel;
    public ImageView historyIcon, feedIcon, shareIcon, helpIcon, trinityIcon, marketplaceIcon;
    public BoomMenuButton boomMenu;

    public UssdController ussdController;

    public FirebaseAnalytics analytics;
    public AppDatabase database;
    public FirebaseFirestore firestore;

    public TransactionType transactionType = null;
    public String network, customerPhone, reference = null;
    public Double amount;
    public TransactionTemplates transactionTemplates;
    public boolean recordPromptShown = false;

    /**
     * SIM choice for the next dial: 0 is the first SIM, 1 the second, and 5 marks a network/type
     * pair with no SIM chosen in preferences; startTransaction stops with a hint when it is 5, and
     * dialUssdSteps writes it into every slot extra and uses it as an index into the call-capable
     * accounts.
     */
    public int simSlot = 5;
    /**
     * True between a first back press and the delayed runnable posted in onBackPressed; while it
     * is true, the next back press goes to the default handling.
     */
    public boolean backPressedOnce = false;

    /**
     * Backing list handed to numberAdapter in onCreate; it starts empty, and the adapter shows
     * whatever is added to this same list instance.
     */
    public final ArrayList suggestions = new ArrayList<String>();

    /**
     * Obtained from AppDatabase.getInstance with the same application context as database, so both
     * fields end up referring to whatever that call returns.
     */
    public AppDatabase localDatabase;
    public ArrayAdapter numberAdapter;

    public ActivityResultLauncher permissionLauncher;
    /**
     * Both permissions are requested together whenever either one is missing; CALL_PHONE is what
     * the ACTION_CALL intent in dialUssdSteps needs.
     */
    public static final String[] REQUIRED_PERMISSIONS = {android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CALL_PHONE};

    /**
     * Dials a balance or commission query without a transaction: transactionType is cleared first,
     * so saveTransaction, which needs a non-null type, records nothing when the steps finish. Any
     * second argument other than "Balance" takes the commission step list, and a network string
     * matching neither branch does nothing and leaves simSlot as it was. The SIM comes from the
     * money-transfer preference of that network, with the same SIM_ONE/SIM_TWO/default mapping
     * used in startTransaction, but a result of 5 is not checked here before dialing.
     */
    public static void dialMobileMoneyCode(MainActivity mainActivity, String network, String balanceOrCommission) {
        mainActivity.transactionType = null;
        if (network.equals("MTN")) {
            switch (PaymentUtils.getStringPref(mainActivity.getApplicationContext(), "MTN_MONEY_TRANSFER_SIM")){
                case "SIM_ONE":
                    mainActivity.simSlot = 0;
                    break;
                case "SIM_TWO":
                    mainActivity.simSlot = 1;
                    break;
                default:
                    mainActivity.simSlot = 5;
            }
            if(balanceOrCommission.equals("Balance")){
                mainActivity.dialUssdSteps(new String[]{"*171#", "7", "1"});
            }else{
                mainActivity.dialUssdSteps(new String[]{"*171#", "7", "2"});
            }
        } else if (network.equals("AIRTELTIGO")) {
            switch (PaymentUtils.getStringPref(mainActivity.getApplicationContext(), "AIRTELTIGO_MONEY_TRANSFER_SIM")){
                case "SIM_ONE":
                    mainActivity.simSlot = 0;
                    break;
                case "SIM_TWO":
                    mainActivity.simSlot = 1;
                    break;
                default:
                    mainActivity.simSlot = 5;
            }
            if(balanceOrCommission.equals("Balance")){
                mainActivity.dialUssdSteps(new String[]{"*464#", "6", "1"});
            }else{
                mainActivity.dialUssdSteps(new String[]{"*464#", "6", "1", "2"});
            }
        }
    }

    /**
     * Only opens the dialer with the number filled in; ACTION_DIAL lets the user place the call,
     * unlike the ACTION_CALL used for USSD codes.
     */
    public static void dialNumber(MainActivity mainActivity, String phone) {
        Uri uri = Uri.parse("tel:".concat(phone));
        mainActivity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    /**
     * Shows a two-button network picker; each ProviderClickListener receives the same label
     * ("Balance" or "Commission"), the dialog so it can close it, and 0 or 1 to tell which button
     * was pressed.
     */
    public final void showBalanceOptions(String balanceOrCommission) {
        DialogBuilder dialogBuilder = new DialogBuilder(MainActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.balance_mobile_money_dialog, null);
        Button mtnButton = dialogView.findViewById(R.id.mtnmomo);
        Button atButton = dialogView.findViewById(R.id.atmomo);
        dialogBuilder.params.view = dialogView;
        dialogBuilder.setNegativeButton("Cancel", new DialogButtonListener(5));

        // The dialog is created before the listeners are attached because each listener is
        // constructed with it.
        final androidx.appcompat.app.AlertDialog dialog = dialogBuilder.create();

        mtnButton.setOnClickListener(new ProviderClickListener(this, balanceOrCommission, dialog, 0));
        atButton.setOnClickListener(new ProviderClickListener(this, balanceOrCommission, dialog, 1));
        dialog.show();
    }

    /**
     * Returns true only when every permission in REQUIRED_PERMISSIONS is granted. At the first
     * missing one it launches a request for the whole array and returns false, so the caller must
     * abort and the user's answer reaches the PermissionResultCallback registered in onCreate. For
     * example, with READ_PHONE_STATE granted and CALL_PHONE denied, the loop logs the first,
     * launches on the second and returns false. The launcher has to be registered before this
     * runs.
     */
    public final boolean hasRequiredPermissions(ActivityResultLauncher permissionLauncher) {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                AppLogger.debug(MainActivity.class, "Permission is not granted: " + permission);
                AppLogger.debug(MainActivity.class, "Launching multiple contract permission launcher for ALL required permissions");
                permissionLauncher.launch(REQUIRED_PERMISSIONS);
                return false;
            } else AppLogger.debug(MainActivity.class, "Permission already granted: " + permission);
        }
        AppLogger.debug(MainActivity.class, "All permissions are already granted");
        return true;
    }

    /**
     * Enters step ussdStepIndex of ussdSteps into the open USSD dialog, or, once the index reaches
     * the array length, moves on to recording. With steps {code, "7", "1"}, index 1 types "7",
     * index 2 types "1", and index 3 calls promptRecordTransaction. The text goes into each
     * EditText leaf of the service's last accessibility event, and then button 1 of that event is
     * clicked to submit it.
     */
    public final void enterUssdStep(UssdController ussdController, String[] ussdSteps, int ussdStepIndex) {

        if (ussdStepIndex < ussdSteps.length) {
            String ussdStep = ussdSteps[ussdStepIndex];

            // Captures the activity, index, controller and steps, which is everything needed to
            // call this method again for the same step.
            ussdController.retryStep = new ActivityParams(MainActivity.this, ussdStepIndex, ussdController, ussdSteps);

            // Marks the controller as busy entering a step; dialUssdSteps sets this back to FALSE
            // when a new dial begins.
            ussdController.dialing = Boolean.TRUE;

            //try giving it to a field
            AccessibilityEvent event = USSDService.lastEvent;
            UssdController activeController = UssdController.instance;
            Bundle arguments = new Bundle();
            arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, ussdStep);
            // Every EditText leaf gets the same text; when the event has no EditText, nothing is
            // typed but the button click below still runs.
            for (AccessibilityNodeInfo node : USSDService.getLeafNodes(event)) {
                if (node.getClassName().equals("android.widget.EditText")) {
                    boolean set = node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
                    if (!set) {
                        // Fall back to pasting the step through the clipboard
                        ClipboardManager clipboard = (ClipboardManager) activeController.context.getSystemService(CLIPBOARD_SERVICE);
                        if(clipboard != null) {
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", ussdStep));
                        }
                        set = node.performAction(AccessibilityNodeInfo.ACTION_PASTE);
                    }
                    // Reached only when both setting the text and pasting failed; state 2 is
                    // reported to the current controller, if one exists.
                    if (!set) {
                        UssdController current = UssdController.instance;
                        if (current != null) {
                            current.notifyState(2);
                        }
                    }
                }
            }
            // The click is sent for every step, after the loop has tried to fill the fields.
            USSDService.clickButton(USSDService.lastEvent, 1);
            return;
        }
        AppLogger.debug(getClass(), "Exhausted USSD prompts steps. Now save transaction");
        promptRecordTransaction();
    }

    /**
     * Shows the final message in a dialog that can only be closed with Ok. A null message shows
     * nothing. When the activity is finishing, the dialog is not attached to its window; an
     * analytics event is logged instead.
     */
    public final void showResultDialog(String transactionResultMessage) {
        AppLogger.debug(getClass(), "over() with message=" + transactionResultMessage);

        if(transactionResultMessage != null) {
            DialogBuilder builder = new DialogBuilder(MainActivity.this);
            AlertParams params = builder.params;
            params.message = transactionResultMessage;
            params.cancelable = false;
            builder.setPositiveButton("Ok", new DialogButtonListener(7));
            Dialog dialog = builder.create();
            if (!MainActivity.this.isFinishing()) {
                dialog.show();
            } else {
                AppLogger.error(MainActivity.class, "Alert issue resolver");
                this.analytics.logEvent("ignore_last_dialog", null);
            }
        }
    }

    /**
     * A first press only shows the toast and sets backPressedOnce; a second press before the flag
     * is reset falls through to the default back handling.
     */
    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();

        Handler handler = new Handler(Looper.getMainLooper());
        ActionRunnable backPressReset = new ActionRunnable(5);
        backPressReset.target = new WeakReference<>(this);
        // The runnable gets the activity through a weak reference, so the 2000 ms delay does not
        // keep a destroyed activity reachable.
        handler.postDelayed(backPressReset, 2000L);
    }

    @Override
    public void onClick(View view) {

        Intent activityIntent;

        switch (view.getId()) {
            case R.id.icon_download:
                startActivity(new Intent(MainActivity.this, MoneyTransferHistoryActivity.class));
                break;
            case R.id.icon_share:
                // With the referral program on, the shared text carries a dynamic link that embeds
                // the user id as the invitedby query value; otherwise it carries the fixed store
                // listing link.
                if(ReferralProgramConfig.fromRemoteConfig().isActive()) {
                    FirebaseAuth.getInstance();
                    String userId = UserSession.getUserId();

                    // Assemble the referral dynamic link parameters
                    FirebaseDynamicLinksImpl dynamicLinks = (FirebaseDynamicLinksImpl) FirebaseDynamicLinks.getInstance();
                    // linkParams is the outer bundle (apiKey, domain prefix) and parameters is the
                    // nested bundle that holds the deep link and the Android values merged in
                    // below.
                    Bundle linkParams = new Bundle();
                    FirebaseApp appInfo = dynamicLinks.firebaseApp;
                    appInfo.checkNotDeleted();
                    linkParams.putString("apiKey", appInfo.options.apiKey);
                    Bundle parameters = new Bundle();
                    linkParams.putBundle("parameters", parameters);
                    parameters.putParcelable("link", Uri.parse("https://app.example/links/?invitedby=" + userId));
                    // The legacy "domain" key is added only when the prefix matches one of the two
                    // short-link host patterns tested here.
                    if ("https://app.example/links/".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                            || "https://app.example/links/".matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
                        linkParams.putString("domain", "https://app.example/links/".replace("https://", ""));
                    }
                    linkParams.putString("domainUriPrefix", "https://app.example/links/");
                    Bundle androidParams = new Bundle();
                    androidParams.putString("apn", "com.belvotia.ussd");
                    androidParams.putInt("amv", 1);
                    // putAll copies apn and amv directly into parameters, so they sit beside
                    // "link" instead of in a nested bundle.
                    parameters.putAll(androidParams);
                    FirebaseDynamicLinksImpl.verifyDomainUriPrefix(linkParams);
                    // The link is built locally from the bundle after the prefix is checked; no
                    // network call is made at this point.
                    String dynamicLink = new DispatchHolder(linkParams, 25).getDynamicLinkUri().toString();

                    if(dynamicLink != null && !dynamicLink.isEmpty()) {
                        //create intent
                        String extraText = "Hey, I use Zentra to process transactions faster and more conveniently. I'm sure you'll love it too. Download here with my referral link for mutual rewards: ".concat(dynamicLink);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
                        shareIntent.setType("text/plain");

                        //start Intent
                        startActivity(shareIntent);
                    }
                } else {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, I use Zentra to process transactions faster and more conveniently. I'm sure you'll love it too. Download here : " + "https://play.google.com/store/apps/details?id=com.belvotia.ussd");
                    shareIntent.setType("text/plain");

                    //start Intent
                    startActivity(shareIntent);
                }
                // Logged after either branch, whether or not a share sheet was started.
                this.analytics.logEvent("app_share_intent", null);
                break;
            case R.id.icon_feed:
                activityIntent = new Intent(MainActivity.this, FeedActivity.class);
                startActivity(activityIntent);
                break;
            // The help dialog can only be left with Dismiss or one of its buttons; the four
            // buttons share MainMenuClickListener with codes 0 to 3, while codes 4 to 6 are used
            // by the setup dialog in startTransaction.
            case R.id.icon_help: {
                DialogBuilder helpBuilder = new DialogBuilder(MainActivity.this);

                View helpView = getLayoutInflater().inflate(R.layout.help_fragment, null);
                Button fraudButton = helpView.findViewById(R.id.button_fraud);
                Button settingsButton = helpView.findViewById(R.id.button_settings);
                Button aboutButton = helpView.findViewById(R.id.button_about_help);
                Button signOutButton = helpView.findViewById(R.id.button_sign_out);
                AlertParams params = helpBuilder.params;
                params.view = helpView;

                fraudButton.setOnClickListener(new MainMenuClickListener(this, 0));
                settingsButton.setOnClickListener(new MainMenuClickListener(this, 1));
                aboutButton.setOnClickListener(new MainMenuClickListener(this, 2));
                signOutButton.setOnClickListener(new MainMenuClickListener(this, 3));

                params.cancelable = false;
                helpBuilder.setNegativeButton("Dismiss", new DialogButtonListener(3));
                helpBuilder.create().show();
                break;
            }
            case R.id.icon_trinity:
                activityIntent = new Intent(MainActivity.this, Trinity_Activity.class);
                startActivity(activityIntent);
                break;
            case R.id.icon_mbanqer_marketplace:
                // Launch marketplace
                activityIntent = new Intent(MainActivity.this, MarketPlaceActivity.class);
                startActivity(activityIntent);
                break;
            case R.id.btn_cash_in:
                transactionType = TransactionType.Cash_In;
                startTransaction(transactionType, null);
                break;
            case R.id.btn_cash_out:
                transactionType = TransactionType.Cash_Out;
                startTransaction(transactionType, null);
                break;
            case R.id.btn_airtime:
                transactionType = TransactionType.AIRTIME;
                startTransaction(transactionType, null);
                break;
            case R.id.btn_balance:
                showBalanceOptions("Balance");
                break;
            case R.id.btn_recent: {
                // The same list instance is given to the item-click listener and to the background
                // UssdTask, so the listener sees whatever entries the task has added by the time
                // an item is tapped.
                final ArrayList entryIds = new ArrayList<>();
                DialogBuilder recentsBuilder = new DialogBuilder(MainActivity.this);
                View recentsView = getLayoutInflater().inflate(R.layout.recents_dialogue, null);
                Button cancelButton = recentsView.findViewById(R.id.cancel);
                ListView recentsListView = recentsView.findViewById(R.id.recentsListView);
                AlertParams params = recentsBuilder.params;
                params.view = recentsView;
                final Dialog recentsDialog = recentsBuilder.create();

                cancelButton.setOnClickListener(new ActionClickListener(0, this, recentsDialog));
                recentsListView.setOnItemClickListener(new ListItemClickListener(this, recentsDialog, entryIds, 0));
                // Recent numbers are loaded off the main thread
                ExecutorService recentsExecutor = Executors.newSingleThreadExecutor();
                // Loading runs on its own single-thread executor, so the dialog appears at once
                // and the list is filled afterwards.
                recentsExecutor.execute(new UssdTask(this, entryIds, recentsListView, 1));
                // The thread ends once the numbers are loaded.
                recentsExecutor.shutdown();
                params.cancelable = true;
                recentsDialog.show();

                break;
            }
            case R.id.btn_commission:
                showBalanceOptions("Commission");
                break;
            case R.id.btn_merchant:
                transactionType = TransactionType.PAY_TO_MERCHANT;
                startTransaction(transactionType, null);
                break;
            // Clears the form and the per-attempt fields; network and simSlot keep their last
            // values until the next startTransaction sets them.
            case R.id.reseter:
                transactionType = null;
                amountField.getText().clear();
                phoneField.getText().clear();
                referenceField.getText().clear();
                recordCheckBox.setChecked(false);
                amount = null;
                customerPhone = null;
                reference = null;
                break;
            case R.id.designer:

                activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.canva.com/design/DAFh-R95y9o/XrPJoQXH83LiFvhXthF8GA/view?utm_content=DAFh-R95y9o&utm_campaign=designshare&utm_medium=link&utm_source=publishsharelink"));
                startActivity(activityIntent);

                break;
            case R.id.searcher:
                // This local variable shadows the customerPhone field, so searching does not
                // change the phone stored for a transaction.
                String customerPhone = phoneField.getText().toString().trim();

                // Exactly ten characters are required, for example "12345" shows the toast; the
                // text is not checked for digits.
                if (customerPhone.isEmpty() || customerPhone.length() != 10) {
                    Toast.makeText(this.getApplicationContext(), "Enter a phone number", Toast.LENGTH_LONG).show();
                } else {

                    DialogBuilder builder = new DialogBuilder(MainActivity.this);
                    AlertParams params = builder.params;

                    params.title = "Choose a phone number operation";
                    String[] options = {"Verify Customer Location", "Get Account Name", "Search In history", "Report as fraudulent"};
                    // The phone is handed to the ClickHandler with code 0, and the tapped option's
                    // position tells it which of the four operations to run.
                    ClickHandler optionHandler = new ClickHandler(0, this, customerPhone);
                    params.items = options;
                    params.itemsListener = optionHandler;

                    builder.create().show();
                }

                break;
        }
    }

    /**
     * Sets up the screen in a fixed order: the layout before any findViewById, the permission
     * launcher while the activity is still being created, then the boom menu, then three
     * background tasks whose completion is collected in a DynamicLinkState.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        AppLogger.debug(MainActivity.class, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ussd_activity);

        getSupportActionBar().hide();
        RemoteConfig.getInstance();

        historyIcon = findViewById(R.id.icon_download);
        shareIcon = findViewById(R.id.icon_share);
        feedIcon = findViewById(R.id.icon_feed);
        helpIcon = findViewById(R.id.icon_help);
        trinityIcon = findViewById(R.id.icon_trinity);
        marketplaceIcon = findViewById(R.id.icon_mbanqer_marketplace);

        airtimeButton = findViewById(R.id.btn_airtime);
        cashInButton = findViewById(R.id.btn_cash_in);
        cashOutButton = findViewById(R.id.btn_cash_out);
        merchantButton = findViewById(R.id.btn_merchant);
        balanceButton = findViewById(R.id.btn_balance);
        commissionButton = findViewById(R.id.btn_commission);
        recentButton = findViewById(R.id.btn_recent);

        amountField = findViewById(R.id.et_amount);
        phoneField = findViewById(R.id.et_phone);
        referenceField = findViewById(R.id.et_reference);
        recordCheckBox = findViewById(R.id.checkbox_record);
        boomMenu = findViewById(R.id.boom_menu_button);

        TextView formLabel = findViewById(R.id.formLabel);
        designLabel = findViewById(R.id.designer);
        resetLabel = findViewById(R.id.reseter);
        searchLabel = findViewById(R.id.searcher);

        historyIcon.setOnClickListener(this);
        marketplaceIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        feedIcon.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        trinityIcon.setOnClickListener(this);

        airtimeButton.setOnClickListener(this);
        cashInButton.setOnClickListener(this);
        cashOutButton.setOnClickListener(this);
        merchantButton.setOnClickListener(this);
        balanceButton.setOnClickListener(this);
        commissionButton.setOnClickListener(this);
        resetLabel.setOnClickListener(this);
        designLabel.setOnClickListener(this);
        searchLabel.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        // registerForActivityResult has to be called before the activity is started, which is why
        // the launcher is created here and not when permissions are first needed.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 2));

        database = AppDatabase.getInstance(getApplicationContext());
        analytics = FirebaseAnalytics.getInstance(this);
        firestore = FirebaseFirestore.getInstance();

        getIntent();
        localDatabase = AppDatabase.getInstance(getApplicationContext());

        // Each TaggedCallback carries a title, a subtitle and the action run when its boom button
        // is tapped.
        ArrayList<TaggedCallback> menuList = new ArrayList<>();
        menuList.add(new TaggedCallback("Report Fraud", "Report fraud and help make momo safe", new MenuEntryCallback(this, 2)));
        menuList.add(new TaggedCallback("Settings", "View and edit your app settings.", new MenuEntryCallback(this, 3)));
        menuList.add(new TaggedCallback("Join Agent Associations", "Zentra is a proud partner of MMAAG and MoMAG. Join both agent associations and enjoy amazing benefits", new MenuEntryCallback(this, 4)));
        menuList.add(new TaggedCallback("About / Help", "Learn more or get support if you have challenges", new DispatchHolder(this, 5)));

        ButtonPlaceEnum buttonPlaceEnum = null;
        PiecePlaceEnum  piecePlaceEnum = null;

        // The entry count picks the matching hamburger layout; the current four entries select
        // HAM_4, and counts outside 3 to 6 show a toast and finish the activity.
        switch (menuList.size()) {
            case 3:
                buttonPlaceEnum = ButtonPlaceEnum.HAM_3;
                piecePlaceEnum = PiecePlaceEnum.HAM_3;

                break;
            case 4:
                buttonPlaceEnum = ButtonPlaceEnum.HAM_4;
                piecePlaceEnum = PiecePlaceEnum.HAM_4;
                break;
            case 5:
                buttonPlaceEnum = ButtonPlaceEnum.HAM_5;
                piecePlaceEnum = PiecePlaceEnum.HAM_5;
                break;
            case 6:
                buttonPlaceEnum = ButtonPlaceEnum.HAM_6;
                piecePlaceEnum = PiecePlaceEnum.HAM_6;
                break;
            default:
                Toast.makeText(this, "Check number of menu items", Toast.LENGTH_LONG).show();
                finish();
                break;
        }

        boomMenu.setButtonPlaceEnum(buttonPlaceEnum);
        boomMenu.setPiecePlaceEnum(piecePlaceEnum);

        // One builder is made per piece of the chosen layout, and menuList.get(i) is read for
        // each, so the list must hold at least pieceNumber() entries, which the switch above
        // ensures.
        for (int i = 0; i < boomMenu.getPiecePlaceEnum().pieceNumber(); i++) {
            TaggedCallback menuItem = menuList.get(i);
            BoomButtonBuilder buttonBuilder = new BoomButtonBuilder();
            buttonBuilder.piece = null;
            buttonBuilder.index = -1;
            buttonBuilder.pieceColor = null;
            buttonBuilder.shadowOffsetX = DpConverter.dp2px(0.0F);
            buttonBuilder.shadowOffsetY = DpConverter.dp2px(3.0F);
            buttonBuilder.shadowRadius = DpConverter.dp2px(8.0F);
            buttonBuilder.shadowColor = Color.parseColor("#88757575");
            buttonBuilder.shadowCornerRadius = DpConverter.dp2px(5.0F);
            buttonBuilder.buttonExpandRect = new Rect(DpConverter.dp2px(10.0F), DpConverter.dp2px(10.0F), DpConverter.dp2px(70.0F), DpConverter.dp2px(70.0F));
            buttonBuilder.imagePaddingRect = new Rect(0, 0, 0, 0);
            buttonBuilder.normalTextColor = Color.WHITE;
            buttonBuilder.highlightedTextColor = Color.WHITE;
            buttonBuilder.unableTextColor = Color.WHITE;
            buttonBuilder.textRect = new Rect(DpConverter.dp2px(15.0F), DpConverter.dp2px(52.0F), DpConverter.dp2px(65.0F), DpConverter.dp2px(72.0F));
            buttonBuilder.textPaddingRect = new Rect(0, 0, 0, 0);
            // The gravity is replaced further down.
            buttonBuilder.textStyle = Typeface.BOLD;
            buttonBuilder.textGravity = Gravity.CENTER;
            TextUtils.TruncateAt ellipsize = buttonBuilder.ellipsize = TextUtils.TruncateAt.MARQUEE;
            buttonBuilder.maxLines = 10;
            buttonBuilder.subNormalTextColor = Color.WHITE;
            buttonBuilder.subHighlightedTextColor = Color.WHITE;
            buttonBuilder.subUnableTextColor = Color.WHITE;
            buttonBuilder.subTextRect = new Rect(DpConverter.dp2px(70.0F), DpConverter.dp2px(35.0F), DpConverter.dp2px(280.0F), DpConverter.dp2px(55.0F));
            buttonBuilder.subTextPaddingRect = new Rect(0, 0, 0, 0);
            buttonBuilder.subTextGravity = Gravity.START | Gravity.CENTER_VERTICAL;
            buttonBuilder.subEllipsize = ellipsize;
            buttonBuilder.subMaxLines = 10;
            DpConverter.dp2px(5.0F);
            DpConverter.dp2px(80.0F);
            DpConverter.dp2px(20.0F);
            buttonBuilder.rippleEffect = true;
            buttonBuilder.normalColor = DpConverter.defaultColor();
            buttonBuilder.highlightedColor = DpConverter.defaultColor();
            buttonBuilder.unableColor = DpConverter.defaultColor();
            buttonBuilder.buttonRadius = DpConverter.dp2px(40.0F);
            buttonBuilder.buttonWidth = DpConverter.dp2px(300.0F);
            buttonBuilder.buttonHeight = DpConverter.dp2px(60.0F);
            buttonBuilder.buttonCornerRadius = DpConverter.dp2px(5.0F);
            buttonBuilder.containsSubText = true;
            // These four assignments replace the expand rect, text rect, text gravity and max
            // lines set earlier in this iteration; only the later values reach the button.
            buttonBuilder.buttonExpandRect = new Rect(0, 0, DpConverter.dp2px(60.0F), DpConverter.dp2px(60.0F));
            buttonBuilder.textRect = new Rect(DpConverter.dp2px(70.0F), DpConverter.dp2px(10.0F), DpConverter.dp2px(280.0F), DpConverter.dp2px(40.0F));
            buttonBuilder.textGravity = Gravity.START | Gravity.CENTER_VERTICAL;
            buttonBuilder.maxLines = 15;

            // Each change is pushed to the already created button, if there is one
            String name = menuItem.name;
            // For a new builder the stored text is compared with the menu title; when they differ
            // the title is saved, and a button view that is still alive is refreshed in its
            // current normal or highlighted state.
            String normalText = buttonBuilder.normalText;
            if (normalText == null || !normalText.equals(name)) {
                buttonBuilder.normalText = name;
                Reference buttonReference = buttonBuilder.buttonReference;
                BoomButtonView boomButton;
                if (buttonReference != null) {
                    boomButton = (BoomButtonView) buttonReference.get();
                } else {
                    boomButton = null;
                }
                if (boomButton != null) {
                    boomButton.text = name;
                    if (boomButton.lastStateNormal) {
                        boomButton.applyNormalText();
                    } else {
                        boomButton.applyHighlightedText();
                    }
                }
            }
            String subNormalText = buttonBuilder.subNormalText;
            String value = menuItem.value;
            if (subNormalText == null || !subNormalText.equals(value)) {
                buttonBuilder.subNormalText = value;
                Reference buttonReference = buttonBuilder.buttonReference;
                BoomButtonView boomButton;
                if (buttonReference != null) {
                    boomButton = (BoomButtonView) buttonReference.get();
                } else {
                    boomButton = null;
                }
                if (boomButton != null) {
                    boomButton.subText = value;
                    if (boomButton.lastStateNormal) {
                        boomButton.applyNormalSubText();
                    } else {
                        boomButton.applyHighlightedSubText();
                    }
                }
            }
            // normalColor, which was given the default color just above, is replaced with the
            // colorPrimaryDark resource id, and a live button repaints with it.
            if (buttonBuilder.normalColor != R.color.colorPrimaryDark) {
                buttonBuilder.normalColor = R.color.colorPrimaryDark;
                Reference buttonReference = buttonBuilder.buttonReference;
                BoomButtonView boomButton;
                if (buttonReference != null) {
                    boomButton = (BoomButtonView) buttonReference.get();
                } else {
                    boomButton = null;
                }
                if (boomButton != null) {
                    boomButton.normalColor = R.color.colorPrimaryDark;
                    boomButton.applyButtonColors();
                }
            }
            // The piece color is stored on the builder, on a live button and on an existing piece,
            // so the collapsed menu piece matches the button.
            Integer pieceColor = buttonBuilder.pieceColor;
            if (pieceColor == null || pieceColor.intValue() != R.color.colorPrimaryDark) {
                buttonBuilder.pieceColor = R.color.colorPrimaryDark;
                Reference buttonReference = buttonBuilder.buttonReference;
                BoomButtonView boomButton;
                if (buttonReference != null) {
                    boomButton = (BoomButtonView) buttonReference.get();
                } else {
                    boomButton = null;
                }
                if (boomButton != null) {
                    boomButton.pieceColor = R.color.colorPrimaryDark;
                }
                BoomPiece piece = buttonBuilder.piece;
                if (piece != null) {
                    piece.setColor(R.color.colorPrimaryDark);
                }
            }
            // The listener receives the whole TaggedCallback, so tapping the button runs that
            // entry's callback.
            buttonBuilder.listener = new BoomButtonClickListener(menuItem, 5);
            BoomMenuButton menuButton = this.boomMenu;
            // The builder is added and the menu is laid out again on every iteration, so the menu
            // is rebuilt once per entry.
            menuButton.boomButtonBuilders.add(buttonBuilder);
            menuButton.toLayout();
        }

        // Collects the tasks that CompleteHandler needs, and keeps this activity as the host it
        // will act on.
        DynamicLinkState mDynamicLinkState = new DynamicLinkState();
        mDynamicLinkState.host = this;

        //referral link program
        TaskCompletionSource linkSource = new TaskCompletionSource<>();
        AppExecutors executors = AppExecutors.getInstance();
        DetailsHolder linkDetails = new DetailsHolder(11, executors, this, false);
        ActivitySourceTask linkSourceTask = new ActivitySourceTask(15, this, linkSource);
        synchronized (linkDetails) {
            // The link-side work is submitted to the shared network IO executor, and its outcome
            // is reported through linkSource by the ActivitySourceTask.
            executors.networkIO.execute(new SyncTask(8, linkDetails, linkSourceTask));
        }
        Task linkTask = linkSource.getTask();
        mDynamicLinkState.internetCheckTask = linkTask;

        //fetch the remote config
        TaskCompletionSource configSource = new TaskCompletionSource<>();
        // Both the success and the failure of the fetch are forwarded into configSource, so
        // configTask depends on what those handlers set on it.
        RemoteConfig.getInstance().fetch().addOnSuccessListener(new TaskSuccessHandler(configSource, 7)).addOnFailureListener(new FailureHandler(configSource, 8));
        Task configTask = configSource.getTask();

        //fetch a dynamic link that opened this activity
        TaskCompletionSource pendingSource = new TaskCompletionSource<>();
        FirebaseDynamicLinks dynamicLinksInstance = FirebaseDynamicLinks.getInstance();
        Intent startingIntent = getIntent();
        FirebaseDynamicLinksImpl dynamicLinks = (FirebaseDynamicLinksImpl) dynamicLinksInstance;
        String dataString;
        if (startingIntent != null) {
            dataString = startingIntent.getDataString();
        } else {
            dataString = null;
        }
        // A lookup request is built from the intent's data string (null when there is no intent)
        // and queued through the dynamic links client.
        GetDynamicLinkImpl linkWriteRequest = new GetDynamicLinkImpl(dynamicLinks.analytics, dataString);
        Task dynamicLinkTask = dynamicLinks.googleApi.doWrite(linkWriteRequest);
        if (startingIntent != null) {
            Parcelable.Creator<DynamicLinkData> creator = DynamicLinkData.CREATOR;
            // Link data already attached to the intent as a serialized parcel is unpacked with
            // DynamicLinkData.CREATOR; a missing extra leaves it null.
            byte[] byteArrayExtra = startingIntent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
            DynamicLinkData linkData = (DynamicLinkData) (byteArrayExtra == null ? null : ParcelUtils.deserialize(byteArrayExtra, creator));
            PendingDynamicLinkData pendingLinkData;
            if (linkData != null) {
                pendingLinkData = new PendingDynamicLinkData(linkData);
            } else {
                pendingLinkData = null;
            }
            // Link data already carried by the intent is used as is
            if (pendingLinkData != null) {
                dynamicLinkTask = Tasks.forResult(pendingLinkData);
            }
        }
        // Registering with the activity scopes the listener to this activity, so it is removed
        // when the activity stops.
        dynamicLinkTask.addOnSuccessListener(this, new TaskSuccessListener(pendingSource, 7));
        Task pendingTask = pendingSource.getTask();
        mDynamicLinkState.linkDataTask = pendingTask;

        // CompleteHandler runs once all three tasks have finished, whether each one succeeded or
        // failed, and reads them through mDynamicLinkState.
        Tasks.whenAll(linkTask, configTask, pendingTask)
                .addOnCompleteListener(new CompleteHandler(mDynamicLinkState, 4));

        // The flag is read once at creation; the icon is hidden only when it is false and is never
        // shown again here.
        if (!RemoteConfig.getInstance().getBoolean("isTrinityLive")) {
            trinityIcon.setVisibility(View.GONE);
        }

        //set up suggestions for the phone number field
        numberAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.select_dialog_item, suggestions);
        // Suggestions appear after six characters have been typed; the TextChangeWatcher with code
        // 0 reacts to each change of the field.
        phoneField.setThreshold(6);
        phoneField.setAdapter(numberAdapter);
        phoneField.addTextChangedListener(new TextChangeWatcher(this, 0));
    }

    /**
     * Turns the accessibility service off at most once every twelve hours of destroy calls. The
     * stored time defaults to 0, so on the first destroy the gap is the full current epoch time,
     * the current time is stored, and the service is disabled. A second destroy an hour later
     * finds a gap of 3.6E6 ms and does nothing. disableSelf exists only from API 24, hence the
     * version check.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Timestamp rightNow = new Timestamp(System.currentTimeMillis());

        long timeNow = rightNow.getTime();
        long lastOperationTime = getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getLong("LAST_OPERATION_DATE", 0L);

        // 4.32E7 ms is twelve hours
        if (timeNow > lastOperationTime && timeNow - lastOperationTime > 4.32E07) {

            SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).edit();
            edit.putLong("LAST_OPERATION_DATE", timeNow);
            // commit writes synchronously, so the new time is stored before the service is
            // disabled.
            edit.commit();
            if (USSDService.instance != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                USSDService.instance.disableSelf();
            }
            AppLogger.debug(MainActivity.class, "Accessibility is killed on destroy");
        }
    }

    /**
     * Runs one transaction attempt through ordered gates, each of which can return early:
     * permissions, amount parsing, phone length, the fraud list, large-amount checks, the record
     * checkbox, the network and then the SIM. Only when all pass are the steps built and dialed.
     * The warning gates return while their dialog is open, and going ahead depends on the dialog
     * handlers and a later call (for example through retryTransaction) that finds the same
     * transaction key already passed.
     */
    public final void startTransaction(TransactionType txType, String phoneNumber) {

        transactionType = txType;

        if (!hasRequiredPermissions(permissionLauncher)) {
            return;
        }

        if (transactionTemplates == null) {
            // Templates are parsed from remote config only on the first attempt, so later config
            // values are not seen until the activity is recreated.
            transactionTemplates = new TransactionTemplates(this, RemoteConfig.getInstance().getString("network_transaction_templates"));
        }
        customerPhone = phoneField.getText().toString().trim();


        // Amount and reference are read afresh on every attempt, so an earlier transaction's
        // values are not dialed again once a field is cleared or mistyped.
        amount = null;
        reference = null;
        String amountText = amountField.getText().toString().trim();
        if (!amountText.isEmpty()) {
            try {
                // Text that is not a valid double, such as "12,5", leaves amount null and ends the
                // attempt with the toast below; "12.5" gives 12.5.
                amount = Double.parseDouble(amountField.getText().toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }

        if (!referenceField.getText().toString().trim().isEmpty()) {
            reference = referenceField.getText().toString().trim();
        }

        if (amount == null) {
            Toast.makeText(this, "Enter a valid amount", Toast.LENGTH_SHORT).show();
            return;
        }

        // Joins type, phone and the Double amount with dots, so an amount typed as 50 appears as
        // 50.0; the warning checks use it to tell a repeat of the same attempt from a new one.
        final String transactionKey = transactionType + "." + customerPhone + "." + amount;

        //these transaction types need a valid phone number
        if (transactionType == TransactionType.Cash_In || transactionType == TransactionType.Cash_Out ||
                transactionType == TransactionType.AIRTIME || transactionType == TransactionType.PAY_TO_MERCHANT) {
            // Only an exact length of ten passes, so "020123456" with nine characters is rejected.
            if (customerPhone == null || customerPhone.isEmpty() || customerPhone.length() != 10) {
                UiMessages.showMessage(this, "Please enter a valid phone number");
                return;
            }
        }

        //these transaction types need an amount
        if (transactionType == TransactionType.Cash_In || transactionType == TransactionType.Cash_Out ||
                transactionType == TransactionType.AIRTIME || transactionType == TransactionType.PAY_TO_MERCHANT) {
            if (amount == null) {
                UiMessages.showMessage(this, "Please enter a valid amount");
                return;
            }
        }

        // Check states: 1 lets the transaction go on, 2 waits for the user's answer to a warning
        //Fraud Check Alert
        int fraudState;
        // A repeat with the same key skips the lookup only after state has become 1. For a new
        // key, lastKey is updated and the phone is looked up in the stored FRAUD_NUMBERS set: no
        // set or no match gives state 1 and the attempt continues, while a match shows the
        // warning, sets state 2 and ends this call. Changing the phone or the amount changes the
        // key and forces a new lookup.
        if (transactionKey.equals(FraudCheckState.lastKey) && FraudCheckState.state == 1) {
            fraudState = 1;
        } else {
            FraudCheckState.lastKey = transactionKey;

            // getStringSet returns null until a set has been saved, in which case no number counts
            // as flagged.
            if (getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getStringSet("FRAUD_NUMBERS", null) != null
                    && getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getStringSet("FRAUD_NUMBERS", null).contains(customerPhone)) {

                PaymentUtils.playSound(getApplicationContext(), "Warning");
                DialogBuilder builder = new DialogBuilder(MainActivity.this);
                AlertParams params = builder.params;
                params.message = "This number: " + customerPhone + " has been reported for fraud a couple of times. You are therefore advised to proceed with caution.";
                params.title = "Heads up!";
                params.cancelable = false;
                builder.setNegativeButton("Cancel", new WarningClickListener(this, 5));
                builder.setNeutralButton("Proceed", new WarningClickListener(this, 4));
                builder.create().show();

                FraudCheckState.state = 2;

            } else {
                FraudCheckState.state = 1;
            }
            fraudState = FraudCheckState.state;
        }
        if (fraudState != 1) {
            return;
        }

        //Abnormal Airtime Amount check
        if (transactionType == TransactionType.AIRTIME) {
            int airtimeState;
            if (transactionKey.equals(AirtimeCheckState.lastKey) && AirtimeCheckState.state == 1) {
                airtimeState = 1;
            } else {
                AirtimeCheckState.lastKey = transactionKey;
                int newState;
                // The threshold is the stored int, falling back to the remote-config value cast to
                // int, and only amounts strictly below it pass. With a threshold of 500, 499.99
                // goes on and 500 shows the warning and sets state 2. The same key with state 1
                // skips this check, as in the fraud check.
                if (amount < getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE)
                        .getInt("ABNORMAL_AIRTIME_TRANSACTION_AMOUNT",
                        (int) RemoteConfig.getInstance().getDouble("pre_transaction_large_amount_warning_airtime"))) {
                    newState = 1;
                } else {
                    PaymentUtils.playSound(getApplicationContext(), "Warning");
                    DialogBuilder builder = new DialogBuilder(MainActivity.this);
                    AlertParams params = builder.params;
                    params.message = "You are about to initiate an abnormally high amount of airtime transfer. Are you sure you want to proceed with this transaction?";
                    params.title = "Heads up!";
                    params.cancelable = false;
                    builder.setNegativeButton("Cancel", new WarningClickListener(this, 1));
                    builder.setNeutralButton("Proceed", new WarningClickListener(this, 0));
                    builder.create().show();
                    newState = 2;
                }
                AirtimeCheckState.state = newState;
                airtimeState = AirtimeCheckState.state;
            }
            if (airtimeState != 1) {
                return;
            }
        }

        //Abnormal Transfer Amount check
        if (transactionType == TransactionType.Cash_In || transactionType == TransactionType.Cash_Out) {
            int cashState;
            if (transactionKey.equals(CashCheckState.lastKey) && CashCheckState.state == 1) {
                cashState = 1;
            } else {
                CashCheckState.lastKey = transactionKey;
                // Same rule as the airtime check, with its own key, state and threshold; merchant
                // payments go through neither amount check.
                if (amount < getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE)
                        .getInt("ABNORMAL_CASH_TRANSACTION_AMOUNT",
                        (int) RemoteConfig.getInstance().getDouble("pre_transaction_large_amount_warning_cash"))) {
                    CashCheckState.state = 1;
                } else {
                    PaymentUtils.playSound(getApplicationContext(), "Warning");
                    DialogBuilder builder = new DialogBuilder(MainActivity.this);
                    AlertParams params = builder.params;
                    params.message = "You are about to transfer an abnormally high amount. Are you sure you want to proceed with this transaction?";
                    params.title = "Heads up!";
                    params.cancelable = false;
                    builder.setNegativeButton("Cancel", new WarningClickListener(this, 3));
                    builder.setNeutralButton("Proceed", new WarningClickListener(this, 2));
                    builder.create().show();
                    CashCheckState.state = 2;
                }
                cashState = CashCheckState.state;
            }
            if (cashState != 1) {
                return;
            }
        }

        // A checked box turns this attempt into opening the setup dialog instead of dialing; it is
        // unchecked first, so the next attempt with the same fields goes on to dial.
        if (recordCheckBox.isChecked()) {

            recordCheckBox.setChecked(false);

            DialogBuilder setupBuilder = new DialogBuilder(MainActivity.this);

            View setupView = getLayoutInflater().inflate(R.layout.dialog_setup_views, null);
            Button btnTypes = setupView.findViewById(R.id.btnTypes);
            Button btnFilters = setupView.findViewById(R.id.btnFilters);
            Button btnViews = setupView.findViewById(R.id.btnViews);

            btnTypes.setOnClickListener(new MainMenuClickListener(this, 4));
            btnFilters.setOnClickListener(new MainMenuClickListener(this, 5));
            btnViews.setOnClickListener(new MainMenuClickListener(this, 6));

            setupBuilder.params.view = setupView;
            setupBuilder.setNegativeButton("Cancel", new DialogButtonListener(6));

            setupBuilder.create().show();
            return;
        }

        // A non-null second argument is used as the network value itself and skips resolving from
        // the phone; onClick and retryTransaction always pass null.
        network = phoneNumber == null ? NetworkResolver.resolveNetwork(MainActivity.this, customerPhone) : phoneNumber;
        final String confirmedNetwork = network;
        int networkCode = 0;
        // Only the three network strings tested here map to codes 1 to 3; any other result,
        // including null from the resolver, leaves 0 and ends with the Unknown Network toast.
        if ("MTN".equals(confirmedNetwork)) {
            networkCode = 1;
        } else if ("VODAFONE".equals(confirmedNetwork)) {
            networkCode = 2;
        } else if ("AIRTELTIGO".equals(confirmedNetwork)) {
            networkCode = 3;
        }
        if (networkCode == 0) {
            Toast.makeText(getApplicationContext(), "Unknown Network", Toast.LENGTH_LONG).show();
            return;
        }
        // choose the SIM used for this transaction type and network
        switch (networkCode) {
            case 1:
                if (transactionType == TransactionType.Cash_Out || transactionType == TransactionType.Cash_In || transactionType == TransactionType.PAY_TO_MERCHANT) {
                    switch (PaymentUtils.getStringPref(getApplicationContext(), "MTN_MONEY_TRANSFER_SIM")) {
                        case "SIM_ONE":
                            simSlot = 0;
                            break;
                        case "SIM_TWO":
                            simSlot = 1;
                            break;
                        default:
                            simSlot = 5;
                    }
                } else {
                    switch (PaymentUtils.getStringPref(getApplicationContext(), "MTN_AIRTIME_TRANSFER_SIM")) {
                        case "SIM_ONE":
                            simSlot = 0;
                            break;
                        case "SIM_TWO":
                            simSlot = 1;
                            break;
                        default:
                            simSlot = 5;
                    }
                }
                break;
            case 2:
                if (transactionType == TransactionType.Cash_Out || transactionType == TransactionType.Cash_In || transactionType == TransactionType.PAY_TO_MERCHANT) {
                    switch (PaymentUtils.getStringPref(getApplicationContext(), "VODAFONE_MONEY_TRANSFER_SIM")) {
                        case "SIM_ONE":
                            simSlot = 0;
                            break;
                        case "SIM_TWO":
                            simSlot = 1;
                            break;
                        default:
                            simSlot = 5;
                    }
                } else {
                    switch (PaymentUtils.getStringPref(getApplicationContext(), "VODAFONE_AIRTIME_TRANSFER_SIM")) {
                        case "SIM_ONE":
                            simSlot = 0;
                            break;
                        case "SIM_TWO":
                            simSlot = 1;
                            break;
                        default:
                            simSlot = 5;
                    }
                }
                break;
            case 3:
                if (transactionType == TransactionType.Cash_Out || transactionType == TransactionType.Cash_In || transactionType == TransactionType.PAY_TO_MERCHANT) {
                    switch (PaymentUtils.getStringPref(getApplicationContext(), "AIRTELTIGO_MONEY_TRANSFER_SIM")) {
                        case "SIM_ONE":
                            simSlot = 0;
                            break;
                        case "SIM_TWO":
                            simSlot = 1;
                            break;
                        default:
                            simSlot = 5;
                    }
                } else {
                    switch (PaymentUtils.getStringPref(getApplicationContext(), "AIRTELTIGO_AIRTIME_TRANSFER_SIM")) {
                        case "SIM_ONE":
                            simSlot = 0;
                            break;
                        case "SIM_TWO":
                            simSlot = 1;
                            break;
                        default:
                            simSlot = 5;
                    }
                }
                break;
        }

        // A slot of 5 ends the attempt with a hint anchored on the boom menu, where the settings
        // entry lives.
        if (simSlot == 5) {
            HintDialog hintDialog = new HintDialog(MainActivity.this);
            hintDialog.setTarget(boomMenu);
            hintDialog.title = "Oops!";
            hintDialog.description = "Settings not configured for this transaction type and network." + "\n\nUse the highlighted button to access App Settings, Records, Analytics and other features of this app.";
            hintDialog.show();

            return;
        }

        try {
            // formatAmount must run after amount has been checked as non-null; a template or setup
            // problem is raised as an exception whose message is shown to the user.
            String[] ussdSteps = transactionTemplates.buildSteps(network, transactionType, formatAmount(), customerPhone, reference);
            AppLogger.debug(MainActivity.class, "Going to start " + String.valueOf(transactionType) +
                    " transaction with steps=" + Arrays.toString(ussdSteps));
            dialUssdSteps(ussdSteps);

        } catch (UssdException | SetupException ex) {
            UiMessages.showMessage(this, ex.getMessage());
        }
    }

    /**
     * Only result code 1 repeats the attempt, with the stored transactionType; fields are read
     * again, so edits made in between are used. Every other code is ignored.
     */
    public final void retryTransaction(int resultCode) {
        switch (resultCode) {
            case 1: {
                startTransaction(transactionType, null);
                break;
            }
        }
    }

    /**
     * Airtime on the network mapped to code 1 is sent as a truncated integer, so 10.75 becomes
     * "10"; every other case uses the Double's text, so 10 becomes "10.0" and 10.75 stays "10.75".
     */
    public final String formatAmount() {
        // MTN airtime amounts are sent as integers
        if (transactionType == TransactionType.AIRTIME && "MTN".equals(network)) {
            return String.valueOf(amount.intValue());
        } else {
            return String.valueOf(amount);
        }
    }

    /**
     * Records the finished transaction only when type, amount, phone and network are all set;
     * after a balance or commission query transactionType is null, so nothing is saved. With the
     * AgentAds flag on, a stored agent location sends the customer and agent details to the
     * callable function, and no location shows a setup hint on about three of every ten calls. The
     * save itself runs on the disk executor, and an analytics event records the type and network.
     */
    public final void saveTransaction() {

        if (transactionType != null && amount != null && customerPhone != null && network != null) {

            if (RemoteConfig.getInstance().getBoolean("isTrinityLive")) {
                String agentLocation = getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getString("AGENT_LOCATION", null);
                if (agentLocation != null) {
                    //Send Push Data
                    FunctionsClient functionsClient = FunctionsClient.getInstance();
                    HashMap<String, Object> tokenRequest = new HashMap<>();
                    tokenRequest.put("customer_phone_number", customerPhone);
                    tokenRequest.put("customer_network", network);
                    tokenRequest.put("agent_location", agentLocation);
                    // The same user id is sent under both the agent_id and the agent_uid keys.
                    tokenRequest.put("agent_id", UserSession.getUserId());
                    tokenRequest.put("agent_uid", UserSession.getUserId());
                    functionsClient.getHttpsCallable("drawTokenGenerator").call(tokenRequest)
                            .continueWith(new ResultContinuation(26)).addOnCompleteListener(new TaskCompleteListener(this, 1));
                } else {

                    // Math.random() is in [0, 1), so the hint is shown on roughly 30% of saves
                    // made without a stored location.
                    if (Math.random() < 0.3) {
                        HintDialog hintDialog = new HintDialog(MainActivity.this);
                        hintDialog.setTarget(trinityIcon);
                        hintDialog.title = "Zentra AgentAds Setup";
                        hintDialog.description = "Setup your business settings to join and enjoy the benefits of the Zentra AgentAds Program.";
                        hintDialog.show();
                    }
                }
            }

            AppLogger.debug(getClass(), "About to call AppExecutors to save transaction and process other after transaction commands");
            AppExecutors.getInstance().diskIO.execute(new TaskRunnable(this, 0));

            Bundle eventParams = new Bundle();
            eventParams.putString("type",  transactionType.toString());

            if (network != null) {
                eventParams.putString("network", network);
            }
            analytics.logEvent("transaction", eventParams);
        }
    }

    /**
     * With SHOULD_ASK_BEFORE_RECORDING_TRANSACTION unset or false, the transaction is saved at
     * once. Otherwise a yes/no dialog is shown, and the TransactionDialogClickListener codes 1 and
     * 0 receive the dialog and handle yes and no.
     */
    public final void promptRecordTransaction() {

        if (!getApplicationContext().getSharedPreferences("MPrefs", MODE_PRIVATE).getBoolean("SHOULD_ASK_BEFORE_RECORDING_TRANSACTION", false)) {
            //prompt not enabled so just save transaction
            saveTransaction();
            return;
        } else {
            // Once the flag is true, this call returns here without saving or showing anything.
            if(recordPromptShown) {
                return;
            }
            recordPromptShown = true;
            DialogBuilder recordPromptBuilder = new DialogBuilder(this);
            View saveDialog = getLayoutInflater().inflate(R.layout.save_records_dialog, null);
            Button yesButton = saveDialog.findViewById(R.id.yes);
            Button noButton = saveDialog.findViewById(R.id.no);

            AlertParams params = recordPromptBuilder.params;
            params.view = saveDialog;
            params.cancelable = false;

            androidx.appcompat.app.AlertDialog dialog = recordPromptBuilder.create();
            // The dialog is attached only while the activity is not finishing; the listeners are
            // still set on its buttons either way.
            if (!isFinishing()) {
                dialog.show();
            }
            noButton.setOnClickListener(new TransactionDialogClickListener(this, dialog, 0));

            yesButton.setOnClickListener(new TransactionDialogClickListener(this, dialog, 1));
        }
    }

    /**
     * Starts a USSD session by calling the first step as a tel: URI. It reuses or creates the
     * controller bound to this activity and stores the steps as its callback. The code is dialed
     * only if this app's accessibility service is both installed and enabled; otherwise the user
     * is sent to settings and the controller is failed.
     */
    public final void dialUssdSteps(String[] ussdSteps) {

        // The developer setting skips dialing: it shows the result dialog and goes straight to
        // recording, which still needs the transaction fields to save anything.
        boolean devMode = PrefsHelper.getPrefs(this).getBoolean("developer_setting_fake_completion", false);

        if (devMode) {
            showResultDialog("Just faking for final step in developer mode. Transaction recorded");
            promptRecordTransaction();
            return;
        }

        // A controller is kept per activity
        UssdController current = UssdController.instance;
        // The static controller is replaced whenever it is missing or belongs to another context,
        // with running, finished and dialing all starting FALSE.
        if (current == null || current.context != this) {
            UssdController created = new UssdController();
            Boolean notSet = Boolean.FALSE;
            created.isRunning = notSet;
            created.finished = notSet;
            created.dialing = notSet;
            created.context = this;
            UssdController.instance = created;
        }
        UssdController controller = UssdController.instance;
        ussdController = controller;

        // Only the first entry is dialed here; the remaining entries are typed later by
        // enterUssdStep. An empty array would fail at this index.
        String ussdCode = ussdSteps[0];
        int slot = simSlot;
        DetailsHolder stepCallback = new DetailsHolder(0, this, ussdSteps);
        controller.dialing = Boolean.FALSE;
        controller.callback = stepCallback;
        Context context = controller.context;

        // The USSD accessibility service has to be installed and switched on
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(ACCESSIBILITY_SERVICE);
        boolean serviceEnabled = false;
        if (accessibilityManager != null) {
            boolean installed = false;
            // The service counts as installed if any installed service id contains this package
            // name.
            for (AccessibilityServiceInfo info : accessibilityManager.getInstalledAccessibilityServiceList()) {
                if (info.getId().contains(context.getPackageName())) {
                    installed = true;
                    break;
                }
            }
            if (installed) {
                String serviceId = context.getPackageName() + "/com.belvotia.ussd.service.USSDService";
                // A missing ACCESSIBILITY_ENABLED setting leaves the value at 0, which is treated
                // as switched off.
                int accessibilityEnabled = 0;
                try {
                    accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ACCESSIBILITY_ENABLED);
                } catch (Settings.SettingNotFoundException ignored) {
                }
                if (accessibilityEnabled == 1) {
                    String enabledServices = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                    if (enabledServices != null) {
                        // The enabled list is colon-separated component names, compared without
                        // regard to case; for
                        // "other/a.B:pkg/com.belvotia.ussd.service.USSDService" with package
                        // "pkg", the second entry matches.
                        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
                        splitter.setString(enabledServices);
                        while (splitter.hasNext()) {
                            if (splitter.next().equalsIgnoreCase(serviceId)) {
                                serviceEnabled = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (!serviceEnabled) {
            if (context instanceof Activity) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Enable Accessibility");
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                int labelRes = applicationInfo.labelRes;
                String appName;
                // A labelRes of 0 means the label is a plain string, so nonLocalizedLabel is used
                // in place of a resource lookup.
                if (labelRes == 0) {
                    appName = applicationInfo.nonLocalizedLabel.toString();
                } else {
                    appName = context.getString(labelRes);
                }
                // Users who have transacted before are told the phone turned accessibility off;
                // first-time users get the plain request.
                builder.setMessage(context.getSharedPreferences("MPrefs", MODE_PRIVATE).getBoolean("HAS_TRANSACTED_BEFORE", false)
                        ? "Your phone has turned off accessibility for " + appName
                        + " in order to increase battery life. Re-enable for accessibility for " + appName
                        + " so it can automate the USSD transaction process.\n\nClick Ok to go to accessibility settings."
                        : appName
                        + " needs accessibility to be enabled so it can automate the USSD transaction process. Please turn on accessibility permissions for "
                        + appName + ".\n\nClick Ok to go to accessibility settings.");
                builder.setCancelable(false);
                // Ok is handled by DialogClickListener with code 5, which is given the context.
                builder.setNeutralButton("ok", new DialogClickListener(context, 5)).setNegativeButton("Not now", new DialogButtonListener(18));
                Dialog dialog = builder.create();
                if (dialog != null) {
                    dialog.show();
                }
            } else {
                Toast.makeText(context, "USSD accessibility service is not enabled", Toast.LENGTH_LONG).show();
            }
        }

        if (serviceEnabled) {
            if (ussdCode.isEmpty()) {
                controller.fail("Bad USSD number");
            } else {
                // A raw '#' in a tel: URI would start a fragment and cut off the code, so it is
                // percent-encoded; "*123#" becomes "tel:*123%23".
                String encodedHash = Uri.encode("#");
                Uri uri = Uri.parse("tel:" + (encodedHash != null ? ussdCode.replace("#", encodedHash) : ussdCode));
                if (uri == null) {
                    controller.fail(null);
                } else {
                    // The controller is marked running before the call starts, and a TaskRunnable
                    // for it is posted to run 3000 ms later on the main thread.
                    controller.isRunning = Boolean.TRUE;
                    controller.finished = Boolean.FALSE;
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(controller, 16), 3000L);
                    // Vendor specific extras used to pick the SIM slot
                    String[] simSlotExtras = {"extra_asus_dial_use_dualsim", "com.android.phone.extra.slot", "slot", "simslot",
                            "sim_slot", "subscription", "Subscription", "phone", "com.android.phone.DialingMode",
                            "simSlot", "slot_id", "simId", "simnum", "phone_type", "slotId", "slotIdx"};
                    Intent callIntent = new Intent(Intent.ACTION_CALL, uri);
                    // FLAG_ACTIVITY_NEW_TASK is set because the call may be started from the
                    // controller's context, which is not guaranteed to be an activity.
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callIntent.putExtra("com.android.phone.force.slot", true);
                    callIntent.putExtra("Cdma_Supp", true);
                    for (String extra : simSlotExtras) {
                        callIntent.putExtra(extra, slot);
                    }
                    TelecomManager telecomManager = (TelecomManager) context.getSystemService(TELECOM_SERVICE);
                    if (telecomManager != null) {
                        List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
                        // The account handle is added only when the list has an entry at index
                        // slot; slot 1 needs at least two call-capable accounts, and otherwise the
                        // dialer falls back to the extras above.
                        if (callCapablePhoneAccounts != null && callCapablePhoneAccounts.size() > slot) {
                            callIntent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE",
                                    callCapablePhoneAccounts.get(slot));
                        }
                    }
                    context.startActivity(callIntent);
                }
            }
        } else {
            // After the accessibility prompt or toast, the controller is failed with no message,
            // so no call is placed.
            controller.fail(null);
        }
    }
}
