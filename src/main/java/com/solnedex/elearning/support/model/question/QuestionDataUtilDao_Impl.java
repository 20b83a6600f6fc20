/*
 * Stores and reads Question rows in the `question` table through Room, where delete and update
 * find a row by `id` alone. The constructor builds insert, delete and update adapters that map a
 * Question's ten fields onto statement parameters. Each write method runs its adapter inside a
 * transaction that commits only if the adapter returns normally. Read methods either run a
 * caller-supplied query, using a converter that tolerates missing columns, or join against
 * test_question to list the questions attached to one test.
 */
package com.solnedex.elearning.support.model.question;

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

@SuppressWarnings("unchecked")
public final class QuestionDataUtilDao_Impl extends QuestionDataUtil.Dao{
  /**
   * Every adapter and query uses this one database, so adapter statements run inside the
   * transactions that the write methods open on it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a Question that clashes with an existing row on a unique column
   * replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  /**
   * Matches on id only, so no other field of the passed Question affects which row is removed.
   */
  public final EntityDeletionOrUpdateAdapter<Question> __deletionAdapterOfQuestion;

  /**
   * Rewrites all ten columns of the row whose id equals the Question's id.
   */
  public final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  public QuestionDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // The column order sets the parameter positions: answer is 4, option1 to option4 are 5 to
        // 8, remarks is 9, and chapter_id is last at 10.
        return "INSERT OR REPLACE INTO `question` (`id`,`name`,`question`,`answer`,`option1`,`option2`,`option3`,`option4`,`remarks`,`chapter_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Positions start at 1. Each String field is checked for null and bound with bindNull so
        // SQL NULL is stored.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.question == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.question);
        }
        // answer is bound with bindLong and has no null check, unlike the text columns around it.
        stmt.bindLong(4, value.answer);
        if (value.option1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.option1);
        }
        if (value.option2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.option2);
        }
        if (value.option3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.option3);
        }
        if (value.option4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.option4);
        }
        if (value.remarks == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remarks);
        }
        stmt.bindLong(10, value.chapterID);
      }
    };
    this.__deletionAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `question` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // The only parameter is the id for the WHERE clause.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint clash fails the statement. update() then throws before
        // setTransactionSuccessful, so its transaction rolls back.
        return "UPDATE OR ABORT `question` SET `id` = ?,`name` = ?,`question` = ?,`answer` = ?,`option1` = ?,`option2` = ?,`option3` = ?,`option4` = ?,`remarks` = ?,`chapter_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.question == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.question);
        }
        stmt.bindLong(4, value.answer);
        if (value.option1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.option1);
        }
        if (value.option2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.option2);
        }
        if (value.option3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.option3);
        }
        if (value.option4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.option4);
        }
        if (value.remarks == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.remarks);
        }
        stmt.bindLong(10, value.chapterID);
        // Position 11 is the WHERE id, taken from the same field as position 1, so an update never
        // moves a row to a new id. For example, a Question with id 7 rewrites the other nine
        // columns of row 7.
        stmt.bindLong(11, value.id);
      }
    };
  }

  /**
   * Turns the cursor's current row into a Question for caller-supplied queries, whose columns may
   * be any subset. A column that getColumnIndex reports as -1 leaves its field as new Question()
   * set it. The caller must already have moved the cursor onto a row.
   */
  private Question __entityCursorConverter_comSolnedexElearningSupportModelQuestionQuestion(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfQuestion = cursor.getColumnIndex("question");
    final int _cursorIndexOfAnswer = cursor.getColumnIndex("answer");
    final int _cursorIndexOfOption1 = cursor.getColumnIndex("option1");
    final int _cursorIndexOfOption2 = cursor.getColumnIndex("option2");
    final int _cursorIndexOfOption3 = cursor.getColumnIndex("option3");
    final int _cursorIndexOfOption4 = cursor.getColumnIndex("option4");
    final int _cursorIndexOfRemarks = cursor.getColumnIndex("remarks");
    final int _cursorIndexOfChapterID = cursor.getColumnIndex("chapter_id");
    final Question _entity = new Question();
    if (_cursorIndexOfId != -1) {
        _entity.id = cursor.getLong(_cursorIndexOfId);
    }
    if (_cursorIndexOfName != -1) {
        _entity.name = cursor.getString(_cursorIndexOfName);
    }
    if (_cursorIndexOfQuestion != -1) {
        _entity.question = cursor.getString(_cursorIndexOfQuestion);
    }
    if (_cursorIndexOfAnswer != -1) {
        _entity.answer = cursor.getInt(_cursorIndexOfAnswer);
    }
    if (_cursorIndexOfOption1 != -1) {
        _entity.option1 = cursor.getString(_cursorIndexOfOption1);
    }
    if (_cursorIndexOfOption2 != -1) {
        _entity.option2 = cursor.getString(_cursorIndexOfOption2);
    }
    if (_cursorIndexOfOption3 != -1) {
        _entity.option3 = cursor.getString(_cursorIndexOfOption3);
    }
    if (_cursorIndexOfOption4 != -1) {
        _entity.option4 = cursor.getString(_cursorIndexOfOption4);
    }
    if (_cursorIndexOfRemarks != -1) {
        _entity.remarks = cursor.getString(_cursorIndexOfRemarks);
    }
    if (_cursorIndexOfChapterID != -1) {
        _entity.chapterID = cursor.getLong(_cursorIndexOfChapterID);
    }
    return _entity;
  }

  @Override
  public Long insert(Question item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
      // finally rolls the insert back.
      long _result = __insertionAdapterOfQuestion.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<Question> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is written in one transaction, so a failure on any item discards the whole
      // list. The ids come back in item order.
      List<Long> _result = __insertionAdapterOfQuestion.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(Question item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed for this id, 0 when no row has it.
      _total += __deletionAdapterOfQuestion.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(List<Question> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per item and adds up the removed rows in one transaction, then boxes
      // the total into Integer.
      _total += __deletionAdapterOfQuestion.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Question item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows matched by id, 0 when none did. A row that is not there is
      // never inserted.
      _total += __updateAdapterOfQuestion.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<Question> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adds up the rows matched by each item's id in one transaction, so an abort on any item
      // undoes all of them.
      _total += __updateAdapterOfQuestion.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      int _result = 0;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int delete(SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      int _result = 0;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Question get(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      Question _result = null;
      // Converts only the first row; returns null when there is none.
      if(_cursor.moveToFirst()) {
      _result = __entityCursorConverter_comSolnedexElearningSupportModelQuestionQuestion(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Question> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      // The list is sized from the row count; an empty result gives an empty list.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_comSolnedexElearningSupportModelQuestionQuestion(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long getCount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      long _result = 0;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Question> getAllViaTestIdDirect(long test_id) {
    // INNER JOIN keeps only questions that have a test_question row for this test, and a question
    // linked to it by two such rows appears twice. Selecting question.* keeps the join table's
    // columns out of the cursor, so the lookups by name below can only match question's columns.
    final String _sql = "SELECT question.*  FROM question INNER JOIN test_question ON test_question.question_id = question.id  WHERE test_question.test_id = ? ";
    // Takes a statement for one argument from Room's pool; finally releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, test_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, _statement, false, null);
    try {
      // getColumnIndexOrThrow is used here because question.* returns every question column, so a
      // missing column fails at once instead of leaving a field unset.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfOption1 = CursorUtil.getColumnIndexOrThrow(_cursor, "option1");
      final int _cursorIndexOfOption2 = CursorUtil.getColumnIndexOrThrow(_cursor, "option2");
      final int _cursorIndexOfOption3 = CursorUtil.getColumnIndexOrThrow(_cursor, "option3");
      final int _cursorIndexOfOption4 = CursorUtil.getColumnIndexOrThrow(_cursor, "option4");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfChapterID = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      // The list is sized from the join's row count, duplicates included.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Question _item;
        _item = new Question();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.question = _cursor.getString(_cursorIndexOfQuestion);
        _item.answer = _cursor.getInt(_cursorIndexOfAnswer);
        _item.option1 = _cursor.getString(_cursorIndexOfOption1);
        _item.option2 = _cursor.getString(_cursorIndexOfOption2);
        _item.option3 = _cursor.getString(_cursorIndexOfOption3);
        _item.option4 = _cursor.getString(_cursorIndexOfOption4);
        _item.remarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.chapterID = _cursor.getLong(_cursorIndexOfChapterID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before the statement goes back to the pool, whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }
}
