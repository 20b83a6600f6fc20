/*
 * Room migration that adds four nullable text columns to the user table, for the student group
 * name and id and two banner URLs, leaving NULL in existing rows.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UserTableMigration extends Migration {
	public UserTableMigration(final int startVersion, final int endVersion) {
		super(startVersion, endVersion);
	}
	@Override
	public final void migrate(final SupportSQLiteDatabase database) {
		// SQLite adds one column per ALTER TABLE, so the four statements run in turn; if a column
		// already exists, that statement fails.
		database.execSQL("ALTER TABLE user ADD COLUMN student_group_name TEXT");
		database.execSQL("ALTER TABLE user ADD COLUMN student_group_id TEXT");
		database.execSQL("ALTER TABLE user ADD COLUMN mobile_banner_url TEXT");
		database.execSQL("ALTER TABLE user ADD COLUMN tv_banner_url TEXT");
	}
}
