/*
 * Back-stack listener that refreshes the fragment left on top after entries are popped. It stores
 * the latest entry count in the host BackStackTracker so the next change can be compared with it.
 */
package app.ui;

import app.base.core.BaseFragment;

public final class RefreshOnCountChangeListener implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {

	public final BackStackTracker host;

	public RefreshOnCountChangeListener(final BackStackTracker host) {
		this.host = host;
	}

	@Override
	public final void onBackStackChanged() {
		final BackStackTracker host = this.host;

		final BaseFragment topFragment = host.getTopFragment();

		final int fragmentCount = host.fragmentManager.getBackStackEntryCount();
		// Only refresh the new top fragment when the back stack shrank
		if (fragmentCount > 0 &&
			host.initialFragmentCount > fragmentCount && topFragment != null) {
			topFragment.setupToolbar();

			topFragment.setInteractive(true);

			topFragment.loadData();
		}

		// Stored on every change, growth included, so a count of 3 then 2 triggers a refresh, 2
		// then 3 does not, and dropping to 0 never does.
		host.initialFragmentCount = fragmentCount;
	}
}
