/*
 * Keeps one int `type` and one `target` object, and each method casts `target` to the single class
 * it works on, so one instance serves only the methods that match what it was built with. The
 * methods cover several unrelated jobs: adapter updates and position shifts for recycler children
 * and cached holders, payment-date reconciliation against a fetched user document, session start
 * for measurement, crash-report handling, dynamic-link URI building and schema validation for two
 * database tables. `onRefresh`, `toString` and `build` branch on `type`, while all other methods
 * rely only on the class of `target`. `checkAppForeground` and `setProcessNetworkDefault` both end
 * by calling `startSession`, and all three expect the worker thread.
 */
package app.log;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import recycler.RecyclerViewState;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.callbacks.TaskCompletionHandler;
import app.dispatch.FollowUpAction;
import app.dispatch.UssdTask;
import app.payment.PaymentUtils;
import app.ui2.Callback;
import app.ui2.RefreshCallback;

import bindings.Binding;
import bindings.InstanceFactory;
import transportimpl.ScheduleCallback;
import config.ConfigSource;
import crash.CrashHandler;
import crash.GoogleProviderBuilder;
import crash.ReportTask;
import com.google.firebase.firestore.DocumentData;
import com.google.firebase.firestore.DocumentException;
import encoders.PayloadTransformer;
import events.EventHandler;
import executors.HandlerExecutor;
import fetch.AssetFetcher;
import fetch.Fetcher;
import fetch.UriFetcher;
import typefaces.FontCallback;
import typefaces.FontTask;
import reactive.Mapper;
import links.LinkChecks;
import loaders.AssetLoader;
import loaders.AssetOpener;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.UriLoader;
import loaders.UriOpener;
import measurement.AppMeasurementBase;
import measurement.ForegroundTracker;
import measurement.MeasurementClient;
import measurement.MeasurementPrefs;
import menus.MenuListener;
import reactive.ZipCoordinator;
import recycler.AdapterUpdate;
import recycler.ChildLayoutParams;
import viewholder.ViewHolderState;
import recycler.ViewCache;
import requests.QueuedRequest;
import com.android.volley.Response;
import rxutil.RxChecks;
import scheduler.Scheduler;
import scheduling.ScheduleSource;
import sessions.SessionEvent;
import settings.SettingsSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import text.TitleTextHelper;
import app.time.DateRequest;
import timing.Timer;
import transport.EventPriority;
import transport.PayloadEncoding;
import transport.TransportEvent;
import transport.TransportSource;
import transportimpl.TransportSourceImpl;
import viewsupport.ContentInfoSource;
import viewsupport.InsetsListener;
import viewsupport.InsetsWrapper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import appbar.AppBarState;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belvotia.ussd.activity.FeedActivity;
import com.belvotia.ussd.activity.InfoActivity;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.customUSSD.ImportPredefinedCustomUSSDActivity;
import com.belvotia.ussd.activity.remote_monitoring.RemoteMonitoredUsersActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

/**
 * Shared callback; the work of some methods depends on {@link #type}.
 */
public final class DispatchHolder implements Continuation, Mapper, RefreshCallback, Callback, OnRefreshListener, EventHandler, ContentInfoSource, InsetsListener, MenuListener, InstanceFactory, FontCallback, LoaderFactory, AssetOpener, UriOpener, ChipGroup.OnCheckedChangeListener {
    /**
     * Fixed at construction: the Handler constructor sets 17, the ContentInfo constructor 12 and
     * the MeasurementClient constructor 9, while the other two constructors take it from the
     * caller.
     */
    public final int type;
    /**
     * Each method casts this to its own expected class, so calling a method whose expected class
     * differs from what was stored throws ClassCastException.
     */
    public Object target;

    public DispatchHolder(final int type) {
        this.type = type;
    }

    public DispatchHolder(final Handler handler) {
        this.type = 17;
        // postResponse later casts target back to HandlerExecutor, so an instance made this way
        // serves that method.
        this.target = new HandlerExecutor(3, handler);
    }

    public DispatchHolder(final ContentInfo contentInfo) {
        this.type = 12;
        // getClass() acts as a null check: a null contentInfo throws NullPointerException here
        // instead of failing later in getClip or getFlags.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public DispatchHolder(final MeasurementClient client) {
        this.type = 9;
        // A null client throws NullPointerException here, so target is never null for type 9.
        Preconditions.checkNotNull(client);
        this.target = client;
    }

    public DispatchHolder(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * target must be a ConfigSource whose get() yields the transport; the session is sent as a
     * JSON-encoded event with default priority through a PayloadTransformer built from this
     * holder.
     */
    public void uploadSession(final SessionEvent session) {
        final TransportSource transport = (TransportSource)((ConfigSource)this.target).get();
        final PayloadEncoding encoding = new PayloadEncoding("json");
        final PayloadTransformer transform = new PayloadTransformer(this, 3);
        ((TransportSourceImpl) transport).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transform).schedule(new TransportEvent(session, EventPriority.DEFAULT, null), new ScheduleCallback(9));
    }

    @Override
    public Object apply(final Object o) {
        // The single value is wrapped in a one-element array because the zipper takes an array of
        // inputs; a null result is rejected with the given message.
        final Object zipped = ((Mapper)((ZipCoordinator)this.target).zipper).apply(new Object[] { o });
        RxChecks.requireNonNull(zipped, "The zipper returned a null value");
        return zipped;
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo)target).getClip();
    }

    @Override
    public Object create() {
        // A new Scheduler is built on every call from the binding's source and timer, so callers
        // never share one instance through this factory.
        final Binding binding = (Binding)this.target;
        return new Scheduler((ScheduleSource)binding.source, (Timer)binding.timer);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo)target).getFlags();
    }

    @Override
    public void onFinished() {
        ((FeedActivity)((TaskCompletionHandler)this.target).target).feedAdapter.notifyDataSetChanged();
    }

    @Override
    public ContentInfo getWrapped() {
        // getClip, getFlags, getSource and getWrapped all read the ContentInfo stored by the
        // type-12 constructor.
        return (ContentInfo)this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo)target).getSource();
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so neither adds a parameter. The separator
     * depends on the last char: "x?" then ("a","1") gives "x?a=1", then ("b","2") gives
     * "x?a=1&b=2". The builder must be non-empty, or charAt(-1) throws
     * StringIndexOutOfBoundsException.
     */
    public void appendParameter(final String key, final String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        final StringBuilder sb = (StringBuilder)this.target;
        sb.append(((sb.charAt(sb.length() - 1) == '?') ? "" : "&") + key + "=" + value);
    }

    @Override
    public Fetcher open(final Uri uri) {
        // target must be a ContentResolver; every call returns a fresh UriFetcher for the given
        // uri.
        final ContentResolver contentResolver = (ContentResolver)this.target;
        return new UriFetcher(contentResolver, uri, 1);
    }

    @Override
    public Fetcher open(final AssetManager assetManager, final String path) {
        // Unlike the Uri overload, this ignores target and uses only the arguments.
        return new AssetFetcher(assetManager, path, 0);
    }

    @Override
    public void onFontRetrieved(final Typeface typeface) {
        final TitleTextHelper textHelper = (TitleTextHelper)this.target;
        final FontTask fontTask = textHelper.fontTask;
        // A pending font task is marked cancelled whether or not the typeface changes, so a later
        // result from it is not applied over this one.
        if (fontTask != null) {
            fontTask.cancelled = true;
        }
        // Recalculation runs only when the typeface reference actually differs, which avoids a
        // relayout for a repeated delivery of the same font.
        if (textHelper.typeface != typeface) {
            textHelper.typeface = typeface;
            textHelper.recalculate(false);
        }
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(final View view, final InsetsWrapper insets) {
        final AppBarState appBarLayout = (AppBarState)this.target;
        final InsetsWrapper appliedInsets;
        // Insets are remembered only when the bar fits system windows; otherwise null is stored,
        // so a bar that does not fit never keeps stale insets.
        if (appBarLayout.getFitsSystemWindows()) {
            appliedInsets = insets;
        }
        else {
            appliedInsets = null;
        }
        if (!Objects.equals(appBarLayout.lastInsets, appliedInsets)) {
            appBarLayout.lastInsets = appliedInsets;
            // Drawing is turned on only when a status-bar foreground exists and the top inset is
            // positive; in every other case the view skips drawing.
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged in both branches, so they pass on to the rest
        // of the hierarchy.
        return insets;
    }

    public void dispatchUpdate(final AdapterUpdate update) {
        // Command 1 forwards to onItemsAdded, 2 to onItemsRemoved, 4 to onItemsUpdated and 8 to
        // onItemsMoved; any other value is ignored without error.
        final int command = update.command;
        final RecyclerViewState recyclerView = (RecyclerViewState)this.target;
        if (command != 1) {
            if (command != 2) {
                if (command != 4) {
                    if (command == 8) {
                        recyclerView.layout.onItemsMoved(update.positionStart, update.itemCount);
                    }
                }
                else {
                    recyclerView.layout.onItemsUpdated(update.positionStart, update.itemCount);
                }
            }
            else {
                recyclerView.layout.onItemsRemoved(update.positionStart, update.itemCount);
            }
        }
        else {
            recyclerView.layout.onItemsAdded(update.positionStart, update.itemCount);
        }
    }

    @Override
    public void invoke() {
        // target must be a MainActivity, which serves as the Context that starts InfoActivity.
        final Context target = (MainActivity)this.target;
        target.startActivity(new Intent(target, InfoActivity.class));
    }

    /** Type 7: a checked marketplace tag chip filters the gigs by it; no chip shows all gigs. */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // findViewById gives null when no chip matches checkedId, which is the "no chip" case the
        // call maps to a null filter; the chip text is lowercased with the default locale.
        Chip chip = group.findViewById(checkedId);
        ((app.marketplace.ui.MarketFragment) this.target).loadItems(chip == null ? null : chip.getText().toString().toLowerCase(), false);
    }

    public ViewHolderState findViewHolderForPosition(final int position) {
        final RecyclerViewState recyclerView = (RecyclerViewState)this.target;
        final int childCount = recyclerView.childHelper.getAllChildCount();
        ViewHolderState hiddenHolder = null;
        // All children are scanned, hidden ones included; holders marked removed are skipped
        // entirely.
        for (int k = 0; k < childCount; ++k) {
            final ViewHolderState holder = RecyclerViewState.getChildViewHolderInt(recyclerView.childHelper.getAllChildAt(k));
            if (holder != null && !holder.isRemoved()) {
                if (holder.position == position) {
                    // A visible match returns at once. A hidden match is only remembered, so with
                    // several hidden matches the last one scanned wins.
                    if (!recyclerView.childHelper.isHidden(holder.itemView)) {
                        return holder;
                    }
                    hiddenHolder = holder;
                }
            }
        }
        // With no visible holder at the position, the hidden one (or null) is returned.
        return hiddenHolder;
    }

    @Override
    public void onRefresh() {
        // Type 6 reloads the predefined USSD list; every other type treats target as
        // RemoteMonitoredUsersActivity and reloads its users.
        switch (this.type) {
            default: {
                ((RemoteMonitoredUsersActivity)this.target).loadUsers();
                break;
            }
            case 6: {
                ((ImportPredefinedCustomUSSDActivity)this.target).loadPredefinedUSSDs();
                break;
            }
        }
    }

    public Uri getDynamicLinkUri() {
        final Bundle bundle = (Bundle)this.target;
        LinkChecks.requireNonNull(bundle);
        Uri uri;
        // A ready "dynamicLink" parcelable wins; the URI is assembled from parts only when it is
        // absent.
        if ((uri = (Uri)bundle.getParcelable("dynamicLink")) == null) {
            final Uri.Builder builder = new Uri.Builder();
            final String uriPrefix = bundle.getString("domainUriPrefix");
            // The "domainUriPrefix" string is required on the assembly path; a missing one throws
            // NullPointerException here.
            Preconditions.checkNotNull(uriPrefix);
            final Uri domainUriPrefix = Uri.parse(uriPrefix);
            // Only the scheme, authority and path of the prefix are copied, so any query or
            // fragment in the prefix is dropped.
            builder.scheme(domainUriPrefix.getScheme());
            builder.authority(domainUriPrefix.getAuthority());
            builder.path(domainUriPrefix.getPath());
            final Bundle parameters = bundle.getBundle("parameters");
            if (parameters != null) {
                for (final String text : parameters.keySet()) {
                    final Object value = parameters.get(text);
                    // Null parameter values are skipped, and the others are added through
                    // toString() in the bundle's key order.
                    if (value != null) {
                        builder.appendQueryParameter(text, value.toString());
                    }
                }
            }
            uri = builder.build();
        }
        return uri;
    }

    public void onItemsChanged(final int positionStart, final Object payload, final int itemCount) {
        final RecyclerViewState recyclerView = (RecyclerViewState)this.target;
        final int childCount = recyclerView.childHelper.getAllChildCount();
        // The affected range is half-open: positionStart 3 with itemCount 2 covers positions 3 and
        // 4, and positionEnd 5 is excluded.
        final int positionEnd = positionStart + itemCount;
        int i = 0;
        while (i < childCount) {
            final View child = recyclerView.childHelper.getAllChildAt(i);
            final ViewHolderState holder = RecyclerViewState.getChildViewHolderInt(child);
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    final int position = holder.position;
                    if (position >= positionStart) {
                        if (position < positionEnd) {
                            holder.addFlags(2);
                            // A null payload sets flag 1024 on the holder. Flag 0x400 is that same
                            // bit, so once a null-payload change is recorded for a holder, later
                            // payloads for it are dropped.
                            if (payload == null) {
                                holder.addFlags(1024);
                            }
                            else if ((holder.flags & 0x400) == 0x0) {
                                // The payload list and its unmodifiable view are created together
                                // on first use, so both always refer to the same backing list.
                                if (holder.payloads == null) {
                                    final ArrayList list = new ArrayList();
                                    holder.payloads = list;
                                    holder.unmodifiablePayloads = Collections.unmodifiableList(list);
                                }
                                holder.payloads.add(payload);
                            }
                            ((ChildLayoutParams)child.getLayoutParams()).insetsDirty = true;
                        }
                    }
                }
            }
            ++i;
        }
        final ViewCache cache = recyclerView.recycler;
        // The cache is walked from the end because recycleCachedViewAt removes entries, and going
        // backwards keeps the unvisited indices valid.
        for (int size = cache.cachedViews.size(), j = size - 1; j >= 0; --j) {
            final ViewHolderState cachedHolder = (ViewHolderState)cache.cachedViews.get(j);
            if (cachedHolder != null) {
                final int position = cachedHolder.position;
                if (position >= positionStart) {
                    if (position < positionEnd) {
                        cachedHolder.addFlags(2);
                        cache.recycleCachedViewAt(j);
                    }
                }
            }
        }
        // Unlike the insert and move paths, no layout is requested here; only the itemsChanged
        // flag is set.
        recyclerView.itemsChanged = true;
    }

    public void offsetPositionsForInsert(final int positionStart, final int itemCount) {
        final RecyclerViewState recyclerView = (RecyclerViewState)this.target;
        // Attached holders at or after positionStart shift by itemCount. Inserting 2 at 5 moves a
        // holder at 5 to 7 and leaves one at 4 alone.
        for (int childCount = recyclerView.childHelper.getAllChildCount(), k = 0; k < childCount; ++k) {
            final ViewHolderState holder = RecyclerViewState.getChildViewHolderInt(recyclerView.childHelper.getAllChildAt(k));
            if (holder != null) {
                if (!holder.shouldIgnore()) {
                    if (holder.position >= positionStart) {
                        holder.offsetPosition(itemCount, false);
                        // structureChanged is set only when at least one attached holder actually
                        // shifts.
                        recyclerView.state.structureChanged = true;
                    }
                }
            }
        }
        final ArrayList cachedViews = recyclerView.recycler.cachedViews;
        for (int size = cachedViews.size(), l = 0; l < size; ++l) {
            final ViewHolderState cachedHolder = (ViewHolderState)cachedViews.get(l);
            if (cachedHolder != null) {
                if (cachedHolder.position >= positionStart) {
                    // Cached holders shift by the same amount, but with true as the second
                    // argument where attached ones use false.
                    cachedHolder.offsetPosition(itemCount, true);
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    public void offsetPositionsForMove(final int from, final int to) {
        final RecyclerViewState recyclerView = (RecyclerViewState)this.target;
        final int childCount = recyclerView.childHelper.getAllChildCount();
        int cachedOffset = -1;
        int start;
        int end;
        int offset;
        // Moving forward shifts everything between down by one: from 2 to 5 sends 2 to 5 and 3, 4,
        // 5 to 2, 3, 4. Moving back shifts up by one: from 5 to 2 sends 5 to 2 and 2, 3, 4 to 3,
        // 4, 5.
        if (from < to) {
            start = from;
            end = to;
            offset = -1;
        }
        else {
            end = from;
            start = to;
            offset = 1;
        }
        for (int k = 0; k < childCount; ++k) {
            final ViewHolderState holder = RecyclerViewState.getChildViewHolderInt(recyclerView.childHelper.getAllChildAt(k));
            if (holder != null) {
                final int position = holder.position;
                if (position >= start) {
                    if (position <= end) {
                        // The moved item itself gets the full distance to - from, and every other
                        // holder in the range gets the one-step offset.
                        if (position == from) {
                            holder.offsetPosition(to - from, false);
                        }
                        else {
                            holder.offsetPosition(offset, false);
                        }
                        recyclerView.state.structureChanged = true;
                    }
                }
            }
        }
        final ViewCache cache = recyclerView.recycler;
        // getClass() fails fast with NullPointerException if the recycler cache is null.
        cache.getClass();
        int cachedStart;
        int cachedEnd;
        if (from < to) {
            cachedStart = from;
            cachedEnd = to;
        }
        else {
            cachedEnd = from;
            cachedStart = to;
            // cachedOffset starts at -1 and becomes 1 only for a backward move, matching offset
            // above, so cached holders shift the same way as attached ones.
            cachedOffset = 1;
        }
        final ArrayList cachedViews = cache.cachedViews;
        final int size = cachedViews.size();
        // Unlike the insert path, neither loop here skips ignored holders.
        for (int n = 0; n < size; ++n) {
            final ViewHolderState cachedHolder = (ViewHolderState)cachedViews.get(n);
            if (cachedHolder != null) {
                final int position = cachedHolder.position;
                if (position >= cachedStart) {
                    if (position <= cachedEnd) {
                        if (position == from) {
                            cachedHolder.offsetPosition(to - from, false);
                        }
                        else {
                            cachedHolder.offsetPosition(cachedOffset, false);
                        }
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    @Override
    public Object then(final Task task) {
        Object forException;
        if (task.isSuccessful()) {
            AppLogger.d(PaymentChecker.class, "task to fetch user got successful");
            final DocumentData documentData = (DocumentData)task.getResult();
            final String str = "" + documentData;
            AppLogger.d(PaymentChecker.class, "... userDoc=" + str);
            final boolean exists = documentData.exists();
            final Context context = (Context)this.target;
            if (exists) {
                final long paymentDate = PaymentUtils.getPaymentDate(context);
                // A stored value of 0 means no payment date is saved locally. The server value is
                // then copied, or, if the server has none, a new date 30 days ahead is created and
                // returned at once.
                if (paymentDate == 0L) {
                    if (!documentData.contains("payment_date")) {
                        final Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(System.currentTimeMillis());
                        // Field 5 is Calendar.DATE, so this adds 30 days and rolls the month or
                        // year as needed.
                        instance.add(5, 30);
                        final Date time = instance.getTime();
                        PaymentUtils.savePaymentDate(context, time.getTime());
                        // This early return skips the signup-time update below and returns
                        // forDate's result instead of the completed null task.
                        return PaymentChecker.forDate(new DateRequest(time));
                    }
                    final DateRequest serverDate = documentData.getTimestamp("payment_date");
                    AppLogger.d(PaymentChecker.class, "Updating client value with servers. Server had: " + serverDate);
                    PaymentUtils.savePaymentDate(context, serverDate.toDate().getTime());
                }
                else {
                    // With a local date saved and no server field, the local date is returned as
                    // is, skipping the signup-time update.
                    if (!documentData.contains("payment_date")) {
                        return PaymentChecker.forDate(new DateRequest(new Date(paymentDate)));
                    }
                    final DateRequest serverDate = documentData.getTimestamp("payment_date");
                    // The server date replaces the local one only when strictly later, so the
                    // local date never moves backwards.
                    if (serverDate.toDate().getTime() > paymentDate) {
                        AppLogger.d(PaymentChecker.class, "Updating client value with servers. Server had: " + serverDate);
                        PaymentUtils.savePaymentDate(context, serverDate.toDate().getTime());
                    }
                }
                AppLogger.d(DispatchHolder.class, "updating local user signup time");
                UserSync.updateSignupTime(context, documentData);
            }
            else {
                // A missing user document logs an error, records an analytics event and rewrites
                // the user, then still returns a successful null task.
                AppLogger.e(PaymentChecker.class, "Could not find user on server!!!");
                FirebaseAnalytics.getInstance(context).a("missing_user_during_payment_checks", null);
                UserWriteLog.writeUser(context).addOnCompleteListener(new CompletionListener(0));
            }
            forException = Tasks.forResult((Object)null);
        }
        else {
            final Exception exception = task.getException();
            final String message = exception.getMessage();
            final Class<PaymentChecker> tag = PaymentChecker.class;
            AppLogger.e(tag, "Got onFailure during search for user. Message=" + message);
            AppLogger.e(tag, "object=" + exception);
            if (exception instanceof DocumentException) {
                AppLogger.e(tag, "... code=" + ((DocumentException)exception).code);
            }
            forException = Tasks.forException(exception);
        }
        return forException;
    }

    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            // Only type 12 has its own form, wrapping the ContentInfo's string; every other type
            // uses Object.toString().
            case 12: {
                return "ContentInfoCompat{" + (ContentInfo)this.target + "}";
            }
        }
    }

    public void handleUncaughtException(final SettingsSource settingsSource, final Thread thread, final Throwable throwable) {
        final CrashHandler crashHandler = (CrashHandler)this.target;
        // Holding the handler's lock makes concurrent uncaught exceptions handled one at a time.
        synchronized (crashHandler) {
            final String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            // The time is taken before submitting, so the report carries the crash moment rather
            // than the worker's start time.
            final Task task = crashHandler.worker.submit(new ReportTask(crashHandler, currentTimeMillis, throwable, thread, settingsSource));
            try {
                // This blocks the crashing thread until the report task finishes. A timeout and
                // any other failure are each logged and swallowed, so nothing is rethrown from
                // here.
                GoogleProviderBuilder.await(task);
            }
            catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            }
            catch (Exception failure) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", failure);
            }
        }
    }

    public void postResponse(final QueuedRequest request, final Response cacheState, final FollowUpAction followUpAction) {
        // The delivered flag is set under the request's own lock before the task is posted, so it
        // is already true when UssdTask runs on the executor.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((HandlerExecutor)this.target).execute(new UssdTask(10, request, cacheState, followUpAction, false));
    }

    /**
     * Must run on the worker thread. An expired session is only marked pending, and it starts here
     * only when the app process is in the foreground.
     */
    public void checkAppForeground() {
        final ForegroundTracker foregroundTracker = (ForegroundTracker)this.target;
        foregroundTracker.checkOnWorkerThread();
        final MeasurementPrefs prefs = foregroundTracker.prefs();
        final AppMeasurementBase measurement = (AppMeasurementBase)foregroundTracker.host;
        // getClass() only null-checks the clock; the time itself comes from
        // System.currentTimeMillis().
        measurement.clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            foregroundTracker.prefs().newSessionPending.set(true);
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Only the foreground importance level starts a session; any other level leaves
            // newSessionPending true.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                foregroundTracker.log().verbose.log("Detected application was in foreground");
                measurement.clock.getClass();
                this.startSession(System.currentTimeMillis());
            }
        }
    }

    public void setProcessNetworkDefault(final long time, final boolean enabled) {
        final ForegroundTracker foregroundTracker = (ForegroundTracker)this.target;
        foregroundTracker.checkOnWorkerThread();
        foregroundTracker.checkInitialized();
        // The expiry check runs against time before lastActiveTime is overwritten with time on the
        // next step.
        if (foregroundTracker.prefs().isSessionExpired(time)) {
            foregroundTracker.prefs().newSessionPending.set(true);
            ((AppMeasurementBase)foregroundTracker.host).sessionController().onSessionExpired();
        }
        // lastActiveTime is updated on every call, whether or not the session expired.
        foregroundTracker.prefs().lastActiveTime.set(time);
        // A pending flag left by an earlier call, for example while the app was in the background,
        // also starts a session here.
        if (foregroundTracker.prefs().newSessionPending.get()) {
            this.startSession(time);
        }
    }

    public void startSession(final long time) {
        final ForegroundTracker foregroundTracker = (ForegroundTracker)this.target;
        foregroundTracker.checkOnWorkerThread();
        final AppMeasurementBase measurement = (AppMeasurementBase)foregroundTracker.host;
        // When measurement is disabled, nothing is written and newSessionPending keeps its value.
        if (!measurement.isEnabled()) {
            return;
        }
        foregroundTracker.prefs().lastActiveTime.set(time);
        measurement.clock.getClass();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // The elapsed-realtime value is used only for this verbose log line; all stored values
        // come from time.
        foregroundTracker.log().verbose.log("Session started, time", elapsedRealtime);
        // The session id is time in whole seconds: 1,700,000,123,456 ms gives 1,700,000,123.
        final long sessionId = time / 1000L;
        final Long value = sessionId;
        foregroundTracker.events().setUserProperty(time, value, "auto", "_sid");
        foregroundTracker.prefs().sessionId.set(sessionId);
        // The pending flag is cleared only after the new id is stored, so an expired session stays
        // pending until one is actually recorded.
        foregroundTracker.prefs().newSessionPending.set(false);
        final Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        foregroundTracker.events().logEvent("auto", "_s", bundle, time);
        final String referrer = foregroundTracker.prefs().referrer.get();
        // The "_ssr" event is logged only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(referrer)) {
            final Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            foregroundTracker.events().logEvent("auto", "_ssr", bundle2, time);
        }
    }

    @Override
    public Loader build(final LoaderRegistry registry) {
        // Type 27 wraps the registry's Uri-to-AssetFileDescriptor loader with the Resources
        // target. Type 26 uses the AssetManager target with this holder as opener, and any other
        // type builds a UriLoader over this holder; only type 27 reads the registry.
        switch (this.type) {
            default: {
                return new UriLoader(this);
            }
            case 27: {
                final Loader loader = registry.lookup(Uri.class, AssetFileDescriptor.class);
                final Resources resources = (Resources)this.target;
                return new AssetLoader(resources, loader);
            }
            case 26: {
                return new AssetLoader(0, (AssetManager)this.target, this);
            }
        }
    }

    /**
     * Checks "transfer" first and then "customUSSD", each against TableInfo.equals. It stops at
     * the first mismatch and returns a message holding both the expected and the found table.
     */
    public static RoomOpenHelper.ValidationResult validateSchema(final SupportSQLiteDatabase database) {
        // The map's size hint of 9 matches the number of columns; "id" alone is primary key
        // position 1, and both timeStamp columns default to CURRENT_TIMESTAMP.
        final HashMap hashMap = new HashMap(9);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        hashMap.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, 1));
        hashMap.put("smsMessage", new TableInfo.Column("smsMessage", "TEXT", false, 0, null, 1));
        hashMap.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        hashMap.put("isSuccessful", new TableInfo.Column("isSuccessful", "INTEGER", true, 0, null, 1));
        hashMap.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
        hashMap.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        // The empty foreign-key and index sets make this expected table declare neither.
        final TableInfo expected = new TableInfo("transfer", hashMap, new HashSet(0), new HashSet(0));
        final TableInfo found = TableInfo.read(database, "transfer");
        // A mismatch in "transfer" returns at once, so "customUSSD" is checked only when
        // "transfer" matches.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "transfer(com.belvotia.ussd.model.Transfer).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        final HashMap hashMap2 = new HashMap(6);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap2.put("USSDSteps", new TableInfo.Column("USSDSteps", "TEXT", false, 0, null, 1));
        hashMap2.put("simNumber", new TableInfo.Column("simNumber", "INTEGER", true, 0, null, 1));
        hashMap2.put("procedureType", new TableInfo.Column("procedureType", "TEXT", false, 0, null, 1));
        hashMap2.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, "CURRENT_TIMESTAMP", 1));
        final TableInfo expected2 = new TableInfo("customUSSD", hashMap2, new HashSet(0), new HashSet(0));
        final TableInfo found2 = TableInfo.read(database, "customUSSD");
        if (!expected2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, "customUSSD(com.belvotia.ussd.model.CustomUSSD).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        // Success carries a null message; only a mismatch result includes the expected and found
        // table text.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
