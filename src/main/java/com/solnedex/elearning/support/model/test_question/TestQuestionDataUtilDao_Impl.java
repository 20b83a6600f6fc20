/*
 * Room DAO for the "test_question" link table, where each row pairs a test id with a question id.
 * Prebuilt insert, delete and update statements each run in their own transaction, which rolls
 * back on an exception. Generic read methods run the caller's query through a lenient cursor
 * converter and close the cursor in finally.
 */
package com.solnedex.elearning.support.model.test_question;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestQuestionDataUtilDao_Impl extends TestQuestionDataUtil.Dao {
  // Database on which all statements and transactions of this DAO run.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TestQuestionJoin> __insertionAdapterOfTestQuestionJoin;

  public final EntityDeletionOrUpdateAdapter<TestQuestionJoin> __deletionAdapterOfTestQuestionJoin;

  public final EntityDeletionOrUpdateAdapter<TestQuestionJoin> __updateAdapterOfTestQuestionJoin;

  public TestQuestionDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestQuestionJoin = new EntityInsertionAdapter<TestQuestionJoin>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a link built with the two-argument
        // constructor gets an id chosen by the database, while a nonzero id replaces the row with
        // that id.
        return "INSERT OR REPLACE INTO `test_question` (`id`,`test_id`,`question_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestQuestionJoin value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.testId);
        stmt.bindLong(3, value.questionId);
      }
    };
    this.__deletionAdapterOfTestQuestionJoin = new EntityDeletionOrUpdateAdapter<TestQuestionJoin>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `test_question` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestQuestionJoin value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTestQuestionJoin = new EntityDeletionOrUpdateAdapter<TestQuestionJoin>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all three columns of the row whose id matches, and aborts on a constraint
        // conflict.
        return "UPDATE OR ABORT `test_question` SET `id` = ?,`test_id` = ?,`question_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestQuestionJoin value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.testId);
        stmt.bindLong(3, value.questionId);
        // The WHERE key is the same id that position 1 binds, so the row keeps its id.
        stmt.bindLong(4, value.id);
      }
    };
  }

  // Columns missing from the result leave their field at its default, so SELECT test_id FROM
  // test_question gives links with id 0 and questionId 0.
  private TestQuestionJoin __entityCursorConverter_comSolnedexElearningSupportModelTestQuestionTestQuestionJoin(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTestId = cursor.getColumnIndex("test_id");
    final int _cursorIndexOfQuestionId = cursor.getColumnIndex("question_id");
    final TestQuestionJoin _item;
    _item = new TestQuestionJoin();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item.id = _tmpId;
    }
    if (_cursorIndexOfTestId != -1) {
      final long _tmpTestId;
      _tmpTestId = cursor.getLong(_cursorIndexOfTestId);
      _item.testId = _tmpTestId;
    }
    if (_cursorIndexOfQuestionId != -1) {
      final long _tmpQuestionId;
      _tmpQuestionId = cursor.getLong(_cursorIndexOfQuestionId);
      _item.questionId = _tmpQuestionId;
    }
    return _item;
  }

  // Reports the first column of the first row as an int, or 0 on an empty result.
  @Override
  public int deleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  // Builds one link per row into a list presized to the row count.
  @Override
  public List<TestQuestionJoin> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      ArrayList<TestQuestionJoin> _result = new ArrayList<TestQuestionJoin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        TestQuestionJoin _item;
        _item = __entityCursorConverter_comSolnedexElearningSupportModelTestQuestionTestQuestionJoin(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the first column of the first row as a long, or 0 when nothing comes back.
  @Override
  public long getCount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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

  // Deletes by id alone and returns the number of rows removed.
  @Override
  public int delete(TestQuestionJoin obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTestQuestionJoin.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // Converts only the first row; the result is null when the query matches nothing.
  @Override
  public TestQuestionJoin get(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final TestQuestionJoin _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comSolnedexElearningSupportModelTestQuestionTestQuestionJoin(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the id the database assigned or kept; this method does not set obj.id, so a link
  // inserted with id 0 still holds 0 afterwards.
  @Override
  public Long insert(TestQuestionJoin obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTestQuestionJoin.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(TestQuestionJoin obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTestQuestionJoin.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // One transaction covers the batch, and the result is the total number of rows removed.
  @Override
  public Integer delete(List<TestQuestionJoin> obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTestQuestionJoin.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // One transaction covers the batch, and the result is the total number of rows changed.
  @Override
  public int update(List<TestQuestionJoin> obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTestQuestionJoin.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // Returns the ids in list order, with every insert inside one transaction.
  @Override
  public List<Long> insert(List<TestQuestionJoin> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTestQuestionJoin.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same first-column, first-row reading as deleteAll, for a SimpleSQLiteQuery.
  @Override
  public int delete(SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
}
