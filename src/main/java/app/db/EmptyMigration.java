/*
 * Room migration between two versions chosen by the caller that leaves the schema untouched and
 * only lets the version number advance.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EmptyMigration extends Migration {
	public EmptyMigration(final int startVersion, final int endVersion) {
		super(startVersion, endVersion);
	}
	@Override
	public void migrate(final SupportSQLiteDatabase database) {
	}
}
