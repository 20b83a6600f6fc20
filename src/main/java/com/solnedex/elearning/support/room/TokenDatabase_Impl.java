package com.solnedex.elearning.support.room;

import android.content.Context;

import com.solnedex.elearning.support.model.token.TokenDataUtil;
import com.solnedex.elearning.support.model.token.TokenDataUtilDao_Impl;

import e.s.g_2;
import e.s.j_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database. The schema hash below must match the hash in room_master_table.
 */
@SuppressWarnings("unchecked")
public final class TokenDatabase_Impl extends TokenDatabase {
    /**
     * Volatile, so the double-checked lazy init in tokenDao() publishes a fully built DAO.
     */
    public volatile TokenDataUtil.Dao _tokenDao;


    @Override
    public e.u.a.c_2 f(e.s.a configuration) {
        // Schema version 1. A version change without a migration brings the destructive path in
        // b(), which drops and recreates the table.
        final j_2 _openCallback = new j_2(configuration, new j_2.a(1) {
            @Override
            public void a(e.u.a.b _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `token` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 stores the identity hash that is checked on open to detect schema
                // drift.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a51448f37529ce4df6c5c2a77a354d3')");
            }

            @Override
            public void b(e.u.a.b _db) {
                // Drops the only table. Callbacks in h then run with the dropped database.
                _db.execSQL("DROP TABLE IF EXISTS `token`");
                if (TokenDatabase_Impl.this.h != null) {
                    int _size = TokenDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TokenDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(e.u.a.b _db) {
                if (TokenDatabase_Impl.this.h != null) {
                    int _size = TokenDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(TokenDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void d(e.u.a.b _db) {
                // The handle is stored before i(_db) and the callbacks run, so they see an open
                // database.
                TokenDatabase_Impl.this.a_4 = _db;
                TokenDatabase_Impl.this.i(_db);
                if (TokenDatabase_Impl.this.h != null) {
                    int _size = TokenDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TokenDatabase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void e(e.u.a.b _db) {
            }

            @Override
            public void f(e.u.a.b _db) {
                // Hook run before migrations.
                e.s.q.b.a(_db);
            }

            @Override
            public j_2.b g(e.u.a.b _db) {
                // Expected schema. id is INTEGER, not null, and primary key position 1. token is
                // nullable TEXT, not part of the key.
                final HashMap<String, e.s.q.d_2.a> _columnsToken = new HashMap<String, e.s.q.d_2.a>(2);
                _columnsToken.put("id", new e.s.q.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsToken.put("token", new e.s.q.d_2.a("token", "TEXT", false, 0, null, 1));
                final HashSet<e.s.q.d_2.b> _foreignKeysToken = new HashSet<e.s.q.d_2.b>(0);
                final HashSet<e.s.q.d_2.d_3> _indicesToken = new HashSet<e.s.q.d_2.d_3>(0);
                final e.s.q.d_2 _infoToken = new e.s.q.d_2("token", _columnsToken, _foreignKeysToken, _indicesToken);
                final e.s.q.d_2 _existingToken = e.s.q.d_2.a(_db, "token");
                // A mismatch returns a failure, with expected and found shown side by side for
                // diagnosis.
                if (!_infoToken.equals(_existingToken)) {
                    return new j_2.b(false, "token(com.solnedex.elearning.support.model.token.Token).\n"
                            + " Expected:\n" + _infoToken + "\n"
                            + " Found:\n" + _existingToken);
                }
                return new j_2.b(true, null);
            }
        }, "5a51448f37529ce4df6c5c2a77a354d3", "5faa3ad19ccaf9e590c3255d9b332c77");
        final Context _context = configuration.b;
        String _name = configuration.c;
        // A null context fails fast, before any open helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final e.u.a.c_2.b _sqliteConfig = new e.u.a.c_2.b(_context, _name, _openCallback, false);
        return configuration.a.create(_sqliteConfig);
    }

    @Override
    public g_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks the token table for invalidation. There are no views and no shadow tables.
        return new g_2(this, _shadowTablesMap, _viewTables, "token");
    }

    @Override
    public TokenDataUtil.Dao tokenDao() {
        // Fast path with no lock. The second null check under the lock stops two threads from each
        // creating a DAO.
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
}
