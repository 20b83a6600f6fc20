package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import app.base.core.BaseFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Reads the top fragment of an activity's back stack inside a given container.
 */
public final class BackStackTracker {

    public int containerId;
    public FragmentManager fragmentManager;
    /**
     * This is the back stack count when the tracker was created.
     */
    public int initialFragmentCount;

    public BackStackTracker(AppCompatActivity activity, int containerId) {
        // Set data
        this.containerId = containerId;

        // The listener added below keeps this tracker reachable for as long as the fragment
        // manager lives.
        fragmentManager = activity.getSupportFragmentManager();
        // Get initial fragment count
        initialFragmentCount = fragmentManager.getBackStackEntryCount();

        // Listen to fragment count change
        fragmentManager.addOnBackStackChangedListener(new RefreshOnCountChangeListener(this));
    }

    public BaseFragment getTopFragment() {
        // Fetch index of top fragment from back stack
        int lastCount = fragmentManager.getBackStackEntryCount();
        // An empty back stack gives -1, which is handled as no top fragment.
        int topPosition = lastCount - 1;
        boolean positionExists = topPosition >= 0;

        if (!positionExists)
            return null;

        // Fetch the top fragment from back stack
        FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(topPosition);
        // The cast fails if the top entry is not a BaseFragment.
        return (BaseFragment) fragmentManager.findFragmentByTag(entry.getName());
    }
}
