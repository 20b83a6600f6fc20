/*
 * Room migration that adds a nullable exam_name text column to the result table, leaving NULL in
 * existing rows; the versions come from the caller.
 */
package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ResultTableMigration extends Migration {
	public ResultTableMigration(final int startVersion, final int endVersion) {
		super(startVersion, endVersion);
	}
	@Override
	public final void migrate(final SupportSQLiteDatabase database) { database.execSQL("ALTER TABLE result ADD COLUMN exam_name TEXT"); }
}
