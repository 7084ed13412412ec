/*
 * Provides the app's single Room database, named "transferList", and abstract accessors for the
 * transfer and custom USSD DAOs. getInstance builds it lazily under double-checked locking, using
 * the volatile instance field and a shared lock object, and always from the application context.
 * Queries and transaction calls go through getOpenHelper's writable database, and query first
 * applies the thread checks in assertNotMainThread and assertNotSuspendingTransaction.
 * endTransaction starts an async invalidation refresh only when no transaction remains open. A
 * subclass supplies the schema, open helper, tracker and DAOs through the abstract methods.
 */
package com.belvotia.ussd.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import storage.DelegatingOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.TransferDao;
import dao.CustomUssdDao;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;
import android.util.Log;

import checks.NullChecks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * volatile so a thread that sees a non-null value in the unlocked first check also sees a
     * fully built database.
     */
    public static volatile AppDatabase instance;
    public static final Object lock = new Object();
    public volatile SupportSQLiteDatabase database;
    public Executor internalQueryExecutor;
    public SupportSQLiteOpenHelper internalOpenHelper;
    public boolean allowMainThreadQueries;
    public List callbacks;
    public final InvalidationTracker invalidationTracker = getInvalidationTracker();
    public final LinkedHashMap autoMigrationSpecs = new LinkedHashMap<>();
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final ThreadLocal suspendingTransactionId = new ThreadLocal<>();
    public final LinkedHashMap typeConverters;

    public AppDatabase() {
        Collections.synchronizedMap(new LinkedHashMap<>());
        typeConverters = new LinkedHashMap<>();
    }

    public abstract TransferDao getTransferDao();
    public abstract CustomUssdDao getCustomUssdDao();

    public static AppDatabase getInstance(Context ctx) {
        // The first check skips locking once the database exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    Log.d("AppDatabase", "Creating new database instance");
                    // The application context is used so the singleton does not keep the calling
                    // Activity alive.
                    Context applicationContext = ctx.getApplicationContext();
                    if ("transferList".isBlank()) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    // Room resolves the generated AppDatabase_Impl subclass from
                    // AppDatabase.class, and the database file takes the name "transferList".
                    instance = Room.databaseBuilder(applicationContext, AppDatabase.class, "transferList").build();
                }
            }
        }

        Log.d("AppDatabase", "Getting the database instance");
        return instance;
    }

    /**
     * Returns helper if it is already an instance of clazz; otherwise unwraps one
     * DelegatingOpenHelper layer and recurses, returning null when the chain ends on a helper that
     * is neither.
     */
    public static Object unwrapOpenHelper(Class clazz, SupportSQLiteOpenHelper helper) {
        if (clazz.isInstance(helper)) {
            return helper;
        }
        return helper instanceof DelegatingOpenHelper
                ? unwrapOpenHelper(clazz, ((DelegatingOpenHelper) helper).getDelegate())
                : null;
    }

    /**
     * Does nothing when allowMainThreadQueries is set; otherwise throws if the calling thread is
     * the main looper's thread.
     */
    public final void assertNotMainThread() {
        if (allowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public final void assertNotSuspendingTransaction() {
        // Throws only when no transaction is open on the writable database but this thread still
        // has a suspending transaction id recorded.
        if (!getOpenHelper().getWritableDatabase().inTransaction() && suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public final void beginTransaction() {
        super.beginTransaction();
    }

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return Collections.emptyList();
    }

    public final SupportSQLiteOpenHelper getOpenHelper() {
        SupportSQLiteOpenHelper helper = super.getOpenHelper();
        if (helper == null) {
            NullChecks.throwUninitializedPropertyAccessException("internalOpenHelper");
            // throw null keeps this branch from falling through to return a null helper if the
            // call above returns.
            throw null;
        }
        return helper;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    public final void endTransaction() {
        getOpenHelper().getWritableDatabase().endTransaction();
        // With nested transactions the database stays in a transaction after an inner end, so the
        // refresh runs once, after the outermost transaction ends.
        if (!getOpenHelper().getWritableDatabase().inTransaction()) {
            // schedule a single refresh of the observed tables
            invalidationTracker.refreshVersionsAsync();
        }
    }

    public final Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        // Uses the cancellable query overload only when a signal is given; a null signal takes the
        // plain overload.
        return signal != null
                ? getOpenHelper().getWritableDatabase().query(query, signal)
                : getOpenHelper().getWritableDatabase().query(query);
    }

    public final void setTransactionSuccessful() {
        getOpenHelper().getWritableDatabase().setTransactionSuccessful();
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);
}
