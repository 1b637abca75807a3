/*
 * Concrete Room database for BIBFDatabase. It describes the SQLite schema for PublishingMeta,
 * LanguageMeta and Keyword, checks an existing file against that schema on open, and supplies the
 * DAO implementations. createOpenHelper wires a RoomOpenHelper delegate that creates, drops or
 * validates the tables. createInvalidationTracker names the tables whose changes observers watch,
 * and clearAllTables empties them in one transaction. Each DAO is built once, on first request,
 * with double-checked locking on the database instance.
 */
package com.renrezo.bibf.module.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renrezo.bibf.module.db.dao.KeywordDao;
import com.renrezo.bibf.module.db.dao.KeywordDao_Impl;
import com.renrezo.bibf.module.db.dao.LanguageMetaDao;
import com.renrezo.bibf.module.db.dao.LanguageMetaDao_Impl;
import com.renrezo.bibf.module.db.dao.PublishMetaDao;
import com.renrezo.bibf.module.db.dao.PublishMetaDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BIBFDatabase_Impl extends BIBFDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * that read it without taking the lock.
   */
  private volatile PublishMetaDao _publishMetaDao;

  private volatile LanguageMetaDao _languageMetaDao;

  private volatile KeywordDao _keywordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1. RoomOpenHelper compares it with the file's version to
    // decide whether to create or migrate; when a destructive fallback is configured, it instead
    // calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER column is NOT NULL, and every TEXT column is nullable except
        // Keyword.keyword, the primary key. These definitions must match the columns described in
        // onValidateSchema exactly, or opening the file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PublishingMeta` (`id` INTEGER NOT NULL, `activeIconUrl` TEXT, `deactiveIconUrl` TEXT, `location` INTEGER NOT NULL, `name` TEXT, `nameCn` TEXT, `nameEn` TEXT, `parentId` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `children` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageMeta` (`id` INTEGER NOT NULL, `name` TEXT, `nameCn` TEXT, `nameEn` TEXT, `isCheck` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is the keyword text, so the table holds at most one row per distinct
        // keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Keyword` (`keyword` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keyword`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string, which must equal the first string passed to
        // RoomOpenHelper below. On later opens Room reads this row back and throws if it matches
        // neither expected string.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69e225e681aa4bcf5a3a8511f6e0ef14')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only on destructive migration; the callbacks notified afterwards let app code react
        // to the lost data.
        _db.execSQL("DROP TABLE IF EXISTS `PublishingMeta`");
        _db.execSQL("DROP TABLE IF EXISTS `LanguageMeta`");
        _db.execSQL("DROP TABLE IF EXISTS `Keyword`");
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
        // Sets mDatabase before the invalidation tracker is initialised and before user onOpen
        // callbacks run, so those callbacks see an opened database.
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
        // Clears full-text-search sync triggers from the file before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch stops validation with a message showing both, and
        // RoomOpenHelper then refuses to open the database. Column arguments are name, SQL type,
        // not-null flag, primary-key position (1 for the key, 0 otherwise), default value and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsPublishingMeta = new HashMap<String, TableInfo.Column>(10);
        _columnsPublishingMeta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("activeIconUrl", new TableInfo.Column("activeIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("deactiveIconUrl", new TableInfo.Column("deactiveIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("nameCn", new TableInfo.Column("nameCn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPublishingMeta.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublishingMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPublishingMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPublishingMeta = new TableInfo("PublishingMeta", _columnsPublishingMeta, _foreignKeysPublishingMeta, _indicesPublishingMeta);
        final TableInfo _existingPublishingMeta = TableInfo.read(_db, "PublishingMeta");
        // TableInfo.read returns the table's current columns, so a missing table, or an extra,
        // renamed or retyped column, makes equals fail.
        if (! _infoPublishingMeta.equals(_existingPublishingMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "PublishingMeta(com.renrezo.bibf.module.bean.PublishingMeta).\n"
                  + " Expected:\n" + _infoPublishingMeta + "\n"
                  + " Found:\n" + _existingPublishingMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguageMeta = new HashMap<String, TableInfo.Column>(6);
        _columnsLanguageMeta.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageMeta.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageMeta.put("nameCn", new TableInfo.Column("nameCn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageMeta.put("nameEn", new TableInfo.Column("nameEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageMeta.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageMeta.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageMeta = new TableInfo("LanguageMeta", _columnsLanguageMeta, _foreignKeysLanguageMeta, _indicesLanguageMeta);
        final TableInfo _existingLanguageMeta = TableInfo.read(_db, "LanguageMeta");
        if (! _infoLanguageMeta.equals(_existingLanguageMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageMeta(com.renrezo.bibf.module.bean.LanguageMeta).\n"
                  + " Expected:\n" + _infoLanguageMeta + "\n"
                  + " Found:\n" + _existingLanguageMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsKeyword = new HashMap<String, TableInfo.Column>(2);
        _columnsKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyword.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyword = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyword = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyword = new TableInfo("Keyword", _columnsKeyword, _foreignKeysKeyword, _indicesKeyword);
        final TableInfo _existingKeyword = TableInfo.read(_db, "Keyword");
        if (! _infoKeyword.equals(_existingKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "Keyword(com.renrezo.bibf.module.bean.Keyword).\n"
                  + " Expected:\n" + _infoKeyword + "\n"
                  + " Found:\n" + _existingKeyword);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "69e225e681aa4bcf5a3a8511f6e0ef14", "3b8d713dbad13dec2ea85136f0bcabf7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory, by default the framework SQLite one, builds the helper that actually
    // opens the named file and drives the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and the tracker watches only the
    // three named tables. Change notifications for observers and LiveData queries depend on this
    // list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PublishingMeta","LanguageMeta","Keyword");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. The DELETEs run in one transaction, so a failure
    // part-way leaves all three tables unchanged.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PublishingMeta`");
      _db.execSQL("DELETE FROM `LanguageMeta`");
      _db.execSQL("DELETE FROM `Keyword`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint folds the log back into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open, and it shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PublishMetaDao getPublishMeteDao() {
    // Returns without locking once the DAO exists. Otherwise the null check is repeated under the
    // lock, so two racing callers still share one DAO.
    if (_publishMetaDao != null) {
      return _publishMetaDao;
    } else {
      synchronized(this) {
        if(_publishMetaDao == null) {
          // The DAO receives this database, through which it runs its statements.
          _publishMetaDao = new PublishMetaDao_Impl(this);
        }
        return _publishMetaDao;
      }
    }
  }

  @Override
  public LanguageMetaDao getLanguageMetaDao() {
    if (_languageMetaDao != null) {
      return _languageMetaDao;
    } else {
      synchronized(this) {
        if(_languageMetaDao == null) {
          _languageMetaDao = new LanguageMetaDao_Impl(this);
        }
        return _languageMetaDao;
      }
    }
  }

  @Override
  public KeywordDao getKeywordDao() {
    if (_keywordDao != null) {
      return _keywordDao;
    } else {
      synchronized(this) {
        if(_keywordDao == null) {
          _keywordDao = new KeywordDao_Impl(this);
        }
        return _keywordDao;
      }
    }
  }
}
