/*
 * Concrete TokenDatabase that builds the SQLite open helper whose callbacks create, drop, validate
 * and open the single `token` table at schema version 1. It also registers that table with the
 * invalidation tracker and lazily creates the token DAO. createOpenHelper wires a RoomOpenHelper
 * delegate into the configured helper factory, and the helper then calls the delegate on first
 * creation, during migration and on each open. onOpen stores the connection in mDatabase before
 * the tracker and the registered callbacks see it. clearAllTables deletes every row and then
 * compacts the file.
 */
package com.solnedex.elearning.support.room;

import androidx.room.util.DBUtil;
import android.content.Context;

import com.solnedex.elearning.support.model.token.TokenDataUtil;
import com.solnedex.elearning.support.model.token.TokenDataUtilDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TokenDatabase_Impl extends TokenDatabase {
    /**
     * Cached DAO; volatile so that the unlocked read in tokenDao sees an instance fully published
     * by another thread.
     */
    public volatile TokenDataUtil.Dao _tokenDao;


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version; the first hash after the delegate must
        // equal the one createAllTables writes into room_master_table, or RoomOpenHelper refuses
        // to open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is an auto-increment integer key and token is a nullable text column;
                // onValidateSchema expects exactly these two columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT)");
                // room_master_table, with its fixed row id 42, keeps the identity hash so that
                // later opens can tell whether the schema on disk matches this code.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a51448f37529ce4df6c5c2a77a354d3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: the table is dropped first, then each registered
                // callback gets onDestructiveMigration on the same connection.
                _db.execSQL("DROP TABLE IF EXISTS `token`");
                if (TokenDatabase_Impl.this.mCallbacks != null) {
                    int _size = TokenDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TokenDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (TokenDatabase_Impl.this.mCallbacks != null) {
                    int _size = TokenDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(TokenDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialised and before user
                // callbacks run, so both can query through it.
                TokenDatabase_Impl.this.mDatabase = _db;
                TokenDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TokenDatabase_Impl.this.mCallbacks != null) {
                    int _size = TokenDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TokenDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears Room's FTS content-sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of `token`: id is INTEGER, not null, primary-key position 1;
                // token is TEXT, nullable, not part of the key; there are no foreign keys or
                // indices. TableInfo.read loads the real table for comparison.
                final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(2);
                _columnsToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsToken.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoToken = new TableInfo("token", _columnsToken, _foreignKeysToken, _indicesToken);
                final TableInfo _existingToken = TableInfo.read(_db, "token");
                // Any difference, a missing table included, fails validation with both the
                // expected and the found descriptions, and RoomOpenHelper then throws instead of
                // opening.
                if (!_infoToken.equals(_existingToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "token(com.solnedex.elearning.support.model.token.Token).\n"
                            + " Expected:\n" + _infoToken + "\n"
                            + " Found:\n" + _existingToken);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5a51448f37529ce4df6c5c2a77a354d3", "5faa3ad19ccaf9e590c3255d9b332c77");
        // A null context is rejected before the SQLite configuration is built; the name is passed
        // on unchanged, null included.
        final Context _context = configuration.context;
        String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so only direct changes to `token` notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "token");
    }

    @Override
    public TokenDataUtil.Dao tokenDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating one.
        if (_tokenDao != null) {
            return _tokenDao;
        } else {
            synchronized (this) {
                if(_tokenDao == null) {
                    _tokenDao = new TokenDataUtilDao_Impl(this);
                }
                return _tokenDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction; endTransaction in finally rolls it back
            // if setTransactionSuccessful was never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `token`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the WAL and, when no outer transaction is still open, VACUUMs to reclaim
            // the space of the deleted rows, since VACUUM cannot run inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
