/*
 * Supplies Room with the schema, the open callbacks, change tracking and the DAO instances for
 * AppDatabase over four tables. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops and validates tables from the shared TABLES, CREATE_TABLES and COLUMNS arrays, whose
 * indexes must line up. The identity hash is stored in Room's master table on create and compared
 * on every open. DAOs are built lazily, once per database instance. clearAllTables empties every
 * table in one transaction.
 */
package com.bradevel.loveknow.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bradevel.loveknow.model.dao.ChatModalDao;
import com.bradevel.loveknow.model.dao.ChatModalDao_Impl;
import com.bradevel.loveknow.model.dao.KeywordDao;
import com.bradevel.loveknow.model.dao.KeywordDao_Impl;
import com.bradevel.loveknow.model.dao.MessageDao;
import com.bradevel.loveknow.model.dao.MessageDao_Impl;
import com.bradevel.loveknow.model.dao.ToneDao;
import com.bradevel.loveknow.model.dao.ToneDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of AppDatabase (database "app_db", version 2), written by hand for
 * room-runtime 2.6.1 because room-compiler can't regenerate it. Tables and columns are the ones the
 * committed model/dao/*_Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Passed as both the identity hash and the legacy hash; an existing file whose master table
  // holds a different value fails Room's integrity check on open.
  private static final String IDENTITY_HASH = "6a1f0c3e52b8d94710e2c5a7b3d6f801";

  // Order must match COLUMNS row by row; the same list drives dropping, clearing and the
  // invalidation tracker.
  private static final String[] TABLES = {"chat_message", "chat_modal", "keyword", "tone"};

  // IF NOT EXISTS lets createAllTables run on a file that already has some of the tables.
  // chat_message is keyed on the text messageId, keyword on an autoincrement id, and chat_modal
  // and tone on integer ids without AUTOINCREMENT.
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `chat_message` (`messageType` TEXT, `msgText` TEXT, `msgStatus` TEXT, "
          + "`customType` INTEGER, `extraData` TEXT, `userId` INTEGER, `msgTime` INTEGER NOT NULL, "
          + "`isSystem` INTEGER NOT NULL, `messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`))",
      "CREATE TABLE IF NOT EXISTS `chat_modal` (`adminName` TEXT, `emoticons` TEXT, `gender` INTEGER, "
          + "`id` INTEGER NOT NULL, `isHot` INTEGER, `label` TEXT, `create_time` INTEGER NOT NULL, "
          + "`user_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `keyword` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
          + "`keyword` TEXT, `create_time` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `tone` (`id` INTEGER NOT NULL, `label` TEXT, `isHot` INTEGER NOT NULL, "
          + "`emoticons` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))"
  };

  /** The columns each table must have, in the order of TABLES. */
  private static final String[][] COLUMNS = {
      {"messageType", "msgText", "msgStatus", "customType", "extraData", "userId", "msgTime", "isSystem", "messageId"},
      {"adminName", "emoticons", "gender", "id", "isHot", "label", "create_time", "user_id"},
      {"id", "keyword", "create_time"},
      {"id", "label", "isHot", "emoticons", "create_time"}
  };

  // Volatile for the double-checked locking in chatModalDao, so a thread that reads a non-null
  // value also sees a fully built DAO; the three fields below follow the same rule.
  private volatile ChatModalDao _chatModalDao;

  private volatile KeywordDao _keywordDao;

  private volatile MessageDao _messageDao;

  private volatile ToneDao _toneDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 2 here is what RoomOpenHelper compares with the file's stored version to choose
    // between create, migrate and plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
          db.execSQL(sql);
        }
        // The master table and the hash are written after the app tables, in the same
        // createAllTables pass.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Registered callbacks hear of the destructive migration only after every table has been
        // dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker installs
        // itself on this same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration; none of the four tables here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Only column names are compared, as sets, so column order, types, nullability and keys
        // are not checked. Example: a tone table without isHot fails on tone, and the message
        // lists both sets.
        for (int i = 0; i < TABLES.length; i++) {
          final TableInfo _existing = TableInfo.read(db, TABLES[i]);
          final Set<String> _expected = new HashSet<String>(Arrays.asList(COLUMNS[i]));
          if (!_existing.columns.keySet().equals(_expected)) {
            // A false result makes RoomOpenHelper throw instead of opening the database.
            return new RoomOpenHelper.ValidationResult(false, TABLES[i] + "(com.bradevel.loveknow.model).\n"
                + " Expected columns:\n" + _expected + "\n Found:\n" + _existing.columns.keySet());
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder's configuration creates the helper, using the database name
    // from config and the callback built above.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches exactly the names in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM below
    // all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a delete failed; the full checkpoint moves WAL
      // pages back into the main file before VACUUM rewrites it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // transaction that endTransaction left open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that the converters each DAO declares as required have been supplied to the
    // builder.
    _typeConvertersMap.put(ChatModalDao.class, ChatModalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KeywordDao.class, KeywordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToneDao.class, ToneDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so the spec set and the migration list below are both
    // empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ChatModalDao chatModalDao() {
    // The unsynchronised read serves every call after the first; the second check inside the lock
    // stops two threads from each creating a DAO.
    if (_chatModalDao != null) {
      return _chatModalDao;
    }
    synchronized (this) {
      if (_chatModalDao == null) {
        _chatModalDao = new ChatModalDao_Impl(this);
      }
      return _chatModalDao;
    }
  }

  @Override
  public KeywordDao keywordDao() {
    // Same lazy, once-only creation as chatModalDao.
    if (_keywordDao != null) {
      return _keywordDao;
    }
    synchronized (this) {
      if (_keywordDao == null) {
        _keywordDao = new KeywordDao_Impl(this);
      }
      return _keywordDao;
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same lazy, once-only creation as chatModalDao.
    if (_messageDao != null) {
      return _messageDao;
    }
    synchronized (this) {
      if (_messageDao == null) {
        _messageDao = new MessageDao_Impl(this);
      }
      return _messageDao;
    }
  }

  @Override
  public ToneDao toneDao() {
    // Same lazy, once-only creation as chatModalDao.
    if (_toneDao != null) {
      return _toneDao;
    }
    synchronized (this) {
      if (_toneDao == null) {
        _toneDao = new ToneDao_Impl(this);
      }
      return _toneDao;
    }
  }
}
