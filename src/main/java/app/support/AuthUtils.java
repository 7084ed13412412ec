/*
 * Gathers stateless helpers for networking, tooltips and multi-factor data. These include a 304
 * response builder that merges cached and fresh headers, a stream reader that borrows buffers from
 * a pool, a body check by HTTP method, a pre-API-26 tooltip setter, and converters from raw
 * multi-factor records to phone or TOTP info. The abstract members declare the atomic field
 * operations a subclass must provide for a queued synchronizer and its nodes.
 */
package app.support;

import auth.TotpMfaInfo;
import auth.MfaInfo;
import auth.PhoneMfaInfo;

import futures.QueueHead;
import futures.QueueNode;
import futures.QueuedSynchronizer;

import network.CacheEntry;
import network.HeaderPair;
import network.NetLog;
import network.NetRequest;

import response.NetworkResponse;

import storage.BufferPool;
import storage.PooledByteStream;

import tooltip.TooltipApi26;
import tooltip.TooltipPopupHandler;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzafq;
import com.google.android.gms.internal.firebase_auth_api.zzagq;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public abstract class AuthUtils {

    /**
     * With min 0 and max 10, -3 gives 0, 15 gives 10 and 7 stays 7. The lower bound is tested
     * first, so if min exceeds max, any value below min still returns min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return (value > max) ? max : value;
    }

    /** Builds a 304 response that merges the cached headers with the ones received from the network. */
    public static NetworkResponse buildNotModifiedResponse(NetRequest request, long networkTimeMs, List<HeaderPair> list) {
        CacheEntry entry = request.cacheEntry;
        // Without a cache entry, the response has no body and only the network headers.
        if (entry == null) {
            return new NetworkResponse(304, null, true, networkTimeMs, list);
        }
        // Names compare case-insensitively, so a network "etag" hides a cached "ETag".
        TreeSet networkHeaderNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
        if (!list.isEmpty()) {
            Iterator<HeaderPair> it = list.iterator();
            while (it.hasNext()) {
                networkHeaderNames.add(it.next().name);
            }
        }
        List<HeaderPair> headers = new ArrayList<>(list);
        // The cached header list takes precedence over the header map, which is read only when the
        // list is null. Example: the network sends ETag and the cache has ETag and Content-Type,
        // so the result holds the network ETag plus the cached Content-Type.
        List<HeaderPair> allHeaders = entry.allResponseHeaders;
        if (allHeaders != null) {
            if (!allHeaders.isEmpty()) {
                for (HeaderPair header : allHeaders) {
                    if (!networkHeaderNames.contains(header.name)) {
                        headers.add(header);
                    }
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            for (Map.Entry<String, String> headerEntry : ((Map<String, String>) entry.responseHeaders).entrySet()) {
                if (!networkHeaderNames.contains(headerEntry.getKey())) {
                    headers.add(new HeaderPair(headerEntry.getKey(), headerEntry.getValue()));
                }
            }
        }
        // The body comes from the cache entry, because a 304 carries none of its own.
        return new NetworkResponse(304, entry.data, true, networkTimeMs, headers);
    }

    public static byte[] readStreamToBytes(InputStream inputStream, int size, BufferPool pool) throws IOException {
        PooledByteStream output = new PooledByteStream(pool, size);
        byte[] buffer = null;
        try {
            // Each read reuses one 1024-byte buffer borrowed from the pool, and the output is
            // sized from the size hint.
            buffer = pool.obtain(1024);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                NetLog.debug("Error occurred when closing InputStream");
            }
            pool.release(buffer);
            output.close();
        }
    }

    public static boolean requiresBody(String method) {
        // The comparison is exact and case-sensitive, so only "GET" and "HEAD" give false; "get"
        // and "POST" give true.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, tooltipText);
            return;
        }
        // Below API 26, a pending tooltip anchored to this same view is cleared before the new
        // text is applied.
        TooltipPopupHandler pendingHandler = TooltipPopupHandler.pendingHandler;
        if (pendingHandler != null && pendingHandler.anchorView == view) {
            TooltipPopupHandler.setPendingHandler(null);
        }
        // Null or empty text removes the tooltip: the one showing on this view is hidden, and the
        // long-click and hover listeners are cleared.
        if (TextUtils.isEmpty(tooltipText)) {
            TooltipPopupHandler activeHandler = TooltipPopupHandler.activeHandler;
            if (activeHandler != null && activeHandler.anchorView == view) {
                activeHandler.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The handler is built for the view and text and is not stored here.
        new TooltipPopupHandler(view, tooltipText);
    }

    public static MfaInfo convertMfaInfo(zzafq mfaInfo) {
        if (mfaInfo == null) {
            return null;
        }
        MfaInfo converted = null;
        // A non-empty phone number selects the phone variant. Failing that, a non-null zzb value
        // selects TOTP, and a record with neither gives null.
        if (!TextUtils.isEmpty(mfaInfo.zze())) {
            String uid = mfaInfo.zzd();
            String displayName = mfaInfo.zzc();
            long enrollmentTimestamp = mfaInfo.zza();
            String phoneNumber = mfaInfo.zze();
            Preconditions.checkNotEmpty(phoneNumber);
            converted = new PhoneMfaInfo(enrollmentTimestamp, uid, displayName, phoneNumber);
        } else if (mfaInfo.zzb() != null) {
            String uid = mfaInfo.zzd();
            String displayName = mfaInfo.zzc();
            long enrollmentTimestamp = mfaInfo.zza();
            zzagq totpInfo = mfaInfo.zzb();
            Preconditions.checkNotNull(totpInfo, "totpInfo cannot be null.");
            converted = new TotpMfaInfo(uid, displayName, enrollmentTimestamp, totpInfo);
        }
        return converted;
    }

    public static ArrayList convertMfaInfoList(List<zzafq> mfaInfoList) {
        // Null or empty input gives a new empty list, never null. Records that convert to null are
        // left out.
        if (mfaInfoList != null && !mfaInfoList.isEmpty()) {
            ArrayList infos = new ArrayList();
            Iterator<zzafq> it = mfaInfoList.iterator();
            while (it.hasNext()) {
                MfaInfo info = convertMfaInfo(it.next());
                if (info != null) {
                    infos.add(info);
                }
            }
            return infos;
        }
        return new ArrayList();
    }

    /**
     * Subclasses supply compare-and-set and plain accessors for a synchronizer's head, tail and
     * state, and setters for a node's next link and thread.
     */
    public abstract boolean compareAndSetHeadRef(QueuedSynchronizer queuedSynchronizer, QueueHead expect, QueueHead update);

    public abstract boolean compareAndSetStateValue(QueuedSynchronizer queuedSynchronizer, Object expect, Object update);

    public abstract boolean compareAndSetTailRef(QueuedSynchronizer queuedSynchronizer, QueueNode expect, QueueNode update);

    public abstract QueueHead getHeadRef(QueuedSynchronizer queuedSynchronizer);

    public abstract QueueNode getTailRef(QueuedSynchronizer queuedSynchronizer);

    public abstract void setNextNode(QueueNode node, QueueNode next);

    public abstract void setOwnerThread(QueueNode node, Thread thread);
}
