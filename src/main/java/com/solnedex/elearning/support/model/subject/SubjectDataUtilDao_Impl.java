/*
 * Implements the subject DAO over a RoomDatabase. The constructor builds three statement adapters
 * that write, delete and update rows, with delete and update matched on both id and standard_id.
 * Every read runs a query through DBUtil.query, turns each row into a Subject with the shared
 * cursor converter, and closes the cursor in a finally block. Every write opens a transaction,
 * marks it successful only after the adapter returns, and ends it in finally. A thrown exception
 * therefore ends the transaction without the success mark and nothing is committed.
 */
package com.solnedex.elearning.support.model.subject;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for Subject; every write runs inside its own transaction on `__db`.
 */
public final class SubjectDataUtilDao_Impl extends SubjectDataUtil.Dao {
    /**
     * The database that every query and transaction in this class runs against.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Subject> __insertionAdapterOfSubject;

    public final EntityDeletionOrUpdateAdapter<Subject> __deletionAdapterOfSubject;

    public final EntityDeletionOrUpdateAdapter<Subject> __updateAdapterOfSubject;

    public SubjectDataUtilDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // OR REPLACE makes an insert that conflicts with an existing row replace that row instead
        // of failing.
        this.__insertionAdapterOfSubject = new EntityInsertionAdapter<Subject>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `subject` (`id`,`name`,`standard_id`,`description`,`icon`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Subject value) {
                // Placeholders are numbered from 1 in the column order of the INSERT. String
                // fields that are null are bound with bindNull, so the column stores SQL NULL.
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.standardId);
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.icon == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.icon);
                }
            }
        };
        this.__deletionAdapterOfSubject = new EntityDeletionOrUpdateAdapter<Subject>(__db) {
            @Override
            public String createQuery() {
                // Both keys must match. A Subject with the right id but a different standardId
                // deletes no row and the call returns 0.
                return "DELETE FROM `subject` WHERE `id` = ? AND `standard_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Subject value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.standardId);
            }
        };
        this.__updateAdapterOfSubject = new EntityDeletionOrUpdateAdapter<Subject>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint violation. The WHERE values come
                // from the same object as the SET values, so a row is found only by its current id
                // and standard_id.
                return "UPDATE OR ABORT `subject` SET `id` = ?,`name` = ?,`standard_id` = ?,`description` = ?,`icon` = ? WHERE `id` = ? AND `standard_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Subject value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.standardId);
                if (value.description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.description);
                }
                if (value.icon == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.icon);
                }
                // Placeholders 6 and 7 repeat the key fields. For a subject with id 4 and
                // standardId 2, the statement sets the columns and then matches WHERE id = 4 AND
                // standard_id = 2.
                stmt.bindLong(6, value.id);
                stmt.bindLong(7, value.standardId);
            }
        };
    }

    /**
     * Looks up each column by name. A missing column gives index -1 and leaves that field at its
     * default, 0 or null, so a query selecting only some columns still yields a Subject.
     */
    private Subject __entityCursorConverter_comSolnedexElearningSupportModelSubjectSubject(
            Cursor cursor) {
        final int _cursorIndexOfId = cursor.getColumnIndex("id");
        final int _cursorIndexOfName = cursor.getColumnIndex("name");
        final int _cursorIndexOfStandardId = cursor.getColumnIndex("standard_id");
        final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
        final int _cursorIndexOfIcon = cursor.getColumnIndex("icon");
        final Subject _item = new Subject();
        if (_cursorIndexOfId != -1) {
            _item.id = cursor.getLong(_cursorIndexOfId);
        }
        if (_cursorIndexOfName != -1) {
            _item.name = cursor.getString(_cursorIndexOfName);
        }
        if (_cursorIndexOfStandardId != -1) {
            _item.standardId = cursor.getLong(_cursorIndexOfStandardId);
        }
        if (_cursorIndexOfDescription != -1) {
            _item.description = cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursorIndexOfIcon != -1) {
            _item.icon = cursor.getString(_cursorIndexOfIcon);
        }
        return _item;
    }

    @Override
    public List<Subject> getViaStandard(long standardId) {
        final String _sql = "SELECT * FROM subject WHERE standard_id = ?";
        // Takes a pooled query object with one argument slot. It is released in finally so the
        // pool gets it back even when reading fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, standardId);
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for no cursor copy and the null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Sizes the list from the row count before walking the cursor. A query matching
            // nothing returns an empty list, never null.
            final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_comSolnedexElearningSupportModelSubjectSubject(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the int in the first column of the first row the given query yields, or 0 when it
     * yields no row. It opens no transaction of its own.
     */
    public int deleteAll(SupportSQLiteQuery query) {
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
    public int delete(Subject item) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle reports how many rows the DELETE removed, so the result is 0 or the number of
            // matches.
            _result += __deletionAdapterOfSubject.handle(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(Subject item) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, 0 when no row has this object's id and
            // standard_id.
            _result += __updateAdapterOfSubject.handle(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Subject> getAll(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<Subject> _result = new ArrayList<Subject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(__entityCursorConverter_comSolnedexElearningSupportModelSubjectSubject(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Converts only the first row and returns null when the query matches nothing.
     */
    @Override
    public Subject get(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Subject _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comSolnedexElearningSupportModelSubjectSubject(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Reads a long from the first column of the first row, so the query is expected to select a
     * count. No row gives 0.
     */
    @Override
    public long getCount(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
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
    public Long insert(Subject item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = 0;
            // Returns the row id of the written row. The insert uses OR REPLACE, so this can be
            // the id of a replaced row.
            _result = __insertionAdapterOfSubject.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Integer delete(List<Subject> items) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per item and sums the counts. All items share
            // one transaction, so an exception undoes every delete.
            _result += __deletionAdapterOfSubject.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(List<Subject> items) {
        int _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Sums the rows changed across the list inside one transaction.
            _result += __updateAdapterOfSubject.handleMultiple(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<Subject> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = null;
            // Returns one row id per item in list order. A failure on any item leaves the whole
            // batch uncommitted.
            _result = __insertionAdapterOfSubject.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the first int of the query's first row, or 0 when there is no row, in the same way
     * as deleteAll.
     */
    @Override
    public int delete(SimpleSQLiteQuery query) {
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
}
