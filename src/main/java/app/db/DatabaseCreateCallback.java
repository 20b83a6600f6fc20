/*
 * Room callback that runs the app's logout handling with the application instance when Room
 * rebuilds the database through a destructive migration.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solnedex.elearning.support.base.CoreApp;

import app.ui.AppUtils;

public final class DatabaseCreateCallback extends RoomDatabase.Callback {

	@Override
	public final void onDestructiveMigration(final SupportSQLiteDatabase database) {
		AppUtils.handleLogout(CoreApp.getInstance(), null, true, false, false);
	}
}
