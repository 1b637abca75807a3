/*
 * Builds and opens the concrete Room database behind UserDatabase. createOpenHelper gives Room an
 * open callback that creates the single UserModel table, checks the table's shape on every open
 * and passes lifecycle events to registered callbacks, then asks the configured factory for the
 * SQLite helper. createInvalidationTracker tells Room which table to watch for observers, and
 * clearAllTables empties that table. getUserDao makes one UserModelDao_Impl on first use and
 * returns it to every later caller of this database instance.
 */
package com.tencent.user.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tencent.user.dao.UserModelDao;
import com.tencent.user.dao.UserModelDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database: one UserModel table keyed by userId.
 */
@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Volatile, so a DAO written inside the synchronized block in getUserDao is seen by threads that
   * read it on the unlocked fast path.
   */
  private volatile UserModelDao _userModelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The first hash string is the same one that
    // createAllTables writes into room_master_table, and Room compares the stored value with it
    // when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match the columns checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`userId` TEXT NOT NULL, `userSig` TEXT, `username` TEXT, `headUrl` TEXT, `institution` TEXT, `streamType` INTEGER NOT NULL, `enableVideo` INTEGER NOT NULL, `enableAudio` INTEGER NOT NULL, `fillMode` INTEGER NOT NULL, `handsTime` INTEGER NOT NULL, `isAlive` INTEGER NOT NULL, `meetingId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // room_master_table keeps the schema identity hash, so a later open can tell whether the
        // stored tables match this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at a fixed id, so running table creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b75829055cd1b67d5d3ca27e986ca29')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the UserModel table is dropped and room_master_table stays; each registered
        // callback is then told that the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `UserModel`");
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
        // The opened database is stored on the RoomDatabase and invalidation tracking is started
        // before any user callback's onOpen runs.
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
        // Drops Room's full-text-search sync triggers ahead of a migration; this schema declares
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Describes the expected table: 12 columns, with userId as primary-key position 1 and the
        // only non-null TEXT column, every INTEGER column non-null, and no foreign keys or
        // indices. It must agree with the CREATE statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUserModel = new HashMap<String, TableInfo.Column>(12);
        _columnsUserModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("userSig", new TableInfo.Column("userSig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("headUrl", new TableInfo.Column("headUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("institution", new TableInfo.Column("institution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("streamType", new TableInfo.Column("streamType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("enableVideo", new TableInfo.Column("enableVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("enableAudio", new TableInfo.Column("enableAudio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("fillMode", new TableInfo.Column("fillMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("handsTime", new TableInfo.Column("handsTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("isAlive", new TableInfo.Column("isAlive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserModel.put("meetingId", new TableInfo.Column("meetingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
        // TableInfo.read reads the real table from SQLite; a different column name, type,
        // nullability or key position makes the equality check fail.
        final TableInfo _existingUserModel = TableInfo.read(_db, "UserModel");
        if (! _infoUserModel.equals(_existingUserModel)) {
          // A failed check returns the expected and found descriptions, and Room then fails the
          // open with this message rather than working with a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "UserModel(com.tencent.user.UserModel).\n"
                  + " Expected:\n" + _infoUserModel + "\n"
                  + " Found:\n" + _existingUserModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8b75829055cd1b67d5d3ca27e986ca29", "597462b846c8169652786019da53656f");
    // The database name comes from the builder configuration, and the configuration's helper
    // factory decides how the database is actually opened.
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
    // UserModel is the one observed table, with no shadow tables or views, so writes to it notify
    // observers of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes the rows but keeps the table, so the schema and room_master_table are left as they
      // are.
      _db.execSQL("DELETE FROM `UserModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in the finally block after endTransaction, so it runs even when the delete failed;
      // the checkpoint copies the write-ahead log back into the main database.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserModelDao getUserDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second null
    // check inside the lock stops two threads that both saw null from creating two DAOs.
    if (_userModelDao != null) {
      return _userModelDao;
    } else {
      synchronized(this) {
        if(_userModelDao == null) {
          _userModelDao = new UserModelDao_Impl(this);
        }
        return _userModelDao;
      }
    }
  }
}
