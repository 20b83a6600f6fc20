package app.result;

import android.view.View;

import app.ui.AppLog;
import app.ui.SnackbarUtils;
import app.ui.callback.DataCallback;

/**
 * Handles a sync failure by logging it, showing its message anchored to the given view, and
 * unlocking and refreshing the sync menu.
 */
public final class SyncErrorCallback implements DataCallback {
  public final View anchorView;
  public final ResultFragment fragment;

  @Override
  public final void accept(Object o) {
    ResultFragment resultFragment = fragment;
    View anchor = anchorView;
    // The value is expected to be a Throwable; anything else throws a ClassCastException.
    Throwable e1 = (Throwable) o;
    resultFragment.hideLoading();
    AppLog.logThrowable(false, "ResultFragment.java: syncData: ", e1);
    SnackbarUtils.showSnackbar(anchor, e1.getMessage());
    resultFragment.syncing = false;
    resultFragment.activity.invalidateOptionsMenu();
  }

  public SyncErrorCallback(ResultFragment fragment, View anchor) {
    this.fragment = fragment;
    anchorView = anchor;
  }
}
