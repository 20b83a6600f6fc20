/*
 * Click handler for the demo videos button. It shows the fragment's loading state and, when the
 * network is reachable, requests demo videos with the user parameters and hands the reply to the
 * fragment as the API listener.
 */
package app.more;

import android.view.View;

import app.network.ApiClient;

import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.ui.AppHelpers;

import java.util.HashMap;

public final class DemoVideosClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    moreFragment.showLoading();
    if (AppHelpers.isNetworkConnected(moreFragment.demoVideosButton)) {
      AppHelpers.subscribeCall(moreFragment.getContext(), ApiClient.getRetrofit().create(WebserviceBuilder.class).demoVideos(AppHelpers.addUserParams(new HashMap())), moreFragment.getDisposables(), WebserviceBuilder.ApiEndpoint.demoVideos, moreFragment);
    } else {
      // Without a connection nothing is sent, so loading must be hidden here or the indicator
      // would stay up.
      moreFragment.hideLoading();
    }
  }

  public DemoVideosClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
