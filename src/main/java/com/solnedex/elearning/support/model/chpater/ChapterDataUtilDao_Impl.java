/*
 * Implements the chapter Dao on a RoomDatabase. The constructor builds three statement adapters
 * that insert, delete and update single or batched Chapter objects, each call inside its own
 * transaction. The read methods run a query and turn the resulting cursor into Chapter objects or
 * a single number, closing the cursor in a finally block. Delete and update match a row on id,
 * standard_id and subject_id together. The methods that take a caller's query use a column mapping
 * that tolerates missing columns, while getViaStandardSubject requires all five.
 */
package com.solnedex.elearning.support.model.chpater;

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

public final class ChapterDataUtilDao_Impl extends ChapterDataUtil.Dao {
    /**
     * Database that every method checks and queries; all three adapters are bound to it as well.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

    public final EntityDeletionOrUpdateAdapter<Chapter> __deletionAdapterOfChapter;

    public final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

    public ChapterDataUtilDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a Chapter that conflicts with an existing row on a key or unique
        // constraint overwrites that row instead of failing; positions 1 to 5 follow the column
        // list in the SQL.
        this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `chapter` (`id`,`name`,`icon`,`standard_id`,`subject_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chapter value) {
                stmt.bindLong(1, value.id);
                // bindString does not accept null, so a missing name or icon is bound as SQL NULL.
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
                stmt.bindLong(4, value.standardId);
                stmt.bindLong(5, value.subjectId);
            }
        };
        // A row is removed only when id, standard_id and subject_id all match, so a Chapter with
        // the right id but another subject deletes nothing.
        this.__deletionAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `chapter` WHERE `id` = ? AND `standard_id` = ? AND `subject_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chapter value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.standardId);
                stmt.bindLong(3, value.subjectId);
            }
        };
        // UPDATE OR ABORT stops the statement on a constraint conflict; positions 1 to 5 set every
        // column and 6 to 8 locate the row by its three matching columns.
        this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `chapter` SET `id` = ?,`name` = ?,`icon` = ?,`standard_id` = ?,`subject_id` = ? WHERE `id` = ? AND `standard_id` = ? AND `subject_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chapter value) {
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
                stmt.bindLong(4, value.standardId);
                stmt.bindLong(5, value.subjectId);
                // Both halves come from the same object, so the matched columns are written back
                // unchanged: for id 5, standard 2, subject 3 the bindings are 5, name, icon, 2, 3,
                // 5, 2, 3.
                stmt.bindLong(6, value.id);
                stmt.bindLong(7, value.standardId);
                stmt.bindLong(8, value.subjectId);
            }
        };
    }

    /**
     * Looks up each column by name; a column absent from the result gives index -1 and is skipped,
     * leaving that field at 0 or null, so queries that select only some columns still map.
     */
    private Chapter __entityCursorConverter_comSolnedexElearningSupportModelChpaterChapter(
            Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfIcon = cursor.getColumnIndex("icon");
        final int _cursorIndexOfStandardId = cursor.getColumnIndex("standard_id");
        final int _cursorIndexOfSubjectId = cursor.getColumnIndex("subject_id");
        final Chapter _item;
        _item = new Chapter();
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
        if (_cursorIndexOfStandardId != -1) {
            final long _tmpStandardId;
            _tmpStandardId = cursor.getLong(_cursorIndexOfStandardId);
            _item.standardId = _tmpStandardId;
        }
        if (_cursorIndexOfSubjectId != -1) {
            final long _tmpSubjectId;
            _tmpSubjectId = cursor.getLong(_cursorIndexOfSubjectId);
            _item.subjectId = _tmpSubjectId;
        }
        return _item;
    }

    @Override
    public List<Chapter> getViaStandardSubject(long standardId, long subjectId) {
        // Placeholder 1 is subject_id and 2 is standard_id, the reverse of the parameter order, so
        // the bindings below are swapped: a call with (2, 3) binds 3 to subject_id and 2 to
        // standard_id.
        final String _sql = "SELECT * FROM chapter WHERE subject_id = ? AND standard_id = ?";
        // Taken from Room's shared statement pool with two argument slots; it must be released in
        // the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subjectId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, standardId);
        // Room check that throws when this blocking call is made from within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // false returns the cursor as is rather than a copy, and null supplies no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Unlike the shared converter, every column must be present here; a missing one throws
            // instead of leaving a default.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
            final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
            // Sized from the row count; a query with no matches returns an empty list, not null.
            final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chapter _item;
                _item = new Chapter();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.icon = _tmpIcon;
                final long _tmpStandardId;
                _tmpStandardId = _cursor.getLong(_cursorIndexOfStandardId);
                _item.standardId = _tmpStandardId;
                final long _tmpSubjectId;
                _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
                _item.subjectId = _tmpSubjectId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, on success and on
            // exception alike.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteAll(SupportSQLiteQuery query) {
        // The result is whatever the given query returns in the first column of its first row,
        // read as an int, or 0 when no row comes back.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
    public int delete(Chapter item) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows the DELETE affected, so a Chapter matching no row
            // yields 0.
            _result += __deletionAdapterOfChapter.handle(item);
            // Marking success before endTransaction commits the work; if the adapter throws,
            // endTransaction runs without this mark and the transaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(Chapter item) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Counts rows changed; 0 when no row matches all three of id, standard_id and
            // subject_id.
            _result += __updateAdapterOfChapter.handle(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Chapter> getAll(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Uses the tolerant converter, so the query may select any subset of the chapter
            // columns.
            final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_comSolnedexElearningSupportModelChpaterChapter(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Chapter get(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Chapter _result;
            // Only the first row is mapped; later rows are ignored, and an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comSolnedexElearningSupportModelChpaterChapter(_cursor);
            } else {
                _result = null;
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
            if (_cursor.moveToFirst()) {
                // First column of the first row as a long, such as a COUNT(*) result; 0 when the
                // query returns no rows.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Long insert(Chapter item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = 0;
            // Returns the row id SQLite reports for this insert, including when it replaced an
            // existing row.
            _result = __insertionAdapterOfChapter.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Integer delete(List<Chapter> items) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per item and adds up the affected rows; since
            // all of it sits in one transaction, a failure partway rolls back every deletion.
            _result += __deletionAdapterOfChapter.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(List<Chapter> items) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Adds up the rows changed by each item, committed together or not at all.
            _result += __updateAdapterOfChapter.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<Chapter> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = null;
            // One id per Chapter in list order, with the whole batch committed or rolled back
            // together.
            _result = __insertionAdapterOfChapter.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(SimpleSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // Reads the result the same way as deleteAll: first column of the first row as an int, 0
        // when there are no rows.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
