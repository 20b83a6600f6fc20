/*
 * Room DAO for the "test" table. Three prebuilt statements insert, delete and update Test rows, a
 * lenient cursor converter serves the generic query methods, and getAllFilledViaChapter runs a
 * fixed chapter query. Every write opens its own transaction, marks it successful only after the
 * statement has run and ends it in finally, so a thrown exception leaves it rolled back. The read
 * methods run the caller's query and close their cursor in finally.
 */
package com.solnedex.elearning.support.model.test;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TestDataUtilDao_Impl extends TestDataUtil.Dao {
  // Database shared by every adapter and query here; all transactions below are begun and ended on
  // it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Test> __insertionAdapterOfTest;

  public final EntityDeletionOrUpdateAdapter<Test> __deletionAdapterOfTest;

  public final EntityDeletionOrUpdateAdapter<Test> __updateAdapterOfTest;

  public TestDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id as given, without nullif, so the caller chooses the key, and an existing row with
    // that id is replaced rather than rejected.
    this.__insertionAdapterOfTest = new EntityInsertionAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `test` (`id`,`name`,`icon`,`description`,`is_published`,`is_draft`,`status`,`chapter_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        stmt.bindLong(1, value.id);
        // Null strings are bound explicitly as SQL NULL; icon and description follow the same
        // pattern.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.icon);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        // The int flags and status widen to long for binding, and the positions must follow the
        // column order in the query above.
        stmt.bindLong(5, value.isPublished);
        stmt.bindLong(6, value.isDraft);
        stmt.bindLong(7, value.status);
        stmt.bindLong(8, value.chapterId);
      }
    };
    // Matches on id alone, so every other field of the passed Test is ignored.
    this.__deletionAdapterOfTest = new EntityDeletionOrUpdateAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `test` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTest = new EntityDeletionOrUpdateAdapter<Test>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict instead of replacing other rows.
        return "UPDATE OR ABORT `test` SET `id` = ?,`name` = ?,`icon` = ?,`description` = ?,`is_published` = ?,`is_draft` = ?,`status` = ?,`chapter_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Test value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.icon == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.icon);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindLong(5, value.isPublished);
        stmt.bindLong(6, value.isDraft);
        stmt.bindLong(7, value.status);
        stmt.bindLong(8, value.chapterId);
        // Position 9 is the WHERE key and position 1 rewrites id with that same value, so an
        // update never moves a row to a new id.
        stmt.bindLong(9, value.id);
      }
    };
  }

  // Uses getColumnIndex, which returns -1 for a column missing from the result, so a projection
  // such as SELECT id, name FROM test yields a Test with icon and description null and the int
  // fields at 0, instead of an error.
  private Test __entityCursorConverter_comSolnedexElearningSupportModelTestTest(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfIcon = cursor.getColumnIndex("icon");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfIsPublished = cursor.getColumnIndex("is_published");
    final int _cursorIndexOfIsDraft = cursor.getColumnIndex("is_draft");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfChapterId = cursor.getColumnIndex("chapter_id");
    final Test _item;
    _item = new Test();
    if (_cursorIndexOfId != -1) {
      final long _tmpId;
      _tmpId = cursor.getLong(_cursorIndexOfId);
      _item.id = _tmpId;
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfName);
      _item.name = _tmpName;
    }
    if (_cursorIndexOfIcon != -1) {
      final String _tmpIcon;
      _tmpIcon = cursor.getString(_cursorIndexOfIcon);
      _item.icon = _tmpIcon;
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      _item.description = _tmpDescription;
    }
    if (_cursorIndexOfIsPublished != -1) {
      _item.isPublished = cursor.getInt(_cursorIndexOfIsPublished);
    }
    if (_cursorIndexOfIsDraft != -1) {
      _item.isDraft = cursor.getInt(_cursorIndexOfIsDraft);
    }
    if (_cursorIndexOfStatus != -1) {
      _item.status = cursor.getInt(_cursorIndexOfStatus);
    }
    if (_cursorIndexOfChapterId != -1) {
      final long _tmpChapterId;
      _tmpChapterId = cursor.getLong(_cursorIndexOfChapterId);
      _item.chapterId = _tmpChapterId;
    }
    return _item;
  }

  // Returns the int in the first column of the first row of the caller's query, or 0 when the
  // result is empty; the caller's SQL decides what that number means.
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
  public List<Test> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count, and each row goes through the lenient
      // converter.
      ArrayList<Test> _result = new ArrayList<Test>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Test _item;
        _item = __entityCursorConverter_comSolnedexElearningSupportModelTestTest(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads only the plain columns; the questions list is filled afterwards by the repository method
  // of the same name.
  @Override
  public List<Test> getAllFilledViaChapter(long chapterId) {
    final String _sql = "SELECT * FROM test WHERE test.chapter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction, so all rows come from one consistent view even if the
    // cursor loads them in windows.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Unlike the converter, a missing column here throws IllegalArgumentException instead of
        // leaving the field at its default.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
        final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
        final List<Test> _result = new ArrayList<Test>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Test _item;
          _item = new Test();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.id = _tmpId;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.name = _tmpName;
          final String _tmpIcon;
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          _item.icon = _tmpIcon;
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item.description = _tmpDescription;
          _item.isPublished = _cursor.getInt(_cursorIndexOfIsPublished);
          _item.isDraft = _cursor.getInt(_cursorIndexOfIsDraft);
          _item.status = _cursor.getInt(_cursorIndexOfStatus);
          final long _tmpChapterId;
          _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
          _item.chapterId = _tmpChapterId;
          _result.add(_item);
        }
        // Marked successful only after every row has been read; an exception skips this step, and
        // endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the acquired statement to Room's query pool once the cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reads a single long from the first column of the first row, or 0 when no row comes back.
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

  // Returns the number of rows removed, which is 0 when no row has obj.id.
  @Override
  public int delete(Test obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTest.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // Converts only the first row; any further rows are ignored, and an empty result gives null.
  @Override
  public Test get(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Test _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comSolnedexElearningSupportModelTestTest(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the row id from insertAndReturnId, inside a transaction of its own.
  @Override
  public Long insert(Test obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfTest.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Test obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTest.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // All deletions share one transaction, so an exception undoes every one of them; the total is
  // the sum of rows removed.
  @Override
  public Integer delete(List<Test> obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTest.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // The whole batch is one transaction; the result is the sum of rows changed.
  @Override
  public int update(List<Test> obj) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTest.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  // Ids come back in list order from a single transaction. TestDataUtil's insert(List) inserts
  // item by item instead, so that question links are also written.
  @Override
  public List<Long> insert(List<Test> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfTest.insertAndReturnIdsList(obj);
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
