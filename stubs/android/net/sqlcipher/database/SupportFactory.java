package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's Room factory (its native library does not load on the JVM): it keeps
 * the passphrase and hook the app hands it, and opens the database through androidx sqlite's
 * framework helper, unencrypted. With clearPassphrase the passphrase array is zeroed once used.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] passphrase;
    private final SQLiteDatabaseHook hook;
    private final boolean clearPassphrase;

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook, boolean clearPassphrase) {
        this.passphrase = passphrase;
        this.hook = hook;
        this.clearPassphrase = clearPassphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The hook never runs here, while SQLCipher calls preKey and postKey when keying.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
        if (clearPassphrase && passphrase != null) java.util.Arrays.fill(passphrase, (byte) 0);
        return helper;
    }
}
