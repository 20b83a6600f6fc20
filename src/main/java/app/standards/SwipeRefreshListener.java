/*
 * On a pull to refresh, stops the pull spinner at once and reloads standards through the
 * fragment's loadStandards.
 */
package app.standards;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final StandardsFragment fragment;

  public SwipeRefreshListener(StandardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    // The pull spinner is dismissed at once, and loadStandards shows its own loading state
    // instead.
    fragment.refreshLayout.setRefreshing(false);
    fragment.loadStandards();
  }
}
