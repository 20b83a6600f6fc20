/*
 * Runs the token table's SQL for Room: it binds Token fields into prepared insert, update and
 * delete statements and turns cursor rows back into Token objects. Each write runs in its own
 * transaction, and setTransactionSuccessful is only reached after the adapter returns. If the
 * adapter throws, endTransaction in the finally block ends the transaction without committing.
 * Reads run either the query they are given or the fixed LIMIT 1 query, and they close the cursor
 * in a finally block. Every method first asserts that it is not inside a suspending transaction.
 */
package com.solnedex.elearning.support.model.token;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TokenDataUtilDao_Impl extends TokenDataUtil.Dao {
  public final RoomDatabase __db;

  public final EntityDeletionOrUpdateAdapter<Token> __deletionAdapterOfToken;

  public final EntityDeletionOrUpdateAdapter<Token> __updateAdapterOfToken;

  public final EntityInsertionAdapter<Token> __insertionAdapterOfToken;

  public TokenDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Matches rows on id alone, so the token string of the argument plays no part in a delete.
    this.__deletionAdapterOfToken = new EntityDeletionOrUpdateAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `token` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfToken = new EntityDeletionOrUpdateAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once as the WHERE key, so the row keeps
        // its id. A constraint conflict aborts the statement.
        return "UPDATE OR ABORT `token` SET `id` = ?,`token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        stmt.bindLong(1, value.id);
        // A null token is bound as SQL NULL, because bindString does not accept null.
        if (value.token == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.token);
        }
        stmt.bindLong(3, value.id);
      }
    };
    this.__insertionAdapterOfToken = new EntityInsertionAdapter<Token>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. A Token from Token.getInstance has id 0, so its
        // key is left for the database to supply. A nonzero id that is already present replaces
        // that row through OR REPLACE.
        return "INSERT OR REPLACE INTO `token` (`id`,`token`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Token value) {
        stmt.bindLong(1, value.id);
        if (value.token == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.token);
        }
      }
    };
  }

  /**
   * Finds columns by name and skips any the query did not return, leaving that field at its
   * default of 0 or null. This lets custom queries select only some columns.
   */
  private Token __entityCursorConverter_comSolnedexElearningSupportModelTokenToken(
          Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfToken = cursor.getColumnIndex("token");
    final Token _entity = new Token();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _entity.id = _tmpId;
    }
    if (_cursorIndexOfToken != -1) {
      final String _tmpToken;
      _tmpToken = cursor.getString(_cursorIndexOfToken);
      _entity.token = _tmpToken;
    }
    return _entity;
  }

  /**
   * Returns the number of rows removed, which is 0 when no row has the argument's id.
   */
  @Override
  public int delete(final Token arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _tmpResult = __deletionAdapterOfToken.handle(arg0);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Token arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _tmpResult = __updateAdapterOfToken.handle(arg0);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows are updated in one transaction, so a failure on any of them commits none. The result
   * is the sum of the rows each statement changed.
   */
  @Override
  public int update(final List<Token> arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _tmpResult = __updateAdapterOfToken.handleMultiple(arg0);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Only the first row of the result is mapped. An empty result gives null.
   */
  @Override
  public Token get(final SupportSQLiteQuery arg0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, arg0, false, null);
    try {
      final Token _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comSolnedexElearningSupportModelTokenToken(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Long insert(final Token arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the inserted or replacing row.
      final Long _tmpResult = __insertionAdapterOfToken.insertAndReturnId(arg0);
      __db.setTransactionSuccessful();
      return _tmpResult;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Token> arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list, and the whole batch commits or none of it
      // does.
      final List<Long> _result = __insertionAdapterOfToken.insertAndReturnIdsList(arg0);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(final List<Token> arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows removed across the list, matching each token by its id.
      _total += __deletionAdapterOfToken.handleMultiple(arg0);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Expects a query whose first column holds the count, such as SELECT COUNT(*). An empty result
   * yields 0.
   */
  @Override
  public long getCount(final SupportSQLiteQuery arg0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, arg0, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the query through a read cursor with no transaction. It returns the int in the first
   * column of the first row, or 0 when no row comes back.
   */
  @Override
  public int deleteAll(final SupportSQLiteQuery arg0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, arg0, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works like deleteAll: it reads an int from the first column of the first result row,
   * defaulting to 0.
   */
  @Override
  public int delete(final SimpleSQLiteQuery arg0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, arg0, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Token getCurrentToken() {
    // There is no ORDER BY, so with several rows SQLite picks which one is returned. resetToken
    // keeps the table to one row.
    final String _sql = "SELECT * FROM token LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the shared converter, this throws if either column is missing, because the fixed
      // query always selects both.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final Token _result;
      if(_cursor.moveToFirst()) {
        _result = new Token();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpToken;
        _tmpToken = _cursor.getString(_cursorIndexOfToken);
        _result.token = _tmpToken;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the acquired RoomSQLiteQuery to Room's pool once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<Token> getAll(final SupportSQLiteQuery arg0) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, arg0, false, null);
    try {
      // The list is presized from the cursor's row count and then filled by walking every row from
      // the start.
      final List<Token> _result = new ArrayList<Token>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Token _item;
        _item = __entityCursorConverter_comSolnedexElearningSupportModelTokenToken(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
