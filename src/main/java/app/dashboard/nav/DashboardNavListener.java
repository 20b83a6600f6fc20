package app.dashboard.nav;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;

/**
 * Holds the dashboard activity so bottom navigation events can reach it.
 */
public final class DashboardNavListener implements BottomNavigationView.c_2 {
	public final DashboardActivity activity;

	public DashboardNavListener(DashboardActivity activity) {
		this.activity = activity;
	}
}
