/*
 * Runs one of three unrelated jobs chosen by mode, and the five Object fields hold that job's
 * inputs, cast to the types each branch needs. Mode 0 reads the airtime transfers for one network
 * and date range from Room and adds their amounts and counts into the activity's per-day maps. It
 * then builds one line data set for amounts and one for counts and posts them to a Handler. Mode 1
 * asks a measurement service for conditional user properties and dispatches the result, possibly
 * empty, to a receiver. Any other mode cancels every substream but one and cancels up to two
 * futures. It then removes the stream from the channel's uncommitted set and shuts down the
 * delayed transport once that set is empty and a shutdown status is stored.
 */
package app.ui2;

import measurement.ConsentPolicy;
import measurement.ConsentSettings;
import measurement.DmaConsentService;
import measurement.MeasurementService;

import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.internal.measurement.zzdl;
import com.belvotia.ussd.activity.AirtimeTransferAnalyticsActivity;
import com.belvotia.ussd.database.AppDatabase;

import app.dispatch.DispatchRunnable;

import androidx.room.RoomSQLiteQuery;
import rpc.core.UncommittedRetriableStreamsRegistry;
import app.data.TransferDao;
import app.model.TransferEntity;
import androidx.room.util.CursorUtil;
import rpc.StatusCode;
import rpc.core.ManagedChannelImpl;
import rpc.core.Substream;
import rpc.core.RetriableStream;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 builds the airtime charts, 1 fetches conditional properties,
     * and any other value commits a retriable stream.
     */
    public final int mode;
    /**
     * Mode 0 uses it as the list that receives amount entries. The default branch uses it as the
     * one substream left uncancelled.
     */
    public final Object second;
    /**
     * Mode 0 uses it as the network name, mode 1 as the origin, and the default branch as the
     * collection of substreams to cancel.
     */
    public final Object first;
    /**
     * Mode 0 uses it as the list that receives count entries, mode 1 as the consent settings, and
     * the default branch as a future to cancel, which may be null.
     */
    public final Object third;
    /**
     * Mode 0 uses it as the Handler the chart update is posted to, mode 1 as the receiver of the
     * properties, and the default branch as a second future, which may be null.
     */
    public final Object fourth;

    /**
     * The object the branch works on: the analytics activity, the consent service or the retriable
     * stream.
     */
    public final Object target;

    /**
     * Nothing is checked here; a value of the wrong type for the mode fails only when run casts
     * it.
     */
    public BackgroundTask(Object target, Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Stays null unless the default branch empties the uncommitted set while a shutdown status
        // is stored; only a non-null value leads to the transport shutdown.
        StatusCode statusCode = null;
        switch (this.mode) {
            case 0:
                AirtimeTransferAnalyticsActivity airtimeTransferAnalyticsActivity = (AirtimeTransferAnalyticsActivity) this.target;
                TransferDao transferDao = airtimeTransferAnalyticsActivity.database.getTransferDao();
                long startMillis = airtimeTransferAnalyticsActivity.startDate.getTimeInMillis();
                long endMillis = airtimeTransferAnalyticsActivity.endDate.getTimeInMillis();
                // The placeholders are bound in order: network, start millis, end millis. SQL
                // BETWEEN includes both ends, so a transfer stamped exactly at endMillis is
                // counted.
                RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM transfer WHERE type == 'AIRTIME' AND network == ? AND timeStamp BETWEEN ? AND ? ORDER BY timeStamp", 3);
                String network = (String) this.first;
                // A null network binds SQL NULL, and "network == NULL" is never true in SQL, so no
                // rows come back and the maps are left unchanged.
                if (network == null) {
                    sqlQuery.bindNull(1);
                } else {
                    sqlQuery.bindString(1, network);
                }
                sqlQuery.bindLong(2, startMillis);
                sqlQuery.bindLong(3, endMillis);
                AppDatabase appDatabase = transferDao.database;
                appDatabase.assertNotSuspendingTransaction();
                Cursor query = appDatabase.query(sqlQuery, null);
                ArrayList transfers;
                try {
                    // Each column index is looked up once by name; a missing column throws
                    // IllegalArgumentException before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int amountColumn = CursorUtil.getColumnIndexOrThrow(query, "amount");
                    int numberColumn = CursorUtil.getColumnIndexOrThrow(query, "number");
                    int smsMessageColumn = CursorUtil.getColumnIndexOrThrow(query, "smsMessage");
                    int networkColumn = CursorUtil.getColumnIndexOrThrow(query, "network");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int isSuccessfulColumn = CursorUtil.getColumnIndexOrThrow(query, "isSuccessful");
                    int timeStampColumn = CursorUtil.getColumnIndexOrThrow(query, "timeStamp");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(query, "date");
                    transfers = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        double amount = query.getDouble(amountColumn);
                        // Text columns are checked with isNull so that an SQL NULL becomes Java
                        // null rather than being read as text.
                        String number = query.isNull(numberColumn) ? null : query.getString(numberColumn);
                        String smsMessage = query.isNull(smsMessageColumn) ? null : query.getString(smsMessageColumn);
                        String transferNetwork = query.isNull(networkColumn) ? null : query.getString(networkColumn);
                        String type = query.isNull(typeColumn) ? null : query.getString(typeColumn);
                        // The flag is stored as an integer, and any nonzero value reads as true.
                        boolean isSuccessful = query.getInt(isSuccessfulColumn) != 0;
                        long timeStamp = query.getLong(timeStampColumn);
                        String date = query.isNull(dateColumn) ? null : query.getString(dateColumn);
                        TransferEntity transferEntity = new TransferEntity(amount, number, smsMessage, transferNetwork, type, timeStamp, date, isSuccessful);
                        transferEntity.id = query.getInt(idColumn);
                        transfers.add(transferEntity);
                    }
                } finally {
                    // Runs even when reading a row throws, so the cursor is closed and the query
                    // is handed back to Room on every path.
                    query.close();
                    sqlQuery.release();
                }
                new Timestamp(System.currentTimeMillis());
                // With no rows only a debug line is logged; the maps keep their current values,
                // and the charts below are still built from them.
                if (transfers.isEmpty() || transfers.size() == 0) {
                    Log.d("Data", " is empty");
                } else {
                    Iterator transferIterator = transfers.iterator();
                    while (transferIterator.hasNext()) {
                        TransferEntity entry = (TransferEntity) transferIterator.next();
                        // Only days already present as keys in amountsByDay are totalled.
                        // countsByDay is read under the same key, so it must have the same keys.
                        // Totals add to the existing values and nothing here resets them. For
                        // example, rows of 5.0 and 2.5 for one key add 7.5 to its amount and 2.0
                        // to its count.
                        if (airtimeTransferAnalyticsActivity.amountsByDay.containsKey(entry.date)) {
                            airtimeTransferAnalyticsActivity.amountsByDay.put(entry.date, Double.valueOf(((Double) airtimeTransferAnalyticsActivity.amountsByDay.get(entry.date)).doubleValue() + entry.amount));
                            airtimeTransferAnalyticsActivity.countsByDay.put(entry.date, Double.valueOf(((Double) airtimeTransferAnalyticsActivity.countsByDay.get(entry.date)).doubleValue() + 1.0d));
                        } else {
                            // A transfer whose date is not a key is skipped and adds nothing to
                            // either map.
                            Log.d(airtimeTransferAnalyticsActivity.analyticsLabel, "No place found for data");
                        }
                    }
                }
                // The x value is the list index, which ChartLabelFormatter maps back to the label.
                // Every key in dateKeys must exist in both maps, or unboxing the null value
                // throws NullPointerException.
                for (int index = 0; index < airtimeTransferAnalyticsActivity.dateKeys.size(); index++) {
                    ((List) this.second).add(new Entry((float) index, ((Double) airtimeTransferAnalyticsActivity.amountsByDay.get(airtimeTransferAnalyticsActivity.dateKeys.get(index))).floatValue()));
                    ((List) this.third).add(new Entry((float) index, ((Double) airtimeTransferAnalyticsActivity.countsByDay.get(airtimeTransferAnalyticsActivity.dateKeys.get(index))).floatValue()));
                }
                // Both sets carry the same label; the two charts are told apart only by which
                // LineData each one receives.
                LineDataSet amountDataSet = new LineDataSet((List) this.second, "AIRTIME");
                LineDataSet countDataSet = new LineDataSet((List) this.third, "AIRTIME");
                LineData amountData = new LineData(amountDataSet);
                LineData countData = new LineData(countDataSet);
                // The charts are views, so they get their data on the thread of the Handler in
                // fourth, the main one, and the follow-up is posted after it.
                Handler handler = (Handler) this.fourth;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        airtimeTransferAnalyticsActivity.amountChart.setData(amountData);
                        airtimeTransferAnalyticsActivity.countChart.setData(countData);
                    }
                });
                handler.post(new DispatchRunnable(this, 4));
                return;
            case 1:
                DmaConsentService dmaConsentService = (DmaConsentService) this.target;
                String origin = (String) this.first;
                String propertyName = (String) this.second;
                ConsentSettings consentSettings = (ConsentSettings) this.third;
                zzdl receiver = (zzdl) this.fourth;
                // Starts empty so that the dispatch in finally sends an empty list when there is
                // no service or the call fails.
                ArrayList properties = new ArrayList();
                try {
                    MeasurementService measurementService = dmaConsentService.measurementService;
                    if (measurementService == null) {
                        // With no service the call is skipped, and the empty list is still
                        // dispatched.
                        dmaConsentService.zzj().errorLog.log("Failed to get conditional properties; not connected to service", origin, propertyName);
                    } else {
                        // A null settings object throws NullPointerException here. That is not a
                        // RemoteException, so it leaves run after finally has dispatched the empty
                        // list.
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(consentSettings);
                        // The list is replaced only if both the remote call and the conversion
                        // return normally, and markSuccess is reached only in that case.
                        properties = ConsentPolicy.toConditionalProperties(measurementService.getConditionalUserProperties(origin, propertyName, consentSettings));
                        dmaConsentService.markSuccess();
                    }
                } catch (RemoteException e) {
                    dmaConsentService.zzj().errorLog.log("Failed to get conditional properties; remote exception", origin, propertyName, e);
                } finally {
                    // Runs on every path out of the try, so the receiver gets a reply whether the
                    // fetch worked, had no service or failed.
                    dmaConsentService.getResultDispatcher().dispatch(receiver, properties);
                }
                return;
            default:
                // Substreams are compared by reference, so every substream except the very object
                // in second is cancelled with CANCELLED_BECAUSE_COMMITTED.
                Iterator listenerIterator = ((Collection) this.first).iterator();
                while (listenerIterator.hasNext()) {
                    Substream clientListener = (Substream) listenerIterator.next();
                    if (clientListener != this.second) {
                        clientListener.stream.cancel(RetriableStream.CANCELLED_BECAUSE_COMMITTED);
                    }
                }
                // A null future is skipped. cancel(false) stops a task that has not started but
                // does not interrupt one that is running.
                Future firstFuture = (Future) this.third;
                if (firstFuture != null) {
                    firstFuture.cancel(false);
                }
                Future secondFuture = (Future) this.fourth;
                if (secondFuture != null) {
                    secondFuture.cancel(false);
                }
                RetriableStream stream = (RetriableStream) this.target;
                UncommittedRetriableStreamsRegistry streamsRegistry = ((ManagedChannelImpl) stream.streamProvider.channel).uncommittedRetriableStreamsRegistry;
                // The removal, the empty test and the read of shutdownStatus happen under one
                // lock, so no other thread changes the set between them.
                synchronized (streamsRegistry.lock) {
                    ((HashSet) streamsRegistry.uncommittedRetriableStreams).remove(stream);
                    if (((HashSet) streamsRegistry.uncommittedRetriableStreams).isEmpty()) {
                        // The stored status is taken only when this removal left the set empty; if
                        // no status was stored, the value stays null and nothing is shut down.
                        statusCode = (StatusCode) streamsRegistry.shutdownStatus;
                        streamsRegistry.uncommittedRetriableStreams = new HashSet();
                    }
                }
                if (statusCode != null) {
                    ((ManagedChannelImpl) streamsRegistry.channel).delayedTransport.shutdown(statusCode);
                    return;
                }
                return;
        }
    }
}
