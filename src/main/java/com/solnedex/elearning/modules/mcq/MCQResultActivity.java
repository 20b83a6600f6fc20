package com.solnedex.elearning.modules.mcq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.question.Question;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.test.Test;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.db.QuestionAnswerIdListType;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.DateFormatUtils;
import app.ui.AppHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Scores the submitted answers against the Test and shows pass or fail. The result is stored on
 * the device in offline mode and posted to the server otherwise.
 */
public class MCQResultActivity extends CoreActivity<MCQResultActivity> implements ApiResponseListener {

    public static final int DEFAULT_CODE = 0;

    public AppCompatImageView cupImage;
    public MaterialButton tryAgainButton, lessonButton;
    public List<Question> questions;
    public MaterialTextView scoreText, labelText, correctText, incorrectText, skippedText;
    public Test test; //Selected MCQ as Test elements
    public ArrayList<Integer> selectedAnswers;
    public long startTime, endTime;

    @Override
    public void initData(Bundle state) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("MCQ_DETAILS")) {
            // Holds one entry per question, in the same order as test.questions, with 0 meaning
            // skipped.
            selectedAnswers = intent.getIntegerArrayListExtra("MCQ_SELECTED_ANSWERS");
            test = intent.getParcelableExtra("MCQ_DETAILS");
            startTime = intent.getLongExtra("MCQ_START_TIME", 0);
            endTime = intent.getLongExtra("MCQ_END_TIME", 0);
            if (test == null || test.questions == null || test.questions.isEmpty())
                return;
            else
                questions = test.questions;
        }
        else
            return;

        if (selectedAnswers == null)
            return;

        cupImage = findViewById(R.id.img_result_cup);
        scoreText = findViewById(R.id.txt_result_score);
        labelText = findViewById(R.id.txt_result_label);
        tryAgainButton = findViewById(R.id.btn_result_try_again);
        lessonButton = findViewById(R.id.btn_result_lesson);
        correctText = findViewById(R.id.txt_result_correct);
        incorrectText = findViewById(R.id.txt_result_incorrect);
        skippedText = findViewById(R.id.txt_result_skipped);

        final User user = UserDataUtil.getUser();

        final int rule1Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_1_sign));
        final int rule2Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_2_sign));
        final int rule3Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_3_sign));
        final int rule4Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_4_sign));

        int correct = 0, incorrect = 0, skipped = 0;
        double score = 0;
        // Each answer index must have a matching question, so the list can't be longer than the
        // questions. A match is checked before the skip test, so a question whose answer is 0
        // counts a 0 as correct.
        for (int i = 0; i < selectedAnswers.size(); i++) {
            if (questions.get(i).answer == selectedAnswers.get(i)) {
                score += rule1Sign;
                correct++;
            }
            else {
                if (selectedAnswers.get(i) == 0) {
                    score += rule3Sign;
                    skipped++;
                }
                else {
                    score += rule2Sign;
                    incorrect++;
                }
            }
        }

        // The maximum counts every question, answered or not. For example, 10 questions at rule 1
        // = 2 give 20. Six correct, two wrong at -1 and two skipped at 0 give 10, which is 50%.
        final double totalMarks = questions.size() * rule1Sign;
        scoreText.setText(String.format(AppHelpers.getString(R.string.score_placeholder), score, totalMarks));

        double scorePercent = score * 100 / totalMarks;
        // Fails when the percentage is negative or below the rule 4 threshold. For example, 50%
        // with a threshold of 40 passes.
        boolean isFailed = scorePercent < 0 || scorePercent < rule4Sign;

        AppConfig.requestManagerFor(cupImage)
                .asGif()
                .load(isFailed ? R.drawable.img_lose : R.drawable.img_win)
                .into(cupImage);

        labelText.setText(isFailed ? String.format(AppHelpers.getString(R.string.fail_placeholder), user.name) : String.format(AppHelpers.getString(R.string.pass_placeholder), user.name));
        labelText.setTextColor(isFailed ? AppHelpers.getColor(R.color.fail) : AppHelpers.getColor(R.color.pass));

        correctText.setText(String.format(AppHelpers.getString(R.string.correct_placeholder), correct));
        incorrectText.setText(String.format(AppHelpers.getString(R.string.incorrect_placeholder), incorrect));
        skippedText.setText(String.format(AppHelpers.getString(R.string.skipped_placeholder), skipped));

        //Student answers in comma separated format as string eg - 1,2,3,1,0,2,0 ...
        StringBuilder studentAnswer = new StringBuilder();

        for (int i = 0; i < selectedAnswers.size(); i++) {
            studentAnswer.append(selectedAnswers.get(i));
            studentAnswer.append(",");
        }

        // Drops the trailing comma. An empty answer list would call deleteCharAt(-1) and throw.
        studentAnswer = studentAnswer.deleteCharAt(studentAnswer.length() - 1);
        final long examId = test.id;
        final String studentAnswers = studentAnswer.toString();
        // Copied into final locals so the retry lambda below can capture them.
        final double finalScore = score;

        setLoading(true);
        if (AppConfig.isOfflineMode()) {
            try {
                final Result result = new Result();
                result.examId = examId;
                result.studentAnswers = studentAnswers;
                result.totalMarks = totalMarks;
                result.obtainedMarks = finalScore;
                result.examStartTime = DateFormatUtils.formatTimestamp(startTime);
                result.examEndTime = DateFormatUtils.formatTimestamp(endTime);
                result.isSynced = false;
                result.examName = test.name;
                // each question's id and right answer, as the server keeps them, and the tallies
                result.questions = new Gson().fromJson(new Gson().toJson(questions), new QuestionAnswerIdListType().getType());
                result.correct = correct;
                result.incorrect = incorrect;
                result.skipped = skipped;
                // The insert runs on the executor, and waiting on it is what can raise
                // ExecutionException or InterruptedException.
                AppHelpers.runOnExecutor(ResultDataUtil.getInstance().insert(result));
                setLoading(false);
            } catch (ExecutionException | InterruptedException exception) {
                AppLog.logException(false, "MCQResultActivity: saveScore: ", exception);
                setLoading(false);
                // If the local save fails, the dialog can leave offline mode and post to the
                // server instead.
                AppUtils.showOfflineLoadDialog(activity, () -> {
                    AppConfig.setOfflineMode(false);
                    submitResult(examId, studentAnswers, totalMarks, finalScore);
                });
            }
        }
        else
            submitResult(examId, studentAnswers, totalMarks, finalScore);
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void restoreState(Bundle state) {

    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setupActivityWithTitle(this, R.layout.activity_mcq_result, R.string.result, true, true);
    }

    @Override
    public void onDestroy() {
        // The loader is hidden before the activity is torn down.
        hideLoader();
        super.onDestroy();
    }

    @Override
    public void setTaskRunning(boolean state) {
        if (state) {
            tryAgainButton.setOnClickListener(this::onTryAgainClicked);
            lessonButton.setOnClickListener(view -> finish());
        }
        else {
            tryAgainButton.setOnClickListener(null);
            lessonButton.setOnClickListener(null);
        }
    }

    public void onTryAgainClicked(View view) {
        // Try Again goes through the rules screen only when the intro is enabled.
        if (AppConfig.isMcqIntroEnabled()) {
            Intent intent = new Intent(activity, MCQIntroActivity.class);
            intent.putExtra("MCQ_DETAILS", test);
            startActivity(intent);
        }
        else
            startActivity(MCQActivity.createIntent(activity, test));
        finish();
    }

    public final void submitResult(long examId, String studentAnswers, double totalMarks, double finalScore) {
        setLoading(true);
        // With no network the result is neither posted nor stored here; loading just stops.
        if (AppHelpers.isNetworkConnected(lessonButton)) {
            final HashMap<String, String> resultParams = new HashMap<>();
            resultParams.put("student_id", String.valueOf(UserDataUtil.getUserID()));
            resultParams.put("exam_id", String.valueOf(examId));
            resultParams.put("student_answers", studentAnswers);
            resultParams.put("total_marks", String.valueOf(totalMarks));
            resultParams.put("obtained_marks", String.valueOf(finalScore));
            resultParams.put("exam_start_time", DateFormatUtils.formatTimestamp(startTime));
            resultParams.put("exam_end_time", DateFormatUtils.formatTimestamp(endTime));
            AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).saveResult(AppHelpers.addUserParams(resultParams)), getActionMode(), WebserviceBuilder.ApiEndpoint.saveResult, (ApiResponseListener) activity);
        }
        else
            setLoading(false);
    }

    @Override
    public void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        // Assumes a non-null message.
        Snackbar.make(lessonButton, message.trim(), BaseTransientBottomBar.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object body, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
    }

    @Override
    public void onError(Throwable error, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        AppLog.logThrowable(false, "MCQResultActivity: onError: ", error);
        // The result could not be sent, so it is kept on this device unsynced, as offline mode
        // keeps it, to be synced later.
        AppConfig.setOfflineMode(true);
        // Offline mode must be on before initData runs, because initData picks local storage only
        // when offline mode is on. This rescoring saves the same result unsynced.
        initData(null);
        // Turned off again so later submissions go to the server.
        AppConfig.setOfflineMode(false);
    }
}
