/*
 * Implements the standard DAO on Room. Three statement adapters handle insert-or-replace, delete
 * by id and update by id, and the query methods run SQL through DBUtil and turn each cursor row
 * into a Standard. Each write runs in its own transaction, which is marked successful only after
 * the adapter call returns, so an exception makes endTransaction roll it back. Reads close their
 * cursor in a finally block, and the two queries built here also release their RoomSQLiteQuery
 * there. Only five columns are mapped; demoIcon and isStandard are never read from or written to
 * the table.
 */
package com.solnedex.elearning.support.model.standard;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "UnnecessaryBoxing"})
public final class StandardDataUtilDao_Impl extends StandardDataUtil.Dao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Standard> __insertionAdapterOfStandard;

    public final EntityDeletionOrUpdateAdapter<Standard> __deletionAdapterOfStandard;

    public final EntityDeletionOrUpdateAdapter<Standard> __updateAdapterOfStandard;

    public StandardDataUtilDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With OR REPLACE, an insert that conflicts with an existing row replaces that row instead
        // of failing.
        this.__insertionAdapterOfStandard = new EntityInsertionAdapter<Standard>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `standard` (`id`,`name`,`product_id`,`description`,`icon`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Standard value) {
                // Positions 1 to 5 follow the column list in createQuery, and each null string is
                // bound with bindNull so the column is stored as SQL NULL.
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.productId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.productId);
                }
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
        // The match is on id alone, so the other fields of the Standard passed in are ignored.
        this.__deletionAdapterOfStandard = new EntityDeletionOrUpdateAdapter<Standard>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `standard` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Standard value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.__updateAdapterOfStandard = new EntityDeletionOrUpdateAdapter<Standard>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement. Position 1 writes id
                // back, and position 6 selects the row by id.
                return "UPDATE OR ABORT `standard` SET `id` = ?,`name` = ?,`product_id` = ?,`description` = ?,`icon` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Standard value) {
                stmt.bindLong(1, value.id);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.productId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.productId);
                }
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
                // Binds the id for the WHERE clause. A Standard whose id has no row changes
                // nothing and adds 0 to the returned count.
                stmt.bindLong(6, value.id);
            }
        };
    }

    // Looks columns up by name and skips any that the result lacks, leaving that field at its
    // default (0 for id, null for the strings). This lets the raw-query methods accept any column
    // set the caller selects.
    private Standard standardFromCursor(Cursor _cursor) {
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");
        final int _cursorIndexOfName = _cursor.getColumnIndex("name");
        final int _cursorIndexOfProductId = _cursor.getColumnIndex("product_id");
        final int _cursorIndexOfDescription = _cursor.getColumnIndex("description");
        final int _cursorIndexOfIcon = _cursor.getColumnIndex("icon");
        final Standard _entity = new Standard();
        if (_cursorIndexOfId != -1) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _entity.id = _tmpId;
        }
        if (_cursorIndexOfName != -1) {
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _entity.name = _tmpName;
        }
        if (_cursorIndexOfProductId != -1) {
            final String _tmpProductId;
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            _entity.productId = _tmpProductId;
        }
        if (_cursorIndexOfDescription != -1) {
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _entity.description = _tmpDescription;
        }
        if (_cursorIndexOfIcon != -1) {
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _entity.icon = _tmpIcon;
        }
        return _entity;
    }

    // All rows go in under one transaction. The returned list holds one row ID per input item, in
    // input order.
    @Override
    public List<Long> insert(List<Standard> arrayList) {
        // Throws if a suspending transaction is open; every method here calls this before touching
        // the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfStandard.insertAndReturnIdsList(arrayList);
            // Reached only if the insert did not throw, so endTransaction commits the whole batch
            // or rolls all of it back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the caller's query and returns the first column of its first row as an int, or 0 when
    // the query returns no rows.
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

    // Returns the number of rows the delete statement removed.
    @Override
    public int delete(Standard data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __deletionAdapterOfStandard.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Adds up the rows changed across the whole list. A failure partway through rolls back every
    // update in the batch.
    @Override
    public int update(List<Standard> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __updateAdapterOfStandard.handleMultiple(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Maps only the first row and ignores any others; returns null when the query yields no rows.
    @Override
    public Standard get(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Standard _result;
            if (_cursor.moveToFirst()) {
                _result = standardFromCursor(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public List<Standard> getAll(SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final List<Standard> _result = new ArrayList<Standard>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Standard _item;
                _item = standardFromCursor(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Expects a query whose first column is the count, e.g. SELECT COUNT(*) FROM standard. Returns
    // 0 if no row comes back.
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

    // Returns the first column of the first row as an int, or 0 when there is no row.
    @Override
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

    // Takes one placeholder per ID. For example, three IDs give SELECT * FROM standard WHERE id IN
    // (?,?,?), bound at positions 1 to 3. A null ID is bound as NULL and matches no row, and
    // duplicate IDs do not duplicate rows. Rows come back in the database's order, not in idList
    // order.
    @Override
    public List<Standard> get(List<Long> idList) {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM standard WHERE id IN (");
        final int _inputSize = idList.size();
        // Writes one ? per ID, separated by commas; this count must equal the number of values
        // bound below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        // The statement comes from Room's pool and must be released after use, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : idList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // These lookups throw when a column is missing, unlike standardFromCursor; SELECT * on
            // this table returns all five columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final List<Standard> _result = new ArrayList<Standard>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Standard _item_1;
                _item_1 = new Standard();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.id = _tmpId;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item_1.name = _tmpName;
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _item_1.productId = _tmpProductId;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item_1.description = _tmpDescription;
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item_1.icon = _tmpIcon;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Standard> getAllViaUserIdDirect(long userId) {
        // Joins standard to user_standard on standard_id and filters by user_id. A standard linked
        // to the user by two user_standard rows appears twice.
        final String _sql = "SELECT standard.*  FROM standard,user_standard  WHERE standard.id = user_standard.standard_id AND user_standard.user_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // standard.* keeps the plain column names, so these name lookups find the standard
            // table's columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final List<Standard> _result = new ArrayList<Standard>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Standard _item;
                _item = new Standard();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _item.productId = _tmpProductId;
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.description = _tmpDescription;
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.icon = _tmpIcon;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the row ID of the row that was inserted or replaced.
    @Override
    public Long insert(Standard data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Long _id = __insertionAdapterOfStandard.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _id;
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the number of rows the update changed, which is 0 when no row has this id.
    @Override
    public int update(Standard data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            _total += __updateAdapterOfStandard.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // All the deletions commit together or none do, and the returned total counts the rows
    // removed.
    @Override
    public Integer delete(List<Standard> data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            Integer _total = 0;
            _total += __deletionAdapterOfStandard.handleMultiple(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
