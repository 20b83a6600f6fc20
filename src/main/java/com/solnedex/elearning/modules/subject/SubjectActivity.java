/*
 * Lists the subjects of one standard passed in the intent extra "STANDARD". initData shows the
 * standard's name and icon, sets up a grid of two or four columns and calls loadSubjects.
 * loadSubjects reads local data in offline mode and otherwise posts standard_id to the subjects
 * endpoint; server results arrive in onSuccess, which replaces the adapter's list. Tapping a
 * subject opens ChapterActivity with that subject as "SUBJECT", and pull-to-refresh reloads
 * through the same path.
 */
package com.solnedex.elearning.modules.subject;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.chapter.ChapterActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.subject.Subject;
import com.solnedex.elearning.support.model.subject.SubjectDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.ui.subject.SubjectAdapter;
import app.ui.AppHelpers;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class SubjectActivity extends CoreActivity<SubjectActivity> implements ApiResponseListener {
    public static final int DEFAULT_INT = 0;
    public AppCompatImageView standardIcon;
    public AppCompatTextView standardTitle;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView subjectList;
    public GridLayoutManager layoutManager;
    public SubjectAdapter subjectAdapter;
    public Standard standard;

    @Override
    public void initData(Bundle savedInstanceState) {
        standardIcon = findViewById(R.id.img_subject_standard);
        standardTitle = findViewById(R.id.txt_subject_standard_title);
        refreshLayout = findViewById(R.id.refresh_subject);
        subjectList = findViewById(R.id.list_subject);

        Intent intent = getIntent();
        // When the extra is absent or parses to null, the grid, layout manager and adapter are not
        // set up and no load runs.
        if (intent != null && intent.hasExtra("STANDARD")) {
            standard = intent.getParcelableExtra("STANDARD");
            if (standard != null) {
                standardTitle.setText(standard.name);
                // The icon path is passed through appendIfEnabled with the offline flag and base
                // path before the image is loaded.
                AppHelpers.loadImage(standardIcon, AppUtils.appendIfEnabled(AppConfig.isOfflineMode(), AppConfig.getBasePath(), standard.icon), DEFAULT_INT, false, false);

                layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
                // The span count of 2 given to the constructor is replaced here. In landscape
                // there are 4 columns, otherwise 2, so 10 subjects fill 3 rows in landscape and 5
                // in portrait.
                layoutManager.setSpanCount(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2);

                subjectList.setLayoutManager(layoutManager);
                subjectList.setNestedScrollingEnabled(false);
                subjectList.setHasFixedSize(false);
                subjectAdapter = new SubjectAdapter();
                subjectList.setAdapter(subjectAdapter);
                // The initial load happens only here; later reloads come from the refresh
                // listener.
                loadSubjects();
            }
        }
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void setTaskRunning(boolean isRunning) {
        if (isRunning) {
            // True sets the adapter's click callback and the refresh listener, and false clears
            // both.
            subjectAdapter.itemClickListener = this::onSubjectClick;
            refreshLayout.setOnRefreshListener(() -> {
                // The swipe spinner is stopped at once, and loadSubjects shows its own loading
                // state instead.
                refreshLayout.setRefreshing(false);
                loadSubjects();
            });
        } else {
            refreshLayout.setOnRefreshListener(null);
            subjectAdapter.itemClickListener = null;
        }
    }

    public void onSubjectClick(int position, View itemView) {
        // The position indexes the adapter's current items directly, so it must be within the list
        // that is currently shown.
        Subject subject = subjectAdapter.items.get(position);
        Intent intent = new Intent(activity, ChapterActivity.class);
        intent.putExtra("SUBJECT", subject);
        startActivity(intent);
    }

    private void loadSubjects() {
        // Loading is turned on here, and each branch below turns it off again, either directly or
        // through a callback.
        setLoading(true);

        if (AppConfig.isOfflineMode()) {
            try {
                SubjectDataUtil dataUtil = SubjectDataUtil.getInstance();
                // runOnExecutor returns the list or throws one of the two checked exceptions
                // caught below. The result goes to the adapter without the null check that
                // onSuccess applies.
                List<Subject> subjects = AppHelpers.runOnExecutor(dataUtil.getViaStandard(standard.id));
                setLoading(false);
                subjectAdapter.replaceItemList(subjects);
            } catch (ExecutionException | InterruptedException e) {
                AppLog.logException(false, "SubjectActivity: loadList: ", e);
                setLoading(false);
                // local lookup failed: leave offline mode and fetch from the server instead
                AppUtils.showOfflineLoadDialog(activity, () -> {
                    AppConfig.setOfflineMode(false);
                    loadSubjectsFromServer();
                });
            }
        } else {
            loadSubjectsFromServer();
        }
    }

    private void loadSubjectsFromServer() {
        // When reached from loadSubjects, loading is already on, and setting it again has no
        // further effect here.
        setLoading(true);

        if (AppHelpers.isNetworkConnected(subjectList)) {
            HashMap<String, String> postParams = new HashMap<>();
            // The id is sent as a string, so an id of 12 becomes "12".
            postParams.put("standard_id", String.valueOf(standard.id));
            // The reply comes back to onSuccess, onFailure or onError, tagged with the subjects
            // endpoint.
            AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).subjects(AppHelpers.addUserParams(postParams)), getActionMode(), WebserviceBuilder.ApiEndpoint.subjects, (ApiResponseListener) activity);
        } else {
            setLoading(false);
        }
    }

    @Override
    public void onFailure(int errorCode, String message, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        // Both the loading state and the swipe spinner are cleared. The message is trimmed, so it
        // must not be null.
        refreshLayout.setRefreshing(false);
        Snackbar.make(subjectList, message.trim(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        refreshLayout.setRefreshing(false);
        AppLog.logThrowable(false, "SubjectActivity: onError: ", throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_subjects, R.string.subjects, true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The loader is hidden before the base class teardown runs.
        hideLoader();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_home) {
            // The home item opens the dashboard, but super is still called and its result
            // returned, so the item is not marked handled here.
            AppUtils.openDashboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(final Object response, final WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        // Only the subjects endpoint is handled. The response is cast without a check, and a null
        // list keeps the current items, although the spinner is still stopped.
        if (endpoint == WebserviceBuilder.ApiEndpoint.subjects) {
            List<Subject> subjects = (ArrayList<Subject>) response;
            if (subjects != null) {
                subjectAdapter.replaceItemList(subjects);
            }
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {}
}
