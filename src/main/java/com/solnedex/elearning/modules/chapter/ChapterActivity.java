/*
 * Shows the chapters of the subject passed in the SUBJECT extra and opens LessonActivity for the
 * tapped one. initData builds the list and its adapter, reads the subject and starts loadChapters.
 * In offline mode the chapters come from the local tables through the shared executor; if that
 * fails, a dialog can switch offline mode off and fetch from the server instead. Otherwise a
 * chapters request is sent, and its reply arrives in onSuccess, onFailure or onError. Each of the
 * three clears the loading state and the refresh spinner.
 */
package com.solnedex.elearning.modules.chapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.lesson.LessonActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.chpater.Chapter;
import com.solnedex.elearning.support.model.chpater.ChapterDataUtil;
import com.solnedex.elearning.support.model.subject.Subject;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.chapter.adapter.ChapterAdapter;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.AppHelpers;

/**
 * Lists the chapters of one subject, from the local tables in offline mode or from the server,
 * and opens the lessons of the tapped chapter.
 */
public class ChapterActivity extends CoreActivity<ChapterActivity> implements ApiResponseListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView chapterList;
    public ChapterAdapter chapterAdapter;
    public Subject subject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_chapters, R.string.subjects, true, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refresh_chapter);
        chapterList = findViewById(R.id.list_chapter);
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        chapterAdapter = new ChapterAdapter();
        chapterList.setAdapter(chapterAdapter);

        Intent intent = getIntent();
        // Without a SUBJECT extra, or when it holds no subject, nothing is loaded and the list
        // stays empty.
        if (intent != null && intent.hasExtra("SUBJECT")) {
            subject = intent.getParcelableExtra("SUBJECT");
            if (subject != null) {
                setToolbarTitle(subject.name);
                loadChapters();
            }
        }
    }

    @Override
    public void setTaskRunning(boolean isRunning) {
        if (isRunning) {
            // Taps and pull-to-refresh are wired only while isRunning is true and removed when it
            // is false, so neither can start work outside that window.
            chapterAdapter.itemClickListener = this::onChapterClick;
            refreshLayout.setOnRefreshListener(() -> {
                // The swipe spinner is cleared at once; the reload shows its own progress through
                // setLoading.
                refreshLayout.setRefreshing(false);
                loadChapters();
            });
        } else {
            refreshLayout.setOnRefreshListener(null);
            chapterAdapter.itemClickListener = null;
        }
    }

    public void onChapterClick(int position, View itemView) {
        // The position indexes the adapter's current items, so it refers to the list that
        // replaceItemList last set.
        Chapter chapter = chapterAdapter.items.get(position);
        startActivity(new Intent(activity, LessonActivity.class).putExtra("CHAPTER", chapter));
    }

    public void loadChapters() {
        setLoading(true);
        if (AppConfig.isOfflineMode()) {
            try {
                // The chapters value goes through the single-thread executor, and get() makes this
                // thread wait until it comes back, so the list is filled straight after the call.
                List<Chapter> chapters = AppHelpers.runOnExecutor(ChapterDataUtil.getInstance().getViaStandardSubject(subject.standardId, subject.id));
                setLoading(false);
                chapterAdapter.replaceItemList(chapters);
            } catch (ExecutionException | InterruptedException e) {
                AppLog.logException(false, "ChapterActivity: loadChapters: ", e);
                setLoading(false);
                // The dialog's action turns offline mode off before fetching, so later loads in
                // the app also use the server rather than the tables that just failed.
                AppUtils.showOfflineLoadDialog(activity, () -> {
                    AppConfig.setOfflineMode(false);
                    loadChaptersFromServer();
                });
            }
        } else {
            loadChaptersFromServer();
        }
    }

    public void loadChaptersFromServer() {
        setLoading(true);
        // With chapterList as the anchor, a no-internet snackbar appears on the list when there is
        // no connection; loading is then cleared and nothing is sent.
        if (AppHelpers.isNetworkConnected(chapterList)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("standard_id", String.valueOf(subject.standardId));
            params.put("subject_id", String.valueOf(subject.id));
            // addUserParams adds user_id and api_token for a signed-in user, and the reply comes
            // back to this activity tagged with the chapters endpoint.
            AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).chapters(AppHelpers.addUserParams(params)), getActionMode(), WebserviceBuilder.ApiEndpoint.chapters, this);
        } else {
            setLoading(false);
        }
    }

    @Override
    public void onSuccess(Object response, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        // Only a non-null chapters reply replaces the list, and it is read as a list of Chapter.
        if (endpoint == WebserviceBuilder.ApiEndpoint.chapters && response != null) {
            chapterAdapter.replaceItemList((ArrayList<Chapter>) response);
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        refreshLayout.setRefreshing(false);
        // The server's message is trimmed and shown on the list as a long snackbar.
        Snackbar.make(chapterList, message.trim(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        refreshLayout.setRefreshing(false);
        // Errors are only logged; the user sees the spinner stop and nothing else.
        AppLog.logThrowable(false, "ChapterActivity: onError: ", throwable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_home) {
            // The event is still passed to super afterwards, so the base class's own menu handling
            // also runs.
            AppUtils.openDashboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        hideLoader();
        super.onDestroy();
    }

    @Override
    public LinearLayout getContentLayout() {
        // The box_progress_bar view is handed to the base class as this screen's content layout.
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }
}
