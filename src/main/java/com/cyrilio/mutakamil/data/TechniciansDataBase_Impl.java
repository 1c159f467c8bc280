/*
 * Room database for one table, SubDepartment. createOpenHelper wraps a RoomOpenHelper delegate
 * that creates, drops and validates that table and passes lifecycle events to the registered
 * callbacks. The SQLite helper itself comes from the factory in the configuration. The
 * invalidation tracker watches only SubDepartment, clearAllTables empties it, and servicesDao
 * creates one ServicesDao_Impl on first use and then reuses it.
 */
package com.cyrilio.mutakamil.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TechniciansDataBase_Impl extends TechniciansDataBase {
  // volatile so that servicesDao's first, unlocked check sees either null or a fully built DAO.
  private volatile ServicesDao _servicesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to the delegate must match the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and types follow the SubDepartment entity, as ServicesDao_Impl binds them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubDepartment` (`id` INTEGER NOT NULL, `name` TEXT, `checkStatus` INTEGER NOT NULL, `name_en` TEXT, `image` TEXT, `price` TEXT, `priceAfterDiscount` TEXT, `time` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that RoomOpenHelper compares with the two hash arguments below
        // to decide whether the file's schema matches; all three strings must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e887c35a01a44ed42bfaf872dbadb80')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: it drops the only table, then lets each registered
        // callback react while the database is empty.
        _db.execSQL("DROP TABLE IF EXISTS `SubDepartment`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up on it, so the tracker
        // and the callbacks that follow see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo from the entity's eight columns and compares it with the
        // one TableInfo.read finds on disk; a mismatch returns false along with both descriptions.
        final HashMap<String, TableInfo.Column> _columnsSubDepartment = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, type, NOT NULL and primary key position. Position 1 makes id the
        // only key, and NOT NULL is true only for id and checkStatus, as in the CREATE statement.
        _columnsSubDepartment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("checkStatus", new TableInfo.Column("checkStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("priceAfterDiscount", new TableInfo.Column("priceAfterDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDepartment.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any extra index on disk makes validation
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubDepartment = new TableInfo("SubDepartment", _columnsSubDepartment, _foreignKeysSubDepartment, _indicesSubDepartment);
        final TableInfo _existingSubDepartment = TableInfo.read(_db, "SubDepartment");
        if (! _infoSubDepartment.equals(_existingSubDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "SubDepartment(com.cyrilio.mutakamil.models.provider_details.SubDepartment).\n"
                  + " Expected:\n" + _infoSubDepartment + "\n"
                  + " Found:\n" + _existingSubDepartment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e887c35a01a44ed42bfaf872dbadb80", "2e887c35a01a44ed42bfaf872dbadb80");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SubDepartment is tracked, with no shadow tables or views, so observers hear only about
    // writes to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SubDepartment");
  }

  @Override
  public void clearAllTables() {
    // The DELETE runs in a transaction on a worker thread; afterwards, even if it fails, a full
    // WAL checkpoint runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SubDepartment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ServicesDao servicesDao() {
    // Double-checked locking: the fast path reads the volatile field without locking, and the
    // locked check stops two threads from each creating a DAO.
    if (_servicesDao != null) {
      return _servicesDao;
    } else {
      synchronized(this) {
        if(_servicesDao == null) {
          _servicesDao = new ServicesDao_Impl(this);
        }
        return _servicesDao;
      }
    }
  }
}
