package app.more;

import android.view.View;

import app.network.ApiClient;

import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import f.f.a.c.d.p.e_2;

import java.util.HashMap;

/**
 * Fetches the demo video list, and the fragment's onSuccess receives the result.
 */
public final class DemoVideosClickListener implements View.OnClickListener {
  public final MoreFragment fragment;

  @Override
  public final void onClick(View view) {
    MoreFragment moreFragment = fragment;
    moreFragment.showLoading();
    // The request only goes out when this check on the button passes. Otherwise the loading
    // indicator is hidden at once so it does not stay on screen.
    if (e_2.E(moreFragment.demoVideosButton)) {
      // The call is registered with the fragment's disposables, so the fragment cancels it when
      // its calls are cancelled.
      e_2.c0(moreFragment.getContext(), ApiClient.getRetrofit().create(WebserviceBuilder.class).demoVideos(e_2.T(new HashMap())), moreFragment.getDisposables(), WebserviceBuilder.ApiEndpoint.demoVideos, moreFragment);
    } else {
      moreFragment.hideLoading();
    }
  }

  public DemoVideosClickListener(MoreFragment fragment) {
    this.fragment = fragment;
  }
}
