/*
 * Routes the completion of a Google Play services Task to one of several screens, chosen by the
 * kind number fixed at construction, and casts target to the type that kind expects. Kinds 0 to 3
 * apply a Firestore document or query result to a setup form, a feed's blacklist flag, a post's
 * detail list or a gig list, and show a message on failure. Any other kind treats target as a
 * DynamicLinkState. That path starts an asynchronous Firestore task for the session user id and
 * builds seven already-completed tasks from the pending dynamic link, the launch intent, remote
 * config and tip history. It stores each task on the state, then joins all eight with
 * Tasks.whenAll and hands off to TaskResultListener kind 4.
 */
package app.callbacks;

import app.ui2.TaskResultHandler;

import prompts.DynamicLinkState;
import prompts.AppVersionResult;
import prompts.CustomUssdResult;
import prompts.DynamicLinkResult;
import prompts.EligibleTipResult;
import prompts.GigLinkData;
import prompts.ListingLinkTag;
import prompts.PostIdExtra;
import prompts.PostIdResult;
import prompts.PostLinkTag;
import prompts.ReferralLinkTag;
import prompts.ReferralResult;
import prompts.TipConfigTag;
import app.session.UserSession;


import app.log.AppLogger;
import app.log.DispatchHolder;
import app.log.TipParseException;
import app.log.UiMessages;
import app.support.ConfigList;
import app.marketplace.ui.MyGigsFragment;

import com.google.firebase.remoteconfig.RemoteConfig;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import tips.ImpressionRecord;
import tips.TipRecord;
import tips.TipType;
import tips.ValueSink;
import tips.ViewUtilsBase;

import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.PostDetailsActivity;
import com.belvotia.ussd.activity.agent_ad.Trinity_Setup_Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class CompleteHandler
        implements OnCompleteListener {
    /**
     * Chooses the branch of onComplete: 0 to 3 have their own cases, and every other value takes
     * the dynamic-link launch path.
     */
    public final int kind;

    /**
     * Receiver of the result; its runtime type must match what the branch for kind casts it to, or
     * the cast throws ClassCastException.
     */
    public final Object target;

    public CompleteHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads target once and dispatches on kind; every case ends in return, so no case falls
     * through to the next.
     */
    @Override
    public final void onComplete(Task task) {
        Object param = this.target;
        switch (this.kind) {
            case 0: {
                Trinity_Setup_Activity trinitySetupActivity = (Trinity_Setup_Activity) param;
                // The progress indicator is hidden before the outcome is checked, so it
                // disappears on success, on a missing document and on failure alike.
                trinitySetupActivity.progressIndicator.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    // getResult is read only after isSuccessful, so it does not throw here; the
                    // stored fields are copied straight into the form.
                    DocumentData snapshot = (DocumentData) task.getResult();
                    if (snapshot.exists()) {
                        AppLogger.d(CompleteHandler.class, "Got user details");
                        trinitySetupActivity.nameEditText.setText(snapshot.getString("payout_name"));
                        trinitySetupActivity.phoneEditText.setText(snapshot.getString("payout_number"));
                        String network = snapshot.getString("payout_network");
                        // The spinner position is found by looking up the stored network text in
                        // networkOptions; the town below is matched the same way against
                        // townOptions.
                        trinitySetupActivity.networkSpinner.setSelection(Arrays.asList(trinitySetupActivity.networkOptions).indexOf(network));
                        String town = snapshot.getString("agent_location");
                        trinitySetupActivity.townSpinner.setSelection(Arrays.asList(trinitySetupActivity.townOptions).indexOf(town));
                        Context context = trinitySetupActivity.getApplicationContext();
                        String location = snapshot.getString("agent_location");
                        // The location is also saved under AGENT_LOCATION in the MPrefs
                        // preferences, and commit writes synchronously before returning, so later
                        // reads of that key see it.
                        SharedPreferences.Editor editor = context.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit();
                        editor.putString("AGENT_LOCATION", location);
                        editor.commit();
                    } else {
                        Toast.makeText(trinitySetupActivity.getApplicationContext(), "Oops! could not find your shop details.", Toast.LENGTH_LONG).show();
                        AppLogger.d(CompleteHandler.class, "Could not find user details");
                    }
                } else {
                    Toast.makeText(trinitySetupActivity.getApplicationContext(), "Oops an error occurred. Check your internet access and try again", Toast.LENGTH_LONG).show();
                    AppLogger.e(CompleteHandler.class, "Error getting user details");
                }
                return;
            }
            case 1: {
                if (task.isSuccessful()) {
                    // The flag comes only from whether the document exists, not from any field in
                    // it.
                    boolean blacklisted = ((DocumentData) task.getResult()).exists();
                    FeedActivity feedActivity = (FeedActivity) param;
                    if (blacklisted) {
                        AppLogger.d(FeedActivity.class, "Account Blacklisted");
                    } else {
                        AppLogger.d(FeedActivity.class, "Safe account.");
                    }
                    // Only a successful read updates the flag; on failure isBlacklisted keeps
                    // whatever value it had.
                    feedActivity.isBlacklisted = blacklisted;
                } else {
                    String error = String.valueOf(task.getException());
                    AppLogger.e(FeedActivity.class, "Error: " + error);
                }
                return;
            }
            case 2: {
                PostDetailsActivity postDetailsActivity = (PostDetailsActivity) param;
                postDetailsActivity.progressIndicator.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    // Each returned document is appended to items without clearing the list first,
                    // and the adapter is notified once after the loop.
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (iterator.hasNext()) {
                        QueryDocumentSnapshot feedEntry = (QueryDocumentSnapshot) iterator.next();
                        postDetailsActivity.items.add(feedEntry);
                    }
                    postDetailsActivity.adapter.notifyDataSetChanged();
                    return;
                }
                // On failure items is left untouched; the exception message is logged and a
                // generic connectivity message is shown.
                AppLogger.e(postDetailsActivity.getClass(), task.getException().getMessage());
                UiMessages.showMessage(postDetailsActivity, "Sorry, something went wrong. Please ensure your internet is on and try again.");
                return;
            }
            case 3: {
                MyGigsFragment fragment = (MyGigsFragment) param;
                // Stopping the refresh spinner comes before the context check, so it stops even
                // when the fragment has already detached.
                fragment.swipeRefresh.setRefreshing(false);
                // A fragment the user left before the answer came has no context: nothing to show.
                if (fragment.getContext() == null) {
                    return;
                }
                if (task.isSuccessful()) {
                    Iterator iterator = ((QuerySnapshot) task.getResult()).iterator();
                    while (iterator.hasNext()) {
                        QueryDocumentSnapshot entry = (QueryDocumentSnapshot) iterator.next();
                        fragment.items.add(entry);
                    }
                    fragment.adapter.notifyDataSetChanged();
                    AppLogger.d(fragment.getContext().getClass(), "Got marketplace items.");
                    return;
                }
                AppLogger.e(fragment.getContext().getClass(), task.getException().getMessage());
                UiMessages.showMessage(fragment.getContext(), "Sorry, something went wrong. Please ensure your internet is on and try again.");
                return;
            }
            default: {
                // Default path: the state holds the host MainActivity and the link-data task whose
                // result every section below reads.
                DynamicLinkState activityHolder = (DynamicLinkState) param;
                MainActivity mainActivity = (MainActivity) activityHolder.host;
                // This source goes to TaskResultHandler kind 7 together with the activity, so
                // userTask completes only when that handler side completes the source; it is the
                // only joined task not completed right here.
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                Context context = mainActivity.getApplicationContext();
                FirebaseAuth.getInstance();
                // The DispatchHolder with kind 0 carries the application context into
                // continueWithTask, which runs after the Firestore task finishes.
                DispatchHolder dispatchHolder = new DispatchHolder(0);
                dispatchHolder.target = context;
                Task task5 = FirebaseFirestore.c().b("users").i(UserSession.getUserId()).b(2).continueWithTask(dispatchHolder);
                task5.addOnCompleteListener(new TaskResultHandler((Object) mainActivity, taskCompletionSource, 7));
                Task userTask = taskCompletionSource.getTask();
                activityHolder.paymentDueTask = userTask;

                // getResult on linkDataTask throws if that task has not finished successfully; a
                // null linkData is logged as no pending link and yields no inviter.
                PendingDynamicLinkData pendingDynamicLinkData = ((DynamicLinkResult) activityHolder.linkDataTask.getResult()).linkData;
                Uri uri;
                boolean hasInviter;
                if (pendingDynamicLinkData != null) {
                    AppLogger.d(ReferralLinkTag.class, "found pending dynamic link data");
                    uri = pendingDynamicLinkData.getLink();
                    // getBooleanQueryParameter treats a missing parameter as false and any value
                    // other than false or 0 as true, so invitedby=abc counts as an inviter while
                    // invitedby=0 does not.
                    if (uri.getBooleanQueryParameter("invitedby", false)) {
                        AppLogger.d(ReferralLinkTag.class, "dynamic link contains inviter");
                        hasInviter = true;
                    } else {
                        AppLogger.d(ReferralLinkTag.class, "DIDN'T find dynamic inviter in dynamic link");
                        hasInviter = false;
                    }
                } else {
                    AppLogger.d(ReferralLinkTag.class, "NO pending dynamic link data");
                    hasInviter = false;
                    uri = null;
                }
                String referrer;
                if (hasInviter) {
                    // The value with spaces swapped for '+' is the one the three checks below
                    // compare and the one that gets stored.
                    referrer = uri.getQueryParameter("invitedby").replace(" ", "+");
                    AppLogger.d(ReferralLinkTag.class, "... user was invited by: " + referrer);
                    // A referral is accepted only while no REFERRAL_PROGRAM_REFERRER is stored, so
                    // a second link cannot replace the first.
                    boolean firstReferral = mainActivity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getString("REFERRAL_PROGRAM_REFERRER", null) == null;
                    boolean notSelf = !UserSession.getUserId().equals(referrer);
                    // A missing sign-up time reads as 0, which the check below counts as recent.
                    long signUpTime = mainActivity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).getLong("USER_SIGN_UP_TIME_MILLIS", 0L);
                    // a referral counts only for users who signed up at most two days ago
                    boolean recentUser = signUpTime == 0L || TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - signUpTime) <= 2L;
                    // The three conditions are reported independently, so one link can show up to
                    // three messages before referrer is cleared. Example: a sign-up 72 hours ago
                    // gives toDays 3 and fails the recent check, while 60 hours gives 2 and
                    // passes.
                    if (!firstReferral || !notSelf || !recentUser) {
                        AppLogger.e(ReferralLinkTag.class, "Referral validation failed: ");
                        if (!firstReferral) {
                            AppLogger.e(ReferralLinkTag.class, "... referral launch has happened successfully before");
                            UiMessages.showMessage(mainActivity, "Referral can happen only once. If you haven't met the requirements yet, continue and the referral will be complete soon.");
                        }
                        if (!notSelf) {
                            AppLogger.e(ReferralLinkTag.class, "... referrer is the same as referee");
                            UiMessages.showMessage(mainActivity, "Sorry, agents can't refer themselves.");
                        }
                        if (!recentUser) {
                            AppLogger.e(ReferralLinkTag.class, "... user installed too long ago");
                            UiMessages.showMessage(mainActivity, "Sorry, you're already an established user and cannot be referred as a new user.");
                        }
                        referrer = null;
                    }
                } else {
                    referrer = null;
                }
                ReferralResult referralResult;
                if (referrer != null) {
                    // Storing the referrer here is what makes later launches fail the
                    // first-referral check.
                    SharedPreferences.Editor editor = mainActivity.getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit();
                    editor.putString("REFERRAL_PROGRAM_REFERRER", referrer);
                    editor.commit();
                    referralResult = new ReferralResult(referrer);
                } else {
                    referralResult = new ReferralResult(null);
                }
                // Each remaining result goes into a fresh TaskCompletionSource that is completed
                // at once, so these tasks are already done when they reach whenAll.
                taskCompletionSource = new TaskCompletionSource<>();
                taskCompletionSource.setResult(referralResult);
                Task referralTask = taskCompletionSource.getTask();
                activityHolder.referrerTask = referralTask;

                // The same link data is read again, and each section checks it for null on its
                // own.
                PendingDynamicLinkData pendingDynamicLinkData2 = ((DynamicLinkResult) activityHolder.linkDataTask.getResult()).linkData;
                Class<PostLinkTag> postTag = PostLinkTag.class;
                taskCompletionSource = new TaskCompletionSource();
                Uri postUri;
                boolean hasPostId;
                if (pendingDynamicLinkData2 != null) {
                    AppLogger.d(postTag, "found pending dynamic link data");
                    postUri = pendingDynamicLinkData2.getLink();
                    if (postUri.getBooleanQueryParameter("feedID", false)) {
                        AppLogger.d(postTag, "dynamic link contains POST ID");
                        hasPostId = true;
                    } else {
                        AppLogger.d(postTag, "DIDN'T find dynamic post id in dynamic link");
                        hasPostId = false;
                    }
                } else {
                    AppLogger.d(postTag, "NO pending dynamic link data");
                    postUri = null;
                    hasPostId = false;
                }
                if (hasPostId) {
                    String postId = postUri.getQueryParameter("feedID");
                    AppLogger.d(postTag, "post ID: " + postId);
                    taskCompletionSource.setResult(new PostIdResult(postId));
                } else {
                    // With no link or no feedID the task still completes, carrying a null post ID,
                    // so the join is not held up.
                    taskCompletionSource.setResult(new PostIdResult(null));
                }
                Task postLinkTask = taskCompletionSource.getTask();
                activityHolder.sharedPostTask = postLinkTask;

                PendingDynamicLinkData pendingDynamicLinkData3 = ((DynamicLinkResult) activityHolder.linkDataTask.getResult()).linkData;
                Class<ListingLinkTag> listingTag = ListingLinkTag.class;
                taskCompletionSource = new TaskCompletionSource();
                Uri gigUri;
                boolean hasGigId;
                if (pendingDynamicLinkData3 != null) {
                    AppLogger.d(listingTag, "found pending dynamic link data");
                    gigUri = pendingDynamicLinkData3.getLink();
                    if (gigUri.getBooleanQueryParameter("gigID", false)) {
                        AppLogger.d(listingTag, "dynamic link contains Listing ID");
                        hasGigId = true;
                    } else {
                        AppLogger.d(listingTag, "DIDN'T find dynamic Listing id in dynamic link");
                        hasGigId = false;
                    }
                } else {
                    AppLogger.d(listingTag, "NO pending dynamic link data");
                    gigUri = null;
                    hasGigId = false;
                }
                if (hasGigId) {
                    String gigId = gigUri.getQueryParameter("gigID");
                    AppLogger.d(listingTag, "gig ID: " + gigId);
                    taskCompletionSource.setResult(new GigLinkData(gigId));
                } else {
                    // As with the post ID, a missing gigID still completes the task, with a null
                    // ID.
                    taskCompletionSource.setResult(new GigLinkData(null));
                }
                Task gigLinkTask = taskCompletionSource.getTask();
                activityHolder.sharedGigTask = gigLinkTask;

                PendingDynamicLinkData pendingDynamicLinkData4 = ((DynamicLinkResult) activityHolder.linkDataTask.getResult()).linkData;
                taskCompletionSource = new TaskCompletionSource<>();
                Uri ussdUri;
                boolean hasCustomUssd;
                if (pendingDynamicLinkData4 != null) {
                    AppLogger.d(UserSession.class, "found pending dynamic link data");
                    ussdUri = pendingDynamicLinkData4.getLink();
                    // Only customUSSDName decides whether a shared custom USSD is present; the
                    // steps, type and SIM parameters are read as they are, and each may be null.
                    if (ussdUri.getBooleanQueryParameter("customUSSDName", false)) {
                        AppLogger.d(UserSession.class, "dynamic link contains Custom USSD name");
                        hasCustomUssd = true;
                    } else {
                        AppLogger.d(UserSession.class, "DIDN'T find custom USSD name in dynamic link");
                        hasCustomUssd = false;
                    }
                } else {
                    AppLogger.d(UserSession.class, "NO pending dynamic link data");
                    ussdUri = null;
                    hasCustomUssd = false;
                }
                if (hasCustomUssd) {
                    String ussdName = ussdUri.getQueryParameter("customUSSDName");
                    String ussdSteps = ussdUri.getQueryParameter("customUSSDSteps");
                    String ussdType = ussdUri.getQueryParameter("customUSSDType");
                    String sim = ussdUri.getQueryParameter("customUSSDSIM");
                    AppLogger.d(UserSession.class, "shared custom USSD contains: " + ussdName + " " + ussdSteps + " " + ussdType + " " + sim);
                    taskCompletionSource.setResult(new CustomUssdResult(ussdName, ussdSteps, ussdType, sim));
                } else {
                    // Without the name, all four fields of the result are null.
                    taskCompletionSource.setResult(new CustomUssdResult(null, null, null, null));
                }
                Task customUssdTask = taskCompletionSource.getTask();
                activityHolder.customUssdTask = customUssdTask;

                taskCompletionSource = new TaskCompletionSource<>();
                // A postId extra on the launch intent becomes the PostIdExtra value; with no
                // extras or no such key, the result holds null.
                BaseBundle extras = mainActivity.getIntent().getExtras();
                PostIdExtra postIdExtra;
                if (extras != null) {
                    if (extras.containsKey("postId")) {
                        taskCompletionSource.setResult(new PostIdExtra(extras.getString("postId")));
                    } else {
                        postIdExtra = new PostIdExtra(null);
                        taskCompletionSource.setResult(postIdExtra);
                    }
                } else {
                    postIdExtra = new PostIdExtra(null);
                    taskCompletionSource.setResult(postIdExtra);
                }
                Task postExtraTask = taskCompletionSource.getTask();
                activityHolder.postAlertTask = postExtraTask;

                taskCompletionSource = new TaskCompletionSource<>();
                // True only when the remote app_version string parses to an integer greater than
                // 81; parseInt throws NumberFormatException on text that is not an integer.
                boolean updateAvailable = 81 < Integer.parseInt(RemoteConfig.getInstance().getString("app_version"));
                taskCompletionSource.setResult(new AppVersionResult(updateAvailable));
                Task versionTask = taskCompletionSource.getTask();
                activityHolder.forcedUpdateTask = versionTask;

                taskCompletionSource = new TaskCompletionSource();
                Class<TipConfigTag> tipTag = TipConfigTag.class;
                // ConfigList parses the tips_config string into TipRecord entries, each carrying a
                // type, a window in days and a maximum impression count.
                String tipsConfig = RemoteConfig.getInstance().getString("tips_config");
                AppLogger.d(tipTag, "loaded tip config as=".concat(tipsConfig));
                ArrayList tipConfigs = new ConfigList(tipsConfig).configs;
                TipType eligibleTip;
                Random random = new Random();
                // tips are offered on roughly half of the launches
                if (random.nextInt(2) == 0) {
                    AppLogger.d(ValueSink.class, "not returning any tip because coin toss yielded " + 0);
                    eligibleTip = null;
                } else {
                    // Tip history is a comma-separated list. Empty items are skipped, and an item
                    // that fails to parse is logged and left out, so the rest are still used.
                    String tipHistory = ViewUtilsBase.loadTipHistory(mainActivity);
                    ArrayList<ImpressionRecord> impressions = new ArrayList<>();
                    for (String historyItem : tipHistory.split(",")) {
                        if (!historyItem.isEmpty()) {
                            try {
                                impressions.add(ImpressionRecord.fromString(historyItem));
                            } catch (TipParseException tipParseException) {
                                String message = tipParseException.getMessage();
                                AppLogger.e(ViewUtilsBase.class, "encountered error while parsing tip history item, so won't use that history item: " + message);
                            }
                        }
                    }
                    // Config order is kept, so earlier records have priority in the choice below.
                    ArrayList<TipType> eligibleTips = new ArrayList<>();
                    for (TipRecord tipRecord : (ArrayList<TipRecord>) tipConfigs) {
                        int windowDays = tipRecord.windowDays;
                        // Whole days since the epoch in UTC, at 86400000 ms per day. With windowDays
                        // 3 and today 19000, earliest is 18998, so the window spans days 18998 to
                        // 19000.
                        int today = (int) (new Date().getTime() / DateUtils.DAY_IN_MILLIS);
                        int earliest = today - windowDays + 1;
                        AppLogger.d(ValueSink.class, "todayInDaysSinceEpoch = " + today + " earliestDaysSinceEpochInWindow=" + earliest);
                        // impressions are stored oldest first, so walk back until the window starts
                        ArrayList<ImpressionRecord> recentImpressions = new ArrayList<>();
                        for (int index = impressions.size() - 1; index >= 0; index--) {
                            ImpressionRecord impressionRecord = impressions.get(index);
                            // `day` is a day number. The first record older than the
                            // window ends the scan.
                            if (impressionRecord.day < earliest) {
                                break;
                            }
                            recentImpressions.add(impressionRecord);
                        }
                        TipType tipType = tipRecord.type;
                        int shown = 0;
                        // Example: windowDays 3, maxImpressions 2, today 19000, and history days
                        // 18997, 18999 and 19000 for this type. The scan keeps 19000 and 18999,
                        // stops at 18997 and counts 2, so the tip is rejected.
                        for (ImpressionRecord impressionRecord : recentImpressions) {
                            if (impressionRecord.tipType == tipType) {
                                shown++;
                            }
                        }
                        String reason;
                        // A tip already shown maxImpressions or more times inside the window is
                        // rejected.
                        if (shown >= tipRecord.maxImpressions) {
                            reason = " because it fails impression window check";
                        } else {
                            eligibleTips.add(tipType);
                            continue;
                        }
                        AppLogger.d(ValueSink.class, "not choosing tip " + tipType + reason);
                    }
                    if (eligibleTips.isEmpty()) {
                        eligibleTip = null;
                    } else {
                        // The first eligible tip wins unless it matches the type of the most
                        // recent impression. In that case one is drawn at random from all eligible
                        // tips, and the draw can still land on that same type.
                        eligibleTip = eligibleTips.get(0);
                        TipType lastShown = !impressions.isEmpty() ? impressions.get(impressions.size() - 1).tipType : null;
                        if (eligibleTip == lastShown) {
                            eligibleTip = eligibleTips.get(new Random().nextInt(eligibleTips.size()));
                        }
                    }
                }
                // eligibleTip stays null when the coin toss fails or nothing is eligible, and the
                // result carries that null.
                String tipText = String.valueOf(eligibleTip);
                AppLogger.d(TipConfigTag.class, " got eligibleTip=" + tipText);
                taskCompletionSource.setResult(new EligibleTipResult(eligibleTip));
                Task tipTask = taskCompletionSource.getTask();
                activityHolder.tipTask = tipTask;
                // continue once every launch check has produced its result
                Tasks.whenAll(userTask, referralTask, postLinkTask, gigLinkTask, customUssdTask, postExtraTask, versionTask, tipTask).addOnCompleteListener(new TaskResultListener(this, 4));
                return;
            }
        }
    }
}
