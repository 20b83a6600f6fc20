package com.solnedex.elearning.support.model.chpater;

import android.database.Cursor;

import e.q.o_2;
import e.s.b;
import e.s.c_2;
import e.s.i_2;
import e.s.k_2;
import e.u.a.a;
import e.u.a.e_2;
import e.u.a.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO implementation for Chapter; every write runs inside its own transaction opened
 * and closed on `__db`.
 */
public final class ChapterDataUtilDao_Impl extends ChapterDataUtil.Dao {
    public final i_2 __db;

    public final c_2<Chapter> __insertionAdapterOfChapter;

    public final b<Chapter> __deletionAdapterOfChapter;

    public final b<Chapter> __updateAdapterOfChapter;

    public ChapterDataUtilDao_Impl(i_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfChapter = new c_2<Chapter>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means inserting a chapter whose key already exists overwrites that
                // row instead of failing.
                return "INSERT OR REPLACE INTO `chapter` (`id`,`name`,`icon`,`standard_id`,`subject_id`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 stmt, Chapter value) {
                stmt.bindLong(1, value.id);
                // Null name and icon are stored as SQL NULL; id, standard and subject are
                // primitives and always bound.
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
        this.__deletionAdapterOfChapter = new b<Chapter>(__db) {
            @Override
            public String createQuery() {
                // Deletes only when id, standard_id and subject_id all match, so an item with the
                // right id but another standard or subject removes nothing.
                return "DELETE FROM `chapter` WHERE `id` = ? AND `standard_id` = ? AND `subject_id` = ?";
            }

            @Override
            public void bind(f_2 stmt, Chapter value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.standardId);
                stmt.bindLong(3, value.subjectId);
            }
        };
        this.__updateAdapterOfChapter = new b<Chapter>(__db) {
            @Override
            public String createQuery() {
                // Parameters 6 to 8 repeat the key values for the WHERE clause; the SET part
                // rewrites the key columns with the same values. OR ABORT makes a constraint clash
                // fail the statement.
                return "UPDATE OR ABORT `chapter` SET `id` = ?,`name` = ?,`icon` = ?,`standard_id` = ?,`subject_id` = ? WHERE `id` = ? AND `standard_id` = ? AND `subject_id` = ?";
            }

            @Override
            public void bind(f_2 stmt, Chapter value) {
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
                stmt.bindLong(6, value.id);
                stmt.bindLong(7, value.standardId);
                stmt.bindLong(8, value.subjectId);
            }
        };
    }

    /**
     * Tolerant mapper for arbitrary queries: columns missing from the result (index -1) are
     * skipped, leaving the field at its default of 0 or null.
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
        // Placeholder order is subject then standard, the reverse of the method's parameters, so
        // the binds below are swapped to match.
        final String _sql = "SELECT * FROM chapter WHERE subject_id = ? AND standard_id = ?";
        final k_2 _statement = k_2.w(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subjectId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, standardId);
        __db.b();
        // Cursor over the prepared statement; it and the statement are released in finally even if
        // mapping throws.
        final Cursor _cursor = e.s.q.b.b(__db, _statement, false, null);
        try {
            // Here columns are looked up strictly, unlike the tolerant mapper above, since SELECT
            // * on this table must return them all.
            final int _cursorIndexOfId = o_2.d0(_cursor, "id");
            final int _cursorIndexOfName = o_2.d0(_cursor, "name");
            final int _cursorIndexOfIcon = o_2.d0(_cursor, "icon");
            final int _cursorIndexOfStandardId = o_2.d0(_cursor, "standard_id");
            final int _cursorIndexOfSubjectId = o_2.d0(_cursor, "subject_id");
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
            _cursor.close();
            // Releases the pooled query statement after the cursor is closed.
            _statement.x();
        }
    }

    @Override
    public int deleteAll(e_2 query) {
        __db.b();
        final Cursor _cursor = e.s.q.b.b(__db, query, false, null);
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
        __db.b();
        // Begin; success is marked only after the adapter returns, so an exception ends the
        // transaction without committing.
        __db.c();
        try {
            _result += __deletionAdapterOfChapter.handle(item);
            __db.l();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public int update(Chapter item) {
        int _result = 0;
        __db.b();
        __db.c();
        try {
            // The result counts rows changed; 0 means no row matched the key triple.
            _result += __updateAdapterOfChapter.handle(item);
            __db.l();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public List<Chapter> getAll(e_2 query) {
        __db.b();
        final Cursor _cursor = e.s.q.b.b(__db, query, false, null);
        try {
            // Rows are mapped with the tolerant converter because the caller's query may select
            // only some columns.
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
    public Chapter get(e_2 query) {
        __db.b();
        final Cursor _cursor = e.s.q.b.b(__db, query, false, null);
        try {
            final Chapter _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comSolnedexElearningSupportModelChpaterChapter(_cursor);
            } else {
                // No row yields null rather than an exception.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public long getCount(e_2 query) {
        __db.b();
        final Cursor _cursor = e.s.q.b.b(__db, query, false, null);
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
    public Long insert(Chapter item) {
        __db.b();
        __db.c();
        try {
            long _result = 0;
            // Returns the SQLite row id of the inserted or replaced row.
            _result = __insertionAdapterOfChapter.insertAndReturnId(item);
            __db.l();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public Integer delete(List<Chapter> items) {
        int _result = 0;
        __db.b();
        __db.c();
        try {
            _result += __deletionAdapterOfChapter.handleMultiple(items);
            __db.l();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public int update(List<Chapter> items) {
        int _result = 0;
        __db.b();
        __db.c();
        try {
            _result += __updateAdapterOfChapter.handleMultiple(items);
            __db.l();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public List<Long> insert(List<Chapter> items) {
        __db.b();
        __db.c();
        try {
            List<Long> _result = null;
            // One id per item in list order; the whole batch commits together or not at all.
            _result = __insertionAdapterOfChapter.insertAndReturnIdsList(items);
            __db.l();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public int delete(a query) {
        __db.b();
        final Cursor _cursor = e.s.q.b.b(__db, query, false, null);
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
