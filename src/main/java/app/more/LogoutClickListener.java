package app.more;

import android.view.View;

import com.solnedex.elearning.R;

import f.f.a.d.y.b;

import java.util.Objects;

/**
 * Asks for confirmation before logging out, and only "yes" continues.
 */
public final class LogoutClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    Objects.requireNonNull(moreFragment);
    b builder = new b(moreFragment.n());
    builder.h(R.string.logout);
    builder.c(R.string.logout_message);
    builder.f(R.string.yes, new LogoutConfirmListener(moreFragment));
    // A null listener for "no" just dismisses the dialog and does nothing else.
    builder.d(R.string.no, null);
    builder.b();
  }

  public LogoutClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
