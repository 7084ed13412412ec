/*
 * Collects static helpers for an Android app: waiting on an already finished future without losing
 * interrupts, reading an ActivityResult from a Bundle across API levels, wiring a request queue,
 * rebuilding a URL's path and query, and reading theme attributes. The request queue's cache
 * worker and network workers all share the state object's queues, cache and delivery. The one
 * instance method chains reCAPTCHA tasks and relies on subclasses for fetchRecaptchaToken, which
 * it calls with a null key when the direct route does not apply.
 */
package app.support;

import androidx.activity.result.ActivityResult;
import compat.os.BundleCompat;
import app.log.AppUtils;
import app.log.DispatchHolder;
import app.ui2.DetailsHolder;

import authimpl.RecaptchaHelper;

import recaptcha.NullKeyTokenContinuation;
import recaptcha.RecaptchaTokenContinuation;

import futures.TaskFuture;

import http.WebUrl;

import httputil.TextScan;

import network.RequestQueueState;

import network.CacheWorker;
import network.NetworkWorker;

import packages.PackageUtils;

import recaptcha.RecaptchaManager;

import storage.DiskCache;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.TypedValue;

import com.google.android.gms.internal.firebase_auth_api.zzafn;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppHelper {

    /**
     * Precondition: the future must already be done, and this is checked before any get. Because
     * it is done, get returns at once, so an InterruptedException only makes the loop retry. The
     * interrupt is remembered, and the thread's flag is restored before returning or rethrowing,
     * so callers still see it.
     */
    public static void getUninterruptibly(TaskFuture future) throws ExecutionException {
        AppUtils.checkState(future, "Future was expected to be done: %s", future.isDone());
        boolean interrupted = false;
        while (true) {
            try {
                future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
        }
    }

    /**
     * Returns the ActivityResult stored under key, or null when the entry is missing or holds
     * another Parcelable type. On API 34 and later the typed BundleCompat lookup does the class
     * check; below that the raw value is fetched and filtered with isInstance.
     */
    public static Object getParcelableCompat(String key, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleCompat.getParcelable(bundle, key, ActivityResult.class);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (!ActivityResult.class.isInstance(parcelable)) {
            return null;
        }
        return parcelable;
    }

    /** Creates the request queue, stops any running workers and starts a cache worker plus four network workers. */
    public static RequestQueueState createRequestQueue(Context context) {
        PackageUtils packageUtils = new PackageUtils(26);
        DetailsHolder detailsHolder = new DetailsHolder(packageUtils);

        Context applicationContext = context.getApplicationContext();
        DetailsHolder detailsHolder2 = new DetailsHolder(applicationContext, 27);
        DiskCache diskCache = new DiskCache(detailsHolder2);
        // Delivery gets a Handler bound to the main looper, so whatever it posts runs on the main
        // thread.
        DispatchHolder dispatchHolder = new DispatchHolder(new Handler(Looper.getMainLooper()));

        RequestQueueState queueState = new RequestQueueState();
        queueState.sequence = new AtomicInteger();
        queueState.currentRequests = new HashSet();
        queueState.cacheQueue = new PriorityBlockingQueue<>();
        queueState.networkQueue = new PriorityBlockingQueue<>();
        queueState.finishedListeners = new ArrayList();
        queueState.eventListeners = new ArrayList();
        queueState.cache = diskCache;
        queueState.network = detailsHolder;
        // The four slots set the number of network workers, because the start loop below fills
        // every slot.
        queueState.dispatchers = new NetworkWorker[4];
        queueState.delivery = dispatchHolder;
        CacheWorker cacheWorker = queueState.cacheDispatcher;
        if (cacheWorker != null) {
            cacheWorker.quit();
        }
        NetworkWorker[] workers = queueState.dispatchers;
        for (NetworkWorker worker : workers) {
            if (worker != null) {
                worker.quitRequested = true;
                worker.interrupt();
            }
        }
        // The cache worker receives both queues, the shared cache and the delivery; its network
        // queue is the same instance that each network worker below takes from.
        CacheWorker cacheWorker2 = new CacheWorker((PriorityBlockingQueue) queueState.cacheQueue, queueState.networkQueue, queueState.cache, (DispatchHolder) queueState.delivery);
        queueState.cacheDispatcher = cacheWorker2;
        cacheWorker2.start();
        int i = 0;
        // Each worker is stored and then started at once, and all of them share the one network
        // queue, network holder, cache and delivery.
        while (i < queueState.dispatchers.length) {
            PriorityBlockingQueue priorityBlockingQueue = queueState.networkQueue;
            DetailsHolder detailsHolder3 = (DetailsHolder) queueState.network;
            DiskCache diskCache2 = queueState.cache;
            DispatchHolder dispatchHolder2 = (DispatchHolder) queueState.delivery;
            NetworkWorker worker2 = new NetworkWorker(priorityBlockingQueue, detailsHolder3, diskCache2, dispatchHolder2);
            queueState.dispatchers[i] = worker2;
            worker2.start();
            i++;
        }
        return queueState;
    }

    public static String getPathWithQuery(WebUrl url) {
        // Adding 3 skips the "://" after the scheme, so for scheme "http" (length 4) the search
        // starts at index 7. The path runs from the first '/' (char 47) after that point up to the
        // first '?' or '#'. The encoded query, when present, is appended after a '?', and any
        // fragment is dropped.
        int start = url.scheme.length() + 3;
        String fullUrl = url.url;
        int pathEnd = TextScan.delimiterOffset(fullUrl, fullUrl.indexOf(47, start), fullUrl.length(), "?#");
        String path = fullUrl.substring(fullUrl.indexOf(47, start), pathEnd);
        String query = url.encodedQuery();
        return query != null ? path + "?" + query : path;
    }

    public static TypedValue resolveThemeAttribute(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so an attribute pointing at another resource yields the
        // final value; an unresolved attribute gives null.
        if (context.getTheme().resolveAttribute(attrRes, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * A missing attribute throws IllegalArgumentException that names componentName and the
     * attribute's resource name, so the caller learns which theme entry to set.
     */
    public static int getThemeAttributeData(int attrRes, Context context, String componentName) {
        TypedValue typedValue = resolveThemeAttribute(context, attrRes);
        if (typedValue != null) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attrRes)));
    }

    /**
     * Runs the reCAPTCHA flow: when the email/password provider is enabled the token request is chained directly,
     * otherwise a token is fetched first.
     */
    public Task getRecaptchaTask(FirebaseAuth auth, String actionName, RecaptchaAction action) {
        // The helper records this instance as its source, and the same helper is handed to
        // whichever chain is built below.
        RecaptchaHelper recaptchaHelper = new RecaptchaHelper(1);
        recaptchaHelper.source = this;
        RecaptchaManager recaptchaManager = auth.getRecaptchaManager();

        if (recaptchaManager != null) {
            zzafn config = (zzafn) recaptchaManager.enterpriseConfig;
            // The direct chain is taken only when a manager exists, its enterpriseConfig is
            // non-null and zzb returns true for the provider key; every other case falls through
            // to the fallback.
            if (config != null && config.zzb("EMAIL_PASSWORD_PROVIDER")) {
                return recaptchaManager.requestToken(actionName, Boolean.FALSE, action)
                        .continueWithTask(recaptchaHelper)
                        .continueWithTask(new RecaptchaTokenContinuation(actionName, recaptchaManager, action, recaptchaHelper));
            }
        }
        // Fallback: the subclass fetches a token with a null key, and the continuation's fields
        // are filled before it is attached to that task.
        Task task = fetchRecaptchaToken(null);
        NullKeyTokenContinuation continuation = new NullKeyTokenContinuation();
        continuation.action = action;
        continuation.auth = auth;
        continuation.actionName = actionName;
        continuation.recaptchaHelper = recaptchaHelper;
        return task.continueWithTask(continuation);
    }

    /**
     * Subclasses return the task that fetches a token for the given key; getRecaptchaTask passes
     * null.
     */
    public abstract Task fetchRecaptchaToken(String recaptKey);
}
