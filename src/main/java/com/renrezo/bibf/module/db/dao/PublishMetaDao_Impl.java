/*
 * Implements PublishMetaDao on a RoomDatabase for PublishingMeta rows. insert binds each row to an
 * INSERT OR REPLACE statement inside one transaction, clearAll runs a shared DELETE statement, and
 * selectAll rebuilds every row from a cursor. The children list has no column type of its own, so
 * it passes through PublishingMeta.ChildrenConverter: toJson on write and fromJson on read.
 * queryAll reruns selectAll through RoomObservable each time the table changes.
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

import com.renrezo.bibf.module.bean.PublishingMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PublishMetaDao_Impl implements PublishMetaDao {
  private final RoomDatabase __db;

  // Writes each PublishingMeta with INSERT OR REPLACE, so an existing id is overwritten and not
  // duplicated.
  private final EntityInsertionAdapter<PublishingMeta> __insertionAdapterOfPublishingMeta;

  // Acquired at the start of clearAll and handed back in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PublishMetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPublishingMeta = new EntityInsertionAdapter<PublishingMeta>(__db) {
      @Override
      public String createQuery() {
        // Ten columns, whose order sets the bind indices 1 to 10 in bind; children holds the JSON
        // text of the nested list.
        return "INSERT OR REPLACE INTO `PublishingMeta` (`id`,`activeIconUrl`,`deactiveIconUrl`,`location`,`name`,`nameCn`,`nameEn`,`parentId`,`isChecked`,`children`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PublishingMeta value) {
        stmt.bindLong(1, value.getId());
        // bindString takes no null, so each absent string field, here the active icon URL, is
        // bound as SQL NULL.
        if (value.getActiveIconUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActiveIconUrl());
        }
        if (value.getDeactiveIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeactiveIconUrl());
        }
        // location and parentId are numeric and bound directly, with no null check.
        stmt.bindLong(4, value.getLocation());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getNameCn() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameCn());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNameEn());
        }
        stmt.bindLong(8, value.getParentId());
        final int _tmp;
        // Stored as 1 or 0; selectAll turns any non-zero value back into true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final String _tmp_1;
        // The children list is serialised to a JSON string before binding. If the converter
        // returns null, the column gets SQL NULL.
        _tmp_1 = PublishingMeta.ChildrenConverter.toJson(value.getChildren());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PublishingMeta";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> insert(final List<PublishingMeta> metas) {
    // Runs only when the Single is subscribed, on the subscriber's scheduler.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Row ids come back in list order. A throw on any row skips setTransactionSuccessful, so
          // endTransaction rolls the whole list back.
          List<Long> _result = __insertionAdapterOfPublishingMeta.insertAndReturnIdsList(metas);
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
      // The count of rows removed, which is 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction closes, so a later clearAll can reuse it.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Observable<List<PublishingMeta>> queryAll() {
    // Same SELECT as selectAll, re-run on every change to the table.
    return RoomObservable.create(__db, new String[]{"PublishingMeta"}, this::selectAll);
  }

  @Override
  public List<PublishingMeta> selectAll() {
    final String _sql = "SELECT * FROM PublishingMeta";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop, and a missing column throws
      // at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActiveIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIconUrl");
      final int _cursorIndexOfDeactiveIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "deactiveIconUrl");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameCn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCn");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
      // The list is presized to the cursor's row count.
      final List<PublishingMeta> _result = new ArrayList<PublishingMeta>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PublishingMeta _item;
        _item = new PublishingMeta();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setActiveIconUrl(_cursor.getString(_cursorIndexOfActiveIconUrl));
        _item.setDeactiveIconUrl(_cursor.getString(_cursorIndexOfDeactiveIconUrl));
        _item.setLocation(_cursor.getInt(_cursorIndexOfLocation));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setNameCn(_cursor.getString(_cursorIndexOfNameCn));
        _item.setNameEn(_cursor.getString(_cursorIndexOfNameEn));
        _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any non-zero stored value reads as true, mirroring the 1 or 0 written by bind.
        _item.setChecked(_tmp != 0);
        // The JSON text saved by toJson is parsed back into the children list; a NULL column is
        // passed to fromJson as null.
        _item.setChildren(PublishingMeta.ChildrenConverter.fromJson(_cursor.getString(_cursorIndexOfChildren)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
