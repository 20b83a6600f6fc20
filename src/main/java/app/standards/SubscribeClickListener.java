/*
 * Opens SubscriptionActivity from the standards fragment's context. The fragment sets this
 * listener on subscribeButton in setInteractive, and that button is visible only when no standards
 * were loaded.
 */
package app.standards;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solnedex.elearning.modules.subscription.SubscriptionActivity;

public final class SubscribeClickListener implements View.OnClickListener {
  public final StandardsFragment fragment;

  public SubscribeClickListener(StandardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    Context context = fragment.getContext();
    fragment.startActivity(new Intent(context, SubscriptionActivity.class));
  }
}
