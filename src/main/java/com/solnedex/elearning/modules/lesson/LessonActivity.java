/*
 * Shows a chapter's lessons as one list and opens the right screen for each tapped entry. initData
 * reads the Chapter from the intent, sets up the list and adapter, then calls loadLessons. In
 * offline mode, loadLessons reads materials and tests from the local data utilities. Otherwise it
 * sends a lessons request, and the reply comes back through onSuccess. Both paths end in
 * showMaterialsAndTests, which refills the adapter. Taps go through onLessonClicked to the PDF,
 * text, video or test screens, and online test taps first fetch test details through a second
 * request.
 */
package com.solnedex.elearning.modules.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.mcq.MCQActivity;
import com.solnedex.elearning.modules.mcq.MCQIntroActivity;
import com.solnedex.elearning.modules.pdf.PDFViewerActivity;
import com.solnedex.elearning.modules.player.PlayerActivity;
import com.solnedex.elearning.modules.text.TextActivity;
import com.solnedex.elearning.modules.webview.WebViewActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.Lesson;
import com.solnedex.elearning.support.model.LessonContainer;
import com.solnedex.elearning.support.model.VideoContainer;
import com.solnedex.elearning.support.model.chpater.Chapter;
import com.solnedex.elearning.support.model.material.Material;
import com.solnedex.elearning.support.model.material.MaterialDataUtil;
import com.solnedex.elearning.support.model.test.Test;
import com.solnedex.elearning.support.model.test.TestDataUtil;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import app.lesson.adapter.LessonMaterialMapper;
import app.lesson.adapter.LessonType;
import app.lesson.adapter.LessonTypeComparator;
import app.lesson.adapter.MaterialAdapter;
import app.lesson.adapter.MaterialContainerMapper;
import app.lesson.adapter.PdfOrTextFilter;
import app.lesson.adapter.TestContainerMapper;
import app.lesson.adapter.VideoFilter;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;

import app.ui.AppHelpers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Acts as its own ApiResponseListener, so the lessons and mcqDetails calls both report back to the
 * three callbacks below, which tell the calls apart by endpoint.
 */
public class LessonActivity extends CoreActivity<LessonActivity> implements ApiResponseListener {

    /**
     * Created only after a valid chapter is found in initData, and holds the LessonContainer rows
     * in display order.
     */
    public MaterialAdapter adapter;

    /**
     * Supplies the standard, subject and chapter ids for both the local queries and the server
     * request.
     */
    public Chapter chapter;
    public RecyclerView lessonList;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    /**
     * Attaches the row-click and pull-to-refresh listeners when running is true, and removes both
     * when it is false. While they are removed, taps and swipes have no effect.
     */
    @Override
    public void setTaskRunning(boolean running) {
        if (running) {
            adapter.itemClickListener = this::onLessonClicked;

            //Swipe-to-refresh
            refreshLayout.setOnRefreshListener(() -> {
                // The swipe spinner is turned off at once because loadLessons shows its own loader
                // through setLoading.
                refreshLayout.setRefreshing(false);
                loadLessons();
            });
        } else {
            refreshLayout.setOnRefreshListener(null);
            adapter.itemClickListener = null;
        }
    }

    /**
     * Each outcome, whether success, failure or error, first stops both the loader and the swipe
     * spinner. A null or mismatched body is then ignored.
     */
    @Override
    public void onSuccess(Object response, ApiEndpoint method) {
        //Stop loader.

        setLoading(false);
        refreshLayout.setRefreshing(false);

        // The lessons reply carries the materials and tests that make up the whole list.
        if (method == ApiEndpoint.lessons) {
            Lesson list = (Lesson) response;
            if (list != null) {
                //Show materials and tests.
                showMaterialsAndTests(list.materials, list.tests);
            }
        } else if (method == ApiEndpoint.mcqDetails) {
            // This reply comes from a test tap in online mode, and it is opened just as an offline
            // test would be.
            Test details = (Test) response;
            if (details != null) {
                openTest(details);
            }
        }
    }

    @Override
    public void onFailure(int code, String message, ApiEndpoint method) {
        //Stop loader.
        setLoading(false);
        refreshLayout.setRefreshing(false);

        // Shows the server's message, trimmed, in a long snackbar anchored to the list.
        Snackbar.make(lessonList, message.trim(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable error, ApiEndpoint method) {
        //Stop loader.
        setLoading(false);
        refreshLayout.setRefreshing(false);

        // Errors are only logged, so the user sees no message, only the loader stopping.
        AppLog.logThrowable(false, "LessonActivity: onError: ", error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_lesson, R.string.lesson, true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the home item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Closes any loader still showing before the activity is torn down.
        hideLoader();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle item clicks.
        if (item.getItemId() == R.id.menu_home) {
            // Opens the dashboard but still passes the item to the superclass.
            AppUtils.openDashboard(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData(Bundle savedData) {
        AppUtils.setSecureWindow(activity);

        //Get references to UI objects.
        refreshLayout = findViewById(R.id.refresh_lesson);
        lessonList = findViewById(R.id.list_lesson);

        //Handle incoming bundle.
        Intent intent = getIntent();
        // A missing extra or null chapter returns before the adapter is created and before
        // anything loads, so the screen stays empty.
        if (intent != null && intent.hasExtra("CHAPTER")) {
            chapter = (Chapter) intent.getParcelableExtra("CHAPTER");
            if (chapter == null) {
                //Couldn't find the required object.
                return;
            }
        } else {
            return;
        }


        //Set up the recyclerView.
        lessonList.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));

        //Set up the adapter.
        adapter = new MaterialAdapter(true);
        // The adapter must be attached before loadLessons, because showMaterialsAndTests writes
        // into it.
        lessonList.setAdapter(adapter);


        //Load data.
        loadLessons();
    }

    @Override
    public void restoreState(Bundle savedData) {
        //Do nothing.
    }

    public final void loadLessons() {
        //Start loader.
        setLoading(true);

        // The global offline flag picks the data source, and onLessonClicked reads the same flag
        // again for each tap.
        if (AppConfig.isOfflineMode()) {
            //Load data from database.
            try {
                // runOnExecutor hands back the finished list, so this line waits for the local
                // query. It can throw ExecutionException or InterruptedException, which the catch
                // below handles.
                List<Material> materials = AppHelpers.runOnExecutor(MaterialDataUtil.getInstance().getViaChapterSubjectStandard(
                        chapter.standardId,
                        chapter.subjectId,
                        chapter.id
                ));
                // Tests are looked up by chapter id alone, while materials also need the standard
                // and subject ids.
                List<Test> tests = AppHelpers.runOnExecutor(TestDataUtil.getInstance().getAllFilledViaChapter(
                        chapter.id
                ));

                //Stop loader.
                setLoading(false);

                // The local path calls showMaterialsAndTests directly, with no network callback
                // involved.
                showMaterialsAndTests(materials, tests);
            } catch (ExecutionException | InterruptedException e) {
                // When the local read fails, the user is offered a dialog that can retry the load
                // from the server instead.
                AppLog.logException(false, "LessonActivity: loadList: ", e);

                //Stop loader.
                setLoading(false);

                AppUtils.showOfflineLoadDialog(
                        activity,
                        () -> {
                            //Load data from server.
                            AppConfig.setOfflineMode(false);
                            // Offline mode is switched off first, so this retry and every later
                            // tap take the online branches.
                            loadLessonsFromServer();
                        }
                );
            }
        } else {
            //Load data from server.
            loadLessonsFromServer();
        }
    }

    /**
     * The result arrives asynchronously in onSuccess under ApiEndpoint.lessons. The loader started
     * here is stopped there, or below when there is no network.
     */
    public final void loadLessonsFromServer() {
        //Start loader.
        setLoading(true);

        // If isNetworkConnected returns false, no request is made and the loader is simply stopped.
        if (AppHelpers.isNetworkConnected(lessonList)) {
            //Prepare parameters
            HashMap<String, String> params = new HashMap<>();
            // The three chapter ids are sent as strings, and addUserParams then adds the user
            // fields before the call is made.
            params.put("standard_id", String.valueOf(chapter.standardId));
            params.put("subject_id", String.valueOf(chapter.subjectId));
            params.put("chapter_id", String.valueOf(chapter.id));

            //Enqueue action.
            AppHelpers.subscribeCall(
                    this,
                    ApiClient.getRetrofit()
                            .create(WebserviceBuilder.class)
                            .lessons(AppHelpers.addUserParams(params)),
                    getActionMode(),
                    ApiEndpoint.lessons,
                    (ApiResponseListener) activity
            );
        } else {
            //Stop loader.
            setLoading(false);
        }
    }

    /**
     * The position is an index into adapter.items, which follows the order built in
     * showMaterialsAndTests.
     */
    public void onLessonClicked(final int position, View button) {
        LessonContainer container = adapter.items.get(position);

        if (!container.isTest) {
            Material material = container.material;

            // The material's type label is mapped to PDF, TEXT or VIDEO. Other values match no
            // case, so the tap does nothing.
            switch (LessonType.fromLabel(material.type)) {
                case PDF:
                    // Offline, the stored URL goes straight to the PDF viewer along with the
                    // material name.
                    if (AppConfig.isOfflineMode()) {
                        startActivity(
                                new Intent(this, PDFViewerActivity.class)
                                        .putExtra(
                                                "TITLE",
                                                material.name
                                        ).putExtra(
                                        "URL",
                                        material.url
                                )
                        );
                    } else {
                        //Prepare parameters.
                        HashMap<String, String> params = new HashMap<>();
                        // The online PDF request is authenticated with the stored user's id and
                        // api token.
                        User user = UserDataUtil.getUser();
                        params.put("user_id", String.valueOf(user.id));
                        params.put("api_token", user.apiToken);
                        // This branch runs only online, so the flag passed to appendIfEnabled here
                        // is always false.
                        params.put(
                                "name",
                                AppUtils.appendIfEnabled(
                                        AppConfig.isOfflineMode(),
                                        AppConfig.getBasePath(),
                                        material.url
                                )
                        );
                        // The chapter id comes from the material itself, not from the activity's
                        // chapter field.
                        params.put("chapter_id", String.valueOf(material.chapterId));

                        //Open in WebView.
                        startActivity(
                                WebViewActivity.createIntentWithParams(
                                        this,
                                        material.name,
                                        "https://learning-portal.example/admin/api/get_pdf",
                                        params
                                )
                        );
                    }
                    break;

                case TEXT:
                    // The whole Material is passed to TextActivity, so it must be Parcelable or
                    // Serializable.
                    startActivity(
                            new Intent(activity, TextActivity.class)
                                    .putExtra(
                                            "TEXT_DETAILS",
                                            material
                                    )
                    );
                    break;

                // The player receives every video in the list, not just the one tapped, plus the
                // index where playback should start.
                case VIDEO:
                    //Find the videos.
                    final ArrayList<LessonContainer> directVideos = new ArrayList<>();

                    //Collect all lessons that are not tests.
                    ArrayList<LessonContainer> containers = new ArrayList<>();
                    // Tests are removed so that indexes in containers skip them.
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        LessonContainer item = adapter.getItem(i);
                        if (!item.isTest) {
                            containers.add(item);
                        }
                    }

                    //Iterate through all lessons.
                    int finalPosition = position;
                    boolean updatedPosition = false;
                    for (int i = 0; i < containers.size(); i++) {
                        //Find direct videos only.
                        LessonContainer directVideo = containers.get(i);
                        // Videos are found with getLessonType here, while the switch above uses
                        // fromLabel.
                        if (directVideo.material.getLessonType() == LessonType.VIDEO) {
                            directVideos.add(directVideo);

                            // Comparing i with the adapter position works because videos lead the
                            // adapter list, ahead of the tests. For example, with rows [video A,
                            // video B, test, PDF], tapping position 1 gives containers [A, B,
                            // PDF]. Here i is 1, so the start index becomes 1.
                            if (!updatedPosition && i == position) {
                                //The current position.
                                updatedPosition = true;
                                // Turns the match into an index within directVideos. If no video
                                // matches, VIDEO_INDEX keeps the adapter position.
                                finalPosition = directVideos.size() - 1;
                            }
                        }
                    }

                    //Create and start intent with the videos.
                    startActivity(
                            new Intent(activity, PlayerActivity.class)
                                    .putExtra("VIDEO_INDEX", finalPosition)
                                    .putParcelableArrayListExtra(
                                            "VIDEOS",
                                            VideoContainer.convertToVideoContainers(directVideos)
                                    ).putExtra(
                                    "OFFLINE_MODE",
                                    AppConfig.isOfflineMode()
                            )
                    );
                    break;
            }
        } else {
            //Switch the action performed, based on the offline mode.
            Test test = container.test;
            // Offline, the stored Test is opened as it is. Online, its details are fetched first
            // and opened in onSuccess.
            if (AppConfig.isOfflineMode()) {
                //Open test details directly.
                openTest(test);
            } else {
                //Start loader.
                setLoading(true);

                if (AppHelpers.isNetworkConnected(lessonList)) {
                    //Load test details.
                    HashMap<String, String> params = new HashMap<>();
                    // The test's id is sent under the exam_id key.
                    params.put("exam_id", String.valueOf(test.id));

                    //Enqueue action.
                    AppHelpers.subscribeCall(
                            this,
                            ApiClient.getRetrofit()
                                    .create(WebserviceBuilder.class)
                                    .mcqDetails(AppHelpers.addUserParams(params)),
                            getActionMode(),
                            ApiEndpoint.mcqDetails,
                            (ApiResponseListener) activity
                    );
                } else {
                    //Stop the loader.
                    setLoading(false);
                }
            }
        }
    }

    /**
     * Builds the rows in a fixed order. All video materials come first, then every test, then the
     * PDF and text materials sorted by type. For example, materials [pdf a, video b, text c] with
     * tests [t1] give [b, t1, then a and c in comparator order]. Materials are iterated twice,
     * once for each filter, and blockingGet collects the rows at once, since every source is an
     * in-memory list.
     */
    public final void showMaterialsAndTests(List<Material> materials, List<Test> tests) {
        //Replace the list with the videos, then the tests, then the remaining materials sorted by type.
        adapter.replaceItemList(
                (List) Observable.concat(
                        Observable.fromIterable(materials)
                                .filter(VideoFilter.INSTANCE)
                                .map(MaterialContainerMapper.INSTANCE),
                        Observable.fromIterable(tests)
                                .map(TestContainerMapper.INSTANCE),
                        Observable.fromIterable(materials)
                                .filter(PdfOrTextFilter.INSTANCE)
                                .sorted(LessonTypeComparator.INSTANCE)
                                .map(LessonMaterialMapper.INSTANCE)
                ).toList().blockingGet()
        );
    }

    /**
     * Both target screens read the test from the MCQ_DETAILS extra.
     */
    public final void openTest(Test details) {
        //Open the relevant activity.
        if (AppConfig.isMcqIntroEnabled()) {
            // When the intro is enabled, it is shown before the test begins.
            Intent intent = new Intent(activity, MCQIntroActivity.class);
            intent.putExtra("MCQ_DETAILS", details);
            startActivity(intent);
        } else {
            startActivity(MCQActivity.createIntent(activity, details));
        }
    }
}
