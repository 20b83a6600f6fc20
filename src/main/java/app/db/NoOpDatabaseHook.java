/*
 * SQLCipher database hook whose pre-key and post-key callbacks both do nothing, for places that
 * require a hook.
 */
package app.db;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public final class NoOpDatabaseHook implements SQLiteDatabaseHook {
	@Override
	public final void postKey(final SQLiteDatabase database) {
	}

	@Override
	public final void preKey(final SQLiteDatabase database) {
	}
}
