/*
 * Room data-access code for the UserModel table, which holds the participants of a room. Writes go
 * through one insertion adapter and six shared UPDATE or DELETE statements built in the
 * constructor. Each write acquires its statement, binds the arguments, and runs inside its own
 * transaction through execute, which releases the statement afterwards. Reads build a pooled
 * RoomSQLiteQuery and map each cursor row onto a new UserModel in query, which frees the cursor
 * and the query when it finishes. onUserLeaveRoom only clears isAlive, so a user who left still
 * appears in queryUserById but not in queryAll.
 */
package com.tencent.user.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.user.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * UserModel rows keyed by userId. handsTime Long.MAX_VALUE marks the anchor, so ordering by
 * handsTime DESC puts the anchor first, then raised hands (latest first), then the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserModelDao_Impl implements UserModelDao {
  private final RoomDatabase __db;

  // Writes all twelve columns; OR REPLACE makes a second insert with the same userId overwrite the
  // earlier row instead of failing.
  private final EntityInsertionAdapter<UserModel> __insertionAdapterOfUserModel;

  private final SharedSQLiteStatement __preparedStmtOfOnUserVideoAvailable;

  private final SharedSQLiteStatement __preparedStmtOfOnUserAudioAvailable;

  private final SharedSQLiteStatement __preparedStmtOfSetUserHandsTime;

  private final SharedSQLiteStatement __preparedStmtOfOnUserLeaveRoom;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfOnMuteUserAudio;

  public UserModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserModel` (`userId`,`userSig`,`username`,`headUrl`,`institution`,`streamType`,`enableVideo`,`enableAudio`,`fillMode`,`handsTime`,`isAlive`,`meetingId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserModel value) {
        // The bind indexes 1 to 12 follow the column order in the INSERT text, so any column
        // change must update both places together.
        bindString(stmt, 1, value.getUserId());
        bindString(stmt, 2, value.getUserSig());
        bindString(stmt, 3, value.getUsername());
        bindString(stmt, 4, value.getHeadUrl());
        bindString(stmt, 5, value.getInstitution());
        stmt.bindLong(6, value.getStreamType());
        stmt.bindLong(7, value.getEnableVideo());
        stmt.bindLong(8, value.getEnableAudio());
        stmt.bindLong(9, value.getFillMode());
        // handsTime is bound as a full long, so the Long.MAX_VALUE anchor marker is kept intact.
        stmt.bindLong(10, value.getHandsTime());
        stmt.bindLong(11, value.getIsAlive());
        stmt.bindLong(12, value.getMeetingId());
      }
    };
    // Each statement is built once here and reused; SharedSQLiteStatement hands out the same
    // compiled statement whenever it is not in use.
    this.__preparedStmtOfOnUserVideoAvailable = statement(__db, "UPDATE UserModel SET enableVideo = ? WHERE userId = ?");
    this.__preparedStmtOfOnUserAudioAvailable = statement(__db, "UPDATE UserModel SET enableAudio = ? WHERE userId = ?");
    this.__preparedStmtOfSetUserHandsTime = statement(__db, "UPDATE UserModel SET handsTime = ? WHERE userId = ?");
    // Leaving only sets isAlive to 0 and never deletes the row.
    this.__preparedStmtOfOnUserLeaveRoom = statement(__db, "UPDATE UserModel SET isAlive = 0 WHERE userId = ?");
    this.__preparedStmtOfClearAll = statement(__db, "DELETE FROM UserModel");
    // Unlike the other updates, this one matches by meetingId, so it changes audio for every row
    // of a meeting.
    this.__preparedStmtOfOnMuteUserAudio = statement(__db, "UPDATE UserModel SET enableAudio = ? WHERE meetingId = ?");
  }

  private static SharedSQLiteStatement statement(RoomDatabase db, final String _query) {
    // Wraps fixed SQL text in a shared statement; the query is supplied through createQuery when
    // Room compiles the statement.
    return new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return _query;
      }
    };
  }

  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    // Nullable string fields are bound through bindNull, so a null field is stored as SQL NULL.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Long insert(final UserModel model) {
    // Room refuses this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      long _result = __insertionAdapterOfUserModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All models are written in one transaction, so a failure partway leaves none of them
      // stored.
      __insertionAdapterOfUserModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserModel> queryUserById(final String userId) {
    final String _sql = "SELECT * FROM UserModel WHERE userId = ?";
    // The query takes one argument; acquire takes a pooled query object that query() releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindString(_statement, 1, userId);
    return query(_statement);
  }

  /**
   * Users in the room. The caller passes the meeting id: rows whose meetingId is unset (0, the
   * participant JSON rarely carries it) or equal to it are returned.
   */
  @Override
  public List<UserModel> queryAll(final int isAlive) {
    // The argument is bound as meetingId, and isAlive is fixed at 1; with argument 7, the live
    // rows with meetingId 0 or 7 come back, anchor first.
    final String _sql = "SELECT * FROM UserModel WHERE isAlive = 1 AND (meetingId = 0 OR meetingId = ?) ORDER BY handsTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isAlive);
    return query(_statement);
  }

  @Override
  public int onUserVideoAvailable(final String userId, final boolean isAlive) {
    // true is stored as 1 and false as 0 in enableVideo.
    return update(__preparedStmtOfOnUserVideoAvailable, isAlive ? 1 : 0, userId);
  }

  @Override
  public int onUserAudioAvailable(final String userId, final boolean isAlive) {
    return update(__preparedStmtOfOnUserAudioAvailable, isAlive ? 1 : 0, userId);
  }

  @Override
  public int setUserHandsTime(final String userId, final long handsTime) {
    // Storing Long.MAX_VALUE makes this user sort first in queryAll, and any other time stamp
    // places the user among those who raised hands.
    return update(__preparedStmtOfSetUserHandsTime, handsTime, userId);
  }

  @Override
  public int onUserLeaveRoom(final String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfOnUserLeaveRoom.acquire();
    bindString(_stmt, 1, userId);
    return execute(__preparedStmtOfOnUserLeaveRoom, _stmt);
  }

  @Override
  public int clearAll() {
    // Removes every row, including rows of users who already left, and returns how many rows were
    // deleted.
    return execute(__preparedStmtOfClearAll, __preparedStmtOfClearAll.acquire());
  }

  @Override
  public int onMuteUserAudio(final int roomId, final int enableAudio) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfOnMuteUserAudio.acquire();
    // The placeholder order matters: enableAudio is bound as ?1 and the room id as ?2 for
    // meetingId.
    _stmt.bindLong(1, enableAudio);
    _stmt.bindLong(2, roomId);
    return execute(__preparedStmtOfOnMuteUserAudio, _stmt);
  }

  /** "UPDATE ... SET column = ?1 WHERE userId = ?2". */
  private int update(SharedSQLiteStatement shared, long value, String userId) {
    // Serves only the statements whose SQL has a value at ?1 and a userId at ?2.
    final SupportSQLiteStatement _stmt = shared.acquire();
    _stmt.bindLong(1, value);
    bindString(_stmt, 2, userId);
    return execute(shared, _stmt);
  }

  private int execute(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed; 0 means no row had that userId or meetingId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so a failed update still
      // returns it for reuse.
      shared.release(_stmt);
    }
  }

  private List<UserModel> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // The cursor is read outside any transaction; false means it is not wrapped for cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name and not by position, so the SELECT * column order does not
      // matter; a missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserSig = CursorUtil.getColumnIndexOrThrow(_cursor, "userSig");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfHeadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headUrl");
      final int _cursorIndexOfInstitution = CursorUtil.getColumnIndexOrThrow(_cursor, "institution");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfEnableVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "enableVideo");
      final int _cursorIndexOfEnableAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAudio");
      final int _cursorIndexOfFillMode = CursorUtil.getColumnIndexOrThrow(_cursor, "fillMode");
      final int _cursorIndexOfHandsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "handsTime");
      final int _cursorIndexOfIsAlive = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlive");
      final int _cursorIndexOfMeetingId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingId");
      // The list is sized from the row count; no rows gives an empty list, never null.
      final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserModel _item = new UserModel();
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setUserSig(_cursor.getString(_cursorIndexOfUserSig));
        _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
        _item.setHeadUrl(_cursor.getString(_cursorIndexOfHeadUrl));
        _item.setInstitution(_cursor.getString(_cursorIndexOfInstitution));
        _item.setStreamType(_cursor.getInt(_cursorIndexOfStreamType));
        _item.setEnableVideo(_cursor.getInt(_cursorIndexOfEnableVideo));
        _item.setEnableAudio(_cursor.getInt(_cursorIndexOfEnableAudio));
        _item.setFillMode(_cursor.getInt(_cursorIndexOfFillMode));
        // handsTime is read as a long so that the Long.MAX_VALUE anchor value comes back
        // unchanged.
        _item.setHandsTime(_cursor.getLong(_cursorIndexOfHandsTime));
        _item.setIsAlive(_cursor.getInt(_cursorIndexOfIsAlive));
        _item.setMeetingId(_cursor.getInt(_cursorIndexOfMeetingId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query in finally frees both even when mapping a row
      // throws.
      _statement.release();
    }
  }
}
