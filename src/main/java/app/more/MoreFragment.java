/*
 * Screen of account actions built on the shared base fragment. initViews looks up five buttons,
 * setInteractive attaches or removes one listener per button, and the fragment itself receives the
 * API replies for the demo videos request. A successful demo video reply opens the player with the
 * returned list, a failure shows the server message in a snackbar, and an error is only logged.
 * Every reply path hides the loading indicator first.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.player.PlayerActivity;
import com.solnedex.elearning.support.model.VideoContainer;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.base.core.BaseFragment;
import app.network.ApiResponseListener;
import app.ui.AppLog;

import app.ui.AppHelpers;

import java.util.ArrayList;

public class MoreFragment extends BaseFragment implements ApiResponseListener {
  public MaterialButton demoVideosButton;
  public MaterialButton logoutButton;
  public MaterialButton profileButton;
  public MaterialButton settingsButton;
  public MaterialButton subscriptionButton;

  @Override
  public void onDestroyView() {
    cancelCalls();
    super.onDestroyView();
  }

  /**
   * Nothing is loaded up front; the only request starts from the demo videos button.
   */
  @Override
  public void loadData() {
  }

  @Override
  public void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    // The snackbar is anchored to the demo videos button, and a duration of 0 is
    // Snackbar.LENGTH_LONG.
    Snackbar.make(demoVideosButton, message.trim(), 0).show();
  }

  @Override
  public void onError(Throwable e, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    // Errors are logged only; the user sees no message.
    AppLog.logThrowable(false, "MoreFragment: onError: ", e);
  }

  @Override
  public void initViews(View view, Bundle savedInstanceState) {
    // This must run before setInteractive, which dereferences all five buttons.
    profileButton = view.findViewById(R.id.btn_profile);
    demoVideosButton = view.findViewById(R.id.btn_demo_videos);
    settingsButton = view.findViewById(R.id.btn_settings);
    logoutButton = view.findViewById(R.id.btn_logout);
    subscriptionButton = view.findViewById(R.id.btn_subscription);
  }

  @Override
  public void onSuccess(Object response, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    // The endpoint is matched by its enum ordinal, so reordering ApiEndpoint changes which reply
    // opens the player.
    if (endpoint.ordinal() == 16) {
      // A reply without data comes as the whole response, which, like a null list, opens nothing;
      // an empty list still starts the player.
      ArrayList<VideoContainer> containerList = response instanceof ArrayList ? (ArrayList) response : null;
      if (containerList != null) {
        Context context = getContext();
        startActivity(new Intent(context, PlayerActivity.class).putParcelableArrayListExtra("VIDEOS", containerList).putExtra("OFFLINE_MODE", false));
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_more;
  }

  @Override
  public String getTitleText() {
    return AppHelpers.getString(R.string.more);
  }

  @Override
  public boolean showBackButton() {
    return false;
  }

  @Override
  public void setInteractive(boolean enable) {
    // Each enable call attaches fresh listener objects, and disabling clears all five so taps do
    // nothing.
    if (enable) {
      logoutButton.setOnClickListener(new LogoutClickListener(this));
      profileButton.setOnClickListener(new ProfileClickListener(this));
      settingsButton.setOnClickListener(new SettingsClickListener(this));
      demoVideosButton.setOnClickListener(new DemoVideosClickListener(this));
      subscriptionButton.setOnClickListener(new SubscriptionClickListener(this));
      return;
    }
    settingsButton.setOnClickListener(null);
    profileButton.setOnClickListener(null);
    demoVideosButton.setOnClickListener(null);
    subscriptionButton.setOnClickListener(null);
    logoutButton.setOnClickListener(null);
  }

  @Override
  public BaseFragment getViewHost() {
    return this;
  }
}
