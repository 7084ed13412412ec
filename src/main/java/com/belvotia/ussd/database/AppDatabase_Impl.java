/*
 * Supplies the concrete Room database: schema version 2 with transfer and customUSSD tables, an
 * invalidation tracker over both, and lazily built DAOs. createOpenHelper wraps a RoomOpenHelper
 * delegate, which creates, drops, opens and validates the tables, in the SupportSQLiteOpenHelper
 * that the configuration's factory produces. clearAllTables empties both tables inside one
 * transaction. Each DAO getter uses double-checked locking on this instance, so every caller
 * shares one DAO per type.
 */
package com.belvotia.ussd.database;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.TransferDao;
import dao.AutoMigration;
import dao.CustomUssdDao;
import dao.CustomUssdInsertionAdapter;
import dao.CustomUssdWriteAdapter;
import data.UpdateCustomUssdStatement;

import android.content.Context;

import app.log.DispatchHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile TransferDao _transferDao;

  public volatile CustomUssdDao _customUssdDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 given to the delegate is the schema version that Room compares with the stored version
    // when deciding whether to migrate; the two hash strings after the delegate are matched
    // against the identity recorded in the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation safe to repeat; amount, isSuccessful and timeStamp must be
        // non-null, timeStamp takes a default when omitted, and the text columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transfer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` REAL NOT NULL, `number` TEXT, `smsMessage` TEXT, `network` TEXT, `type` TEXT, `isSuccessful` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customUSSD` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `USSDSteps` TEXT, `simNumber` INTEGER NOT NULL, `procedureType` TEXT, `timeStamp` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this during destructive migration, removing both tables so createAllTables
        // can build them again.
        _db.execSQL("DROP TABLE IF EXISTS `transfer`");
        _db.execSQL("DROP TABLE IF EXISTS `customUSSD`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is initialised so the tracker works
        // against this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return DispatchHolder.validateSchema(_db);
      }
    }, "07a877363a05e8e1a83eceb3f1c0fa56", "07a877363a05e8e1a83eceb3f1c0fa56");
    final Context context = config.context;
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build());
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // The tracker watches exactly these two table names; the empty maps mean there are no shadow
    // tables and no views to follow.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "transfer","customUSSD");
  }

  @Override
  public final void clearAllTables() {
    // Running the deletes in one transaction empties both tables together or leaves both
    // unchanged, and the finally block ends the transaction even if a statement throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `transfer`");
      _db.execSQL("DELETE FROM `customUSSD`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TransferDao.class, Collections.emptyList());
    _typeConvertersMap.put(CustomUssdDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    // Each call returns a new list holding one new AutoMigration instance.
    _autoMigrations.add(new AutoMigration());
    return _autoMigrations;
  }

  @Override
  public final TransferDao getTransferDao() {
    if (_transferDao != null) {
      return _transferDao;
    } else {
      // Locking on this database instance lets a thread that saw null wait while another creates
      // the DAO; the recheck inside the lock stops a second DAO from being built.
      synchronized(this) {
        if(_transferDao == null) {
          _transferDao = new TransferDao(this);
        }
        return _transferDao;
      }
    }
  }

  @Override
  public final CustomUssdDao getCustomUssdDao() {
    if (_customUssdDao != null) {
      return _customUssdDao;
    } else {
      synchronized(this) {
        if(_customUssdDao == null) {
          // Every field is set before the DAO is written to the volatile field, so other threads
          // never get a partly wired DAO.
          final CustomUssdDao _dao = new CustomUssdDao();
          _dao.database = this;
          _dao.insertionAdapter = new CustomUssdInsertionAdapter(this);
          _dao.updateStatement = new UpdateCustomUssdStatement(this);
          // One adapter class serves both deletion and update, told apart by the integer 1 or 2
          // passed with the database.
          _dao.deletionAdapter = new CustomUssdWriteAdapter(this, 1);
          _dao.updateAdapter = new CustomUssdWriteAdapter(this, 2);
          _customUssdDao = _dao;
        }
        return _customUssdDao;
      }
    }
  }
}
