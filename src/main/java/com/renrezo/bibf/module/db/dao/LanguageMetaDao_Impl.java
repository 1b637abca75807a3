/*
 * Implements LanguageMetaDao on a RoomDatabase. insert writes each LanguageMeta with an INSERT OR
 * REPLACE statement, all inside one transaction, and clearAll runs a shared DELETE statement.
 * selectAll maps every cursor row back into a new LanguageMeta, and queryAll hands selectAll to
 * RoomObservable, so subscribers get the whole table again after each change. The insertion
 * adapter and the delete statement are built once in the constructor and reused on every call.
 */
package com.renrezo.bibf.module.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrezo.bibf.module.bean.LanguageMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageMetaDao_Impl implements LanguageMetaDao {
  private final RoomDatabase __db;

  // Writes one LanguageMeta per execution of the INSERT OR REPLACE statement, so a row whose id
  // already exists is overwritten, not duplicated.
  private final EntityInsertionAdapter<LanguageMeta> __insertionAdapterOfLanguageMeta;

  // Acquired at the start of clearAll and handed back in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public LanguageMetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageMeta = new EntityInsertionAdapter<LanguageMeta>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 6 used in bind, so a new column must
        // be added at the same position in both places; index is quoted because INDEX is an SQL
        // keyword.
        return "INSERT OR REPLACE INTO `LanguageMeta` (`id`,`name`,`nameCn`,`nameEn`,`isCheck`,`index`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageMeta value) {
        stmt.bindLong(1, value.getId());
        // bindString takes no null, so a missing name is bound as SQL NULL; nameCn and nameEn
        // follow the same rule.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNameCn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameCn());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEn());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and selectAll reads any
        // non-zero value back as true.
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getIndex());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LanguageMeta";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> insert(final List<LanguageMeta> metas) {
    // Nothing is written until the Single is subscribed, and the work runs on whatever scheduler
    // the subscriber uses.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row ids in list order, for example [3, 7] for two metas. If any row
          // throws, setTransactionSuccessful is skipped and endTransaction rolls the whole list
          // back.
          List<Long> _result = __insertionAdapterOfLanguageMeta.insertAndReturnIdsList(metas);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // The count of rows deleted, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next clearAll can reuse
      // it.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<LanguageMeta>> queryAll() {
    // Same SELECT as selectAll, re-run on every change to the table.
    return RoomObservable.create(__db, new String[]{"LanguageMeta"}, this::selectAll);
  }

  @Override
  public List<LanguageMeta> selectAll() {
    final String _sql = "SELECT * FROM LanguageMeta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once by name, not once per row, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCn");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final List<LanguageMeta> _result = new ArrayList<LanguageMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageMeta _item;
        _item = new LanguageMeta();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setNameCn(_cursor.getString(_cursorIndexOfNameCn));
        _item.setNameEn(_cursor.getString(_cursorIndexOfNameEn));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
        // Any non-zero value becomes true, matching the 1 or 0 written by bind.
        _item.setCheck(_tmp != 0);
        _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
