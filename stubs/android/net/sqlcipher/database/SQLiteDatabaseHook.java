package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's key hook (SQLCipher's native library does not load on the JVM): called
 * around keying the database.
 */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
