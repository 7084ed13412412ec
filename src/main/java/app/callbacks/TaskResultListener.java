/*
 * Handles a finished Task in one of several ways, picked by an int kind fixed at construction; the
 * target object is cast to whatever type that kind expects. Kind 0 fills three earnings totals on
 * a Trinity_Activity. Kind 1 releases a CountDownLatch. Kind 2 sets a blacklist flag on a post
 * screen. Kind 3 loads marketplace query results into a list. Any other kind treats the target as
 * a CompleteHandler holding a DynamicLinkState, reads its nine check tasks, acts on the single
 * highest-priority prompt in MainActivity, then starts a fraud-database fetch, a pending referral
 * report and lazy template loading. A kind that does not match the target's type makes the casts
 * throw ClassCastException.
 */
package app.callbacks;

import base.DialogBuilder;

import functions.FunctionsClient;

import app.payment.PaymentUtils;
import app.ui2.DialogButtonListener;
import app.ui2.DialogClickListener;
import app.ui2.SignInClickListener;
import app.referral.ReferralProgramConfig;
import app.log.AppLogger;
import app.log.UiMessages;

import prompts.ActivityHolder;
import prompts.AppVersionResult;
import prompts.CustomUssdResult;
import prompts.DynamicLinkState;
import prompts.EligibleTipResult;
import prompts.GigLinkData;
import prompts.PaymentDueResult;
import prompts.PostIdExtra;
import prompts.PostIdResult;
import prompts.PromptResult;
import prompts.ReferralResult;
import prompts.ShowPromptResult;
import app.session.UserSession;

import tips.ViewUtilsBase;
import tips.TipType;

import base.AlertParams;
import highlight.HighlightPrompt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot.QuerySnapshotIterator;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.PaymentActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Activity;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.belvotia.ussd.activity.marketplace.ItemDetailsActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import app.text.MessageFormatter;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.DocumentData;

import enums.PromptKinds;
import app.tasks.ResultContinuation;
import fraud.FraudReportsCallback;
import listeners.CompletionForwarder;
import dialogs.ForcedUpdateDialog;
import templates.TransactionTemplates;
import com.google.firebase.remoteconfig.RemoteConfig;

public final class TaskResultListener implements OnCompleteListener {
    /**
     * Chooses the branch in onComplete; each value must be paired with a target of the type that
     * branch casts to.
     */
    public final int kind;
    /**
     * Runtime type depends on kind: a Trinity_Activity, CountDownLatch, PostDetailsActivity,
     * ItemDetailsActivity, or a CompleteHandler for any other value.
     */
    public final Object target;

    public TaskResultListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        Object obj = target;
        switch (kind) {
            case 0:
                // A failed read shows a connectivity message, and a successful read of a missing
                // document shows a not-found message, so the user sees some text in every outcome.
                if (task.isSuccessful()) {
                    DocumentData documentSnapshot = (DocumentData) task.getResult();
                    if (documentSnapshot.exists()) {
                        AppLogger.d(TaskResultListener.class, "Got user details");
                        Trinity_Activity activity = (Trinity_Activity) obj;
                        TextView textView = activity.totalTextView;
                        // getDouble returns null when the field is absent, and each of the three
                        // totals then falls back to the text "0".
                        Double d = documentSnapshot.getDouble("all_time_commission");
                        textView.setText("".concat(d != null ? String.format("", d) : "0"));
                        TextView textView2 = activity.pendingTextView;
                        d = documentSnapshot.getDouble("all_time_payout");
                        textView2.setText("".concat(d != null ? String.format("", d) : "0"));
                        TextView textView3 = activity.completedTextView;
                        d = documentSnapshot.getDouble("all_time_ad_click");
                        textView3.setText(d != null ? String.format("", d) : "0");
                    } else {
                        UiMessages.showMessage(((Trinity_Activity) obj).getApplicationContext(), "Oops! could not find your shop details.");
                        AppLogger.d(TaskResultListener.class, "Could not find user details");
                    }
                } else {
                    UiMessages.showMessage(((Trinity_Activity) obj).getApplicationContext(), "Oops an error occurred. Check your internet access and try again");
                    AppLogger.e(TaskResultListener.class, "Error getting user details");
                }
                break;
            // The latch is counted down whether the task succeeded or failed, so a failed task
            // never leaves the waiting thread blocked.
            case 1:
                // Release the thread waiting for this task
                ((CountDownLatch) obj).countDown();
                break;
            case 2:
                // When the lookup fails, the flag is not touched and keeps whatever value it had
                // before.
                if (task.isSuccessful()) {
                    // Only the existence of the document marks the account as blacklisted; none of
                    // its fields are read.
                    if (((DocumentData) task.getResult()).exists()) {
                        AppLogger.d(FeedActivity.class, "Account Blacklisted");
                        ((PostDetailsActivity) obj).isBlacklisted = true;
                    } else {
                        AppLogger.d(FeedActivity.class, "Safe account.");
                        ((PostDetailsActivity) obj).isBlacklisted = false;
                    }
                } else {
                    AppLogger.e(FeedActivity.class, "Error: " + task.getException());
                }
                break;
            case 3:
                ItemDetailsActivity itemDetailsActivity = (ItemDetailsActivity) obj;
                // The indicator is hidden before the success check, so it stops in both outcomes.
                itemDetailsActivity.progressIndicator.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (true) {
                        // The iterator is cast so the loop can test the wrapped it for more
                        // documents before calling next.
                        QuerySnapshotIterator documentIterator = (QuerySnapshotIterator) iterator;
                        if (!documentIterator.it.hasNext()) {
                            break;
                        }
                        DocumentData document = (QueryDocumentSnapshot) documentIterator.next();
                        itemDetailsActivity.items.add(document);
                        // If any returned item was posted by the current user, the contact button
                        // is hidden; nothing in this loop shows it again.
                        if (document.getString("user").equals(itemDetailsActivity.currentUserId)) {
                            itemDetailsActivity.contactButton.setVisibility(View.GONE);
                        }
                    }
                    // The adapter is refreshed once, after all items are appended, rather than
                    // once per item.
                    itemDetailsActivity.adapter.notifyDataSetChanged();
                    break;
                } else {
                    // On failure nothing is added to items and the adapter is not refreshed, so
                    // the list keeps its earlier contents.
                    AppLogger.e(((ItemDetailsActivity) obj).getClass(), task.getException().getMessage());
                    UiMessages.showMessage((ItemDetailsActivity) obj, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                    break;
                }
            default: {
                AppLogger.d(DynamicLinkState.class, "Tier 2 completed");
                // The CompleteHandler's target is the DynamicLinkState that holds every check task
                // read below.
                DynamicLinkState state = (DynamicLinkState) ((CompleteHandler) obj).target;
                // getResult is called directly on each task, so every check must already be
                // complete and successful; otherwise the call throws instead of returning a
                // result.
                boolean showPrompt = ((ShowPromptResult) ((Task) state.internetCheckTask).getResult()).shouldShow;
                boolean hasReferrer = (((ReferralResult) ((Task) state.referrerTask).getResult()).referrer == null) ? false : true;
                boolean hasPostId = (((PostIdResult) ((Task) state.sharedPostTask).getResult()).postId == null) ? false : true;
                boolean hasGig = (((GigLinkData) ((Task) state.sharedGigTask).getResult()).gigId == null) ? false : true;
                boolean hasCustomUssd = (((CustomUssdResult) ((Task) state.customUssdTask).getResult()).name == null) ? false : true;
                boolean hasPostAlert = (((PostIdExtra) ((Task) state.postAlertTask).getResult()).postId == null) ? false : true;
                // The payment result stays numeric; the selection below treats only statuses 0 and
                // 1 as needing the payment prompt.
                int paymentStatus = ((PaymentDueResult) ((Task) state.paymentDueTask).getResult()).status;
                boolean forceUpdate = ((AppVersionResult) ((Task) state.forcedUpdateTask).getResult()).forceUpdate;
                boolean hasTip = (((EligibleTipResult) ((Task) state.tipTask).getResult()).tipType == null) ? false : true;
                // Pick the highest-priority check that produced something to show
                PromptResult prompt;
                // Priority: a forced update wins, then payment status 0 or 1, then referrer,
                // shared post, shared gig, custom USSD, post alert and tip, and last the internet
                // prompt, but only when shouldShow is set. For example, a pending referrer
                // together with payment status 1 picks the payment task and ignores the referrer.
                // When nothing applies, the labeled break leaves prompt null.
                choose: {
                    Object chosenTask;
                    if (forceUpdate) {
                        chosenTask = state.forcedUpdateTask;
                    } else if (paymentStatus != 1 && paymentStatus != 0) {
                        if (hasReferrer) {
                            chosenTask = state.referrerTask;
                        } else if (hasPostId) {
                            chosenTask = state.sharedPostTask;
                        } else if (hasGig) {
                            chosenTask = state.sharedGigTask;
                        } else if (hasCustomUssd) {
                            chosenTask = state.customUssdTask;
                        } else if (hasPostAlert) {
                            chosenTask = state.postAlertTask;
                        } else if (hasTip) {
                            chosenTask = state.tipTask;
                        } else {
                            if (!showPrompt) {
                                prompt = null;
                                break choose;
                            }
                            chosenTask = state.internetCheckTask;
                        }
                    } else {
                        chosenTask = state.paymentDueTask;
                    }
                    // The chosen task's result is cast to PromptResult, so every check's result
                    // type must be a PromptResult.
                    prompt = (PromptResult) ((Task) chosenTask).getResult();
                }
                // 0 means no prompt; it matches no case below, so the logged name stays "null".
                int promptType = 0;
                if (prompt != null) {
                    promptType = (prompt.getType());
                }
                String name = "null";
                // Maps the type code only to a log label; any code outside 1 to 11 logs "null".
                switch (promptType) {
                    case 1:
                        name = "CHECK_INTERNET";
                        break;
                    case 2:
                        name = "FETCH_FIREBASE_REMOTE_CONFIG";
                        break;
                    case 3:
                        name = "RETRIEVE_PENDING_DYNAMIC_LINK_FROM_INTENT";
                        break;
                    case 4:
                        name = "CHECK_INTENT_FOR_REFERRER";
                        break;
                    case 5:
                        name = "CHECK_INTENT_FOR_SHARED_AGENT_POST";
                        break;
                    case 6:
                        name = "CHECK_INTENT_FOR_SHARED_MARKETPLACE_GIG";
                        break;
                    case 7:
                        name = "CHECK_INTENT_FOR_AGENT_POST_ALERT";
                        break;
                    case 8:
                        name = "CHECK_INTENT_FOR_SHARED_CUSTOM_USSD";
                        break;
                    case 9:
                        name = "CHECK_WHETHER_PAYMENT_DUE";
                        break;
                    case 10:
                        name = "CHECK_WHETHER_TO_PROMPT_FOR_FORCED_UPDATE";
                        break;
                    case 11:
                        name = "DETERMINE_WHETHER_TIP_ELIGIBLE_TO_BE_SHOWN";
                        break;
                }
                AppLogger.d(DynamicLinkState.class, "Chose to show prompt: " + name);
                // All UI work below runs against this MainActivity, reached by casting the state's
                // host.
                MainActivity mainActivity = (MainActivity) (ActivityHolder) state.host;
                mainActivity.getClass();
                if (prompt != null) {
                    // The dispatch uses PromptKinds.ordinal of the type rather than the raw type
                    // code. Ordinal 0 takes the else branch further down, which shows a
                    // non-cancelable retry dialog.
                    int ordinal = PromptKinds.ordinal(prompt.getType());
                    if (ordinal != 0) {
                        switch (ordinal) {
                            case 3: {
                                String referrer = ((ReferralResult) prompt).referrer;
                                boolean programRunning;
                                // A null or empty referrer does nothing. A non-empty referrer
                                // shows the welcome dialog when remote config reports the program
                                // active, and otherwise a short message saying no program is
                                // running.
                                if (referrer != null && !referrer.isEmpty()) {
                                    programRunning = ReferralProgramConfig.fromRemoteConfig().isActive();
                                    if (!programRunning) {
                                        UiMessages.showMessage(mainActivity,
                                                "Sorry, there is no referral program running at this time.");
                                    }
                                } else {
                                    programRunning = false;
                                }
                                if (programRunning) {
                                    DialogBuilder builder = new DialogBuilder(mainActivity);
                                    AlertParams params = builder.params;
                                    params.title = "Welcome, your install reward is almost here.";
                                    params.message = "Welcome to mBanqer! Your transactions are going to be faster than ever before. What's more, since you were referred, you are only a few transactions away from your reward.";
                                    params.cancelable = true;
                                    builder.setPositiveButton("Get Started", new DialogButtonListener(8));
                                    builder.create().show();
                                }
                                break;
                            }
                            case 4: {
                                String postId = ((PostIdResult) prompt).postId;
                                // A null or empty post id opens nothing.
                                if (postId != null && !postId.isEmpty()) {
                                    Intent intent = new Intent(mainActivity, FeedActivity.class);
                                    intent.putExtra("feedID", postId);
                                    mainActivity.startActivity(intent);
                                }
                                break;
                            }
                            case 5: {
                                String gigId = ((GigLinkData) prompt).gigId;
                                if (gigId != null && !gigId.isEmpty()) {
                                    Intent intent = new Intent(mainActivity, ItemDetailsActivity.class);
                                    intent.putExtra("", gigId);
                                    mainActivity.startActivity(intent);
                                }
                                break;
                            }
                            case 6: {
                                String postId = ((PostIdExtra) prompt).postId;
                                if (postId != null && !postId.isEmpty()) {
                                    Intent intent = new Intent(mainActivity, FeedActivity.class);
                                    intent.putExtra("feedID", postId);
                                    mainActivity.startActivity(intent);
                                }
                                break;
                            }
                            case 7: {
                                CustomUssdResult customUssd = (CustomUssdResult) prompt;
                                String ussdName = customUssd.name;
                                // All four fields must be non-empty. The inner break skips the
                                // incomplete-link message, and any missing field falls through to
                                // it; for example, name, steps and type set with an empty sim
                                // shows the message.
                                if (ussdName != null && !ussdName.isEmpty()) {
                                    String steps = customUssd.steps;
                                    if (steps != null && !steps.isEmpty()) {
                                        String type = customUssd.type;
                                        if (type != null && !type.isEmpty()) {
                                            String sim = customUssd.sim;
                                            if (sim != null && !sim.isEmpty()) {
                                                Intent intent = new Intent(mainActivity, CustomUSSDActivity.class);
                                                intent.putExtra("customUSSDName", ussdName);
                                                intent.putExtra("customUSSDSteps", steps);
                                                intent.putExtra("customUSSDType", type);
                                                intent.putExtra("customUSSDSIM", sim);
                                                mainActivity.startActivity(intent);
                                                break;
                                            }
                                        }
                                    }
                                }
                                UiMessages.showMessage(mainActivity.getApplicationContext(), "Shared custom USSD link is not complete");
                                break;
                            }
                            case 8: {
                                // Status 1 opens the payment screen and finishes the main
                                // activity, so the user cannot return to it. Status 0 shows a
                                // dismissible reminder. Other statuses do nothing here.
                                int status = ((PaymentDueResult) prompt).status;
                                if (status == 1) {
                                    mainActivity.startActivity(new Intent(mainActivity, PaymentActivity.class));
                                    mainActivity.finish();
                                    break;
                                }
                                if (status == 0) {
                                    // The stored payment date is boxed to Long and formatted with
                                    // the shared date format for the reminder text.
                                    String expiry = PaymentUtils.dateFormat.format(Long.valueOf(PaymentUtils.getPaymentDate(mainActivity)));
                                    DialogBuilder builder = new DialogBuilder(mainActivity);
                                    AlertParams params = (AlertParams) builder.params;
                                    params.title = "Service fee due soon";
                                    params.message = MessageFormatter.concat("Hi cherished agent, your subscription will expire soon (",
                                            expiry, "). You can pay in advance to avoid service interruption.");
                                    builder.setPositiveButton("Pay Now", new DialogClickListener(mainActivity, 0));
                                    builder.setNegativeButton("Later", new DialogButtonListener(9));
                                    Dialog dialog = builder.create();
                                    // The dialog is shown only while the activity is not
                                    // finishing, which avoids attaching a window to a closing
                                    // activity.
                                    if (!mainActivity.isFinishing()) {
                                        dialog.show();
                                    }
                                }
                                break;
                            }
                            case 9:
                                // forceUpdate is checked again here, so this branch shows the
                                // dialog only when the flag is actually set.
                                if (((AppVersionResult) prompt).forceUpdate) {
                                    new ForcedUpdateDialog(mainActivity).show(mainActivity.getSupportFragmentManager(), "confirm_forced_update");
                                }
                                break;
                            case 10: {
                                EligibleTipResult tipResult = (EligibleTipResult) prompt;
                                TipType fraudTip = TipType.REMEMBER_TO_REPORT_FRAUD;
                                TipType tipType = tipResult.tipType;
                                // Each known tip type gets its own dialog or highlight. Any other
                                // type shows nothing, but it is still recorded in the history
                                // below.
                                if (tipType == fraudTip) {
                                    DialogBuilder builder = new DialogBuilder(mainActivity);
                                    AlertParams params = builder.params;
                                    params.title = "Follow the steps below if your mBanqer stops working";
                                    params.message = "1) Go to phone settings --> Accessibility. \n\n2)Turn the switch for mBanqer off and back on. \n\n3)Now restart the mBanqer app and it should work. \n\n4)If step 3 fails please restart your device to reset permissions and accessibility.";
                                    Dialog dialog = builder.create();
                                    if (!mainActivity.isFinishing()) {
                                        dialog.show();
                                    }
                                } else if (tipType == TipType.SHARE_APP_WITH_FRIENDS) {
                                    String title;
                                    String description;
                                    // The wording follows whether remote config reports the
                                    // referral program as active at the moment the tip is shown.
                                    if (ReferralProgramConfig.fromRemoteConfig().isActive()) {
                                        title = "Refer and earn free account renewal";
                                        description = "In the ongoing referral program, each time you refer a new agent to the app, you both earn free account renewals. Bring your colleague MoMo agents on board so they can work faster and safer too. \n\nUse the highlighted button to share your unique referral link";
                                    } else {
                                        title = "Help other momo agents work faster and safer.";
                                        description = "If mBanqer is helping you work faster, share with other colleague momo agents to help them work faster and safer.\n\nUse the highlighted button to share.";
                                    }
                                    HighlightPrompt highlight = new HighlightPrompt(mainActivity);
                                    highlight.setTarget(mainActivity.shareIcon);
                                    highlight.title = title;
                                    highlight.description = description;
                                    highlight.show();
                                } else if (tipType == TipType.VISIT_AGENT_FORUM) {
                                    HighlightPrompt highlight = new HighlightPrompt(mainActivity);
                                    highlight.setTarget(mainActivity.feedIcon);
                                    highlight.title = "Connect with other agents";
                                    highlight.description = "Explore the agent community and engage with other agents on topics such as sim registration, shop attendant search, and more.";
                                    highlight.show();
                                } else if (tipType == TipType.VISIT_MARKETPLACE) {
                                    HighlightPrompt highlight = new HighlightPrompt(mainActivity);
                                    highlight.setTarget(mainActivity.marketplaceIcon);
                                    highlight.title = "Marketplace";
                                    highlight.description = "Visit the marketplace to find mobile money products and services. You can list yours too.";
                                    highlight.show();
                                }
                                // Record the impression as "<day number>|<tip>" in the history list
                                String entry = (int) (new Date().getTime() / DateUtils.DAY_IN_MILLIS) + "|" + tipType;
                                AppLogger.e(ViewUtilsBase.class, "appendToHistoryString");
                                String history = ViewUtilsBase.loadTipHistory(mainActivity);
                                // An existing history gets a comma and then the new entry, for
                                // example "19670|A" becomes "19670|A,19675|B". An empty history
                                // takes the entry alone, so the list never starts with a comma.
                                if (!history.isEmpty()) {
                                    entry = MessageFormatter.concat(history, ",", entry);
                                }
                                AppLogger.e(ViewUtilsBase.class, " ... going to update to " + entry);
                                // commit writes synchronously on the calling thread, and its
                                // boolean result is not checked; the history lives under the key
                                // "items".
                                mainActivity.getSharedPreferences(mainActivity.getApplicationInfo().name
                                        + "strasys_tip_impression_history", Context.MODE_PRIVATE).edit().putString("items", entry)
                                        .commit();
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        // Ordinal 0 builds a non-cancelable dialog from an inflated layout, so it
                        // can only be left through its own controls.
                        DialogBuilder builder = new DialogBuilder(mainActivity);
                        View view = mainActivity.getLayoutInflater().inflate(2131493011, null);
                        View retryButton = (Button) view.findViewById(2131296433);
                        LinearProgressIndicator indicator = (LinearProgressIndicator) view.findViewById(2131296996);
                        AlertParams params = (AlertParams) builder.params;
                        params.view = view;
                        params.cancelable = false;
                        Dialog dialog = builder.create();
                        if (!mainActivity.isFinishing()) {
                            dialog.show();
                        }
                        // The listener is set after create so it can hold the dialog instance
                        // along with the progress indicator.
                        retryButton.setOnClickListener(new SignInClickListener(mainActivity, indicator, dialog, 0));
                    }
                }
                // Everything from here runs whichever prompt was chosen, including none at all.
                FraudReportsCallback fraudCallback = new FraudReportsCallback(mainActivity, 5);
                // The fetched document reaches the fraud callback through CompletionForwarder.
                FirebaseFirestore.getInstance().collection("country_fraud_database").document("Ghana").get(1)
                        .addOnCompleteListener(new CompletionForwarder(fraudCallback, 3));
                AppLogger.d(MainActivity.class, "reportNewReferredAgentRequirementSatisfaction");
                // The report is sent only when the pending flag in MPrefs is true; a missing flag
                // counts as false.
                if (!mainActivity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE)
                        .getBoolean("REFERRAL_PROGRAM_NEED_TO_REPORT_TO_SERVER_AGENT_HAS_COMPLETED_MINIMUM_TRANSACTIONS",
                        false)) {
                    AppLogger.e(MainActivity.class, "skipping since we are not in pending report state");
                } else {
                    AppLogger.d(MainActivity.class, "user was in pending state, so going to try to send the report");
                    // The referrer number comes back null if it was never stored, and it is sent
                    // as it is.
                    String referrerNumber = mainActivity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE)
                            .getString("REFERRAL_PROGRAM_REFERRER", null);
                    FirebaseAuth.getInstance().getClass();
                    String referreeNumber = UserSession.getPhoneNumber();
                    FunctionsClient functions = FunctionsClient.getInstance();
                    HashMap map = new HashMap<>();
                    map.put("referrerNumber", referrerNumber);
                    map.put("referreeNumber", referreeNumber);
                    // The callable's result passes through ResultContinuation and then
                    // RequestCompletionHandler with the main activity; the pending flag is not
                    // cleared in this method.
                    functions.getHttpsCallable("recordReferredAgentHasCompletedRequiredTransactions").call(map)
                            .continueWith(new ResultContinuation(28))
                            .addOnCompleteListener(new RequestCompletionHandler(mainActivity, 1));
                }
                // Templates are built once per activity instance from the remote config string and
                // reused when already present.
                if (mainActivity.transactionTemplates == null) {
                    mainActivity.transactionTemplates = new TransactionTemplates(mainActivity,
                            RemoteConfig.getInstance().getString("network_transaction_templates"));
                }
                break;
            }
        }
    }

}
