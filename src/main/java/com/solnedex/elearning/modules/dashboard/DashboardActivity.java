/*
 * Hosts the home screen's bottom navigation and decides whether the user may stay. initData wires
 * the navigation, sends a status check whose reply goes to CheckerCallback, then either carries on
 * for a signed-in user or opens LoginActivity for a result. A RESULT_OK from login carries on; any
 * other result closes the dashboard. Carrying on selects the first tab when the container is
 * empty, registers the FCM token and, when online, asks for the offline data. onSuccess writes
 * each part of that data into its local table in turn, then rebuilds the selected tab so it shows
 * the new rows.
 */
package com.solnedex.elearning.modules.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.user.LoginActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.model.OfflineContainer;
import com.solnedex.elearning.support.model.chpater.ChapterDataUtil;
import com.solnedex.elearning.support.model.material.MaterialDataUtil;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.subject.SubjectDataUtil;
import com.solnedex.elearning.support.model.test.TestDataUtil;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import app.dashboard.nav.DashboardNavListener;
import app.more.MoreFragment;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.result.ResultFragment;
import app.standards.StandardsFragment;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.CheckerCallback;
import app.ui.AppHelpers;

/**
 * Home screen: bottom navigation between standards, results and more. A visitor who is not signed
 * in is sent to sign in first; a signed-in user's offline content is downloaded into the local
 * tables, which the standards of a signed-in user are read from.
 */
public class DashboardActivity extends CoreActivity<DashboardActivity> implements ApiResponseListener {

    /**
     * Tags the login request so onActivityResult can tell its result apart.
     */
    public static final int REQUEST_LOGIN = 1;

    public BottomNavigationView navigationView;

    public static Intent getStartIntent(Context context, Bundle extras) {
        // The given extras are copied onto an intent for this activity.
        return new Intent(context, DashboardActivity.class).putExtras(extras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_dashboard, R.string.app_name, true, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setOnNavigationItemSelectedListener(new DashboardNavListener(this));

        // status check: the reply is handled by CheckerCallback
        AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).check(), getActionMode(),
                null, new CheckerCallback());

        // A signed-in user carries on at once; anyone else goes to LoginActivity, and the answer
        // comes back in onActivityResult under REQUEST_LOGIN.
        if (UserDataUtil.isLoggedIn()) {
            onSignedIn();
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
        }
    }

    /**
     * Shows the tab and starts the signed-in work: token upload and offline content download.
     */
    public void onSignedIn() {
        // The standards item is selected only when the container holds no fragment, so a fragment
        // already there, such as one restored after recreation, is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.dashboard_container) == null) {
            navigationView.setSelectedItemId(R.id.nav_standards);
        }
        AppUtils.registerFcmToken(this);
        // A null anchor means no snackbar: without a network the download is skipped silently and
        // the tables keep what they already held.
        if (AppHelpers.isNetworkConnected(null)) {
            AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).offlineData(AppHelpers.addUserParams(new HashMap<>())),
                    getActionMode(), WebserviceBuilder.ApiEndpoint.offlineData, this);
        }
    }

    /**
     * Puts the tab of the menu item in the container; false for an item that is not a tab.
     */
    public boolean showTab(int itemId) {
        // Each call makes a new fragment, so the tab is built afresh and reads the tables again.
        Fragment fragment;
        if (itemId == R.id.nav_standards) {
            fragment = new StandardsFragment();
        } else if (itemId == R.id.nav_results) {
            fragment = new ResultFragment();
        } else if (itemId == R.id.nav_more) {
            fragment = new MoreFragment();
        } else {
            // An item that is not a tab leaves the container untouched and reports false.
            return false;
        }
        // A plain commit must not run after the state has been saved, which is why onSuccess
        // checks isStateSaved before calling this.
        getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_container, fragment).commit();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            // Any other result, such as backing out of login, finishes the dashboard, so no one
            // stays here without signing in.
            if (resultCode == Activity.RESULT_OK) {
                onSignedIn();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onSuccess(Object result, WebserviceBuilder.ApiEndpoint endpoint) {
        // Only the offline data reply is handled here; other endpoints are ignored.
        if (endpoint == WebserviceBuilder.ApiEndpoint.offlineData && result instanceof OfflineContainer) {
            OfflineContainer content = (OfflineContainer) result;
            try {
                // Each part replaces its table only when present, and a null part leaves that
                // table as it was. Each runOnExecutor waits for its value, so the tables are
                // written one after another in this order. Standards are stored against the
                // current user.
                if (content.standards != null) AppHelpers.runOnExecutor(UserStandardDataUtil.getInstance().replaceWithUser(UserDataUtil.getUser(), content.standards));
                if (content.subjects != null) AppHelpers.runOnExecutor(SubjectDataUtil.getInstance().replace(content.subjects));
                if (content.chapters != null) AppHelpers.runOnExecutor(ChapterDataUtil.getInstance().replace(content.chapters));
                if (content.lessons != null) AppHelpers.runOnExecutor(MaterialDataUtil.getInstance().replace(content.lessons));
                if (content.tests != null) AppHelpers.runOnExecutor(TestDataUtil.getInstance().replace(content.tests));
                if (content.results != null) AppHelpers.runOnExecutor(ResultDataUtil.getInstance().replaceSynced(content.results));
                // the tab read the tables before the download filled them
                if (!getSupportFragmentManager().isStateSaved()) showTab(navigationView.getSelectedItemId());
            } catch (ExecutionException | InterruptedException e) {
                // A failed write skips every later part and the tab rebuild, while the tables
                // written before it keep their new rows.
                AppLog.logException(false, "DashboardActivity: offlineData: ", e);
            }
        }
    }

    @Override
    public void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint endpoint) {
        // Failures of the download are only logged; the tabs keep showing the existing tables.
        AppLog.log(1, false, "o", "DashboardActivity: onFailure: " + code + " " + message);
    }

    @Override
    public void onError(Throwable e, WebserviceBuilder.ApiEndpoint endpoint) {
        AppLog.logThrowable(false, "DashboardActivity: onError: ", e);
    }

    @Override
    public void setTaskRunning(boolean running) {
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public LinearLayout getContentLayout() {
        // The box_progress_bar view is handed to the base class as this screen's content layout.
        return findViewById(R.id.box_progress_bar);
    }
}
