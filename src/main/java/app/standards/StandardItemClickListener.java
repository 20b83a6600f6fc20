package app.standards;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solnedex.elearning.modules.subject.SubjectActivity;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.network.ApiClient;
import app.ui.BaseListAdapter;
import app.ui.AppHelpers;

import java.util.HashMap;

/**
 * Routes a tap on a standard to its subjects, and a tap on the trailing demo entry to a demo video
 * request.
 */
public final class StandardItemClickListener implements BaseListAdapter.OnItemClickListener {
  public final StandardsFragment fragment;

  public StandardItemClickListener(StandardsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(int position, View v) {
    // the last entry is the demo-videos item appended after the standards
    if (position < fragment.adapter.getItemCount() - 1) {
      Standard standard = fragment.adapter.items.get(position);
      Context context = fragment.getContext();
      Intent intent = new Intent(context, SubjectActivity.class);
      intent.putExtra("STANDARD", standard);
      fragment.startActivity(intent);
    } else {
      fragment.showLoading();
      // The request is only sent when the network check passes for the list view; otherwise the loading state
      // is cleared, since no response will arrive to clear it.
      if (AppHelpers.isNetworkConnected(fragment.standardsList)) {
        AppHelpers.subscribeCall(fragment.getContext(),
            ApiClient.getRetrofit().create(WebserviceBuilder.class).demoVideos(AppHelpers.addUserParams(new HashMap<>())),
            fragment.getDisposables(), WebserviceBuilder.ApiEndpoint.demoVideos, fragment);
      } else {
        fragment.hideLoading();
      }
    }
  }
}
