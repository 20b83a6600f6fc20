/*
 * Stores and reads Material rows in the `material` table through Room, using the RoomDatabase
 * passed to the constructor. The constructor builds three statement adapters once: one for insert,
 * one for delete and one for update. Each adapter turns a Material into bound SQL parameters, and
 * each write method runs its adapter inside a transaction. Read methods either run a query the
 * caller supplies or run a fixed lookup on three ids, then turn each cursor row back into a
 * Material. Delete and update find a row by the four columns id, standard_id, subject_id and
 * chapter_id together.
 */
package com.solnedex.elearning.support.model.material;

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
public final class MaterialDataUtilDao_Impl extends MaterialDataUtil.Dao{
  /**
   * Every adapter and query uses this one database, so adapter statements run inside the
   * transactions that the write methods open on it.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a Material that clashes with an existing row on a unique column
   * replaces that row instead of failing.
   */
  public final EntityInsertionAdapter<Material> __insertionAdapterOfMaterial;

  /**
   * Deletes by the four key columns only; the other fields of the passed Material do not affect
   * which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<Material> __deletionAdapterOfMaterial;

  /**
   * Rewrites all eleven columns of the row that matches the Material's four key columns.
   */
  public final EntityDeletionOrUpdateAdapter<Material> __updateAdapterOfMaterial;

  public MaterialDataUtilDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterial = new EntityInsertionAdapter<Material>(__db) {
      @Override
      public String createQuery() {
        // The column order sets the parameter positions bound below: 1 is id, 2 to 8 are the text
        // columns, and 9 to 11 are standard_id, subject_id and chapter_id.
        return "INSERT OR REPLACE INTO `material` (`id`,`name`,`icon`,`type`,`url`,`key`,`key_id`,`text`,`standard_id`,`subject_id`,`chapter_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material value) {
        // Positions start at 1. Each String field is checked for null and bound with bindNull so
        // SQL NULL is stored, while the long ids are bound as numbers with no check.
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
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.key == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.key);
        }
        if (value.keyID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.keyID);
        }
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        stmt.bindLong(9, value.standardId);
        stmt.bindLong(10, value.subjectId);
        stmt.bindLong(11, value.chapterId);
      }
    };
    this.__deletionAdapterOfMaterial = new EntityDeletionOrUpdateAdapter<Material>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `material` WHERE `id` = ? AND `standard_id` = ? AND `subject_id` = ? AND `chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material value) {
        // The binding order must match the WHERE clause: id, standard_id, subject_id, chapter_id.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.standardId);
        stmt.bindLong(3, value.subjectId);
        stmt.bindLong(4, value.chapterId);
      }
    };
    this.__updateAdapterOfMaterial = new EntityDeletionOrUpdateAdapter<Material>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint clash fails the statement. update() then throws before
        // setTransactionSuccessful, so its transaction rolls back.
        return "UPDATE OR ABORT `material` SET `id` = ?,`name` = ?,`icon` = ?,`type` = ?,`url` = ?,`key` = ?,`key_id` = ?,`text` = ?,`standard_id` = ?,`subject_id` = ?,`chapter_id` = ? WHERE `id` = ? AND `standard_id` = ? AND `subject_id` = ? AND `chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Material value) {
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
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
        if (value.key == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.key);
        }
        if (value.keyID == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.keyID);
        }
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        stmt.bindLong(9, value.standardId);
        stmt.bindLong(10, value.subjectId);
        stmt.bindLong(11, value.chapterId);
        // Positions 12 to 15 fill the WHERE clause from the same fields as positions 1, 9, 10 and
        // 11. For example, id 5, standard 2, subject 3, chapter 4 finds that row and writes the
        // same four values back. A changed key field on the object therefore targets a different
        // row, or none.
        stmt.bindLong(12, value.id);
        stmt.bindLong(13, value.standardId);
        stmt.bindLong(14, value.subjectId);
        stmt.bindLong(15, value.chapterId);
      }
    };
  }

  /**
   * Turns the cursor's current row into a Material for caller-supplied queries, whose columns may
   * be any subset. getColumnIndex gives -1 for a missing column, and that field keeps whatever new
   * Material() set. The caller must already have moved the cursor onto a row.
   */
  private Material __entityCursorConverter_comSolnedexElearningSupportModelMaterialMaterial(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfIcon = cursor.getColumnIndex("icon");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
    final int _cursorIndexOfKey = cursor.getColumnIndex("key");
    final int _cursorIndexOfKeyID = cursor.getColumnIndex("key_id");
    final int _cursorIndexOfText = cursor.getColumnIndex("text");
    final int _cursorIndexOfStandardId = cursor.getColumnIndex("standard_id");
    final int _cursorIndexOfSubjectId = cursor.getColumnIndex("subject_id");
    final int _cursorIndexOfChapterId = cursor.getColumnIndex("chapter_id");
    final Material _entity = new Material();
    if (_cursorIndexOfId != -1) {
        _entity.id = cursor.getLong(_cursorIndexOfId);
    }
    if (_cursorIndexOfName != -1) {
        _entity.name = cursor.getString(_cursorIndexOfName);
    }
    if (_cursorIndexOfIcon != -1) {
        _entity.icon = cursor.getString(_cursorIndexOfIcon);
    }
    if (_cursorIndexOfType != -1) {
        _entity.type = cursor.getString(_cursorIndexOfType);
    }
    if (_cursorIndexOfUrl != -1) {
        _entity.url = cursor.getString(_cursorIndexOfUrl);
    }
    if (_cursorIndexOfKey != -1) {
        _entity.key = cursor.getString(_cursorIndexOfKey);
    }
    if (_cursorIndexOfKeyID != -1) {
        _entity.keyID = cursor.getString(_cursorIndexOfKeyID);
    }
    if (_cursorIndexOfText != -1) {
        _entity.text = cursor.getString(_cursorIndexOfText);
    }
    if (_cursorIndexOfStandardId != -1) {
        _entity.standardId = cursor.getLong(_cursorIndexOfStandardId);
    }
    if (_cursorIndexOfSubjectId != -1) {
        _entity.subjectId = cursor.getLong(_cursorIndexOfSubjectId);
    }
    if (_cursorIndexOfChapterId != -1) {
        _entity.chapterId = cursor.getLong(_cursorIndexOfChapterId);
    }
    return _entity;
  }

  @Override
  public Long insert(Material item) {
    // Opens a transaction; if insertAndReturnId throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls the insert back. The long row id is boxed into the Long
    // return value.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMaterial.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<Material> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is written in one transaction, so a failure on any item discards the whole
      // list. The ids come back in the same order as the items.
      List<Long> _result = __insertionAdapterOfMaterial.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(Material item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the DELETE removed, which is 0 when no row has that
      // four-column key.
      _total += __deletionAdapterOfMaterial.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer delete(List<Material> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per item and adds up the removed rows, all in one transaction. The
      // total is then boxed into Integer.
      _total += __deletionAdapterOfMaterial.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Material item) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows the four-column key matched, 0 when none did. A row that is not
      // there is never inserted.
      _total += __updateAdapterOfMaterial.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(List<Material> items) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adds up the rows matched by each item's key, all in one transaction, so an abort on one
      // item rolls back the updates before it.
      _total += __updateAdapterOfMaterial.handleMultiple(items);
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
  public Material get(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      Material _result = null;
      if(_cursor.moveToFirst()) {
      _result = __entityCursorConverter_comSolnedexElearningSupportModelMaterialMaterial(_cursor);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Material> getAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, query, false, null);
    try {
      // The list is sized from the row count. moveToNext starts before the first row, so an empty
      // result gives an empty list, not null.
      final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
      while(_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_comSolnedexElearningSupportModelMaterialMaterial(_cursor));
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
  public List<Material> getViaChapterSubjectStandard(long standard_id, long subject_id,
      long chapter_id) {
    // Binds in the order standard, subject, chapter to match this SQL, not the
    // chapter-subject-standard order of the method name.
    final String _sql = "SELECT * FROM material WHERE standard_id = ? AND subject_id = ? AND chapter_id = ?";
    // Takes a statement for three arguments from Room's pool; it is released in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, standard_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, subject_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapter_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query( __db, _statement, false, null);
    try {
      // SELECT * returns every column, so a missing one means the schema does not match.
      // getColumnIndexOrThrow then throws, where the converter above would quietly leave the field
      // unset.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfKeyID = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final List<Material> _result = new ArrayList<Material>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Material _item;
        _item = new Material();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.icon = _cursor.getString(_cursorIndexOfIcon);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.key = _cursor.getString(_cursorIndexOfKey);
        _item.keyID = _cursor.getString(_cursorIndexOfKeyID);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.standardId = _cursor.getLong(_cursorIndexOfStandardId);
        _item.subjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before the statement goes back to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
