/*
 * Implements the result DAO over a RoomDatabase. Insert, delete and update adapters and a shared
 * delete statement are built once in the constructor and reused by each call. The adapter-based
 * writes and deleteSyncedResults each run inside a transaction that commits only when
 * setTransactionSuccessful is reached, so an exception thrown before that rolls the write back.
 * Reads turn cursor rows into Result objects; the questions list is written as JSON text by Gson
 * and parsed back with AppHelpers. The methods taking a caller-supplied query read rows through
 * __readResult, which tolerates columns the query leaves out.
 */
package com.solnedex.elearning.support.model.result;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import androidx.room.util.CursorUtil;

import app.ui.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public final class ResultDataUtilDao_Impl extends ResultDataUtil.Dao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Result> __insertionAdapterOfResult;

  public final EntityDeletionOrUpdateAdapter<Result> __deletionAdapterOfResult;

  public final EntityDeletionOrUpdateAdapter<Result> __updateAdapterOfResult;

  /**
   * Acquired and released around each deleteSyncedResults call, so the compiled DELETE is reused
   * rather than built on every call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSyncedResults;

  public ResultDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Result whose id was never set is not stored with
        // 0 as its key. OR REPLACE overwrites a row whose key already exists instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `result` (`id`,`exam_id`,`student_answers`,`total_marks`,`obtained_marks`,`exam_start_time`,`exam_end_time`,`questions`,`is_synced`,`correct`,`incorrect`,`skipped`,`exam_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.examId);
        if (value.studentAnswers == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.studentAnswers);
        }
        stmt.bindDouble(4, value.totalMarks);
        stmt.bindDouble(5, value.obtainedMarks);
        if (value.examStartTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.examStartTime);
        }
        if (value.examEndTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.examEndTime);
        }
        final String _tmp;
        // questions is stored as Gson JSON text and turned back into a list by
        // AppHelpers.parseQuestionAnswerIds in the read methods below.
        _tmp = new Gson().toJson(value.questions);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The is_synced = 0 and
        // is_synced = 1 filters in the queries depend on these values.
        _tmp_1 = value.isSynced ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.correct);
        stmt.bindLong(11, value.incorrect);
        stmt.bindLong(12, value.skipped);
        if (value.examName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.examName);
        }
      }
    };
    // Deletes by id alone; the other fields of the given Result play no part.
    this.__deletionAdapterOfResult = new EntityDeletionOrUpdateAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `result` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfResult = new EntityDeletionOrUpdateAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        // Finds the row by its current id, bound last as parameter 14. UPDATE OR ABORT stops the
        // statement when it hits a constraint conflict.
        return "UPDATE OR ABORT `result` SET `id` = ?,`exam_id` = ?,`student_answers` = ?,`total_marks` = ?,`obtained_marks` = ?,`exam_start_time` = ?,`exam_end_time` = ?,`questions` = ?,`is_synced` = ?,`correct` = ?,`incorrect` = ?,`skipped` = ?,`exam_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.examId);
        if (value.studentAnswers == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.studentAnswers);
        }
        stmt.bindDouble(4, value.totalMarks);
        stmt.bindDouble(5, value.obtainedMarks);
        if (value.examStartTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.examStartTime);
        }
        if (value.examEndTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.examEndTime);
        }
        final String _tmp;
        _tmp = new Gson().toJson(value.questions);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isSynced ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        stmt.bindLong(10, value.correct);
        stmt.bindLong(11, value.incorrect);
        stmt.bindLong(12, value.skipped);
        if (value.examName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.examName);
        }
        // Same value as parameter 1, so the key of the row stays unchanged.
        stmt.bindLong(14, value.id);
      }
    };
    // Removes every row marked synced and leaves rows with is_synced 0 untouched.
    this.__preparedStmtOfDeleteSyncedResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM result WHERE is_synced = 1";
        return _query;
      }
    };
  }

  @Override
  public Long insert(Result entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row.
      long _result = __insertionAdapterOfResult.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if setTransactionSuccessful ran and otherwise rolls back; it runs even when the
      // insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<Result> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so a failure on any of them rolls back the whole list.
      // Ids come back in the order of entities.
      List<Long> _result = __insertionAdapterOfResult.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(Result item) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 when no row has that id.
      _result += __deletionAdapterOfResult.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(List<Result> items) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total number of rows deleted across all items.
      _result += __deletionAdapterOfResult.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Result item) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed, 0 when no row has the item's id.
      _result += __updateAdapterOfResult.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<Result> items) {
    int _result = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total number of rows changed across all items, inside one transaction.
      _result += __updateAdapterOfResult.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSyncedResults() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after it ends, so
    // it goes back for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedResults.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncedResults.release(_stmt);
    }
  }

  @Override
  public int getUnSyncedResultCount() {
    // COUNT(id) counts rows with a non-null id. ResultDataUtil.isSyncRemaining treats any value
    // above 0 as results still waiting to sync.
    final String _sql = "SELECT COUNT(id) FROM result WHERE is_synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row; 0 is the fallback if no row comes back.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Result> getUnSyncedResults() {
    final String _sql = "SELECT * FROM result WHERE is_synced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // column index lookups by column name
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_id");
      final int _cursorIndexOfStudentAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "student_answers");
      final int _cursorIndexOfTotalMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "total_marks");
      final int _cursorIndexOfObtainedMarks = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_marks");
      final int _cursorIndexOfExamStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_start_time");
      final int _cursorIndexOfExamEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_end_time");
      final int _cursorIndexOfQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "questions");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "is_synced");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
      final int _cursorIndexOfIncorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrect");
      final int _cursorIndexOfSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "skipped");
      final int _cursorIndexOfExamName = CursorUtil.getColumnIndexOrThrow(_cursor, "exam_name");
      // getColumnIndexOrThrow above fails if the result table lacks any expected column, unlike
      // __readResult, which skips missing ones.
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      // Each row becomes a new Result. isSynced is always false here because the WHERE clause
      // selects only rows whose is_synced is 0.
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = new Result();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.examId = _cursor.getLong(_cursorIndexOfExamId);
        _item.studentAnswers = _cursor.getString(_cursorIndexOfStudentAnswers);
        _item.totalMarks = _cursor.getDouble(_cursorIndexOfTotalMarks);
        _item.obtainedMarks = _cursor.getDouble(_cursorIndexOfObtainedMarks);
        _item.examStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
        _item.examEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
        // converts the stored JSON text back into the question list
        _item.questions = AppHelpers.parseQuestionAnswerIds(_cursor.getString(_cursorIndexOfQuestions));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        _item.isSynced = _tmp != 0;
        _item.correct = _cursor.getInt(_cursorIndexOfCorrect);
        _item.incorrect = _cursor.getInt(_cursorIndexOfIncorrect);
        _item.skipped = _cursor.getInt(_cursorIndexOfSkipped);
        _item.examName = _cursor.getString(_cursorIndexOfExamName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the acquired query in finally frees both even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Result> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Result _item;
        _item = __readResult(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Result get(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Reads only the first row and returns null when the query yields none.
      if(_cursor.moveToFirst()) {
        final Result _result;
        _result = __readResult(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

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

  @Override
  public long getCount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0l;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses getColumnIndex, which returns -1 for an absent column, and skips those fields so they
   * keep their Result defaults. For example, a query selecting only id and exam_name yields
   * isSynced true, correct 0 and questions null.
   */
  private Result __readResult(final Cursor _cursor) {
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfExamId = _cursor.getColumnIndex("exam_id");
    final int _cursorIndexOfStudentAnswers = _cursor.getColumnIndex("student_answers");
    final int _cursorIndexOfTotalMarks = _cursor.getColumnIndex("total_marks");
    final int _cursorIndexOfObtainedMarks = _cursor.getColumnIndex("obtained_marks");
    final int _cursorIndexOfExamStartTime = _cursor.getColumnIndex("exam_start_time");
    final int _cursorIndexOfExamEndTime = _cursor.getColumnIndex("exam_end_time");
    final int _cursorIndexOfQuestions = _cursor.getColumnIndex("questions");
    final int _cursorIndexOfIsSynced = _cursor.getColumnIndex("is_synced");
    final int _cursorIndexOfCorrect = _cursor.getColumnIndex("correct");
    final int _cursorIndexOfIncorrect = _cursor.getColumnIndex("incorrect");
    final int _cursorIndexOfSkipped = _cursor.getColumnIndex("skipped");
    final int _cursorIndexOfExamName = _cursor.getColumnIndex("exam_name");
    final Result _item;
    _item = new Result();
    if (_cursorIndexOfId != -1) {
      _item.id = _cursor.getInt(_cursorIndexOfId);
    }
    if (_cursorIndexOfExamId != -1) {
      _item.examId = _cursor.getLong(_cursorIndexOfExamId);
    }
    if (_cursorIndexOfStudentAnswers != -1) {
      _item.studentAnswers = _cursor.getString(_cursorIndexOfStudentAnswers);
    }
    if (_cursorIndexOfTotalMarks != -1) {
      _item.totalMarks = _cursor.getDouble(_cursorIndexOfTotalMarks);
    }
    if (_cursorIndexOfObtainedMarks != -1) {
      _item.obtainedMarks = _cursor.getDouble(_cursorIndexOfObtainedMarks);
    }
    if (_cursorIndexOfExamStartTime != -1) {
      _item.examStartTime = _cursor.getString(_cursorIndexOfExamStartTime);
    }
    if (_cursorIndexOfExamEndTime != -1) {
      _item.examEndTime = _cursor.getString(_cursorIndexOfExamEndTime);
    }
    if (_cursorIndexOfQuestions != -1) {
      // converts the stored JSON text back into the question list
      _item.questions = AppHelpers.parseQuestionAnswerIds(_cursor.getString(_cursorIndexOfQuestions));
    }
    if (_cursorIndexOfIsSynced != -1) {
      final int _tmp;
      _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
      // Any non-zero value reads as true, matching the 1 written for true on insert and update.
      _item.isSynced = _tmp != 0;
    }
    if (_cursorIndexOfCorrect != -1) {
      _item.correct = _cursor.getInt(_cursorIndexOfCorrect);
    }
    if (_cursorIndexOfIncorrect != -1) {
      _item.incorrect = _cursor.getInt(_cursorIndexOfIncorrect);
    }
    if (_cursorIndexOfSkipped != -1) {
      _item.skipped = _cursor.getInt(_cursorIndexOfSkipped);
    }
    if (_cursorIndexOfExamName != -1) {
      _item.examName = _cursor.getString(_cursorIndexOfExamName);
    }
    return _item;
  }
}
