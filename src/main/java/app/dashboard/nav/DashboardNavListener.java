/*
 * Forwards each bottom navigation selection, by menu item id, to the dashboard activity's showTab;
 * its boolean result tells the navigation view whether to mark the item selected.
 */
package app.dashboard.nav;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;

public final class DashboardNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	public final DashboardActivity activity;

	public DashboardNavListener(DashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		return activity.showTab(item.getItemId());
	}
}
