/*
 * Positive-button handler for the logout dialog. It passes the fragment's host activity and a
 * dashboard intent built with empty extras to the shared logout helper.
 */
package app.more;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.support.base.CoreActivity;

import app.ui.AppUtils;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(DialogInterface di, int i) {
    CoreActivity activity = fragment.activity;
    // The three true flags are passed on to handleLogout unchanged.
    AppUtils.handleLogout(activity, DashboardActivity.getStartIntent(activity, Bundle.EMPTY), true, true, true);
  }

  public LogoutConfirmListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
