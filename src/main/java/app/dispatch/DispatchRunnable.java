/*
 * Bundles many unrelated small callbacks into one Runnable. The constructor stores a target object
 * and an integer kind, and run() casts the target to the type that kind expects and does that one
 * action. The actions cover saving a custom USSD entry and refreshing screens, and chart
 * animation. They also cover a database invalidation check that reads a modification log table and
 * notifies observers, and a list auto-scroll that reposts itself. The rest handle popup display
 * and the channel, subchannel, transport and backoff steps of an RPC layer. Callers must pair each
 * kind with a target of the matching type, or run() throws ClassCastException.
 */
package app.dispatch;

import rpc.core.UncommittedRetriableStreamsRegistry;
import app.ui2.AnalyticsChartLoader;
import app.ui2.BackgroundTask;
import app.ui2.UiTaskRunnable;
import app.log.AppLogger;
import app.log.UiMessages;

import auth.ConnectionHolder;

import backoff.BackoffState;

import closeables.Closeables;

import collections.EmptySetImpl;
import collections.builders.TableIdSet;

import drag.DragStateController;

import iteration.SafeMapIterator;

import measurement.DmaConsentService;
import measurement.ServiceBinding;
import measurement.ServiceConnectionCallback;
import measurement.IMeasurementService;

import androidx.sqlite.db.SimpleSQLiteQuery;

import viewsupport.ViewFadeAnimator;
import viewsupport.ViewSupport;

import rpc.ConnectivityState;
import rpc.StatusCode;
import rpc.TransportSignal;

import rpc.core.AtomicBackoff;
import rpc.core.CallStream;
import rpc.core.ManagedChannelImpl;
import rpc.ConnectionClientTransport;
import rpc.core.Rescheduler;
import rpc.KeepAliveManager;
import rpc.core.ListenerTask;
import rpc.core.ManagedResource;
import rpc.core.PendingCall;
import rpc.core.Retrier;
import rpc.core.RetriableStream;
import rpc.core.RealChannel;
import rpc.InternalSubchannel;
import rpc.core.SubchannelHolder;
import rpc.core.SubchannelRunnable;
import rpc.core.SubchannelStatusRunnable;
import rpc.core.SubchannelTask;
import rpc.core.TransportConnection;

import scroll.ListAutoScroller;
import scroll.ScrollRamp;

import setutil.SetBuilders;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import timing.Timer;

import tracking.ChangeTracker;
import tracking.TableObserver;

import rpc.TransportListener;

import typeutil.ListUtil;

import window.ActionModeWindowHost;
import window.AnimationEndListener;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import recycler.RecyclerViewState;

import com.google.android.gms.common.api.internal.GoogleApiClientHolder;
import com.google.firebase.auth.FirebaseAuth;
import com.belvotia.ussd.activity.AirtimeTransferAnalyticsActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.MoneyTransferHistoryActivity;
import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;
import com.belvotia.ussd.activity.customUSSD.CustomUSSDActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import crashlytics.CrashlyticsBackgroundWorker;

/**
 * Runs one of several small tasks against {@code target}; {@code kind} selects which one.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); kinds 0 to 28 have their own case, and any other value, such as
     * 29, runs the backoff-doubling default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch works on, cast inside run() to the type its kind needs; not final,
     * and the no-argument constructor leaves it null.
     */
    public Object target;

    @Override
    public final void run() {
        // Each case returns after its own work, so one call runs exactly one action.
        switch (this.kind) {
            case 0:
                // Posted to the disk executor by SaveCustomUSSDClickListener; after the insert the
                // activity reloads its list so the new entry appears.
                SaveCustomUSSDClickListener saveCustomUSSDClickListener = (SaveCustomUSSDClickListener) this.target;
                // Every "H" in the steps is stored as "#". The SIM number must parse as an int, or
                // NumberFormatException is thrown before the insert is called.
                saveCustomUSSDClickListener.activity.database.getCustomUssdDao().insertCustomUssd(saveCustomUSSDClickListener.name, saveCustomUSSDClickListener.steps.replaceAll("H", "#"), Integer.parseInt(saveCustomUSSDClickListener.simNumber), saveCustomUSSDClickListener.type);
                AppLogger.d(DispatchRunnable.class, "Custom USSD Saved");
                saveCustomUSSDClickListener.activity.loadCustomUSSDs();
                return;

            case 1:
                RecyclerViewState recyclerView = (RecyclerViewState) this.target;
                // Does nothing before the first layout has completed or while a layout is already
                // requested.
                if (recyclerView.firstLayoutComplete && !recyclerView.isLayoutRequested()) {
                    // A detached view only requests a full layout, a suppressed layout only
                    // records that it was deferred, and otherwise queued adapter updates are
                    // applied now.
                    if (!recyclerView.isAttached) {
                        recyclerView.requestLayout();
                    } else if (recyclerView.layoutSuppressed) {
                        recyclerView.layoutWasDeferred = true;
                    } else {
                        recyclerView.consumePendingUpdateOperations();
                    }
                }
                return;

            case 2:
                ChangeTracker tracker = (ChangeTracker) this.target;
                // The read lock is held across the checks and the log query and is released in the
                // finally block, even on the early return or on failure.
                Lock readLock = tracker.database.readWriteLock.readLock();
                readLock.lock();
                Set invalidatedIds;
                try {
                    // Proceeds only if the tracker is initialized, a refresh was pending and the
                    // writable database is not in a transaction. The pending flag is cleared
                    // atomically by compareAndSet(true, false), so only one run proceeds per
                    // request.
                    if (!(((ChangeTracker) this.target).ensureInitialized() && ((ChangeTracker) this.target).pendingRefresh.compareAndSet(true, false) && !((ChangeTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction())) {
                        return;
                    }
                    SupportSQLiteDatabase database = ((ChangeTracker) this.target).database.getOpenHelper().getWritableDatabase();
                    // The log query and its cleanup run inside one transaction, marked successful
                    // only if getInvalidatedTableIds returns without throwing.
                    database.beginTransaction();
                    try {
                        invalidatedIds = getInvalidatedTableIds();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (IllegalStateException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidatedIds = EmptySetImpl.instance;
                } catch (SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                    invalidatedIds = EmptySetImpl.instance;
                } finally {
                    readLock.unlock();
                }
                // Every registered TableObserver gets the same set while the observer map's lock
                // is held; for example, ids {3, 7} are passed to each of them.
                if (!invalidatedIds.isEmpty()) {
                    ChangeTracker observedTracker = (ChangeTracker) this.target;
                    synchronized (observedTracker.observerMap) {
                        Iterator it = observedTracker.observerMap.iterator();
                        while (true) {
                            SafeMapIterator entries = (SafeMapIterator) it;
                            if (!entries.hasNext()) {
                                break;
                            }
                            ((TableObserver) ((Map.Entry) entries.next()).getValue()).onInvalidated(invalidatedIds);
                        }
                    }
                }
                return;

            case 3:
                // The worker thread is reset to the default priority before the wrapped task runs.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) this.target).run();
                return;

            case 4:
                // Starts a 3000 ms X and Y animation on both charts of the analytics screen held
                // by the task, then invalidates each chart so it redraws.
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                ((AirtimeTransferAnalyticsActivity) backgroundTask.target).amountChart.animateXY(3000, 3000);
                ((AirtimeTransferAnalyticsActivity) backgroundTask.target).countChart.animateXY(3000, 3000);
                ((AirtimeTransferAnalyticsActivity) backgroundTask.target).amountChart.invalidate();
                ((AirtimeTransferAnalyticsActivity) backgroundTask.target).countChart.invalidate();
                return;

            case 5:
                UiMessages.showMessage((MainActivity) this.target, "Sorry, encountered issue while loading custom USSDs. Please try again later. Please re-install if this persists.");
                return;

            case 6:
                // Does for the four charts of the loader's activity what kind 4 does for two:
                // animate each over 3000 ms, then invalidate.
                AnalyticsChartLoader analyticsChartLoader = (AnalyticsChartLoader) this.target;
                analyticsChartLoader.activity.primaryBarChart.animateXY(3000, 3000);
                analyticsChartLoader.activity.secondaryBarChart.animateXY(3000, 3000);
                analyticsChartLoader.activity.primaryLineChart.animateXY(3000, 3000);
                analyticsChartLoader.activity.secondaryLineChart.animateXY(3000, 3000);
                analyticsChartLoader.activity.primaryLineChart.invalidate();
                analyticsChartLoader.activity.secondaryLineChart.invalidate();
                analyticsChartLoader.activity.primaryBarChart.invalidate();
                analyticsChartLoader.activity.secondaryBarChart.invalidate();
                return;

            case 7:
                // Refreshes the history list and copies six counters and totals into their text
                // views; the three money totals get a "GHS " prefix, so a total of 12.5 shows as
                // "GHS 12.5".
                HistoryRefreshTask historyRefreshTask = (HistoryRefreshTask) this.target;
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).historyAdapter.notifyDataSetChanged();
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).skippedCountView.setText(String.valueOf(((MoneyTransferHistoryActivity) historyRefreshTask.owner).skippedCount));
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).totalBalanceView.setText("GHS " + String.valueOf(((MoneyTransferHistoryActivity) historyRefreshTask.owner).totalBalance));
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).successCountView.setText(String.valueOf(((MoneyTransferHistoryActivity) historyRefreshTask.owner).successCount));
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).totalAmountView.setText("GHS " + String.valueOf(((MoneyTransferHistoryActivity) historyRefreshTask.owner).totalAmount));
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).failedCountView.setText(String.valueOf(((MoneyTransferHistoryActivity) historyRefreshTask.owner).failedCount));
                ((MoneyTransferHistoryActivity) historyRefreshTask.owner).totalChargesView.setText("GHS " + String.valueOf(((MoneyTransferHistoryActivity) historyRefreshTask.owner).totalCharges));
                return;

            case 8:
                UiMessages.showMessage((CreateEditCustomUSSD) ((UiTaskRunnable) this.target).owner, "Sorry, encountered issue while loading custom USSD. Please try again later. Please re-install if this persists.");
                return;

            // Tells the custom USSD list adapter that its data changed, so the list redraws.
            case 9:
                ((CustomUSSDActivity) ((ItemStatusUpdateTask) this.target).owner).adapter.notifyDataSetChanged();
                return;

            case 10:
                ((ServiceBinding) this.target).client.refresh();
                return;

            case 11:
                DmaConsentService consentService = (DmaConsentService) this.target;
                IMeasurementService service = consentService.service;
                // Without a bound service the consent cannot be sent and only an error is logged;
                // a RemoteException from the call is logged too, and afterServiceCall is then
                // skipped.
                if (service == null) {
                    consentService.log().errorLog.write("Failed to send storage consent settings to service");
                } else {
                    try {
                        service.sendConsent(consentService.buildAppInfo(false));
                        consentService.afterServiceCall();
                    } catch (RemoteException e) {
                        consentService.log().errorLog.writeWithCause("Failed to send storage consent settings to the service", e);
                    }
                }
                return;

            case 12:
                ServiceConnectionCallback connectionCallback = (ServiceConnectionCallback) this.target;
                // The cached service is cleared before the connection is restarted.
                connectionCallback.owner.service = null;
                connectionCallback.owner.restartConnection();
                return;

            case 13:
                for (Object listener : ((FirebaseAuth) this.target).authStateListeners) {
                    ListUtil.checkElement(listener);
                    throw null;
                }
                return;

            case 14:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                // Works only while animating; a pending reset restarts the ramp at the current
                // animation time with no stop time and a stop value of 0.5.
                if (autoScroller.animating) {
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollRamp ramp = autoScroller.scroller;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.startTime = startTime;
                        ramp.stopTime = -1L;
                        ramp.deltaTime = startTime;
                        ramp.stopValue = 0.5f;
                    }
                    ScrollRamp currentRamp = autoScroller.scroller;
                    // Continues unless the ramp was stopped and its ramp-down time has fully
                    // passed, or shouldAnimate() refuses; in either of those cases animating is
                    // turned off.
                    if (!(currentRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > currentRamp.stopTime + ((long) currentRamp.rampDownDuration)) && autoScroller.shouldAnimate()) {
                        boolean needsCancel = autoScroller.needsCancel;
                        View targetView = autoScroller.targetView;
                        // One ACTION_CANCEL event at (0, 0) is sent to the target view before
                        // scrolling, and then recycled.
                        if (needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        ScrollRamp activeRamp = autoScroller.scroller;
                        long lastTime = activeRamp.deltaTime;
                        // A deltaTime of 0 means the ramp was never started, which throws instead
                        // of scrolling.
                        if (lastTime != 0) {
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = activeRamp.valueAt(now);
                            long elapsedMillis = now - lastTime;
                            activeRamp.deltaTime = now;
                            // Distance is elapsed time times 4r(1 - r) times velocity, truncated
                            // to int, where r is the ramp value. With r = 0.5 the factor is 1, so
                            // 16 ms at velocity 2 scrolls 32. With r at 0 or 1 nothing moves.
                            autoScroller.listView.scrollListBy((int) (elapsedMillis * (((-4.0f * rampValue * rampValue) + (rampValue * 4.0f)) * activeRamp.velocity)));
                            // Reposts this same runnable for the next animation frame, so
                            // scrolling repeats until one of the checks above stops it.
                            targetView.postOnAnimation(this);
                        } else {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    } else {
                        autoScroller.animating = false;
                    }
                }
                return;

            // Sets the worker's ThreadLocal to true on the thread running this task.
            case 15:
                ((ThreadLocal) ((CrashlyticsBackgroundWorker) this.target).isExecutorThread).set(Boolean.TRUE);
                return;

            case 16:
                ((DragStateController) this.target).setState(0);
                return;

            case 17:
                // Disconnects the API client with a reason made of the client's class name
                // followed by a sign-out note.
                com.google.android.gms.common.api.GoogleApiClient apiClient = ((GoogleApiClientHolder) ((ConnectionHolder) this.target).source).client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;

            case 18:
                ActionModeWindowHost windowHost = (ActionModeWindowHost) this.target;
                // The popup is shown first, anchored to the top and stretched horizontally; any
                // running fade is then cancelled before a new one may start.
                windowHost.popupWindow.showAtLocation(windowHost.popupView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                ViewFadeAnimator runningAnimation = windowHost.fadeAnimation;
                if (runningAnimation != null) {
                    runningAnimation.cancel();
                }
                boolean fadeEnabled = windowHost.fadeEnabled;
                View decorView = windowHost.decorView;
                // Fades from alpha 0 to 1 only when fading is enabled and the decor view exists
                // and has been laid out; otherwise the popup appears at full opacity and is made
                // visible at once.
                boolean fadeIn = fadeEnabled && decorView != null && decorView.isLaidOut();
                View popupView = windowHost.popupView;
                if (fadeIn) {
                    popupView.setAlpha(0.0f);
                    ViewFadeAnimator fadeAnimation = ViewSupport.animate(windowHost.popupView);
                    fadeAnimation.alpha(1.0f);
                    windowHost.fadeAnimation = fadeAnimation;
                    fadeAnimation.setListener(new AnimationEndListener(this, 0));
                } else {
                    popupView.setAlpha(1.0f);
                    windowHost.popupView.setVisibility(View.VISIBLE);
                }
                return;

            case 19:
                ((ManagedResource) ((Timer) this.target).resource).close();
                return;

            case 20:
                ((TransportConnection) this.target).release(true);
                return;

            // A failed keepalive shuts the transport down immediately with a transport-failure
            // status.
            case 21:
                ((ConnectionClientTransport) ((KeepAliveManager) this.target).keepAlivePinger.transport).shutdownNow(StatusCode.transportFailure.withDescription("Keepalive failed. The connection is likely gone"));
                return;

            case 22:
                InternalSubchannel subchannel = (InternalSubchannel) ((SubchannelTask) this.target).subchannel;
                // Both fields are cleared before shutdown, so the subchannel no longer points at
                // the old transport or at this scheduled task when shutdown runs.
                ConnectionClientTransport pendingTransport = subchannel.pendingTransport;
                subchannel.shutdownDueToUpdateTask = null;
                subchannel.pendingTransport = null;
                pendingTransport.shutdown(StatusCode.transportFailure.withDescription("InternalSubchannel closed transport due to address change"));
                return;

            case 23:
                // Drops the finished transport; once the subchannel is SHUTDOWN and its last
                // transport is gone, a follow-up task is queued on the subchannel's sync context.
                TransportListener transportEntry = (TransportListener) this.target;
                ((InternalSubchannel) transportEntry.subchannel).transports.remove((ConnectionClientTransport) transportEntry.transport);
                if (((InternalSubchannel) ((TransportListener) this.target).subchannel).state.state == ConnectivityState.SHUTDOWN && ((InternalSubchannel) ((TransportListener) this.target).subchannel).transports.isEmpty()) {
                    InternalSubchannel idleSubchannel = (InternalSubchannel) ((TransportListener) this.target).subchannel;
                    idleSubchannel.syncContext.execute(new SubchannelRunnable(idleSubchannel, 1));
                    return;
                }
                return;

            case 24:
                forceShutdownChannel();
                return;

            case 25:
                SubchannelHolder subchannelHolder = (SubchannelHolder) this.target;
                InternalSubchannel shutdownSubchannel = subchannelHolder.subchannel;
                // Shutdown of the subchannel, with the fixed subchannel-shutdown status, is posted
                // to its sync context instead of being done on this thread.
                StatusCode subchannelShutdownStatus = ManagedChannelImpl.SUBCHANNEL_SHUTDOWN_STATUS;
                SubchannelStatusRunnable statusRunnable = new SubchannelStatusRunnable(shutdownSubchannel, subchannelShutdownStatus, 0);
                shutdownSubchannel.syncContext.execute(statusRunnable);
                return;

            case 26:
                Rescheduler executorTask = (Rescheduler) this.target;
                // A disabled rescheduler only drops its wake-up handle and runs nothing.
                if (!executorTask.enabled) {
                    executorTask.wakeUp = null;
                    return;
                }
                long elapsed = executorTask.stopwatch.elapsed(TimeUnit.NANOSECONDS);
                long deadline = executorTask.runAtNanos;
                // If the deadline is still ahead, a wake-up is scheduled for the remaining time;
                // for example, runAtNanos 5,000 with 3,000 elapsed reschedules in 2,000 ns.
                // Otherwise the rescheduler disables itself, clears the handle and runs its task
                // once.
                if (deadline - elapsed > 0) {
                    executorTask.wakeUp = executorTask.scheduler.schedule(new DeferredDispatchRunnable(executorTask, 29), deadline - elapsed, TimeUnit.NANOSECONDS);
                    return;
                }
                executorTask.enabled = false;
                executorTask.wakeUp = null;
                executorTask.runnable.run();
                return;

            case 27:
                // Hands the listener task's message to the stream held by its context.
                ListenerTask listenerTask = (ListenerTask) this.target;
                ((CallStream) listenerTask.context.stream).deliver(listenerTask.message);
                return;

            case 28:
                ((Retrier) this.target).execute();
                return;

            default:
                // Doubles the saved backoff value only if the shared value still equals it: with
                // 100 saved, compareAndSet(100, 200) succeeds and logs the increase. If another
                // thread changed it, nothing is changed or logged. If doubling overflows to a
                // negative number, Math.max keeps the current value.
                BackoffState backoffState = (BackoffState) this.target;
                long currentValue = backoffState.savedValue;
                long max = Math.max(2 * currentValue, currentValue);
                AtomicBackoff backoff = (AtomicBackoff) backoffState.backoff;
                if (backoff.value.compareAndSet(currentValue, max)) {
                    AtomicBackoff.log.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.name, Long.valueOf(max)});
                    return;
                }
                return;
        }
    }

    /**
     * Fails pending calls and shuts down all retriable streams of the channel right away.
     */
    private void forceShutdownChannel() {
        // An initial pending config selector is replaced by null; any other selector is left as it
        // is.
        if (((RealChannel) this.target).configSelector.get() == ManagedChannelImpl.INITIAL_PENDING_SELECTOR) {
            ((RealChannel) this.target).configSelector.set(null);
        }
        Collection pendingCalls = ((RealChannel) this.target).channel.pendingCalls;
        // Each pending call is cancelled with the same message; a null collection is skipped.
        if (pendingCalls != null) {
            for (PendingCall pendingCall : (Collection<PendingCall>) pendingCalls) {
                pendingCall.cancel("Channel is forcefully shutdown", null);
            }
        }
        UncommittedRetriableStreamsRegistry streamRegistry = ((RealChannel) this.target).channel.uncommittedRetriableStreamsRegistry;
        StatusCode shutdownStatus = ManagedChannelImpl.SHUTDOWN_NOW_STATUS;
        // The registry is told of the shutdown first; its uncommitted streams are then copied
        // under its lock and cancelled after the lock is released, before the delayed transport is
        // shut down.
        streamRegistry.onShutdown(shutdownStatus);
        ArrayList streams;
        synchronized (streamRegistry.lock) {
            streams = new ArrayList<>((HashSet) streamRegistry.uncommittedRetriableStreams);
        }
        for (RetriableStream stream : (ArrayList<RetriableStream>) streams) {
            stream.cancel(shutdownStatus);
        }
        ((ManagedChannelImpl) streamRegistry.channel).delayedTransport.shutdownNow(shutdownStatus);
    }

    /**
     * General constructor; the caller picks the kind and must pass a target of the type that kind
     * casts to.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Collects the first column of each log row with invalidated = 1 into a set, closing the
     * cursor whether or not reading throws. If any ids were found, the tracker's cleanup statement
     * is executed and must be non-null; an empty result skips cleanup. Kind 2 calls this inside a
     * transaction while holding the read lock.
     */
    public TableIdSet getInvalidatedTableIds() {
        ChangeTracker tracker = (ChangeTracker) this.target;
        TableIdSet tableIds = new TableIdSet();
        Cursor cursor = tracker.database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            // A read failure is rethrown after the cursor is closed with that error passed along.
            try {
                throw e;
            } finally {
                Closeables.closeFinally(cursor, e);
            }
        }
        Closeables.closeFinally(cursor, null);
        SetBuilders.build(tableIds);
        if (!tableIds.backing.isEmpty()) {
            if (((ChangeTracker) this.target).cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            }
            SupportSQLiteStatement cleanupStatement = ((ChangeTracker) this.target).cleanupStatement;
            if (cleanupStatement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            cleanupStatement.execute();
        }
        return tableIds;
    }

    /**
     * Fixes kind 10; the boolean argument is not stored.
     */
    public DispatchRunnable(ServiceBinding serviceBinding, boolean flag) {
        this.kind = 10;
        this.target = serviceBinding;
    }

    /**
     * Fixes kind 21; the signal argument is not stored.
     */
    public DispatchRunnable(KeepAliveManager keepAliveTask, TransportSignal signal) {
        this.kind = 21;
        this.target = keepAliveTask;
    }

    /**
     * Fixes kind 11 and leaves target null.
     */
    public DispatchRunnable() {
        this.kind = 11;
    }
}
