/*
 * Click handler that asks for logout confirmation in a Material dialog, where only the Yes button
 * has a listener, which performs the logout.
 */
package app.more;

import android.view.View;

import com.solnedex.elearning.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

public final class LogoutClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    Objects.requireNonNull(moreFragment);
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(moreFragment.getContext());
    builder.setTitle(R.string.logout);
    builder.setMessage(R.string.logout_message);
    builder.setPositiveButton(R.string.yes, new LogoutConfirmListener(moreFragment));
    // A null listener makes No just dismiss the dialog.
    builder.setNegativeButton(R.string.no, null);
    builder.show();
  }

  public LogoutClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
