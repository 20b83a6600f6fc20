/*
 * Handles the retry action of the offline-load dialog. It clears the pending-sync flag in
 * AppConfig, then asks the fragment to fetch standards from the network instead of local storage.
 */
package app.standards;

import app.ui.AppConfig;
import app.client.main.base.ui.DialogUtils;

public final class StandardsRetryCallback implements DialogUtils.ActionListener {
  public final StandardsFragment fragment;

  public StandardsRetryCallback(StandardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAction() {
    AppConfig.setSyncPending(false);
    fragment.fetchStandards();
  }
}
