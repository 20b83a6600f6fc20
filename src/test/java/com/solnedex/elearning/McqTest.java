/*
 * Covers the multiple-choice flow: the intro, answering against the timer, scoring, and saving
 * results to the server or keeping them unsynced locally. It also covers syncing from the results
 * tab and listing the server's results. The test definition comes from posting mcq_detail straight
 * to the stub server. Because that server lives for the whole JVM, tests count its stored results
 * before acting and compare afterwards.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.modules.mcq.MCQActivity;
import com.solnedex.elearning.modules.mcq.MCQIntroActivity;
import com.solnedex.elearning.modules.mcq.MCQResultActivity;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.result.ResultFragment;
import app.result.SyncCancelCallback;
import app.ui.AppConfig;
import app.ui.PreferenceStore;

public class McqTest extends AppTest {

    /**
     * Asks for exam 1 with the user's id and token, then parses the reply's data object into a
     * Test.
     */
    private static com.solnedex.elearning.support.model.test.Test algebraTest(User user) {
        return new Gson().fromJson(post("mcq_detail", "exam_id=1&user_id=" + user.id + "&api_token=" + user.apiToken)
                .getAsJsonObject("data"), com.solnedex.elearning.support.model.test.Test.class);
    }

    /**
     * Answers go in as an ArrayList so they travel as a Serializable extra. The start and end
     * times are 60,000 ms apart, one minute.
     */
    private static Intent resultIntent(com.solnedex.elearning.support.model.test.Test test, Integer... answers) {
        return new Intent().putExtra("MCQ_DETAILS", test)
                .putExtra("MCQ_SELECTED_ANSWERS", new ArrayList<>(Arrays.asList(answers)))
                .putExtra("MCQ_START_TIME", 1_000_000L).putExtra("MCQ_END_TIME", 1_060_000L);
    }

    @Test
    public void aTestTakenFromTheIntroIsScoredAndSaved() {
        User user = signIn();
        com.solnedex.elearning.support.model.test.Test test = algebraTest(user);
        // Results saved by earlier tests stay on the server, so only the growth past this count is
        // checked.
        int before = server.resultsOf(user.id).size();
        MCQIntroActivity intro = start(MCQIntroActivity.class, new Intent().putExtra("MCQ_DETAILS", test));
        assertTrue(shows(intro, "30 seconds for each question"));
        assertTrue(shows(intro, "Deduct 1 point for each wrong answer"));
        // Ticking the box before starting turns the intro off for later tests, as the next
        // assertion shows.
        intro.acknowledgeCheckBox.setChecked(true);
        click(intro, R.id.btn_mcq_intro);
        assertFalse(AppConfig.isMcqIntroEnabled());
        Intent mcqIntent = shadowOf(intro).getNextStartedActivity();

        MCQActivity mcq = start(MCQActivity.class, mcqIntent);
        // The one-second idle lets the delayed move to the next question run, after which the
        // counter reads "2 / 3".
        click(mcq, R.id.btn_mcq_answer_2); // right
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 / 3", mcq.questionNumberText.getText().toString());
        click(mcq, R.id.btn_mcq_answer_3); // wrong
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the third question's time runs out
        for (int tick = 0; tick < mcq.timeLimit; tick++) mcq.timerTask.run();
        idle();
        Intent resultIntent = shadowOf(mcq).getNextStartedActivity();
        assertEquals(Arrays.asList(2, 3, 0), resultIntent.getSerializableExtra("MCQ_SELECTED_ANSWERS"));

        MCQResultActivity result = start(MCQResultActivity.class, resultIntent);
        // 4 for the right answer, -1 for the wrong one, 0 for the unanswered, of 12
        assertTrue(shows(result, "Score: 3.0 / 12.0"));
        assertTrue(shows(result, "did not pass"));
        // The result is saved asynchronously, so the test waits for the server's list to grow by
        // one.
        await(() -> server.resultsOf(user.id).size() == before + 1);
        // New results are appended, so index before is the one just saved.
        assertEquals(3.0, server.resultsOf(user.id).get(before).getAsJsonObject().get("obtained_marks").getAsDouble(), 0);
    }

    @Test
    public void offlineResultIsKeptUnsyncedThenSyncedFromTheResultsTab() {
        User user = signIn();
        AppConfig.setOfflineMode(true);
        int before = server.resultsOf(user.id).size();
        // In offline mode all three answers, 2, 1 and 4, are right, giving 12 of 12. The result is
        // kept locally with its answers joined by commas.
        MCQResultActivity result = start(MCQResultActivity.class, resultIntent(algebraTest(user), 2, 1, 4));
        assertTrue(shows(result, "Score: 12.0 / 12.0"));
        Result kept = ResultDataUtil.getInstance().getUnSyncedResults().get(0);
        assertEquals("2,1,4", kept.studentAnswers);

        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        dashboard.navigationView.setSelectedItemId(R.id.nav_results);
        idle();
        ResultFragment results = (ResultFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        assertTrue(results.adapter.items.stream().anyMatch(r -> "2,1,4".equals(r.studentAnswers) && !r.isSynced));
        // A RoboMenuItem with the sync id stands in for tapping the toolbar item, and the
        // confirmation's positive button starts the sync.
        MenuItem sync = new RoboMenuItem(R.id.menu_sync);
        results.onOptionsItemSelected(sync);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.resultsOf(user.id).size() == before + 1);
        // The server gets the result before the fragment clears syncing, so both are awaited
        // before the synced state is read.
        await(() -> !results.syncing);
        assertEquals("2,1,4", server.resultsOf(user.id).get(before).getAsJsonObject().get("student_answers").getAsString());
        assertFalse("the sent result is marked synced", ResultDataUtil.getInstance().isSyncRemaining());

        // a finished sync prepares the menu again, so its sync item no longer shows the sync running
        Toolbar bar = dashboard.findViewById(R.id.tool_bar);
        // The title is changed by hand so its reset by the callback can be seen.
        bar.getMenu().findItem(R.id.menu_sync).setTitle("syncing");
        new SyncCancelCallback(results).invoke();
        idle();
        assertEquals("Sync", bar.getMenu().findItem(R.id.menu_sync).getTitle().toString());
    }

    @Test
    public void aResultThatCannotBeSentIsKeptUnsynced() {
        User user = signIn();
        MCQResultActivity result = start(MCQResultActivity.class, resultIntent(algebraTest(user), 2, 1, 4));
        // The failure is fed straight to onError as if saving had timed out. The result stays
        // unsynced and offline mode is not switched on.
        result.onError(new java.io.IOException("timeout"), ApiEndpoint.saveResult);
        assertEquals("2,1,4", ResultDataUtil.getInstance().getUnSyncedResults().get(0).studentAnswers);
        assertFalse(AppConfig.isOfflineMode());
    }

    @Test
    public void aPickedAnswerIsTakenOnceAndATestWithoutQuestionsCloses() {
        User user = signIn();
        MCQActivity mcq = start(MCQActivity.class, MCQActivity.createIntent(app(), algebraTest(user)));
        click(mcq, R.id.btn_mcq_answer_2);
        // Next within the second the picked answer stays on screen
        mcq.onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList(2), mcq.selectedAnswers);
        assertEquals("2 / 3", mcq.questionNumberText.getText().toString());

        // An intent without MCQ_DETAILS gives the activity no questions. Next must not throw
        // there, and the controller is then run through pause, stop and destroy.
        ActivityController<MCQActivity> empty = Robolectric.buildActivity(MCQActivity.class, new Intent()).setup();
        empty.get().onOptionsItemSelected(new RoboMenuItem(R.id.menu_next));
        empty.pause().stop().destroy();
        assertTrue(empty.get().isDestroyed());
    }

    @Test
    public void theResultsTabListsTheServersResults() {
        User user = signIn();
        // Answers 2,1,1 against the key 2,1,4 give two right and one wrong: 4 + 4 - 1 = 7 of 12.
        post("save_result", "user_id=" + user.id + "&api_token=" + user.apiToken
                + "&exam_id=1&student_answers=2,1,1&total_marks=12&obtained_marks=7&exam_start_time=01-06-2026+10:00:00&exam_end_time=01-06-2026+10:05:00");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        dashboard.navigationView.setSelectedItemId(R.id.nav_results);
        idle();
        ResultFragment results = (ResultFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_container);
        // The count is read after the post, and the newest result is last in the list.
        int stored = server.resultsOf(user.id).size();
        await(() -> results.adapter.getItemCount() == stored);
        Result shown = results.adapter.getItem(stored - 1);
        assertEquals("Algebra test", shown.examName);
        assertEquals(2, shown.correct);
        assertEquals(1, shown.incorrect);
    }
}
