/*
 * Retry action for a failed offline load. It turns offline mode off for the whole app and fetches
 * results from the server instead of the local store.
 */
package app.result;

import app.ui.AppConfig;
import app.ui.callback.VoidCallback;

import java.util.Objects;

public final class SyncRetryCallback implements VoidCallback {
  public final ResultFragment fragment;

  @Override
  public final void invoke() {
    ResultFragment resultFragment = fragment;
    Objects.requireNonNull(resultFragment);
    AppConfig.setOfflineMode(false);
    resultFragment.fetchResults();
  }

  public SyncRetryCallback(ResultFragment fragment) {
    this.fragment = fragment;
  }
}
