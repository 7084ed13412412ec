/*
 * Runs one of many unrelated jobs, chosen by kind, against target, which each branch casts to the
 * type it expects. Kind 0 saves a finished transfer from MainActivity into Room, optionally backs
 * it up to Firestore, and updates first-transaction and referral preferences. Other kinds refresh
 * adapters, drive animation and layout for UI widgets, initialise or reconnect measurement
 * components, notify auth token listeners, and step rpc subchannels, transports and keep-alive
 * timers. kind is final, so an instance repeats the same job each time it runs, as kind 3 does by
 * re-posting itself.
 */
package app.ui2;

import measurement.UploadController;
import measurement.DeepLinkFetcher;
import measurement.ScheduledTask;
import measurement.UploadComponent;
import measurement.ReferenceHolder;
import measurement.MeasurementServiceClient;
import measurement.MeasurementServiceConnection;
import measurement.UploadPreferences;
import measurement.MeasurementRuntime;

import app.data.InsertTransferStatement;
import app.data.TransferDao;
import app.dispatch.InsertUssdTask;
import app.dispatch.ItemStatusUpdateTask;
import app.dispatch.UssdTask;
import app.log.AppLogger;
import app.log.AppUtils;
import app.log.UiMessages;
import app.payment.PaymentUtils;
import app.referral.ReferralProgramConfig;
import app.session.UserSession;
import app.ussd.UssdController;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FieldValue;
import com.keenfin.audioview.AudioView;
import com.nightonke.boommenu.BoomMenuButton;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.belvotia.ussd.database.AppDatabase;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.sqlite.db.SupportSQLiteStatement;

import staggered.StaggeredGridState;
import viewpager.ViewPagerState;

import rpc.CompositeTask;
import rpc.SerialTask;
import rpc.InternalSubchannel;
import rpc.PingCallback;
import rpc.KeepAliveManager;

import java.sql.Timestamp;
import java.text.Format;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * TaskRunnable — runnable that dispatches on {@code kind} to one of several tasks.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own branches; any other value takes the default, which expects a
     * CompositeTaskHolder.
     */
    public final int kind;
    /**
     * Every branch casts target without checking, so a mismatched kind and target throws
     * ClassCastException inside run().
     */
    public Object target;
    /**
     * extra is accepted but not stored.
     */
    public TaskRunnable(int kind, Object target, Object extra) { this.kind = kind; this.target = target; }
    /**
     * Leaves target null, so it must be assigned through the public field before run(), because
     * every branch reads it.
     */
    public TaskRunnable(int kind) { this.kind = kind; }
    public TaskRunnable(Object target, int kind) { this.target = target; this.kind = kind; }
    /**
     * Fixes kind at 24 with the ping callback as target; time is not stored.
     */
    public TaskRunnable(PingCallback task, long time) { kind = 24; target = task; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // Saves the finished transaction (MainActivity.saveTransaction)
                MainActivity activityMain = (MainActivity) target;
                // The save goes ahead only when all four fields are set. Because customerPhone and
                // amount are cleared after the insert, running this again for the same transaction
                // logs and saves nothing, so one transaction is not written twice.
                if(activityMain.transactionType != null && activityMain.amount != null
                        && activityMain.customerPhone != null && activityMain.network != null) {
                    Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
                    TransferDao transferDao = activityMain.database.getTransferDao();
                    // Unboxing amount relies on the null check above; a null here would throw
                    // NullPointerException.
                    double amount = activityMain.amount;
                    String customerPhone = activityMain.customerPhone;
                    String network = activityMain.network;
                    String transactionType = activityMain.transactionType.toString();
                    // time and date come from the same Timestamp, so the stored millis and the
                    // formatted text describe one moment.
                    long time = currentTimestamp.getTime();
                    Format dateFormat = PaymentUtils.dateFormat;
                    String date = dateFormat.format(Long.valueOf(currentTimestamp.getTime()));
                    // Insert the transfer record through the Room statement.
                    AppDatabase database = transferDao.database;
                    database.assertNotSuspendingTransaction();
                    InsertTransferStatement insertStatement = transferDao.insertStatement;
                    SupportSQLiteStatement statement = insertStatement.acquire();
                    // Bind indexes are 1-based and follow the insert statement's parameter order:
                    // amount, phone, an empty string at 3, network, type, epoch millis, formatted
                    // date, and the constant 1 at 8.
                    statement.bindDouble(1, amount);
                    if (customerPhone == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, customerPhone);
                    }
                    statement.bindString(3, "");
                    if (network == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, network);
                    }
                    if (transactionType == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, transactionType);
                    }
                    statement.bindLong(6, time);
                    if (date == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, date);
                    }
                    statement.bindLong(8, 1);
                    // The inner finally always runs endTransaction() after beginTransaction(), whether
                    // or not statement.executeInsert() throws. The outer finally always hands statement back
                    // through insertStatement.release, even if beginTransaction() throws.
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeInsert();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        insertStatement.release(statement);
                    }
                    // Clearing these ends the transaction in the activity. network and
                    // transactionType stay set, and the backup map below still reads them from the
                    // activity.
                    activityMain.customerPhone = null;
                    activityMain.amount = null;
                    activityMain.reference = null;
                    // We need to check whether we should backup data to Firestore.
                    SharedPreferences prefs = activityMain.getApplicationContext()
                            .getSharedPreferences("MPrefs", Context.MODE_PRIVATE);
                    // Backup is on when the SHOULD_BACKUP key is absent; only a stored false turns
                    // it off.
                    if(prefs.getBoolean("SHOULD_BACKUP", true)) {
                        // A fresh timestamp is taken here, so the backup's date and timestamp can
                        // be later than the values in the Room row.
                        Timestamp backupTimestamp = new Timestamp(System.currentTimeMillis());
                        FirebaseAuth.getInstance();
                        Map map = new HashMap<>();
                        map.put("amount", amount);
                        map.put("phone_number", customerPhone);
                        map.put("network", activityMain.network);
                        map.put("transaction_type", activityMain.transactionType.toString());
                        map.put("date", dateFormat.format(Long.valueOf(backupTimestamp.getTime())));
                        map.put("timestamp", backupTimestamp.getTime());
                        // Firestore replaces this placeholder with the server's own time when the
                        // write is applied, alongside the device times above.
                        map.put("backup_timestamp", FieldValue.SERVER_TIMESTAMP_INSTANCE);
                        map.put("is_successful", true);
                        map.put("user", UserSession.getUser());
                        // add() stores the map under a generated document id. Outcomes go to a
                        // SuccessListener with kind 0 and a LoggingFailureListener with kind 2.
                        activityMain.firestore.collection("transaction_history")
                                .add(map)
                                .addOnSuccessListener(new SuccessListener(0))
                                .addOnFailureListener(new LoggingFailureListener(2));
                    }
                    AppLogger.logDebug(activityMain.getClass(), "Transaction Saved in finishRecordingTransaction");
                    SharedPreferences sharedPrefs =
                            activityMain.getApplicationContext()
                                    .getSharedPreferences("MPrefs", Context.MODE_PRIVATE);
                    // The flag is written only while it is still false, so later transactions
                    // leave it alone; commit() writes the change synchronously before returning.
                    if(!sharedPrefs.getBoolean("HAS_TRANSACTED_BEFORE", false)) {
                        SharedPreferences.Editor editor = activityMain.getApplicationContext()
                                .getSharedPreferences("MPrefs", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("HAS_TRANSACTED_BEFORE", true);
                        editor.commit();
                    }

                    AppLogger.logDebug(MainActivity.class,
                            "maybeReportReferredAgentJustSatisfiedRequirementWithLastTransaction()");
                    // The referral checks run in order: an inactive program, then no stored
                    // referrer, then requirements already recorded. Each match only logs.
                    if(!ReferralProgramConfig.fromRemoteConfig().isActive()) {
                        AppLogger.logDebug(MainActivity.class,
                                "... user is not a referred agent for ongoing referral program, so exiting");
                    }
                    else if(activityMain.getSharedPreferences("MPrefs", Context.MODE_PRIVATE)
                            .getString("REFERRAL_PROGRAM_REFERRER", null) == null) {
                        AppLogger.logDebug(MainActivity.class,
                                "... user is not a referred agent for ongoing referral program, so exiting");
                    }
                    else if(activityMain.getSharedPreferences("MPrefs", Context.MODE_PRIVATE)
                            .getBoolean("REFERRAL_PROGRAM_SERVER_ALREADY_RECORDED_REFERRED_AGENT_MET_REQUIREMENTS", false)) {
                        AppLogger.logDebug(MainActivity.class,
                                "... user has already met requirements so not going to count again");
                    }
                }
                else {
                    AppLogger.logDebug(activityMain.getClass(), "Trying to save transaction but its details have been cleared.");
                }

                // Logged on both the save path and the skip path.
                AppLogger.logDebug(TaskRunnable.class, "In InvokeFinishRecordingTransactionRunnable");
                return;
            }
            case 1: {
                recycler.FastScrollerState scroller = (recycler.FastScrollerState) target;
                ValueAnimator animator = scroller.showHideAnimator;
                // States 1 and 2 both end in state 3 with a 500 ms animation from the current
                // animated value down to 0. State 1 first cancels the running animation so it can
                // restart with the new values. Other states leave the animator untouched.
                switch (scroller.animationState) {
                    case 1:
                        animator.cancel();
                        // falls through
                    case 2:
                        scroller.animationState = 3;
                        animator.setFloatValues(
                                (Float) animator.getAnimatedValue(), 0f);
                        animator.setDuration(500);
                        animator.start();
                        return;
                    default:
                        return;
                }
            }
            case 2: {
                ((StaggeredGridState) target).checkForGaps();
                return;
            }
            case 3: {
                AudioView audioView = (AudioView) target;
                // Message 2 goes out before the re-post, so each tick sends one message and then
                // queues the next tick.
                audioView.handler.sendEmptyMessage(2);
                // Re-posting this same runnable makes it repeat every audioView.progressDelay ms for as
                // long as it stays queued on the handler.
                audioView.handler.postDelayed(this, audioView.progressDelay);
                return;
            }
            case 4: {
                BoomMenuButton button = (BoomMenuButton) target;
                // The shadow is resized to the parent's current width and height before start
                // positions are calculated and the buttons created.
                View shadowView = button.shadow;
                if (shadowView != null) {
                    View parent = button.getParentView();
                    FrameLayout.LayoutParams lp =
                            (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                    lp.width = parent.getWidth();
                    lp.height = parent.getHeight();
                    shadowView.setLayoutParams(lp);
                }
                button.calculateStartPositions(true);
                button.createButtons();
                int state = ordinals.EnumSwitch.ordinal(button.buttonEnum);
                // State 0 skips clearing animations. States 1 and 3 clear them. Any other state
                // returns before BoomMenuButton.finishLayout runs.
                if (state != 0) {
                    if (state != 1 && state != 3) {
                        return;
                    }
                    if (button.shadow != null) {
                        button.shadow.clearAnimation();
                    }
                    // boomButtons is cast to ArrayList, and each BoomButton's animation is cleared
                    // in turn.
                    Iterator it = ((ArrayList) button.boomButtons).iterator();
                    while (it.hasNext()) {
                        ((boommenu.BoomButton) it.next()).clearAnimation();
                    }
                }
                BoomMenuButton.finishLayout(button);
                return;
            }
            case 5: {
                // Refetch just this post
                SuccessHandler task = (SuccessHandler) target;
                FeedActivity activity = task.activity;
                activity.firestore.collection(AppUtils.getFeedCollection(activity))
                        .document(task.postId)
                        .get(2)
                        .addOnCompleteListener(new PostRefetchListener(activity, task.position));
                return;
            }
            case 6: {
                ((ArrayAdapter) target).notifyDataSetChanged();
                return;
            }
            case 7: {
                // The task's activity is cast to MoneyTransferHistoryActivity before the error
                // message is shown on it.
                MoneyTransferHistoryActivity transferHistoryActivity = (MoneyTransferHistoryActivity) ((InsertUssdTask) target).activity;
                UiMessages.showMessage(transferHistoryActivity, "Sorry, encountered issue while loading history. Please try again later. Please re-install if this persists.");
                return;
            }
            case 8: {
                ((SearchTransferActivity) ((UssdTask) target).owner).adapter.notifyDataSetChanged();
                return;
            }
            case 9: {
                // owner must be a CustomUSSDActivity for the message to be shown on it.
                CustomUSSDActivity customUSSDActivity = (CustomUSSDActivity) ((ItemStatusUpdateTask) target).owner;
                UiMessages.showMessage(customUSSDActivity, "Sorry, encountered issue while loading custom USSDs. Please try again later. Please re-install if this persists.");
                return;
            }
            case 10: { // Deliver the stored result or error to the listeners
                lottie.LottieTaskState task = (lottie.LottieTaskState) target;
                // Nothing happens until task.result holds a result. A null value routes
                // result.exception to the error path instead of the listeners.
                if (task.result != null) {
                    lottie.LottieResult result = task.result;
                    Object value = result.value;
                    if (value != null) {
                        // The listener loop holds the task's lock, so it does not interleave with
                        // other code synchronized on the same task.
                        synchronized (task) {
                            // Iterating over a copy lets a listener change task.successListeners during
                            // its callback without disturbing this loop.
                            Iterator it = new ArrayList<>(task.successListeners).iterator();
                            while (it.hasNext()) {
                                lottie.LottieListener listener = (lottie.LottieListener) it.next();
                                listener.onResult(value);
                            }
                        }
                    } else {
                        // A result without a value hands its exception to the failure listeners
                        // through the static helper.
                        lottie.LottieTaskState.notifyFailureListeners(task, result.exception);
                    }
                }
                return;
            }
            case 11: {
                DeepLinkFetcher service = (DeepLinkFetcher) target;
                service.checkOnWorkerThread();
                if (service.prefs().deepLinkRetrieved.get()) {
                    service.log().debug.log("Deferred Deep Link already retrieved. Not fetching again.");
                } else {
                    // The stored count is incremented before the check, so runs that read 0 to 4
                    // fetch, which is five attempts. The run that reads 5 sets deepLinkRetrieved, and later
                    // runs stop at the first branch.
                    long tries = service.prefs().deepLinkRetrievalAttempts.get();
                    service.prefs().deepLinkRetrievalAttempts.set(1L + tries);
                    if (tries >= 5L) {
                        service.log().error.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                        service.prefs().deepLinkRetrieved.set(true);
                    } else {
                        // The task is created once and reused on later attempts.
                        if (service.deepLinkTask == null) {
                            service.deepLinkTask = new ScheduledTask(service, (MeasurementRuntime) service.runtime, 2);
                        }
                        // A delay of 0 schedules the fetch to run as soon as the scheduler allows.
                        service.deepLinkTask.schedule(0L);
                    }
                }
                return;
            }
            case 12: {
                ((ReferenceHolder) target).reference = null;
                return;
            }
            case 13: {
                MeasurementServiceConnection disconnectTask = (MeasurementServiceConnection) target;
                MeasurementServiceClient service = disconnectTask.client;
                // This ComponentName is used only in the log message below.
                ComponentName onDisconnectedComponentName =
                        new ComponentName(
                                ((MeasurementRuntime) disconnectTask.client.runtime).context,
                                "com.google.android.gms.measurement.AppMeasurementService");
                service.checkOnWorkerThread();
                // Only the first run while boundService is non-null logs and calls connect(). Later
                // runs find it null and do nothing.
                if (service.boundService != null) {
                    service.boundService = null;
                    service.log().verbose.log("Disconnected from device MeasurementService", onDisconnectedComponentName);
                    service.checkOnWorkerThread();
                    // boundService is cleared before connect(), so connect() starts with no bound
                    // service recorded.
                    service.connect();
                }
                return;
            }
            case 14: {
                UploadController manager = (UploadController) target;
                manager.worker().checkOnWorkerThread();
                // Parts are built in a fixed order: this UploadComponent, the database, the config
                // provider, the preferences, three initialised UploadComponents and one not
                // initialised here. Only then is initialized set.
                manager.m = new measurement.UploadComponent(manager);
                measurement.MeasurementDatabase store = new measurement.MeasurementDatabase(manager);
                store.initialize();
                manager.database = store;
                measurement.MeasurementConfig config = manager.config();
                measurement.ConfigProvider context = manager.configProvider;
                // checkNotNull throws if configProvider is unset, which stops initialisation
                // before config.provider is assigned.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                config.provider = context;
                UploadPreferences uploadPreferences = new UploadPreferences(manager);
                uploadPreferences.initialize();
                manager.uploadPreferences = uploadPreferences;
                UploadComponent n1Component = new UploadComponent(manager);
                n1Component.initialize();
                manager.f = n1Component;
                UploadComponent a1Component = new UploadComponent(manager);
                a1Component.initialize();
                manager.j = a1Component;
                UploadComponent v1Component = new UploadComponent(manager);
                v1Component.initialize();
                manager.e = v1Component;
                manager.d = new measurement.UploadComponent(manager);
                // A count mismatch is only logged; initialisation carries on and initialized is
                // still set to true.
                if (manager.expectedComponents != manager.initializedComponents) {
                    measurement.MeasurementLog logger = manager.log();
                    Integer expected = manager.expectedComponents;
                    Integer initialized = manager.initializedComponents;
                    logger.error.log("Not all upload components initialized", expected, initialized);
                }
                manager.initialized = true;
                manager.worker().checkOnWorkerThread();
                measurement.MeasurementDatabase firstStore = manager.database;
                UploadController.ensureInitialized(firstStore);
                firstStore.prepare();
                measurement.MeasurementDatabase secondStore = manager.database;
                UploadController.ensureInitialized(secondStore);
                secondStore.checkOnWorkerThread();
                secondStore.checkInitialized();
                // Stale trigger URIs are pruned only when the database file already exists.
                if (secondStore.databaseExists()) {
                    measurement.Flag maxAgeFlag = measurement.MeasurementFlags.TRIGGER_URI_MAX_AGE;
                    // A max age of 0 turns off pruning.
                    if (((Long) maxAgeFlag.get(null)).longValue() != 0L) {
                        SQLiteDatabase writableDatabase = secondStore.getWritableDatabase();
                        ((MeasurementRuntime) secondStore.runtime).clock.getClass();
                        // A row is deleted when its timestamp is more than max age away from now
                        // in either direction. With a max age of 86,400,000 ms, a row 90,000,000
                        // ms old is deleted, and so is one 90,000,000 ms in the future, while one
                        // 1,000 ms old stays.
                        int delete =
                                writableDatabase.delete(
                                        "trigger_uris",
                                        "abs(timestamp_millis - ?) > cast(? as integer)",
                                        new String[]{
                                                String.valueOf(System.currentTimeMillis()),
                                                String.valueOf(maxAgeFlag.get(null))
                                        });
                        if (delete > 0) {
                            measurement.MeasurementLog logger = secondStore.log();
                            Integer rowsDeleted = delete;
                            logger.verbose.log("Deleted stale trigger uris. rowsDeleted", rowsDeleted);
                        }
                    }
                }
                // firstStartTime is written only while it is still 0, so the first recorded start
                // survives later runs.
                if (manager.uploadPreferences.firstStartTime.get() == 0L) {
                    measurement.LongPreference timestampStore = manager.uploadPreferences.firstStartTime;
                    ((measurement.Clock) manager.clock()).getClass();
                    timestampStore.set(System.currentTimeMillis());
                }
                // onInitialized runs last, after the database, the preferences and the components
                // are all set up.
                manager.onInitialized();
                return;
            }
            case 15: {
                FirebaseAuth auth = (FirebaseAuth) target;
                // Internal listeners are notified first. Iterating a CopyOnWriteArrayList walks a
                // snapshot, so listeners added or removed during the callbacks do not disturb the
                // loop.
                for (authlisteners.AuthListener listener : (CopyOnWriteArrayList<authlisteners.AuthListener>) auth.internalIdTokenListeners) {
                    listener.delegate.onIdTokenChanged();
                }
                Iterator it = auth.idTokenListeners.iterator();
                if(it.hasNext()) {
                    runtime.CollectionsKt.r(it.next());
                    throw null;
                }
                return;
            }
            case 16: {
                UssdController settings = (UssdController) target;
                // State 1 is reported only while the controller is running and not yet finished;
                // otherwise nothing happens.
                if (settings.isRunning && !settings.finished) {
                    settings.notifyState(1);
                }
                return;
            }
            case 17: {
                ViewPagerState viewPager = (ViewPagerState) target;
                // The scroll state is reset to 0 before populate() runs.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 18: {
                ((com.google.android.gms.common.api.internal.GoogleApiClientHolder) target).g();
                return;
            }
            case 19: {
                window.AppCompatDelegateState delegate = (window.AppCompatDelegateState) target;
                // Bits 1 and 0x1000 of invalidatePanelMenuFeatures invalidate the options panel and the
                // action bar menus. Both bits and invalidatePanelMenuPosted are then cleared, so each
                // pending bit is handled once.
                if((delegate.invalidatePanelMenuFeatures & 1) != 0) {
                    delegate.doInvalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
                }
                if((delegate.invalidatePanelMenuFeatures & 0x1000) != 0) {
                    delegate.doInvalidatePanelMenu(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR);
                }
                delegate.invalidatePanelMenuPosted = false;
                delegate.invalidatePanelMenuFeatures = 0;
                return;
            }
            case 20: {
                ((rpc.PendingTask) ((rpc.TaskHolder) target).task).run();
                return;
            }
            case 21: {
                ((rpc.ListenerHolder) target).listener.run();
                return;
            }
            case 22: {
                ((SerialTask) target).run();
                return;
            }
            case 23: {
                ((rpc.DelayedStream) target).realStream.flush();
                return;
            }
            case 24: {
                ((PingCallback) target).getClass();
                return;
            }
            case 25: {
                // Only an IDLE subchannel is moved; in any other state this run does nothing.
                if (((InternalSubchannel) target).state.state == rpc.ConnectivityState.IDLE) {
                    ((InternalSubchannel) target).channelLogger.log(2, "CONNECTING as requested");
                    // The state is set to CONNECTING before startNewTransport is called.
                    InternalSubchannel.gotoNonErrorState((InternalSubchannel) target, rpc.ConnectivityState.CONNECTING);
                    InternalSubchannel.startNewTransport((InternalSubchannel) target);
                }
                return;
            }
            case 26: {
                rpc.TransportListener listener = (rpc.TransportListener) target;
                InternalSubchannel subchannel = (InternalSubchannel) listener.subchannel;
                // reconnectPolicy is cleared on every path. When shutdownReason is set, it is
                // passed to this listener's transport. Otherwise the transport becomes
                // activeTransport and the state READY only if it is still the pendingTransport.
                // A stale listener changes nothing else.
                subchannel.reconnectPolicy = null;
                if (subchannel.shutdownReason != null) {
                    AppUtils.checkState("Unexpected non-null activeTransport", subchannel.activeTransport == null);
                    rpc.TransportListener readyListener = (rpc.TransportListener) target;
                    ((rpc.ConnectionClientTransport) readyListener.transport).shutdown(((InternalSubchannel) readyListener.subchannel).shutdownReason);
                } else if (subchannel.pendingTransport == (rpc.ConnectionClientTransport) listener.transport) {
                    subchannel.activeTransport = (rpc.ConnectionClientTransport) listener.transport;
                    subchannel = (InternalSubchannel) ((rpc.TransportListener) target).subchannel;
                    subchannel.pendingTransport = null;
                    InternalSubchannel.gotoNonErrorState(subchannel, rpc.ConnectivityState.READY);
                }
                return;
            }
            case 27: {
                rescheduleTask();
                return;
            }
            case 28: {
                CompositeTask stream = (CompositeTask) target;
                // The stream runs first. Then, when a holder is set, its delegate's DelegateTask
                // runs on the same thread.
                stream.run();
                if (stream.extra != null) {
                    stream.extra.getClass();
                }
                rpc.DelegateHolder holder = stream.holder;
                if (holder != null) {
                    ((rpc.DelegateTask) holder.delegate.target).run();
                }
                return;
            }
            default: {
                ((CompositeTask) ((rpc.CompositeTaskHolder) target).task).run();
                return;
            }
        }
    }

    /**
     * Runs under target's lock. State 2 moves to 4 and schedules shutdown after
     * keepAliveTimeoutInNanos. State 3 schedules sendPing for keepAliveTimeInNanos minus the
     * elapsed nanos and returns to 2. For example, a keepAliveTimeInNanos of 5,000,000 with
     * 3,000,000 elapsed gives a 2,000,000 ns delay.
     */
    private void rescheduleTask() {
        // scheduled only flags that state 2 was taken.
        Object scheduled = null;
        // State changes happen under the manager's lock, so they don't interleave with other code
        // synchronized on it. pingFuture is cleared on every path, and only state 3 sets a new
        // one.
        synchronized(((KeepAliveManager) target)) {
            KeepAliveManager keepAliveManager = (KeepAliveManager) target;
            keepAliveManager.pingFuture = null;
            if (keepAliveManager.state == 2) {
                keepAliveManager.state = 4;
                keepAliveManager.shutdownFuture = keepAliveManager.scheduler.schedule(keepAliveManager.shutdown, keepAliveManager.keepAliveTimeoutInNanos, TimeUnit.NANOSECONDS);
                scheduled = 1;
            } else if (keepAliveManager.state == 3) {
                keepAliveManager.pingFuture =
                        keepAliveManager.scheduler.schedule(
                                keepAliveManager.sendPing,
                                keepAliveManager.keepAliveTimeInNanos
                                        - keepAliveManager.stopwatch.elapsed(TimeUnit.NANOSECONDS),
                                TimeUnit.NANOSECONDS);
                ((KeepAliveManager) target).state = 2;
            }
        }
        // The ping is sent after the lock is released, so transport.ping is never called while the
        // manager's lock is held.
        if (scheduled != null) {
            rpc.ClientKeepAlivePinger holder = ((KeepAliveManager) target).keepAlivePinger;
            holder.getClass();
            // A new PingCallback wraps the pinger and is handed to the transport's ping call.
            PingCallback runnable = new PingCallback(holder);
            ((rpc.ConnectionClientTransport) holder.transport).ping(runnable);
        }
    }
}
