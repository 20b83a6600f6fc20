/*
 * Confirm handler for the sync dialog. It shows loading and, with a network connection, marks the
 * fragment as syncing and refreshes the menu so the icon animates. It then starts the result sync
 * with callbacks that end it on completion or on error. Without a connection, or if starting the
 * sync throws, it clears loading and the syncing flag.
 */
package app.result;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppLog;
import app.ui.AppUtils;

import app.ui.AppHelpers;

import java.util.concurrent.ExecutionException;

public final class SyncConfirmListener implements DialogInterface.OnClickListener {
  public final ResultFragment fragment;

  @Override
  public final void onClick(DialogInterface di, int i) {
    ResultFragment resultFragment = fragment;
    Context context = resultFragment.getContext();
    AppCompatActivity activity = resultFragment.activity;
    RecyclerView resultView = resultFragment.resultList;
    resultFragment.showLoading();
    if (AppHelpers.isNetworkConnected(resultView)) {
      try {
        // The flag is set before the sync starts so that a second tap on sync only warns.
        resultFragment.syncing = true;
        // Invalidating makes onPrepareOptionsMenu run again with syncing true, which starts the
        // icon animation.
        activity.invalidateOptionsMenu();
        AppUtils.syncResults(context, resultFragment.getDisposables(), new SyncCancelCallback(resultFragment), new SyncErrorCallback(resultFragment, resultView));
      } catch (ExecutionException | InterruptedException e) {
        AppLog.logException(false, "ResultFragment: syncData: ", e);
        resultFragment.hideLoading();
        resultFragment.syncing = false;
      }
    } else {
      resultFragment.hideLoading();
      resultFragment.syncing = false;
    }
  }

  public SyncConfirmListener(ResultFragment fragment) {
    this.fragment = fragment;
  }
}
