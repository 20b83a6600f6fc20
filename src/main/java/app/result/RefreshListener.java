/*
 * Pull-to-refresh handler for the results screen. It stops the swipe spinner at once and reloads
 * the list, whose own loading indicator then shows progress.
 */
package app.result;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ResultFragment fragment;

  @Override
  public final void onRefresh() {
    ResultFragment resultFragment = fragment;
    resultFragment.refreshLayout.setRefreshing(false);
    resultFragment.loadList();
  }

  public RefreshListener(ResultFragment fragment) {
    this.fragment = fragment;
  }
}
