package app.result;

import app.ui.callback.VoidCallback;

/**
 * Ends a sync that has completed or been cancelled by hiding the loading indicator and unlocking
 * the sync menu.
 */
public final class SyncCancelCallback implements VoidCallback {
  public final ResultFragment fragment;

  @Override
  public final void invoke() {
    ResultFragment resultFragment = fragment;
    resultFragment.hideLoading();
    resultFragment.syncing = false;
  }

  public SyncCancelCallback(ResultFragment fragment) {
    this.fragment = fragment;
  }
}
