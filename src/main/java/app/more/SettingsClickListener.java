/*
 * Click handler that opens the settings screen from the fragment's context, with an empty extras
 * bundle so no arguments are passed.
 */
package app.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solnedex.elearning.modules.settings.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    moreFragment.startActivity(new Intent(moreFragment.getContext(), SettingsActivity.class).putExtras(Bundle.EMPTY));
  }

  public SettingsClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
