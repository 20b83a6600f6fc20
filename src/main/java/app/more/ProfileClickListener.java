/*
 * Click handler that opens the profile screen from the fragment's context, with an empty extras
 * bundle so no arguments are passed.
 */
package app.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnedex.elearning.modules.profile.ProfileActivity;

public final class ProfileClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    moreFragment.startActivity(new Intent(moreFragment.getContext(), ProfileActivity.class).putExtras(Bundle.EMPTY));
  }

  public ProfileClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
