/*
 * Results screen that lays out result items in a grid with one column in portrait and two in
 * landscape. loadList picks the source: in offline mode it reads stored results through
 * ResultDataUtil on an executor and waits for them, otherwise fetchResults requests them from the
 * server and onSuccess or onFailure updates the views. The syncing flag is shared with the sync
 * dialog listener and the sync callbacks. It blocks a second sync and decides whether the sync
 * icon animates each time the options menu is prepared. initViews must run before setInteractive
 * and the API callbacks, which use the views it sets.
 */
package app.result;

import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.base.core.BaseFragment;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.SnackbarUtils;

import app.ui.AppHelpers;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ResultFragment extends BaseFragment implements ApiResponseListener {
  public ResultAdapter adapter;
  public GridLayoutManager layoutManager;
  public MaterialTextView noResultsText;
  public RecyclerView resultList;
  public SwipeRefreshLayout refreshLayout;
  /**
   * True from sync confirmation until SyncCancelCallback or SyncErrorCallback clears it; while it
   * is set, tapping sync only shows a warning.
   */
  public boolean syncing = false;

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.result, menu);
  }

  @Override
  public void onDestroyView() {
    cancelCalls();
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_sync) {
      if (!syncing) {
        try {
          // The executor result is waited for here, and the dialog appears only when the check
          // reports sync remaining.
          if (AppHelpers.runOnExecutor(ResultDataUtil.getInstance().isSyncRemaining())) {
            showSyncDialog();
          }
        } catch (ExecutionException | InterruptedException e) {
          AppLog.logException(false, "ResultFragment: onOptionsItemSelected: ", e);
        }
      } else {
        SnackbarUtils.showSnackbarResource(resultList, R.string.warning_sync_wait);
      }
    }
    // Returning false even for the sync item lets normal menu processing continue.
    return false;
  }

  @Override
  public void loadData() {
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    MenuItem sync = menu.findItem(R.id.menu_sync);
    // Sync is offered only in offline mode; online, the item is hidden.
    if (AppConfig.isOfflineMode()) {
      Drawable icon = sync.getIcon();
      // Only an animatable icon is started or stopped; any other drawable is left as it is.
      if (icon instanceof Animatable) {
        Animatable animatable = (Animatable) icon;
        if (syncing) {
          animatable.start();
        } else {
          animatable.stop();
        }
      }
    } else {
      sync.setVisible(false);
    }
  }

  @Override
  public void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    // Code 201 from the results endpoint counts as no results rather than an error: the empty text
    // shows (0 is View.VISIBLE), the list hides (8 is View.GONE) and no snackbar appears.
    if (endpoint == WebserviceBuilder.ApiEndpoint.results && code == 201) {
      noResultsText.setVisibility(0);
      resultList.setVisibility(8);
      return;
    }
    Snackbar.make(resultList, message.trim(), 0).show();
  }

  @Override
  public void onError(Throwable e, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    AppLog.logThrowable(false, "ResultFragment: onError: ", e);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and gives two columns; portrait or
    // undefined gives one.
    layoutManager.setSpanCount(newConfig.orientation == 2 ? 2 : 1);
  }

  @Override
  public void initViews(View view, Bundle savedInstanceState) {
    resultList = view.findViewById(R.id.list_result);
    refreshLayout = view.findViewById(R.id.refresh_result);
    noResultsText = view.findViewById(R.id.txt_no_results_found);
    // The arguments are one span, vertical orientation (1) and no reversal; the span is reset
    // right after from the current orientation.
    layoutManager = new GridLayoutManager(getContext(), 1, 1, false);
    layoutManager.setSpanCount(getResources().getConfiguration().orientation == 2 ? 2 : 1);
    resultList.setLayoutManager(layoutManager);
    resultList.setHasFixedSize(false);
    ResultAdapter contentAdapter = new ResultAdapter();
    adapter = contentAdapter;
    resultList.setAdapter(contentAdapter);
    // Loading starts as soon as the views exist, before setInteractive attaches the refresh
    // listener.
    loadList();
  }

  public final void loadList() {
    showLoading();
    if (AppConfig.isOfflineMode()) {
      try {
        // On success the adapter list is replaced, but the empty-state text and list visibility
        // are not touched.
        List<Result> results = AppHelpers.runOnExecutor(ResultDataUtil.getInstance().getAll());
        hideLoading();
        adapter.replaceItemList(results);
      } catch (ExecutionException | InterruptedException e) {
        AppLog.logException(false, "ResultFragment: loadList: ", e);
        hideLoading();
        // If reading stored data fails, the dialog's callback turns offline mode off and fetches
        // from the server instead.
        AppUtils.showOfflineLoadDialog(getContext(), new SyncRetryCallback(this));
      }
    } else {
      fetchResults();
    }
  }

  @Override
  public void onSuccess(Object response, WebserviceBuilder.ApiEndpoint endpoint) {
    hideLoading();
    // Matched by enum ordinal, so the order of ApiEndpoint decides which reply fills the list.
    if (endpoint.ordinal() == 14) {
      ArrayList<Result> resultList = (ArrayList) response;
      // A null response keeps the current list, but the refresh spinner is still stopped below.
      if (resultList != null) {
        noResultsText.setVisibility(8);
        this.resultList.setVisibility(0);
        for (int i = 0; i < resultList.size(); i++) {
          // Each entry is replaced in place by what fillAnswerStatus returns before the list goes
          // to the adapter.
          resultList.set(i, resultList.get(i).fillAnswerStatus());
        }
        adapter.replaceItems(resultList);
      }
      refreshLayout.setRefreshing(false);
    }
  }

  public final void fetchResults() {
    showLoading();
    // Without a connection nothing is sent, and the list already shown stays as it is.
    if (AppHelpers.isNetworkConnected(resultList)) {
      AppHelpers.subscribeCall(getContext(), ApiClient.getRetrofit().create(WebserviceBuilder.class).results(AppHelpers.addUserParams(new HashMap())), getDisposables(), WebserviceBuilder.ApiEndpoint.results, this);
    } else {
      hideLoading();
    }
  }

  @Override
  public String getTitleText() {
    return AppHelpers.getString(R.string.results);
  }

  @Override
  public boolean showBackButton() {
    return false;
  }

  @Override
  public void setInteractive(boolean enable) {
    if (enable) {
      refreshLayout.setOnRefreshListener(new RefreshListener(this));
      // Rows get a listener that ignores clicks; disabling sets the adapter's listener back to
      // null.
      adapter.itemClickListener = NoOpItemClickListener.INSTANCE;
      return;
    }
    adapter.itemClickListener = null;
    refreshLayout.setOnRefreshListener(null);
  }

  @Override
  public BaseFragment getViewHost() {
    return this;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_result;
  }

  public final void showSyncDialog() {
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
    builder.setTitle(R.string.sync_dialog_title);
    builder.setMessage(R.string.sync_dialog_message);
    // The dialog offers only a confirm button, and SyncConfirmListener starts the sync.
    builder.setPositiveButton(R.string.sync_dialog_positive, new SyncConfirmListener(this));
    builder.show();
  }
}
