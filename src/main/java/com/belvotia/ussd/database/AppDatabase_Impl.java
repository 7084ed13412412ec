package com.belvotia.ussd.database;

import callbacks.OpenHelperCallback;

import storage.DatabaseConfiguration;
import storage.InvalidationTracker;

import sqlhelper.SupportSQLiteOpenHelper;

import sqlframework.FrameworkSQLiteOpenHelper;

import dao.AutoMigration;
import dao.CustomUssdDao2;
import dao.CustomUssdInsertionAdapter;
import dao.CustomUssdWriteAdapter;
import dao.HistoryDatabaseHolder;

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
  public volatile HistoryDatabaseHolder _transferDao;

  public volatile CustomUssdDao2 _customUssdDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final OpenHelperCallback _openCallback = new OpenHelperCallback(config, new DispatchHolder(this, 13));
    final Context context = config.context;
    // config.name is passed through as the database name.
    final SupportSQLiteOpenHelper _helper = new FrameworkSQLiteOpenHelper(context, config.name, _openCallback);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the two named tables.
    final HashMap shadowTablesMap = new HashMap<>(0);
    final HashMap _viewTables = new HashMap<>(0);
    // Runs from the base class field initializer before this class's fields are assigned. It must
    // use only `this` and locals, as it does.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "transfer","customUSSD");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(HistoryDatabaseHolder.class, Collections.emptyList());
    _typeConvertersMap.put(CustomUssdDao2.class, Collections.emptyList());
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
    // One auto migration is registered, while getRequiredAutoMigrationSpecs reports no required
    // specs.
    _autoMigrations.add(new AutoMigration());
    return _autoMigrations;
  }

  // Double-checked creation on a volatile field. The fast path takes no lock once the DAO exists.
  @Override
  public final HistoryDatabaseHolder getTransferDao() {
    if (_transferDao != null) {
      return _transferDao;
    } else {
      synchronized(this) {
        if(_transferDao == null) {
          _transferDao = new HistoryDatabaseHolder(this);
        }
        return _transferDao;
      }
    }
  }

  @Override
  public final CustomUssdDao2 getCustomUssdDao() {
    if (_customUssdDao != null) {
      return _customUssdDao;
    } else {
      synchronized(this) {
        if(_customUssdDao == null) {
          // The DAO is fully wired before being published to the volatile field, so other threads
          // never see a partly set up one.
          final CustomUssdDao2 _dao = new CustomUssdDao2();
          _dao.database = this;
          _dao.insertionAdapter = new CustomUssdInsertionAdapter(this);
          new CustomUssdWriteAdapter(this, 0);
          _dao.deletionAdapter = new CustomUssdWriteAdapter(this, 1);
          _dao.updateAdapter = new CustomUssdWriteAdapter(this, 2);
          _customUssdDao = _dao;
        }
        return _customUssdDao;
      }
    }
  }
}
