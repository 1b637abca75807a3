/*
 * Room's implementation of KeywordDao. The constructor builds an insert adapter for the Keyword
 * entity and a reusable DELETE statement, both tied to the one database. Each write asserts that
 * no suspending transaction is open, then runs inside its own transaction. The query is wrapped in
 * an observable that watches the Keyword table.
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

import com.renrezo.bibf.module.bean.Keyword;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeywordDao_Impl implements KeywordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Keyword> __insertionAdapterOfKeyword;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public KeywordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds keyword as parameter 1 and searchTime as parameter 2, matching the column
    // order in its SQL.
    this.__insertionAdapterOfKeyword = new EntityInsertionAdapter<Keyword>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Keyword` (`keyword`,`searchTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Keyword value) {
        if (value.getKeyword() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKeyword());
        }
        stmt.bindLong(2, value.getSearchTime());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Keyword";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Keyword keyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfKeyword.insertAndReturnId(keyword);
      // Without setTransactionSuccessful, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // clearAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // The result is the number of rows deleted, 0 when the history is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<Keyword>> queryAll() {
    return RoomObservable.create(__db, new String[]{"Keyword"}, new Callable<List<Keyword>>() {
      @Override
      public List<Keyword> call() throws Exception {
        final String _sql = "SELECT * FROM Keyword ORDER BY searchTime DESC";
        // Zero bind arguments, because the query has no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
          // The list is sized to the cursor's row count, so it does not grow while it is filled.
          final List<Keyword> _result = new ArrayList<Keyword>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Keyword _item;
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            // The constructor stamps the current time, so searchTime is overwritten from the
            // column right after; without that step, every loaded entry would carry the load time.
            _item = new Keyword(_tmpKeyword);
            final long _tmpSearchTime;
            _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
            _item.setSearchTime(_tmpSearchTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released even when reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
