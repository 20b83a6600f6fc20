package app.result;

import app.ui.callback.VoidCallback;

/**
 * Ends a sync that has completed or been cancelled by hiding the loading indicator, unlocking the
 * sync menu and refreshing it.
 */
public final class SyncCancelCallback implements VoidCallback {
  public final ResultFragment fragment;

  @Override
  public final void invoke() {
    ResultFragment resultFragment = fragment;
    resultFragment.hideLoading();
    resultFragment.syncing = false;
    // The menu is prepared again so the sync icon stops animating.
    resultFragment.activity.invalidateOptionsMenu();
  }

  public SyncCancelCallback(ResultFragment fragment) {
    this.fragment = fragment;
  }
}
