/*
 * Click handler that opens the subscription screen from the fragment with a plain intent that
 * carries no extras.
 */
package app.more;

import android.content.Intent;
import android.view.View;

import com.solnedex.elearning.modules.subscription.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    moreFragment.startActivity(new Intent(moreFragment.getContext(), SubscriptionActivity.class));
  }

  public SubscriptionClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
