/*
 * Stores, reads and removes User records in the `user` table of a RoomDatabase. The constructor
 * builds three reusable statement adapters (insert-or-replace, delete by id, update by id), and
 * every single or list write runs one of them inside its own transaction. Reads either run a
 * caller-supplied query and map rows with a lenient converter that skips absent columns, or run a
 * fixed one-row query that requires every column. Each public method calls
 * assertNotSuspendingTransaction before running any SQL, and each cursor it opens is closed in a
 * finally block.
 */
package com.solnedex.elearning.support.model.user;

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

/**
 * Each public method runs directly on the calling thread against the database passed to the
 * constructor. No User objects are kept between calls.
 */
public final class UserDataUtilDao_Impl extends UserDataUtil.Dao {
    /**
     * Database that every query and transaction goes through; all three adapters are built against
     * this same instance, so their writes join the transactions begun here.
     */
    public final RoomDatabase __db;
    /**
     * Deletes by primary id only. The same adapter serves the single and list forms of delete.
     */
    public final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;
    /**
     * Holds the INSERT OR REPLACE statement used by both insert overloads.
     */
    public final EntityInsertionAdapter<User> __insertionAdapterOfUser;
    /**
     * Rewrites every column of the row whose id matches the given User's id.
     */
    public final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    /**
     * The adapters are created once here and reused by every later write, so their SQL text and
     * bind order are fixed for the life of this object.
     */
    public UserDataUtilDao_Impl(RoomDatabase database) {
        this.__db = database;
        // OR REPLACE means a constraint conflict removes the existing row and writes the new one
        // instead of failing the insert.
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user` (`id`,`name`,`email`,`password`,`address`,`phone`,`school`,`parent_name`,`parent_phone`,`fcm_token`,`updated_at`,`student_group_name`,`student_group_id`,`mobile_banner_url`,`tv_banner_url`,`api_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User user) {
                statement.bindLong(1, user.id);
                // A null field is written as SQL NULL through bindNull, never passed to
                // bindString. The same pattern repeats for each string column below.
                if (user.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.name);
                }
                if (user.email == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.email);
                }
                if (user.password == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, user.password);
                }
                if (user.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.address);
                }
                if (user.phone == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.phone);
                }
                if (user.school == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user.school);
                }
                if (user.parentName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, user.parentName);
                }
                if (user.parentPhone == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, user.parentPhone);
                }
                if (user.fcmToken == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, user.fcmToken);
                }
                if (user.updatedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, user.updatedAt);
                }
                if (user.studentGroupName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, user.studentGroupName);
                }
                if (user.studentGroupId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, user.studentGroupId);
                }
                if (user.mobileBannerUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, user.mobileBannerUrl);
                }
                if (user.tvBannerUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, user.tvBannerUrl);
                }
                if (user.apiToken == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, user.apiToken);
                }
            }
        };
        // Only the id is bound, so all other fields of the User passed in have no effect on which
        // row is deleted.
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User user) {
                statement.bindLong(1, user.id);
            }
        };
        // OR ABORT makes a constraint violation stop the statement and throw. The caller's
        // transaction then ends without being marked successful.
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user` SET `id` = ?,`name` = ?,`email` = ?,`password` = ?,`address` = ?,`phone` = ?,`school` = ?,`parent_name` = ?,`parent_phone` = ?,`fcm_token` = ?,`updated_at` = ?,`student_group_name` = ?,`student_group_id` = ?,`mobile_banner_url` = ?,`tv_banner_url` = ?,`api_token` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User user) {
                // Placeholders 1 to 16 fill the SET list in column order. Placeholder 17 is the
                // WHERE id added at the end of bind.
                statement.bindLong(1, user.id);
                if (user.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.name);
                }
                if (user.email == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.email);
                }
                if (user.password == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, user.password);
                }
                if (user.address == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.address);
                }
                if (user.phone == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.phone);
                }
                if (user.school == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user.school);
                }
                if (user.parentName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, user.parentName);
                }
                if (user.parentPhone == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, user.parentPhone);
                }
                if (user.fcmToken == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, user.fcmToken);
                }
                if (user.updatedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, user.updatedAt);
                }
                if (user.studentGroupName == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, user.studentGroupName);
                }
                if (user.studentGroupId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, user.studentGroupId);
                }
                if (user.mobileBannerUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, user.mobileBannerUrl);
                }
                if (user.tvBannerUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, user.tvBannerUrl);
                }
                if (user.apiToken == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, user.apiToken);
                }
                // Binding id again for the WHERE clause means the row is found by its own id. For
                // id 5, both placeholder 1 and placeholder 17 get 5, so id stays 5 while the other
                // columns are overwritten.
                statement.bindLong(17, user.id);
            }
        };
    }

    // Columns missing from a raw query result are left at their defaults.
    private User __entityCursorConverter_comSolnedexElearningSupportModelUserUser(Cursor cursor) {
        // getColumnIndex returns -1 for a column the query did not select, and each field below is
        // set only when its index is not -1. For example, "SELECT id, name FROM user" fills only
        // id and name.
        int cursorIndexOfId = cursor.getColumnIndex("id");
        int cursorIndexOfName = cursor.getColumnIndex("name");
        int cursorIndexOfEmail = cursor.getColumnIndex("email");
        int cursorIndexOfPassword = cursor.getColumnIndex("password");
        int cursorIndexOfAddress = cursor.getColumnIndex("address");
        int cursorIndexOfPhone = cursor.getColumnIndex("phone");
        int cursorIndexOfSchool = cursor.getColumnIndex("school");
        int cursorIndexOfParentName = cursor.getColumnIndex("parent_name");
        int cursorIndexOfParentPhone = cursor.getColumnIndex("parent_phone");
        int cursorIndexOfFcmToken = cursor.getColumnIndex("fcm_token");
        int cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
        int cursorIndexOfStudentGroupName = cursor.getColumnIndex("student_group_name");
        int cursorIndexOfStudentGroupId = cursor.getColumnIndex("student_group_id");
        int cursorIndexOfMobileBannerUrl = cursor.getColumnIndex("mobile_banner_url");
        int cursorIndexOfTvBannerUrl = cursor.getColumnIndex("tv_banner_url");
        int cursorIndexOfApiToken = cursor.getColumnIndex("api_token");
        // A new User is built for every row, so rows never share an object.
        User user = new User();
        if (cursorIndexOfId != -1) {
            user.id = cursor.getLong(cursorIndexOfId);
        }
        if (cursorIndexOfName != -1) {
            user.name = cursor.getString(cursorIndexOfName);
        }
        if (cursorIndexOfEmail != -1) {
            user.email = cursor.getString(cursorIndexOfEmail);
        }
        if (cursorIndexOfPassword != -1) {
            user.password = cursor.getString(cursorIndexOfPassword);
        }
        if (cursorIndexOfAddress != -1) {
            user.address = cursor.getString(cursorIndexOfAddress);
        }
        if (cursorIndexOfPhone != -1) {
            user.phone = cursor.getString(cursorIndexOfPhone);
        }
        if (cursorIndexOfSchool != -1) {
            user.school = cursor.getString(cursorIndexOfSchool);
        }
        if (cursorIndexOfParentName != -1) {
            user.parentName = cursor.getString(cursorIndexOfParentName);
        }
        if (cursorIndexOfParentPhone != -1) {
            user.parentPhone = cursor.getString(cursorIndexOfParentPhone);
        }
        if (cursorIndexOfFcmToken != -1) {
            user.fcmToken = cursor.getString(cursorIndexOfFcmToken);
        }
        if (cursorIndexOfUpdatedAt != -1) {
            user.updatedAt = cursor.getString(cursorIndexOfUpdatedAt);
        }
        if (cursorIndexOfStudentGroupName != -1) {
            user.studentGroupName = cursor.getString(cursorIndexOfStudentGroupName);
        }
        if (cursorIndexOfStudentGroupId != -1) {
            user.studentGroupId = cursor.getString(cursorIndexOfStudentGroupId);
        }
        if (cursorIndexOfMobileBannerUrl != -1) {
            user.mobileBannerUrl = cursor.getString(cursorIndexOfMobileBannerUrl);
        }
        if (cursorIndexOfTvBannerUrl != -1) {
            user.tvBannerUrl = cursor.getString(cursorIndexOfTvBannerUrl);
        }
        if (cursorIndexOfApiToken != -1) {
            user.apiToken = cursor.getString(cursorIndexOfApiToken);
        }
        return user;
    }

    @Override
    public List<User> getAll(SupportSQLiteQuery rawQuery) {
        // Maps every row of the caller's query through the lenient converter. A query that matches
        // no rows gives an empty list, not null.
        this.__db.assertNotSuspendingTransaction();
        // Passing false and null runs the query without copying the cursor and without a
        // cancellation signal.
        Cursor query = DBUtil.query(this.__db, rawQuery, false, null);
        try {
            // The list is presized to the cursor's row count, so adding rows never forces the list
            // to grow.
            ArrayList<User> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(__entityCursorConverter_comSolnedexElearningSupportModelUserUser(query));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    @Override
    public User get(SupportSQLiteQuery rawQuery) {
        User user;
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, rawQuery, false, null);
        try {
            if (query.moveToFirst()) {
                user = __entityCursorConverter_comSolnedexElearningSupportModelUserUser(query);
            } else {
                user = null;
            }
            return user;
        } finally {
            query.close();
        }
    }

    @Override
    public User getCurrentUser() {
        User user;
        // Zero is the argument count. The pooled statement is acquired here and must be released,
        // which the finally block does after the cursor is closed.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, statement, false, null);
        try {
            // getColumnIndexOrThrow throws when the column is absent, unlike the -1 check in the
            // lenient converter. This read therefore needs the full table shape that SELECT *
            // returns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "email");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "password");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "address");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "phone");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "school");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "parent_name");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "parent_phone");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "fcm_token");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "student_group_name");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "student_group_id");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "mobile_banner_url");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "tv_banner_url");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "api_token");
            // LIMIT 1 has no ORDER BY, so with several rows present the result is whichever row
            // SQLite returns first. An empty table yields null.
            if (query.moveToFirst()) {
                user = new User();
                user.id = query.getLong(columnIndexOrThrow);
                user.name = query.getString(columnIndexOrThrow2);
                user.email = query.getString(columnIndexOrThrow3);
                user.password = query.getString(columnIndexOrThrow4);
                user.address = query.getString(columnIndexOrThrow5);
                user.phone = query.getString(columnIndexOrThrow6);
                user.school = query.getString(columnIndexOrThrow7);
                user.parentName = query.getString(columnIndexOrThrow8);
                user.parentPhone = query.getString(columnIndexOrThrow9);
                user.fcmToken = query.getString(columnIndexOrThrow10);
                user.updatedAt = query.getString(columnIndexOrThrow11);
                user.studentGroupName = query.getString(columnIndexOrThrow12);
                user.studentGroupId = query.getString(columnIndexOrThrow13);
                user.mobileBannerUrl = query.getString(columnIndexOrThrow14);
                user.tvBannerUrl = query.getString(columnIndexOrThrow15);
                user.apiToken = query.getString(columnIndexOrThrow16);
            } else {
                user = null;
            }
            return user;
        } finally {
            query.close();
            // Returns the statement to the pool only after the cursor that used it is closed.
            statement.release();
        }
    }

    @Override
    public long getCount(SupportSQLiteQuery rawQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, rawQuery, false, null);
        try {
            if (query.moveToFirst()) {
                return query.getLong(0);
            }
            return 0;
        } finally {
            query.close();
        }
    }

    @Override
    public int delete(SimpleSQLiteQuery rawQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, rawQuery, false, null);
        try {
            if (query.moveToFirst()) {
                return query.getInt(0);
            }
            return 0;
        } finally {
            query.close();
        }
    }

    @Override
    public Long insert(User user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfUser.insertAndReturnId(user);
            this.__db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(List<User> users) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfUser.insertAndReturnIdsList(users);
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            return insertAndReturnIdsList;
        } catch (Throwable th) {
            // Ending the transaction here without marking it successful discards the partial
            // insert before the original error is rethrown.
            this.__db.endTransaction();
            throw th;
        }
    }

    @Override
    public int deleteAll(SupportSQLiteQuery rawQuery) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, rawQuery, false, null);
        try {
            int i = 0;
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
        }
    }

    @Override
    public int delete(User user) {
        this.__db.assertNotSuspendingTransaction();
        int i = 0;
        this.__db.beginTransaction();
        try {
            // The adding to 0 has no effect on the result: it equals the adapter's count.
            i = 0 + this.__deletionAdapterOfUser.handle(user);
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            return i;
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
    }

    @Override
    public Integer delete(List<User> list) {
        this.__db.assertNotSuspendingTransaction();
        int i = 0;
        this.__db.beginTransaction();
        try {
            i = 0 + this.__deletionAdapterOfUser.handleMultiple(list);
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            return i;
        } catch (Throwable th) {
            // Any exception from an element leaves the transaction unmarked, so deletions already
            // done for earlier elements are rolled back before the rethrow.
            this.__db.endTransaction();
            throw th;
        }
    }

    @Override
    public int update(User user) {
        this.__db.assertNotSuspendingTransaction();
        int i = 0;
        this.__db.beginTransaction();
        try {
            // A constraint violation under OR ABORT throws from handle, which skips
            // setTransactionSuccessful and lands in the catch.
            i = 0 + this.__updateAdapterOfUser.handle(user);
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            return i;
        } catch (Throwable th) {
            this.__db.endTransaction();
            throw th;
        }
    }

    @Override
    public int update(List<User> list) {
        this.__db.assertNotSuspendingTransaction();
        int i = 0;
        this.__db.beginTransaction();
        try {
            i = 0 + this.__updateAdapterOfUser.handleMultiple(list);
            this.__db.setTransactionSuccessful();
            this.__db.endTransaction();
            return i;
        } catch (Throwable th) {
            // Closes the transaction as failed, so no update from this list stays applied, then
            // rethrows the original error to the caller.
            this.__db.endTransaction();
            throw th;
        }
    }
}
