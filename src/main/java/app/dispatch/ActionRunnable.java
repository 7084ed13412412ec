/*
 * Runs one of many small deferred actions, chosen by the integer kind fixed at construction,
 * against the object held in target. Each branch casts target to the type it expects, so the
 * caller must pair each kind with a target of the matching type, or run throws ClassCastException.
 * The actions include transport, keepalive and stream shutdown, menu rebuilding, wake-lock timeout
 * release, measurement consent and session handling, in-app message display, pending list-item
 * animations, and database inserts and deletes followed by screen refreshes. An instance holds no
 * state beyond kind and target. The same instance can be run again, and several kinds can safely
 * repeat (25, 2). Any kind without its own case falls to the default branch, which resubmits work
 * to an executor.
 */
package app.dispatch;

import itemanimator.BatchRunnable;
import itemanimator.ChangeBatchRunnable;
import itemanimator.ChangeInfo;
import itemanimator.DefaultItemAnimator;
import itemanimator.FadeOutListener;
import itemanimator.ItemAnimatorBase;
import itemanimator.MoveInfo;
import itemanimator.AnimatedViewHolder;

import fiamviews.BindingWrapper;

import remote.StreamState;
import remote.AbstractStream;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui2.ClickHandler;
import app.ui2.DetailsHolder;
import app.ui2.PostRefetchListener;
import app.ui2.SuccessHandler;
import app.ui2.TaskCompleteListener;
import app.ui2.UiTaskRunnable;

import measurement.BackgroundTask;
import measurement.AppMeasurementBase;
import measurement.ConsentPolicy;
import measurement.IMeasurementService;
import measurement.ConsentSettings;
import measurement.ConsentUpdateTask;
import measurement.DmaConsentService;
import measurement.FlagKey;
import measurement.FlagStore;
import measurement.FlagUpdateTask;
import measurement.Flags;
import measurement.ForegroundTracker;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.SessionController;
import measurement.UploadTask;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;

import lifecycle.LiveDataState;
import recycler.RecyclerViewState;

import com.google.android.gms.common.api.internal.ResultReporterHolder;
import com.nightonke.boommenu.BoomMenuButton;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;
import com.belvotia.ussd.database.AppDatabase;

import rpc.StatusCode;

import transport.ConnectionCloser;
import rpc.ConnectionClientTransport;
import rpc.KeepAliveManager;
import transport.ConnectionWrapper;
import transport.ExecutorTask;
import transport.KeepaliveHolder;
import transport.PingTask;
import transport.ScheduleTask;
import transport.StreamHolder;
import transport.TransportConnection;
import transport.WriteQueue;

import rpc.ClientKeepAlivePinger;

import fiam.FiamContext;
import fiam.FiamTask;

import fiamdisplay.FiamAnimator;
import fiamdisplay.FiamDisplayConfig;
import fiamdisplay.FiamDragListener;
import fiamdisplay.Logging;
import fiamdisplay.FiamManager;
import fiamdisplay.FiamTouchListener;

import fiamviews.FiamCardView;

import animation.AnimationListener;

import dao.CustomUssdWriteAdapter;
import dao.CustomUssdDao;
import dao.TransferInsertionAdapter;
import app.data.TransferDao;

import app.data.CustomUssdEntity;

import glide.RequestManagerState;

import app.log.AppLogger;
import app.log.AppUtils;

import app.support.ResourceUtils;

import checks.NullChecks;

import preconditions.Preconditions;
import wakelock.WakeLockHolder;

import fiamdisplay.DismissCallback;

import results.SubscriptionCallback;

import actionbar.WindowCallbackHolder;

import menu.MenuBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

// Runnable whose action is chosen by kind; target is the object it acts on.
public final class ActionRunnable implements Runnable
{
    /**
     * Selector read only by run's switch. Values 0 through 28 each have their own case, and any
     * other value, including a negative one, goes to the default branch.
     */
    public final int kind;
    /**
     * The object the chosen action works on. The one-argument constructor leaves it null, so it
     * must be assigned before run. Otherwise a branch that dereferences it throws
     * NullPointerException, except kind 16, whose catch of Exception logs the error instead.
     */
    public Object target;

    /**
     * Leaves target null. The caller must assign it before run is called.
     */
    public ActionRunnable(final int kind) {
        this.kind = kind;
    }

    /**
     * Swaps the pending value out under mDataLock and resets the slot to NOT_SET, then calls
     * setValue after the lock is released, so setValue never runs while holding mDataLock. A value
     * stored after the swap stays pending for a later run. If the slot already held NOT_SET, that
     * marker itself is what reaches setValue.
     */
    private final void flushAndDispatch() {
        final Object target;
        Object o = ((LiveDataState)this.target).mDataLock;
        synchronized (o) {
            target = ((LiveDataState)this.target).mPendingData;
            ((LiveDataState)this.target).mPendingData = LiveDataState.NOT_SET;
        }
        ((LiveDataState)this.target).setValue(target);
    }

    /**
     * Moves the keepalive manager to state 6 and shuts its transport down. The shutdown happens
     * only on the call that made the transition.
     */
    private final void failKeepalive() {
        final KeepAliveManager keepAliveManager;
        final boolean shutdown;
        // The check and the switch to state 6 happen under one lock, so exactly one caller wins
        // even if several fire at once. A repeat run leaves shutdown false and does nothing.
        synchronized (this.target) {
            keepAliveManager = (KeepAliveManager)this.target;
            if (keepAliveManager.state != 6) {
                keepAliveManager.state = 6;
                shutdown = true;
            }
            else {
                shutdown = false;
            }
        }
        // Only the call that moved the state to 6 closes the connection.
        if (shutdown) {
            final ClientKeepAlivePinger holder = keepAliveManager.keepAlivePinger;
            // getClass() is called only to throw NullPointerException when no pinger is attached,
            // before the status and transport are read from it.
            holder.getClass();
            final StatusCode unavailable = StatusCode.UNAVAILABLE;
            // The pinger's transport field is cast to ConnectionClientTransport. Any other
            // transport type fails here with ClassCastException.
            final ConnectionClientTransport listener = (ConnectionClientTransport)holder.transport;
            // Stops the transport at once, with UNAVAILABLE status carrying the keepalive-failure
            // description. This is the only place in this branch where the connection is actually
            // closed.
            listener.shutdownNow(unavailable.withDescription("Keepalive failed. The connection is likely gone"));
        }
    }

    /**
     * Sets both fields at once, so the instance is ready to run without further setup.
     */
    public ActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case, including the default, ends in return, so each call performs exactly one action
     * and never falls through into the next case.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Reached for any kind without its own case. It wraps the task in a
                // DispatchRunnable of kind 26 and hands it to the task's own executor instead of
                // running it on this thread.
                final ExecutorTask executorTask = (ExecutorTask)this.target;
                executorTask.executor.execute(new DispatchRunnable(executorTask, 26));
                return;
            }
            case 28: {
                // Clears pendingPing before the clock check, so the holder no longer refers to
                // this scheduled ping even when nothing is due. onTimeout runs only when isDue
                // reports true.
                final KeepaliveHolder keepaliveHolder = (KeepaliveHolder)this.target;
                keepaliveHolder.pendingPing = null;
                if (keepaliveHolder.clock.isDue()) {
                    keepaliveHolder.onTimeout();
                }
                return;
            }
            case 27: {
                ((StreamHolder)this.target).stream.close();
                return;
            }
            case 26: {
                // Flushes the queued writes first. Only then, and only when the writer is closing,
                // is the keepalive cancelled. An open writer keeps its keepalive running after the
                // flush.
                final WriteQueue connection = ((ConnectionWrapper)this.target).writer;
                connection.queue.flush();
                if (connection.closing) {
                    connection.keepalive.cancel();
                }
                return;
            }
            case 25: {
                // The state check and the shutdown are kept in failKeepalive so that the lock
                // handling stays in one place.
                this.failKeepalive();
                return;
            }
            case 24: {
                ((ConnectionCloser)this.target).connection.closeNow();
                return;
            }
            case 23: {
                ((PingTask)this.target).sendPing();
                return;
            }
            // Closes the connection, passing false as the close argument.
            case 22: {
                ((TransportConnection)this.target).close(false);
                return;
            }
            case 21: {
                ((ScheduleTask)this.target).scheduler.run();
                return;
            }
            case 20: {
                // Rebuilds panel 0's menu through the window callback. The menu is cleared, then
                // created and prepared. If either callback returns false, the menu is cleared
                // again, so a refused menu is left empty rather than partly filled.
                final WindowCallbackHolder windowCallbackHolder = (WindowCallbackHolder)this.target;
                final Window.Callback callback = windowCallbackHolder.callback;
                final Menu menu = windowCallbackHolder.createMenu();
                MenuBuilder menuBuilder;
                // Only a MenuBuilder supports batching its change notifications. Any other Menu is
                // updated with no batching.
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder)menu;
                }
                else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    menuBuilder.startBatch();
                }
                // endBatch sits in finally, so a batch started above is always closed, even when
                // clear or a callback throws.
                try {
                    menu.clear();
                    // The || short-circuits: onPreparePanel is called only after onCreatePanelMenu
                    // has returned true. It is given null as the panel view.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    if (menuBuilder != null) {
                        menuBuilder.endBatch();
                    }
                }
                return;
            }
            case 19: {
                ((ResultReporterHolder)this.target).reporter.report(new SubscriptionCallback(4));
                return;
            }
            case 18: {
                final RequestManagerState requestManager = (RequestManagerState)this.target;
                // The request manager is registered as a listener on its own lifecycle field, so
                // it receives that lifecycle's events.
                requestManager.lifecycle.addListener(requestManager);
                return;
            }
            case 17: {
                // Hands off to flushAndDispatch, which moves the pending LiveData value to
                // setValue.
                this.flushAndDispatch();
                return;
            }
            case 16: {
                // Runs the wrapped Runnable. Any Exception it throws is caught and logged under
                // the Executor tag, so it does not escape run. Errors are not caught.
                try {
                    ((Runnable)this.target).run();
                }
                catch (final Exception ex) {
                    ResourceUtils.logError(ex, "Executor", "Background execution failure.");
                }
                return;
            }
            case 15: {
                // Timeout path for a wake lock. All of it runs under the holder's lock, so it
                // cannot interleave with other code that synchronizes on the same lock.
                final WakeLockHolder wakeLockHolder = (WakeLockHolder)this.target;
                final Object lock = wakeLockHolder.lock;
                synchronized (lock) {
                    // Nothing happens when the lock is no longer held, so a timeout that fires
                    // after a normal release leaves no trace.
                    if (wakeLockHolder.isHeld()) {
                        // String.valueOf turns a null tag into the text "null", so the log line is
                        // still built.
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.forceRelease();
                        // The second isHeld check catches a forceRelease that left the lock held.
                        // In that case counter is reset to 1 and releaseNow is called.
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.counter = 1;
                            wakeLockHolder.releaseNow();
                        }
                    }
                }
                return;
            }
            case 14: {
                final AppMeasurementBase appMeasurementBase = (AppMeasurementBase)this.target;
                // Applies the consent policy and makes sure it is loaded before its data mode is
                // read. Otherwise getDataMode could be read from an unloaded policy.
                final ConsentPolicy policy = appMeasurementBase.policy;
                AppMeasurementBase.applyPolicy(policy);
                policy.ensureLoaded();
                // A data mode of 1 binds the measurement service and starts an upload. Any other
                // mode only logs that registerTrigger is not eligible.
                if (policy.getDataMode() == 1L) {
                    final MeasurementService service = appMeasurementBase.service;
                    AppMeasurementBase.bindService(service);
                    final UploadTask runnable = new UploadTask();
                    runnable.service = service;
                    // Each run creates and starts a new unnamed Thread for the upload. Nothing
                    // here waits for the thread or keeps a reference to it.
                    new Thread(runnable).start();
                }
                else {
                    final MeasurementLogger logger = appMeasurementBase.logger;
                    AppMeasurementBase.logUnregistered(logger);
                    logger.info.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 13: {
                // Marks the app as backgrounded, ends the session and, if enabled, sends consent settings.
                final BackgroundTask backgroundTask = (BackgroundTask)this.target;
                final DetailsHolder holder = backgroundTask.holder;
                final ForegroundTracker foregroundTracker = (ForegroundTracker)holder.tracker;
                foregroundTracker.syncState();
                // holder.tracker is read and cast twice. The first syncState runs before the log
                // and the session flag, and the second runs after the flag is set and before
                // inBackground is marked.
                final ForegroundTracker foregroundTracker2 = (ForegroundTracker)holder.tracker;
                foregroundTracker2.logger().verbose.log("Application going to the background");
                foregroundTracker2.getSettings().sessionFlag.set(true);
                foregroundTracker2.syncState();
                foregroundTracker2.inBackground = true;
                final AppMeasurementBase appMeasurementBase2 = (AppMeasurementBase)foregroundTracker2.measurement;
                // Sessions are ended only when flags.isEnabled() returns false. Both inner
                // branches end the session at the task's timestamp and cancel the timer.
                // SESSION_ON_BACKGROUND decides only the order: when it is set, the session ends
                // before the timer is cancelled, and otherwise the timer is cancelled first.
                if (!appMeasurementBase2.flags.isEnabled()) {
                    if (appMeasurementBase2.flags.isFlagSet(null, Flags.SESSION_ON_BACKGROUND)) {
                        final SessionController sessions = foregroundTracker2.sessions;
                        sessions.endSession(false, false, backgroundTask.timestamp);
                        sessions.timer.cancel();
                    }
                    else {
                        final SessionController sessions2 = foregroundTracker2.sessions;
                        sessions2.timer.cancel();
                        sessions2.endSession(false, false, backgroundTask.timestamp);
                    }
                }
                // The log uses timeMillis, while endSession above was given timestamp. They are
                // separate fields of the task.
                foregroundTracker2.logger().debug.logValue("Application backgrounded at: timestamp_millis", backgroundTask.timeMillis);
                final FlagStore flags = appMeasurementBase2.flags;
                final FlagKey dmaOnBackground = Flags.DMA_ON_BACKGROUND;
                // The DMA flag is checked twice. The first check is on the tracker's measurement
                // flags. The second comes after the service is initialized and loaded, on that
                // service's own measurement flags. Consent can be posted only when both checks
                // pass.
                if (flags.isFlagSet(null, dmaOnBackground)) {
                    final MeasurementService measurementService = foregroundTracker2.getMeasurementService();
                    measurementService.ensureInitialized();
                    measurementService.ensureLoaded();
                    final AppMeasurementBase appMeasurementBase3 = (AppMeasurementBase)measurementService.measurement;
                    if (appMeasurementBase3.flags.isFlagSet(null, dmaOnBackground)) {
                        final DmaConsentService dmaService = Preconditions.requireNonNull(appMeasurementBase3);
                        // Consent is posted when the service is not ready, or when the app's
                        // version code is at least 242600. For example, a ready service reporting
                        // 242599 posts nothing, while the same service at 242600 posts. The ||
                        // means getAppInfo is never called on a service that is not ready.
                        if (!dmaService.isReady() || dmaService.getAppInfo().getVersionCode() >= 242600) {
                            final DmaConsentService dmaService2 = Preconditions.requireNonNull(appMeasurementBase3);
                            final ConsentSettings consent = dmaService2.buildConsent(true);
                            // Builds consent with true, where kind 12 uses false. The update is
                            // posted as a ConsentUpdateTask with code 1 rather than sent inline.
                            dmaService2.post(new ConsentUpdateTask(dmaService2, consent, 1));
                        }
                    }
                }
                return;
            }
            case 12: {
                // Sends the consent settings to the bound service. With no service, it only logs a
                // warning.
                final DmaConsentService dmaConsentService = (DmaConsentService)this.target;
                final IMeasurementService service2 = dmaConsentService.service;
                if (service2 == null) {
                    dmaConsentService.logger().warning.log("Failed to send Dma consent settings to service");
                }
                else {
                    try {
                        // onConsentSent runs only when setConsent returned without throwing. After
                        // a RemoteException, only the warning is logged, so the sent callback is
                        // skipped.
                        service2.setConsent(dmaConsentService.buildConsent(false));
                        dmaConsentService.onConsentSent();
                    }
                    catch (final RemoteException ex2) {
                        dmaConsentService.logger().warning.logValue("Failed to send Dma consent settings to the service", ex2);
                    }
                }
                return;
            }
            case 11: {
                final FlagUpdateTask flagUpdateTask = (FlagUpdateTask)this.target;
                // Copies pendingFlagValue into flagValue. The pending value is left in place, so
                // running this again sets the same value.
                flagUpdateTask.flagValue = flagUpdateTask.pendingFlagValue;
                return;
            }
            case 10: {
                ((MeasurementService)this.target).flush();
                return;
            }
            case 9: {
                // Shows the in-app message window, then runs its entrance animation if configured.
                final FiamTask fiamTask = (FiamTask)this.target;
                final FiamContext context = fiamTask.context;
                final FiamManager manager = context.manager;
                final BindingWrapper activeFiam = manager.activeFiam;
                // shown is true only when an active message exists and its root view reports
                // isShown. A leftover activeFiam whose view is no longer shown does not block a
                // new message.
                boolean shown;
                if (activeFiam == null) {
                    shown = false;
                }
                else {
                    shown = activeFiam.getRootView().isShown();
                }
                final BindingWrapper fragment = fiamTask.fragment;
                if (shown) {
                    Logging.loge("Fiam already active. Cannot show new Fiam.");
                }
                else {
                    final Activity activity = fiamTask.activity;
                    // The window is added only for an activity that is neither finishing nor
                    // destroyed. Otherwise the branch only logs an error, and activeFiam is left
                    // unchanged.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        final FiamDisplayConfig displayConfig = fragment.getDisplayConfig();
                        final int width = displayConfig.width;
                        final int height = displayConfig.height;
                        final int flags = displayConfig.flags;
                        // TYPE_APPLICATION_PANEL places the window over the activity's own window.
                        // TRANSLUCENT gives it a pixel format with alpha, so partly transparent
                        // content shows through.
                        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(width, height, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, flags, PixelFormat.TRANSLUCENT);
                        final Rect insets = FiamManager.getInsets(activity);
                        // Top-gravity messages are pushed down by the top inset. For example, a
                        // 63-pixel top inset gives y = 63. Other gravities keep y at its default
                        // of 0.
                        if ((displayConfig.gravity & Gravity.TOP) == Gravity.TOP) {
                            layoutParams.y = insets.top;
                        }
                        // dimAmount has an effect only if the configured flags include
                        // FLAG_DIM_BEHIND. windowAnimations set to 0 turns off the system window
                        // animation, leaving only the entrance animation below.
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = displayConfig.gravity;
                        layoutParams.windowAnimations = 0;
                        final WindowManager windowManager = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                        windowManager.addView(fragment.getRootView(), layoutParams);
                        // The insets are read again after addView and are used only for the two
                        // debug logs.
                        final Rect insets2 = FiamManager.getInsets(activity);
                        Logging.logdPair("Inset (top, bottom)", insets2.top, insets2.bottom);
                        Logging.logdPair("Inset (left, right)", insets2.left, insets2.right);
                        if (fragment instanceof FiamCardView) {
                            // Only card-style messages get a touch listener. Other bindings are
                            // shown with no listener set here.
                            final DismissCallback dismissCallback = new DismissCallback(fragment, 6);
                            FiamTouchListener touchListener;
                            // Full-width cards (MATCH_PARENT) get the plain touch listener.
                            // Narrower ones get the drag listener, which is given layoutParams and
                            // windowManager.
                            if (displayConfig.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                                touchListener = new FiamTouchListener(fragment.getTouchTarget(), dismissCallback);
                            }
                            else {
                                touchListener = new FiamDragListener(fragment.getTouchTarget(), dismissCallback, layoutParams, windowManager, fragment);
                            }
                            fragment.getTouchTarget().setOnTouchListener(touchListener);
                        }
                        // activeFiam is set only after addView has succeeded, so the shown check
                        // at the top of this branch sees the new message on the next run.
                        manager.activeFiam = fragment;
                    }
                    else {
                        Logging.loge("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    }
                }
                // This check sits outside the show branch, so it is evaluated on every run of kind
                // 9, whichever way the show branch went.
                if (fragment.getDisplayConfig().animateIn) {
                    final FiamAnimator animator = context.animator;
                    final ViewGroup grandParent = fragment.getRootView();
                    // getClass() here only throws NullPointerException if the context has no
                    // animator, before the view is changed.
                    animator.getClass();
                    // The view starts fully transparent. After it is measured, it moves up by its
                    // own measured height. For example, a 240-pixel tall view gets translationY
                    // -240 over 1 ms, and AnimationListener receives the animator callbacks for
                    // that short move.
                    grandParent.setAlpha(0.0f);
                    grandParent.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final Point point = new Point(0, grandParent.getMeasuredHeight() * -1);
                    final ViewPropertyAnimator viewAnimator = grandParent.animate().translationX(point.x).translationY(point.y).setDuration(1L);
                    final AnimationListener pendingAnimationCount = new AnimationListener(grandParent, context.application);
                    viewAnimator.setListener(pendingAnimationCount);
                }
                return;
            }
            case 8: {
                // Fills the edit form from the entity being edited. When customUssd is null, no
                // field is touched.
                final UiTaskRunnable uiTaskRunnable = (UiTaskRunnable)this.target;
                final CreateEditCustomUSSD createEditCustomUSSD = (CreateEditCustomUSSD)uiTaskRunnable.owner;
                final CustomUssdEntity entity = createEditCustomUSSD.customUssd;
                if (entity != null) {
                    // Name and steps are copied straight into the inputs. Steps is read through
                    // the owner again rather than through entity.
                    createEditCustomUSSD.nameInput.setText(entity.name);
                    ((CreateEditCustomUSSD)uiTaskRunnable.owner).stepsInput.setText(((CreateEditCustomUSSD)uiTaskRunnable.owner).customUssd.steps);
                    final CreateEditCustomUSSD createEditCustomUSSD2 = (CreateEditCustomUSSD)uiTaskRunnable.owner;
                    // Any SIM number other than 0 selects sim2Radio and stores 1.
                    if (createEditCustomUSSD2.customUssd.simNumber == 0) {
                        createEditCustomUSSD2.sim1Radio.setChecked(true);
                        ((CreateEditCustomUSSD)uiTaskRunnable.owner).simIndex = 0;
                    }
                    else {
                        createEditCustomUSSD2.sim2Radio.setChecked(true);
                        ((CreateEditCustomUSSD)uiTaskRunnable.owner).simIndex = 1;
                    }
                    // Any type other than "STEPS" is treated as ONE_TIME. A null type throws here.
                    if (((CreateEditCustomUSSD)uiTaskRunnable.owner).customUssd.type.equals("STEPS")) {
                        ((CreateEditCustomUSSD)uiTaskRunnable.owner).stepsRadio.setChecked(true);
                        ((CreateEditCustomUSSD)uiTaskRunnable.owner).type = "STEPS";
                    }
                    else {
                        ((CreateEditCustomUSSD)uiTaskRunnable.owner).oneTimeRadio.setChecked(true);
                        ((CreateEditCustomUSSD)uiTaskRunnable.owner).type = "ONE_TIME";
                    }
                }
                return;
            }
            case 7: {
                // Inserts every export item inside one transaction. assertNotMainThread throws
                // when called on the main thread, so this kind has to be run on a background
                // thread.
                final TaskCompleteListener taskCompleteListener = (TaskCompleteListener)this.target;
                final TransferDao transferDao = ((MoneyTransferHistoryActivity)taskCompleteListener.activity).database.getTransferDao();
                final ArrayList exportItems = ((MoneyTransferHistoryActivity)taskCompleteListener.activity).exportItems;
                final AppDatabase appDatabase = transferDao.database;
                appDatabase.assertNotMainThread();
                appDatabase.beginTransaction();
                try {
                    final TransferInsertionAdapter dao = transferDao.dao;
                    // A null exportItems list fails here, before any statement is acquired. The
                    // open transaction is still ended by the outer finally.
                    NullChecks.checkNotNullParameter(exportItems, "entities");
                    // One insert statement is acquired, then rebound and executed once per item,
                    // and released in finally even if an insert throws. An empty list executes
                    // nothing and commits an empty transaction.
                    final SupportSQLiteStatement insertStatement = dao.acquire();
                    try {
                        for (final Object transferEntity : exportItems) {
                            dao.bind(insertStatement, transferEntity);
                            insertStatement.executeInsert();
                        }
                    }
                    finally {
                        dao.release(insertStatement);
                    }
                    // Reached only when every insert succeeded. If any insert throws, this line is
                    // skipped and endTransaction rolls the transaction back, so none of the items
                    // is kept.
                    appDatabase.setTransactionSuccessful();
                }
                finally {
                    appDatabase.endTransaction();
                }
                return;
            }
            case 6: {
                final MoneyTransferHistoryActivity moneyTransferHistoryActivity = (MoneyTransferHistoryActivity)((UiTaskRunnable)this.target).owner;
                // Reloads the list for the transaction type the activity currently holds.
                moneyTransferHistoryActivity.loadTransactions(moneyTransferHistoryActivity.transactionType);
                return;
            }
            case 5: {
                // The activity is held through a WeakReference, so this delayed reset does not
                // keep it from being collected. If it is already gone, nothing happens.
                final MainActivity mainActivity = ((WeakReference<MainActivity>)this.target).get();
                if (mainActivity != null) {
                    mainActivity.backPressedOnce = false;
                }
                return;
            }
            case 4: {
                final SuccessHandler successHandler = (SuccessHandler)this.target;
                // Fetches again the post document named by postId, from the feed collection chosen
                // for this activity, passing 2 to get. PostRefetchListener receives the result
                // together with the item's position.
                successHandler.activity.firestore.collection(AppUtils.getFeedCollection(successHandler.activity)).document(successHandler.postId).get(2).addOnCompleteListener(new PostRefetchListener(successHandler.activity, successHandler.position));
                return;
            }
            case 3: {
                ((BoomMenuButton)this.target).doLayoutJobs();
                return;
            }
            case 2: {
                final AbstractStream connectionTask = (AbstractStream)this.target;
                // Closes the stream with Initial state and OK status only while it is still open.
                // On a stream that is already closed, a repeat run does nothing.
                if (connectionTask.isOpen()) {
                    connectionTask.close(StreamState.Initial, StatusCode.OK);
                }
                return;
            }
            case 1: {
                // Starts the item animator's pending animations.
                final RecyclerViewState recyclerView = (RecyclerViewState)this.target;
                final ItemAnimatorBase itemAnimator = recyclerView.itemAnimator;
                if (itemAnimator != null) {
                    final DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator)itemAnimator;
                    final ArrayList pendingRemovals = defaultItemAnimator.pendingRemovals;
                    // Each queue's emptiness is captured once, before any queue is cleared. These
                    // four flags then decide which batches start and how long each one waits.
                    final boolean removalsPending = !pendingRemovals.isEmpty();
                    final ArrayList pendingAdditions = defaultItemAnimator.pendingAdditions;
                    final boolean additionsPending = !pendingAdditions.isEmpty();
                    final ArrayList pendingChanges = defaultItemAnimator.pendingChanges;
                    final boolean changesPending = !pendingChanges.isEmpty();
                    final ArrayList pendingMoves = defaultItemAnimator.pendingMoves;
                    final boolean movesEmpty = pendingMoves.isEmpty();
                    if (removalsPending || additionsPending || !movesEmpty || changesPending) {
                        // Removals start at once. Each view is added to removeAnimations and fades
                        // to alpha 0 over removeDuration, and FadeOutListener receives that view's
                        // animation callbacks.
                        final Iterator<AnimatedViewHolder> iterator = pendingRemovals.iterator();
                        while (iterator.hasNext()) {
                            final AnimatedViewHolder pendingHolder = iterator.next();
                            final long removeDuration = defaultItemAnimator.removeDuration;
                            final View view = pendingHolder.view;
                            final ViewPropertyAnimator animate = view.animate();
                            defaultItemAnimator.removeAnimations.add(pendingHolder);
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new FadeOutListener(defaultItemAnimator, pendingHolder, animate, view)).start();
                        }
                        pendingRemovals.clear();
                        if (additionsPending) {
                            // Pending additions are copied into a new batch that is recorded in
                            // additionsLists, and only then is the pending queue cleared.
                            // Additions queued after this point start a new batch.
                            final ArrayList<MoveInfo> list = new ArrayList<MoveInfo>();
                            list.addAll(pendingAdditions);
                            defaultItemAnimator.additionsLists.add(list);
                            pendingAdditions.clear();
                            final BatchRunnable batchRunnable = new BatchRunnable(defaultItemAnimator, list, 0);
                            // When removals exist, additions wait one remove duration so they
                            // start after the fade-outs. Otherwise they start at once. list.get(0)
                            // cannot fail because additionsPending means the list is non-empty.
                            if (removalsPending) {
                                final AnimatedViewHolder holder = list.get(0).holder;
                                final View view2 = holder.view;
                                final long removeDuration2 = defaultItemAnimator.removeDuration;
                                view2.postOnAnimationDelayed(batchRunnable, removeDuration2);
                            }
                            else {
                                batchRunnable.run();
                            }
                        }
                        if (changesPending) {
                            // Changes are batched the same way as additions and follow the same
                            // delay rule. list2.get(0) is safe because changesPending means the
                            // list is not empty.
                            final ArrayList<ChangeInfo> list2 = new ArrayList<ChangeInfo>();
                            list2.addAll(pendingChanges);
                            defaultItemAnimator.changeLists.add(list2);
                            pendingChanges.clear();
                            final ChangeBatchRunnable runnable = new ChangeBatchRunnable(1, defaultItemAnimator, list2);
                            if (removalsPending) {
                                final AnimatedViewHolder holder2 = list2.get(0).holder;
                                final View view3 = holder2.view;
                                final long removeDuration3 = defaultItemAnimator.removeDuration;
                                view3.postOnAnimationDelayed(runnable, removeDuration3);
                            }
                            else {
                                runnable.run();
                            }
                        }
                        if (!movesEmpty) {
                            final ArrayList<AnimatedViewHolder> list3 = new ArrayList<AnimatedViewHolder>();
                            list3.addAll(pendingMoves);
                            defaultItemAnimator.moveLists.add(list3);
                            pendingMoves.clear();
                            final Runnable runnable2 = new BatchRunnable(defaultItemAnimator, list3, 1);
                            // Moves wait for the removals plus the longer of the add and change
                            // phases. For example, with removeDuration 120, addDuration 120 and
                            // changeDuration 250 and all three pending, the delay is 120 +
                            // max(120, 250) = 370 ms. With only additions pending, it is 0 + 120 =
                            // 120 ms.
                            if (removalsPending || additionsPending || changesPending) {
                                final long removeDuration4 = defaultItemAnimator.removeDuration;
                                final long noDelay = 0L;
                                final long removeDelay = removalsPending ? removeDuration4 : noDelay;
                                final long addDuration = defaultItemAnimator.addDuration;
                                long addDelay;
                                if (additionsPending) {
                                    addDelay = addDuration;
                                }
                                else {
                                    addDelay = 0L;
                                }
                                final long changeDuration = defaultItemAnimator.changeDuration;
                                long changeDelay = noDelay;
                                if (changesPending) {
                                    changeDelay = changeDuration;
                                }
                                final long moveDelay = removeDelay + Math.max(addDelay, changeDelay);
                                final View view4 = list3.get(0).view;
                                view4.postOnAnimationDelayed(runnable2, moveDelay);
                            }
                            else {
                                // With no removals, additions or changes pending, the moves start
                                // at once on this thread.
                                runnable2.run();
                            }
                        }
                    }
                }
                // Reset on every run of kind 1, including when itemAnimator is null or no queue
                // had anything pending.
                recyclerView.postedAnimatorRunner = false;
                return;
            }
            case 0: {
                // Deletes the clicked custom entry in a transaction, then reloads the list.
                // assertNotMainThread requires a background thread, and the reload is called on
                // that same thread.
                final ClickHandler clickHandler = (ClickHandler)this.target;
                final CustomUssdDao customUssdDao = ((CustomUSSDActivity)clickHandler.target).database.getCustomUssdDao();
                final CustomUssdEntity customUssdEntity = (CustomUssdEntity)clickHandler.data;
                final AppDatabase customUssdDatabase = customUssdDao.database;
                customUssdDatabase.assertNotMainThread();
                customUssdDatabase.beginTransaction();
                try {
                    final CustomUssdWriteAdapter deletionAdapter = customUssdDao.deletionAdapter;
                    final SupportSQLiteStatement deleteStatement = deletionAdapter.acquire();
                    try {
                        // The deletion adapter binds the entity before executeUpdateDelete runs.
                        // The statement is released in finally, even if the delete throws.
                        deletionAdapter.bind(deleteStatement, customUssdEntity);
                        deleteStatement.executeUpdateDelete();
                    }
                    finally {
                        deletionAdapter.release(deleteStatement);
                    }
                    // Marked successful only if the delete did not throw. endTransaction runs
                    // either way.
                    customUssdDatabase.setTransactionSuccessful();
                }
                finally {
                    customUssdDatabase.endTransaction();
                }
                // The log and the reload run only when the delete completed. If the delete throws,
                // endTransaction still runs in finally, and then the exception leaves run before
                // these lines are reached.
                AppLogger.logDebug(ActionRunnable.class, "Custom USSD Deleted");
                ((CustomUSSDActivity)clickHandler.target).loadCustomUSSDs();
                return;
            }
        }
    }
}
