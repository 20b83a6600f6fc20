/*
 * Implements the user-standard Dao on a Room database. The constructor builds three statement
 * adapters holding the insert, delete-by-id and update SQL. Each entity write method wraps one
 * adapter call in a transaction that is marked successful only if that call returns without
 * throwing. The raw-query methods run a caller-supplied query through DBUtil, read the first row
 * or every row, and close the cursor in finally. Rows become UserStandardJoin objects through a
 * converter that tolerates missing columns.
 */
package com.solnedex.elearning.support.model.user_standard;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class UserStandardDataUtilDao_Impl extends UserStandardDataUtil.Dao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<UserStandardJoin> __insertionAdapterOfUserStandardJoin;

  public final EntityDeletionOrUpdateAdapter<UserStandardJoin> __deletionAdapterOfUserStandardJoin;

  public final EntityDeletionOrUpdateAdapter<UserStandardJoin> __updateAdapterOfUserStandardJoin;

  public UserStandardDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserStandardJoin = new EntityInsertionAdapter<UserStandardJoin>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. A nonzero id
        // with INSERT OR REPLACE overwrites that row instead: id 0 gives a new row, while id 7
        // replaces row 7.
        return "INSERT OR REPLACE INTO `user_standard` (`id`,`user_id`,`standard_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStandardJoin value) {
        // Bind positions are 1-based and follow the column order in the INSERT: id, user_id,
        // standard_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.standardId);
      }
    };
    this.__deletionAdapterOfUserStandardJoin = new EntityDeletionOrUpdateAdapter<UserStandardJoin>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone; a join with the same user and standard but a different id
        // is left in place.
        return "DELETE FROM `user_standard` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStandardJoin value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUserStandardJoin = new EntityDeletionOrUpdateAdapter<UserStandardJoin>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint failure. The id is bound twice: once as a
        // SET value and once in the WHERE clause that locates the row.
        return "UPDATE OR ABORT `user_standard` SET `id` = ?,`user_id` = ?,`standard_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserStandardJoin value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.standardId);
        // Binding value.id into the WHERE clause means a row is only found if the object's id
        // matches a stored id; otherwise nothing is updated.
        stmt.bindLong(4, value.id);
      }
    };
  }

  /**
   * Columns are looked up by name, and getColumnIndex returns -1 when a column is absent. The
   * matching field then keeps its default of 0: a query selecting only standard_id yields items
   * whose id and userId are 0.
   */
  private UserStandardJoin __entityCursorConverter_comSolnedexElearningSupportModelUserStandardUserStandardJoin(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfStandardId = cursor.getColumnIndex("standard_id");
    final UserStandardJoin _item;
    _item = new UserStandardJoin();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item.id = _tmpId;
    }
    if (_cursorIndexOfUserId != -1) {
      final long _tmpUserId;
      _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
      _item.userId = _tmpUserId;
    }
    if (_cursorIndexOfStandardId != -1) {
      final long _tmpStandardId;
      _tmpStandardId = cursor.getLong(_cursorIndexOfStandardId);
      _item.standardId = _tmpStandardId;
    }
    return _item;
  }

  @Override
  public Long insert(final UserStandardJoin t) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter returns; if it throws,
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Yields the row id SQLite reports for the inserted row, including the id assigned when
      // nullif produced NULL.
      Long _result = __insertionAdapterOfUserStandardJoin.insertAndReturnId(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<UserStandardJoin> t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per element, in list order; all inserts share one transaction, so a
      // failure midway undoes the earlier ones.
      List<Long> _result = __insertionAdapterOfUserStandardJoin.insertAndReturnIdsList(t);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UserStandardJoin t) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows affected, which is 0 when no stored row has that id.
      _total +=__deletionAdapterOfUserStandardJoin.handle(t);
      _result = _total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UserStandardJoin t) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 0 rather than failing when the id matches no row.
      _total +=__updateAdapterOfUserStandardJoin.handle(t);
      _result = _total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(final List<UserStandardJoin> t) {
    __db.assertNotSuspendingTransaction();
    Integer _result = 0;
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the affected rows across the list inside one transaction, so a thrown
      // error rolls back every delete in the batch.
      _total +=__deletionAdapterOfUserStandardJoin.handleMultiple(t);
      _result = _total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<UserStandardJoin> t) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfUserStandardJoin.handleMultiple(t);
      _result = _total;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The integer in the first column of the first row is returned, or 0 when the query yields no
    // rows. The value is whatever the supplied query selects, not a count the method computes.
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      if(cursor.moveToFirst()) {
        return cursor.getInt(0);
      } else {
        return 0;
      }
    } finally {
      cursor.close();
    }
  }

  @Override
  public int deleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Reads the result the same way as delete(SimpleSQLiteQuery), taking column 0 of the first row
    // or returning 0.
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      if(cursor.moveToFirst()) {
        return cursor.getInt(0);
      } else {
        return 0;
      }
    } finally {
      cursor.close();
    }
  }

  @Override
  public UserStandardJoin get(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        // Only the first row is converted and any further rows are ignored; an empty result gives
        // null.
        return __entityCursorConverter_comSolnedexElearningSupportModelUserStandardUserStandardJoin(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<UserStandardJoin> getAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count, and each row is converted in cursor order.
      final List<UserStandardJoin> _result = new ArrayList<UserStandardJoin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comSolnedexElearningSupportModelUserStandardUserStandardJoin(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long getCount(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      if(cursor.moveToFirst()) {
        // Expects the count in column 0, as from SELECT COUNT(*); a result with no rows gives 0.
        return cursor.getLong(0);
      } else {
        return 0;
      }
    } finally {
      cursor.close();
    }
  }

  @Override
  public List<Long> getAllStandardIDsViaUserId(final long user_id) {
    final String _sql = "SELECT standard_id FROM user_standard WHERE user_id = ?";
    // acquire takes a pooled query with one argument slot; release in finally returns it to the
    // pool even if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL standard_id is kept as a null entry, so callers unboxing these Longs can meet
        // null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
