/*
 * Runs one of many unrelated jobs, picked by kind, on whatever thread or executor receives it.
 * Each kind reads its inputs from owner, firstArg and secondArg with its own casts, so the
 * constructor used and the kind must agree with what that case expects. Kinds 0 to 2 read and
 * write the app's Room tables for the custom USSD and transfer-search screens, and 3 to 9 cover a
 * result callback, measurement work and a job-done report. The rest finish a network request,
 * replay lifecycle calls, schedule channel tasks, open a transport socket, or acknowledge a
 * received message.
 */
package app.dispatch;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.BufferedByteSource;
import io.ByteSource;

import app.ui2.TaskRunnable;

import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.DmaConsentService;
import measurement.EventRecord;
import rpctransport.ClientFrameHandler;
import measurement.JobCallback;
import measurement.MeasurementBinder;
import measurement.MeasurementCore;
import measurement.MeasurementFlags;
import measurement.MeasurementLog;
import measurement.MeasurementStore;
import measurement.IMeasurementService;
import measurement.UserAttribute;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import com.android.volley.VolleyError;
import network.NetworkRequest;
import network.ResponseListener;

import com.android.volley.Response;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragmentState;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.belvotia.ussd.activity.MainActivity;
import com.belvotia.ussd.activity.SearchTransferActivity;
import com.belvotia.ussd.activity.customUSSD.CreateEditCustomUSSD;
import com.belvotia.ussd.database.AppDatabase;

import rpc.ChannelSecurity;
import rpc.ConnectivityState;
import rpc.ProxiedAddress;
import rpc.QueuedTask;
import rpc.RpcInfo;
import rpc.RpcState;
import rpc.StatusCode;
import rpc.StatusException;
import rpc.TlsInfo;
import rpc.TransportAttributes;
import rpc.TransportKeys;

import rpcinternal.Authorities;
import rpcinternal.CallHandler;
import rpcinternal.ExecutorCallback;
import rpcinternal.RpcChannel;
import rpcinternal.TransportSecurityKeys;

import rpctransport.DeferredSink;
import rpctransport.PendingSource;
import rpctransport.SocketTransport;
import rpctransport.TlsUpgrader;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

import dao.CustomUssdDao;
import app.data.TransferDao;
import app.data.CustomUssdEntity;
import app.model.TransferEntity;
import androidx.room.util.CursorUtil;
import app.log.AppLogger;
import app.log.AppUtils;
import io.Okio;
import grpc.ChannelRunnable;
import app.payment.AuthenticatedJsonRequest;
import app.callbacks.ActionCompletionHandler;
import app.ui.adapter.OptionArrayAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import attr.AttributeBuilder;
import callback.ResultCallback;
import callback.ResultTask;
import exec.SerialExecutor;
import http2.FrameReader;
import http2.Http2Error;
import jobs.JobHelper;
import messaging.MessengerClient;
import messaging.OneWayRequest;
import messaging.ReceivedMessage;
import messaging.TaskExecutors;
import registry.StateCallbackRegistry;

public final class UssdTask implements Runnable {
  /**
   * Selects the branch of run(): values 0 through 15 each have their own case, and any other value
   * falls to the default branch that acknowledges a received message.
   */
  public final int kind;
  /**
   * These three inputs have no fixed type; each branch casts them to what it needs, so a task
   * built with inputs that do not match its kind fails with a ClassCastException when it runs.
   */
  public Object firstArg;
  public Object secondArg;
  public Object owner;

  /**
   * Leaves owner, firstArg and secondArg null; every branch of run() reads at least one of them,
   * so they have to be set on the public fields before the task runs.
   */
  public UssdTask(int kind) {
    this.kind = kind;
  }

  /**
   * Stores the arguments in declaration order; UssdClickListener builds kind 0 through this
   * overload with the screen, the trimmed name and the whitespace-free steps.
   */
  public UssdTask(Object owner, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  /**
   * The order differs from the other four-argument constructor: the second argument goes to
   * secondArg and the String to firstArg.
   */
  public UssdTask(Object owner, Object secondArg, String firstArg, int kind) {
    this.kind = kind;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.owner = owner;
  }

  /**
   * The flag is ignored, and the fourth argument becomes the owner.
   */
  public UssdTask(int kind, Object firstArg, Object secondArg, Object owner, boolean ignored) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.owner = owner;
  }

  /**
   * Waits for the latch in firstArg, opens a socket directly or through a proxy, and wraps it in
   * TLS when the transport has an SSL factory. It then attaches the socket to the deferred sink in
   * secondArg, records addresses and security level in the transport attributes, and always
   * installs a frame handler.
   */
  private final void connectSocket() {
    // Blocks until the latch reaches zero; an interrupt ends the wait early and restores the
    // thread's interrupt flag, after which the connect still goes ahead.
    try {
      ((CountDownLatch) this.firstArg).await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    // Starts with a reader over a PendingSource so the frame handler installed in finally has a
    // source even when the connect fails before any socket exists.
    BufferedByteSource source = new BufferedByteSource(new PendingSource());
    SSLSession session = null;
    SocketTransport transport = (SocketTransport) this.owner;
    // A StatusException shuts the transport down with INTERNAL_ERROR and that status, and any
    // other exception goes to onException; both paths return before the lock block but still run
    // finally.
    try {
      ProxiedAddress proxiedAddress = transport.proxiedAddress;
      Socket socket;
      // Without a proxy, the transport's own socket factory connects straight to its address and
      // port.
      if (proxiedAddress == null) {
        socket = transport.socketFactory.createSocket(transport.address.getAddress(), ((SocketTransport) this.owner).address.getPort());
      } else {
        SocketAddress proxyAddress = proxiedAddress.proxyAddress;
        // Only InetSocketAddress proxies are handled; any other address type becomes a
        // StatusException, which the catch below turns into a shutdown.
        if (proxyAddress instanceof InetSocketAddress) {
          socket = SocketTransport.createProxySocket(transport, proxiedAddress.target, (InetSocketAddress) proxyAddress, proxiedAddress.user, proxiedAddress.password);
        } else {
          throw new StatusException(StatusCode.ERROR.withDescription("Unsupported SocketAddress implementation " + String.valueOf(((SocketTransport) this.owner).proxiedAddress.proxyAddress.getClass())));
        }
      }
      SSLSocketFactory sslSocketFactory = transport.sslSocketFactory;
      // A non-null SSL factory turns TLS on. The plain socket is wrapped, and the peer name is the
      // host parsed from the authority URI, or the raw authority when that URI has no host.
      if (sslSocketFactory != null) {
        String authority = transport.authority;
        URI uri = Authorities.toUri(authority);
        SSLSocket sslSocket = TlsUpgrader.upgrade(sslSocketFactory, socket, uri.getHost() != null ? uri.getHost() : authority, ((SocketTransport) this.owner).getTargetPort(), ((SocketTransport) this.owner).connectionSpec);
        socket = sslSocket;
        session = sslSocket.getSession();
      }
      // Disables Nagle's algorithm so small frames are written out without waiting to be
      // coalesced.
      socket.setTcpNoDelay(true);
      ByteSource socketSource = Okio.source(socket);
      // Replaces the pending source with one that reads the socket, then attaches the socket's
      // sink so writes queued on the deferred sink reach the peer.
      source = new BufferedByteSource(socketSource);
      ((DeferredSink) this.secondArg).attach(Okio.sink(socket), socket);
      TransportAttributes attributes = transport.attributes;
      AttributeBuilder builder = new AttributeBuilder(attributes);
      builder.set(TransportKeys.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
      builder.set(TransportKeys.LOCAL_ADDRESS, socket.getLocalSocketAddress());
      builder.set(TransportKeys.SSL_SESSION, session);
      // The security level follows from whether TLS ran: NONE without a session,
      // PRIVACY_AND_INTEGRITY with one.
      builder.set(TransportSecurityKeys.SECURITY_LEVEL, session == null ? ChannelSecurity.NONE : ChannelSecurity.PRIVACY_AND_INTEGRITY);
      // The attributes are rebuilt from the previous set plus these four keys and replace it as a
      // whole.
      transport.attributes = builder.build();
    } catch (StatusException statusException) {
      ((SocketTransport) this.owner).shutdownWithError(0, Http2Error.INTERNAL_ERROR, statusException.status);
      return;
    } catch (Exception e) {
      ((SocketTransport) this.owner).onException(e);
      return;
    } finally {
      // the frame handler reads from whichever source is current, also after a failure
      transport.frameHandler = new ClientFrameHandler(transport, new FrameReader(source));
    }
    synchronized (((SocketTransport) this.owner).lock) {
      if (session != null) {
        new TlsInfo(session);
      }
    }
  }

  /**
   * Holds the monitor of the AtomicReference in firstArg throughout, and that reference also
   * carries the result. A thread waiting on the same object for the id is woken by the notify in
   * finally, whichever path is taken.
   */
  private final void fetchAppInstanceId() {
    synchronized (((AtomicReference) this.firstArg)) {
      try {
        // Analytics-storage consent decides the path: granted asks the bound service for the id,
        // denied clears the id in the identity, the stored preference and the reference.
        if (((DmaConsentService) this.owner).getStorage().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
          DmaConsentService consentService = (DmaConsentService) this.owner;
          IMeasurementService service = consentService.service;
          // With no bound service it logs and returns, leaving the reference unchanged; finally
          // still notifies.
          if (service == null) {
            consentService.getLog().error.log("Failed to get app instance id");
            return;
          }
          Preconditions.checkNotNull((ConsentSettings) this.secondArg);
          ((AtomicReference) this.firstArg).set(service.getAppInstanceId((ConsentSettings) this.secondArg));
          String appInstanceId = (String) ((AtomicReference) this.firstArg).get();
          // A null id from the service stays in the reference but is not written to the identity
          // or the preference.
          if (appInstanceId != null) {
            ((DmaConsentService) this.owner).getIdentity().setAppInstanceId(appInstanceId);
            ((DmaConsentService) this.owner).getStorage().appInstanceIdPref.set(appInstanceId);
          }
          ((DmaConsentService) this.owner).recordServiceCall();
        } else {
          ((DmaConsentService) this.owner).getLog().debug.log("Analytics storage consent denied; will not get app instance id");
          ((DmaConsentService) this.owner).getIdentity().setAppInstanceId(null);
          ((DmaConsentService) this.owner).getStorage().appInstanceIdPref.set(null);
          ((AtomicReference) this.firstArg).set(null);
        }
      } catch (RemoteException e) {
        ((DmaConsentService) this.owner).getLog().error.logWithValue("Failed to get app instance id", e);
      } finally {
        // wakes the thread waiting for the id on every path
        ((AtomicReference) this.firstArg).notify();
      }
    }
  }

  /**
   * Delivers the response in secondArg to the request in firstArg, updates the request's markers
   * or finishes it, and then runs owner when it is set.
   */
  private final void finishRequest() {
    ((NetworkRequest) this.firstArg).markDelivered();
    // A null error means success: the result goes to the request's listener as a JSONObject, which
    // assumes the request is an AuthenticatedJsonRequest.
    Response cacheState = (Response) this.secondArg;
    VolleyError error = (VolleyError) cacheState.error;
    if (error == null) {
      com.android.volley.Request request = (com.android.volley.Request) this.firstArg;
      Object obj = cacheState.result;
      AuthenticatedJsonRequest jsonRequest = (AuthenticatedJsonRequest) request;
      Response.Listener listener;
      // The listener is read under the request's lock; when it is null, the result is not
      // delivered to anyone.
      synchronized (jsonRequest.lock) {
        listener = jsonRequest.listener;
      }
      if (listener != null) {
        listener.onResponse((JSONObject) obj);
      }
    } else {
      ((NetworkRequest) this.firstArg).deliverError(error);
    }
    // An intermediate response only adds a marker and leaves the request open; any other response
    // finishes it with "done".
    if (((Response) this.secondArg).intermediate) {
      ((NetworkRequest) this.firstArg).addMarker("intermediate-response");
    } else {
      ((NetworkRequest) this.firstArg).finish("done");
    }
    // The optional owner runnable runs last, after delivery and finish.
    Runnable runnable = (Runnable) this.owner;
    if (runnable != null) {
      runnable.run();
    }
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0: {
        // Updates the existing custom USSD row whose id comes from the screen's customUssd; the
        // listener schedules this kind only when customUssd is not null.
        CreateEditCustomUSSD screen = (CreateEditCustomUSSD) this.owner;
        CustomUssdDao dao = screen.database.getCustomUssdDao();
        int ussdType = screen.simIndex;
        String ussdTypeName = screen.type;
        int id = screen.customUssd.id;
        AppDatabase database = dao.database;
        // Needs to run off the main thread, which is why the listener hands this task to the disk
        // executor.
        database.assertNotMainThread();
        SharedSQLiteStatement updateStatement = dao.updateStatement;
        // The shared statement is acquired here and released in the outer finally, so it is handed
        // back even when the update throws.
        SupportSQLiteStatement statement = updateStatement.acquire();
        // Binding order: 1 name, 2 steps, 3 SIM index, 4 type, 5 row id as the key; a null string
        // binds as SQL NULL.
        String name = (String) this.firstArg;
        if (name == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, name);
        }
        String steps = (String) this.secondArg;
        if (steps == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, steps);
        }
        statement.bindLong(3, ussdType);
        if (ussdTypeName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, ussdTypeName);
        }
        statement.bindLong(5, id);
        // The update runs in a transaction that is marked successful only if executeUpdateDelete
        // returns, and endTransaction then commits or rolls back accordingly.
        try {
          database.beginTransaction();
          try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          updateStatement.release(statement);
        }
        AppLogger.debug(UssdTask.class, "Custom USSD Updated");
        // Closes the edit screen once the row has been written.
        screen.finish();
        return;
      }
      case 1: {
        // Loads every custom USSD entry on this thread, appends each one to the caller's list in
        // firstArg and its name to a new list, then posts an adapter for the ListView to the main
        // thread.
        List results = (List) this.firstArg;
        ListView listView = (ListView) this.secondArg;
        MainActivity activity = (MainActivity) this.owner;
        ArrayList names = new ArrayList<>();
        Looper mainLooper = Looper.getMainLooper();
        Handler handler = new Handler(mainLooper);
        try {
          ArrayList entries = activity.database.getCustomUssdDao().getAll();
          // With no entries nothing is posted, so the ListView keeps the adapter it had before.
          if (entries.size() != 0) {
            for (int i = 0; i < entries.size(); i++) {
              names.add(((CustomUssdEntity) entries.get(i)).name);
              results.add((CustomUssdEntity) entries.get(i));
            }
            // The adapter is built here but set on the list through AdapterTask on the main
            // looper.
            OptionArrayAdapter adapter = new OptionArrayAdapter(activity, 0, names);
            handler.post(new AdapterTask(listView, adapter));
          }
        } catch (Exception e) {
          AppLogger.error(MainActivity.class, "encountered exception while trying to load custom USSDs");
          // On failure the UI thread runs DispatchRunnable kind 5. Entries added before the error stay
          // in the list.
          activity.runOnUiThread(new DispatchRunnable(activity, 5));
        }
        return;
      }
      case 2: {
        // Searches transfers either by number substring or by exact amount, newest first, and
        // appends matches to activity.results before posting TaskRunnable kind 8 to the handler in
        // secondArg.
        SearchTransferActivity activity = (SearchTransferActivity) this.owner;
        // Any searchColumn other than "number" selects the amount search.
        boolean byNumber = activity.searchColumn.equals("number");
        String query = (String) this.firstArg;
        ArrayList<TransferEntity> list;
        if (byNumber) {
          TransferDao dao = activity.database.getTransferDao();
          // Wraps the query in % wildcards so LIKE matches it anywhere in the number; for example
          // "55" becomes "%55%" and matches "0551234".
          String pattern = "%" + query + "%";
          RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM transfer WHERE number LIKE ? ORDER BY timeStamp DESC", 1);
          if (pattern == null) {
            sqlQuery.bindNull(1);
          } else {
            sqlQuery.bindString(1, pattern);
          }
          AppDatabase database = dao.database;
          database.assertNotMainThread();
          Cursor cursor = database.query(sqlQuery, null);
          try {
            // Column indexes are looked up once by name before the row loop; a column missing from
            // the result throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int smsMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsMessage");
            int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isSuccessfulIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSuccessful");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int count = cursor.getCount();
            // The list is sized to the cursor's row count.
            list = new ArrayList<>(count);
            while (cursor.moveToNext()) {
              double amount = cursor.getDouble(amountIndex);
              String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
              String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
              String network = cursor.isNull(networkIndex) ? null : cursor.getString(networkIndex);
              String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
              // isSuccessful is stored as an integer, and any non-zero value reads as true.
              boolean isSuccessful = cursor.getInt(isSuccessfulIndex) != 0;
              long timeStamp = cursor.getLong(timeStampIndex);
              String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
              TransferEntity entity = new TransferEntity(amount, number, smsMessage, network, type, timeStamp, date, isSuccessful);
              // The id is set after construction because the constructor takes none.
              entity.id = cursor.getInt(idIndex);
              list.add(entity);
            }
          } finally {
            // The cursor and the query are released in finally, also when reading a row throws.
            cursor.close();
            sqlQuery.release();
          }
        } else {
          TransferDao dao = activity.database.getTransferDao();
          // The query text must parse as a double: "50" matches a stored amount of 50.0, and
          // non-numeric text throws NumberFormatException before any query runs.
          double queryAmount = Double.parseDouble(query);
          RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM transfer WHERE amount == ? ORDER BY timeStamp DESC", 1);
          sqlQuery.bindDouble(1, queryAmount);
          AppDatabase database = dao.database;
          database.assertNotMainThread();
          Cursor cursor = database.query(sqlQuery, null);
          try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
            int smsMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "smsMessage");
            int networkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "network");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int isSuccessfulIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSuccessful");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int count = cursor.getCount();
            list = new ArrayList<>(count);
            while (cursor.moveToNext()) {
              double amount = cursor.getDouble(amountIndex);
              String number = cursor.isNull(numberIndex) ? null : cursor.getString(numberIndex);
              String smsMessage = cursor.isNull(smsMessageIndex) ? null : cursor.getString(smsMessageIndex);
              String network = cursor.isNull(networkIndex) ? null : cursor.getString(networkIndex);
              String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
              boolean isSuccessful = cursor.getInt(isSuccessfulIndex) != 0;
              long timeStamp = cursor.getLong(timeStampIndex);
              String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
              TransferEntity entity = new TransferEntity(amount, number, smsMessage, network, type, timeStamp, date, isSuccessful);
              entity.id = cursor.getInt(idIndex);
              list.add(entity);
            }
          } finally {
            cursor.close();
            sqlQuery.release();
          }
        }
        // Matches are appended to activity.results, not swapped in for its old contents; an empty
        // result only logs.
        if (!list.isEmpty() && list.size() != 0) {
          for (TransferEntity entity : list) {
            activity.results.add(entity);
            Log.d("Data: ", entity.number);
          }
        } else {
          Log.d("Data", " is empty");
        }
        // Hands this task to TaskRunnable kind 8, posted to the handler held in secondArg.
        TaskRunnable taskRunnable = new TaskRunnable(this, 8);
        ((Handler) this.secondArg).post(taskRunnable);
        return;
      }
      case 3: {
        // Runs the Callable in firstArg on this thread; an Exception leaves the result null, and
        // the callback in secondArg is still reached through a ResultTask posted to the handler in
        // owner.
        Object result = null;
        try {
          result = ((Callable) this.firstArg).call();
        } catch (Exception e) {
        }
        ResultCallback callback = (ResultCallback) this.secondArg;
        ResultTask resultTask = new ResultTask(5, callback, result, false);
        ((Handler) this.owner).post(resultTask);
        return;
      }
      case 4: {
        // Saves or clears the default event parameters in owner for the app id in firstArg.
        MeasurementCore core = ((MeasurementBinder) this.secondArg).core;
        boolean clearEnabled = core.getConfig().isEnabled(null, MeasurementFlags.DEFAULT_PARAMS_CLEAR_ENABLED);
        boolean clearStoreEnabled = core.getConfig().isEnabled(null, MeasurementFlags.DEFAULT_PARAMS_CLEAR_STORE_ENABLED);
        Bundle parameters = (Bundle) this.owner;
        boolean empty = parameters.isEmpty();
        String appId = (String) this.firstArg;
        // Clearing needs all three conditions: an empty bundle and both clear flags on. An empty
        // bundle with either flag off is saved as an empty set.
        if (empty && clearEnabled && clearStoreEnabled) {
          MeasurementStore store = core.store;
          // The store is initialized before use in both branches.
          MeasurementCore.ensureInitialized(store);
          store.clearDefaultEventParameters(appId);
        } else {
          MeasurementStore store = core.store;
          MeasurementCore.ensureInitialized(store);
          store.saveDefaultEventParameters(appId, parameters);
        }
        return;
      }
      case 5: {
        MeasurementBinder binder = (MeasurementBinder) this.owner;
        // Checks that this is the worker thread before processing the event in secondArg for the
        // app id in firstArg.
        binder.core.checkOnWorkerThread();
        binder.core.processEvent((EventRecord) this.secondArg, (String) this.firstArg);
        return;
      }
      case 6: {
        MeasurementBinder binder = (MeasurementBinder) this.owner;
        binder.core.checkOnWorkerThread();
        UserAttribute attribute = (UserAttribute) this.firstArg;
        Object value = attribute.getValue();
        ConsentSettings settings = (ConsentSettings) this.secondArg;
        // A null attribute value means deleting the attribute by name; any other value is set with
        // the given settings.
        if (value == null) {
          binder.core.deleteUserAttribute(attribute.name, settings);
        } else {
          binder.core.setUserAttribute(attribute, settings);
        }
        return;
      }
      case 7:
        fetchAppInstanceId();
        return;
      case 8: {
        ConsentSettings settings = (ConsentSettings) this.firstArg;
        DmaConsentService consentService = (DmaConsentService) this.owner;
        IMeasurementService service = consentService.service;
        // Without a bound service it only logs; a RemoteException from the call is logged the same
        // way and not rethrown.
        if (service == null) {
          consentService.getLog().error.log("Failed to send default event parameters to service");
        } else {
          try {
            Preconditions.checkNotNull(settings);
            service.sendDefaultEventParameters(settings, (Bundle) this.secondArg);
          } catch (RemoteException e1) {
            consentService.getLog().error.logWithValue("Failed to send default event parameters to service", e1);
          }
        }
        return;
      }
      case 9: {
        // Logs completion and reports the JobParameters in owner as done through the helper's
        // callback.
        JobHelper helper = (JobHelper) this.firstArg;
        ((MeasurementLog) this.secondArg).verbose.log("AppMeasurementJobService processed last upload request.");
        ((JobCallback) helper.callback).onJobDone((JobParameters) this.owner);
        return;
      }
      case 10:
        finishRequest();
        return;
      case 11: {
        // Brings a callback added late up to the host's current state by calling its methods in
        // order, one per level reached: state 3 gives onCreate, onStart, onResume, and state 5
        // adds onStop and onDestroy.
        LifecycleFragmentState fragment = (LifecycleFragmentState) this.owner;
        int state = fragment.lifecycleState;
        LifecycleCallback lifecycleCallback = (LifecycleCallback) this.secondArg;
        // replays the lifecycle steps the host has already passed through
        if (state > 0) {
          Bundle bundle = null;
          Bundle savedState = fragment.savedState;
          // onCreate gets the bundle saved under the key in firstArg, or null when there is no
          // saved state or nothing under that key.
          if (savedState != null) {
            bundle = savedState.getBundle((String) this.firstArg);
          }
          lifecycleCallback.onCreate(bundle);
        }
        if (fragment.lifecycleState >= 2) {
          lifecycleCallback.onStart();
        }
        if (fragment.lifecycleState >= 3) {
          lifecycleCallback.onResume();
        }
        if (fragment.lifecycleState >= 4) {
          lifecycleCallback.onStop();
        }
        if (fragment.lifecycleState >= 5) {
          lifecycleCallback.onDestroy();
        }
        return;
      }
      // Queues the task in firstArg on the serial executor in owner; toString for this kind
      // describes the runnable in secondArg.
      case 12:
        ((SerialExecutor) this.owner).execute((QueuedTask) this.firstArg);
        return;
      // Forwards the state in firstArg and the info in secondArg to the call handler's listener.
      case 13:
        ((CallHandler) this.owner).listener.onUpdate((RpcState) this.firstArg, (RpcInfo) this.secondArg);
        return;
      case 14: {
        RpcChannel channel = (RpcChannel) this.owner;
        StateCallbackRegistry registry = channel.stateCallbacks;
        Runnable callback = (Runnable) this.firstArg;
        Executor executor = channel.executor;
        ConnectivityState source = (ConnectivityState) this.secondArg;
        AppUtils.checkNotNull(callback, "callback");
        AppUtils.checkNotNull(executor, "executor");
        AppUtils.checkNotNull(source, "source");
        ChannelRunnable runnable = (ChannelRunnable) callback;
        // Pairs the callback with the channel's executor so a registered entry can later run on
        // that executor.
        ExecutorCallback entry = new ExecutorCallback(runnable, executor);
        // runs at once unless the state is still the one being watched
        if ((ConnectivityState) registry.currentState != source) {
          executor.execute(runnable);
        } else {
          ((ArrayList) registry.callbacks).add(entry);
        }
        return;
      }
      case 15:
        connectSocket();
        return;
      default: {
        ReceivedMessage message = (ReceivedMessage) this.secondArg;
        Intent intent = message.intent;
        // The message id comes from "google.message_id", falling back to "message_id"; a missing
        // or empty id yields an already-completed task with a null result and sends nothing.
        String messageId = intent.getStringExtra("google.message_id");
        Task task;
        if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
          task = Tasks.forResult(null);
        } else {
          // Builds the acknowledgement: the same id, the product id only when the intent carries
          // that extra, and the supports_message_handled flag.
          Bundle bundle = new Bundle();
          Intent messageIntent = message.intent;
          String messageId2 = messageIntent.getStringExtra("google.message_id");
          bundle.putString("google.message_id", messageId2 == null ? messageIntent.getStringExtra("message_id") : messageId2);
          Intent productIntent = message.intent;
          Integer productId = null;
          if (productIntent.hasExtra("google.product_id")) {
            productId = productIntent.getIntExtra("google.product_id", 0);
          }
          if (productId != null) {
            bundle.putInt("google.product_id", productId);
          }
          bundle.putBoolean("supports_message_handled", true);
          MessengerClient client = MessengerClient.getInstance((Context) this.firstArg);
          int requestId;
          synchronized (client) {
            // Request ids come from the shared client under its lock, so concurrent senders get
            // distinct values.
            requestId = client.nextRequestId++;
          }
          task = client.send(new OneWayRequest(requestId, 2, bundle, 0));
        }
        // Either task, sent or already completed, runs ActionCompletionHandler kind 4 with the
        // latch in owner on the thread that completes it.
        CountDownLatch latch = (CountDownLatch) this.owner;
        task.addOnCompleteListener(TaskExecutors.DIRECT, new ActionCompletionHandler(latch, 4));
        return;
      }
    }
  }

  /**
   * Only kind 12 has its own description, built from the runnable in secondArg; every other kind
   * uses Object's default.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 12:
        return ((Runnable) this.secondArg).toString() + "(scheduled in SynchronizationContext)";
      default:
        return super.toString();
    }
  }
}
