/*
 * Hosts the grid of standards. After initViews finds the views, it sets up the grid and adapter,
 * then calls loadStandards. A logged-in user gets standards from local storage, and any other user
 * gets them from the network. Either way the list ends in showStandards, which replaces the items
 * and appends a demo-videos entry as the last row; StandardItemClickListener depends on that
 * order. Network replies come back through onSuccess, onFailure and onError, which all clear the
 * loading state. setInteractive attaches or detaches the refresh, subscribe and item click
 * listeners, and pending calls are cancelled when the view or fragment is destroyed.
 */
package app.standards;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.player.PlayerActivity;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.base.core.BaseFragment;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class StandardsFragment extends BaseFragment implements ApiResponseListener {
  public RecyclerView standardsList;
  public SwipeRefreshLayout refreshLayout;
  public MaterialButton subscribeButton;
  public StandardAdapter adapter;
  public GridLayoutManager layoutManager;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_standard;
  }

  @Override
  public void initViews(View baseView, Bundle savedInstanceState) {
    standardsList = baseView.findViewById(R.id.list_standard);
    refreshLayout = baseView.findViewById(R.id.refresh_standard);
    subscribeButton = baseView.findViewById(R.id.btn_subscribe);

    UserDataUtil.getUser();

    layoutManager = new GridLayoutManager(getContext(), 1,
        RecyclerView.VERTICAL, false);

    // The grid has one column in portrait and two in landscape; onConfigurationChanged applies the
    // same rule on rotation.
    int currentOrientation = getResources().getConfiguration().orientation;
    layoutManager.setSpanCount(
        currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1);

    standardsList.setLayoutManager(layoutManager);
    standardsList.setHasFixedSize(false);

    adapter = new StandardAdapter();
    standardsList.setAdapter(adapter);

    loadStandards();
  }

  /**
   * Clearing all three listeners when not interactive stops refreshes, subscribe taps and row taps
   * from starting new screens or requests.
   */
  @Override
  public void setInteractive(boolean interactive) {
    if (interactive) {
      refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
      subscribeButton.setOnClickListener(new SubscribeClickListener(this));
      adapter.itemClickListener = new StandardItemClickListener(this);
    } else {
      subscribeButton.setOnClickListener(null);
      adapter.itemClickListener = null;
      refreshLayout.setOnRefreshListener(null);
    }
  }

  @Override
  public void loadData() {
    //no-op
  }

  /**
   * The local query runs through runOnExecutor, and its result is returned here before the list is
   * shown. If it fails, the user is offered a dialog whose retry goes to the network through
   * StandardsRetryCallback.
   */
  public final void loadStandards() {
    showLoading();
    if (UserDataUtil.isLoggedIn()) {
      try {
        List<Standard> standards = AppHelpers.runOnExecutor(StandardDataUtil.getInstance().getAllViaUser());
        hideLoading();
        showStandards(standards);
      } catch (ExecutionException | InterruptedException exc) {
        AppLog.logException(false, "StandardFragment: loadList: ", exc);
        hideLoading();
        AppUtils.showOfflineLoadDialog(getContext(), new StandardsRetryCallback(this));
      }
    } else {
      fetchStandards();
    }
  }

  /**
   * With no connection, nothing is sent, so the loading state is cleared here because no reply
   * will arrive to clear it.
   */
  public final void fetchStandards() {
    if (AppHelpers.isNetworkConnected(standardsList)) {
      AppHelpers.subscribeCall(getContext(), ApiClient.getRetrofit().create(WebserviceBuilder.class).standards(AppHelpers.addUserParams(null)),
          getDisposables(), WebserviceBuilder.ApiEndpoint.standards, this);
    } else {
      hideLoading();
    }
  }

  public final void showStandards(List<Standard> standards) {
    // The subscribe button shows only when no standards were loaded, for example after a 201 reply
    // from the standards call.
    subscribeButton.setVisibility(standards.isEmpty() ? View.VISIBLE : View.GONE);
    adapter.replaceItemList(standards);

    Standard demo = new Standard();
    demo.name = AppHelpers.getString(R.string.demo_videos);
    demo.isStandard = false;
    demo.icon = "https://portal.example/admin/public/uploads/banner/demo_banner.jpg";

    // The demo entry is added after replaceItemList, so it is always the last item. With three
    // standards the count becomes 4 and the demo sits at position 3.
    adapter.items.add(demo);
    int position = adapter.getItemCount() - 1;
    // notify the adapter that the demo entry was appended at the end
    adapter.notifyItemRangeInserted(position, 1);
  }

  @Override
  public void onFailure(int statusCode, String errorMessage,
                        WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    // For the standards call, status 201 is treated as an empty list rather than an error, so only
    // the demo entry and the subscribe button are shown; any other failure shows its message in a
    // Snackbar.
    if (endpoint == WebserviceBuilder.ApiEndpoint.standards
        && statusCode == 201) {
      showStandards(new ArrayList<>());
    } else {
      Snackbar.make(standardsList, errorMessage.trim(), Snackbar.LENGTH_LONG)
          .show();
    }
    refreshLayout.setRefreshing(false);
  }

  /**
   * Errors are only logged; the user sees the spinners stop, but no message.
   */
  @Override
  public void onError(Throwable t, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    refreshLayout.setRefreshing(false);
    AppLog.logThrowable(false, "StandardFragment: onError: ", t);
  }

  @Override
  public void onSuccess(Object responseData, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    switch (endpoint) {
      case standards:
        ArrayList<Standard> standards = (ArrayList<Standard>) responseData;
        // A null list leaves the current rows in place, but the refresh spinner is still stopped
        // below.
        if (standards != null) {
          showStandards(standards);
        }
        refreshLayout.setRefreshing(false);
        break;
      case demoVideos:
        // The instanceof check turns any reply that is not a list into null, so only a list of
        // videos opens the player.
        ArrayList videos = responseData instanceof ArrayList ? (ArrayList) responseData : null;
        if (videos != null) {
          // Demo videos open in the player in online mode; a reply without data does nothing.
          startActivity(new Intent(getContext(), PlayerActivity.class)
              .putParcelableArrayListExtra("VIDEOS", videos)
              .putExtra("OFFLINE_MODE", false));
        }
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    int currentOrientation = newConfig.orientation;
    layoutManager.setSpanCount(
        currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1);
  }

  @Override
  public void onDestroy() {
    // Calls are cancelled both here and in onDestroyView, so a reply cannot reach views that have
    // already been torn down.
    cancelCalls();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    cancelCalls();
    super.onDestroyView();
  }

  @Override
  public boolean showBackButton() {
    return false;
  }

  @Override
  public String getTitleText() {
    return AppHelpers.getString(R.string.standard);
  }

  @Override
  public BaseFragment getViewHost() {
    return this;
  }
}
