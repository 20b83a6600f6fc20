package com.solnedex.elearning.modules.mcq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.transition.TransitionManager;

import com.app.progresviews.ProgressWheel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.question.Question;
import com.solnedex.elearning.support.model.test.Test;

import app.ui.AppHelpers;
import app.mcq.CountdownTask;
import app.mcq.FinishRunnable;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a timed multiple-choice test one question at a time with a running score. When the last
 * question is answered it opens the result screen, passing the answers chosen.
 */
public class MCQActivity extends CoreActivity<MCQActivity> {
    public static final int NO_VALUE = 0;

    //The current question being tested.
    public int currentIndex = 0;
    //The index of the answer when selected. Values are 1, 2, 3, and 4.
    public int selectedIndex = NO_VALUE;

    //The state of the selected option/answer of question.
    public SelectionState selectionState = SelectionState.DESELECTED;
    //List of the indices of chosen answers.
    public ArrayList<Integer> selectedAnswers = new ArrayList<>();

    public RelativeLayout rootLayout;

    //This card holds the option/answer 1, 2, 3, 4, respectively.
    public MaterialCardView answerCard1;
    public MaterialCardView answerCard2;
    public MaterialCardView answerCard3;
    public MaterialCardView answerCard4;

    //The labels for option/answer 1, 2, 3, 4, respectively.
    public MaterialTextView answerLabel1;
    public MaterialTextView answerLabel2;
    public MaterialTextView answerLabel3;
    public MaterialTextView answerLabel4;

    //The actual text of option/answer 1, 2, 3, 4, respectively.
    public MaterialTextView answerText1;
    public MaterialTextView answerText2;
    public MaterialTextView answerText3;
    public MaterialTextView answerText4;

    //List of all questions in the paper.
    public List<Question> questions;
    //The maximum possible points that can be collected.
    public double maxPoints;
    //TextView showing the current question's number.
    public MaterialTextView questionNumberText;
    //TextView showing the current student's points.
    public MaterialTextView pointsText;
    //TextView showing the current question.
    public MaterialTextView questionText;

    //The test details containing the questions.
    public Test test;

    //The value of the points to add/subtract for a correct/wrong/
    // not answered answer, respectively.
    public int rule1Points;
    public int rule2Points;
    public int rule3Points;

    public long startTime;

    //The time limit for each question.
    public int timeLimit;
    public ProgressWheel timerWheel;
    public TimerTask timerTask;
    public Timer timer;
    //Runs the submit a second after an answer is picked.
    public final Handler submitHandler = new Handler();

    public static Intent createIntent(Context context, Test details) {
        Intent intent = new Intent(context, MCQActivity.class);
        intent.putExtra("MCQ_DETAILS", details);
        return intent;
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void setTaskRunning(boolean running) {
        // The base running flag controls only whether the answer cards accept clicks.
        setOptionsClickable(running);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_mcq, R.string.mcq, true, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mcq, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        //A submit still waiting after a picked answer is dropped with the screen.
        submitHandler.removeCallbacksAndMessages(null);
        stopTimer(false);

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Next and Skip both submit. With nothing selected, Skip records 0, which scores as not
        // answered.
        if ((id == R.id.menu_next || id == R.id.menu_skip) && timer != null) {
            submitAnswer();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Skip is shown only while no option is selected. Selecting or deselecting an option calls
        // invalidateOptionsMenu so this check runs again.
        menu.findItem(R.id.menu_skip).setVisible(selectionState == SelectionState.DESELECTED);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void initData(Bundle savedData) {
        //Keep the screen on during the test.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppUtils.setSecureWindow(activity);

        //Handle incoming bundle.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("MCQ_DETAILS")) {
            test = intent.getParcelableExtra("MCQ_DETAILS");
            if (test != null) {
                questions = test.questions;
                // With a missing test or an empty question list, setup stops before the views are
                // bound and no timer starts, so the answer clicks and the menu then do nothing.
                if (questions == null || questions.isEmpty()) {
                    //Invalid or no questions present in the paper.
                    return;
                }
            } else {
                //Invalid details.
                return;
            }
        } else {
            //Invalid details received.
            return;
        }

        //Find the views.
        rootLayout = findViewById(R.id.box_root);
        timerWheel = findViewById(R.id.timer);
        questionNumberText = findViewById(R.id.txt_mcq_question_number_value);
        pointsText = findViewById(R.id.txt_mcq_points_value);
        questionText = findViewById(R.id.txt_mcq_question);
        answerCard1 = findViewById(R.id.btn_mcq_answer_1);
        answerLabel1 = findViewById(R.id.txt_answer_label_1);
        answerText1 = findViewById(R.id.txt_answer_1);
        answerCard2 = findViewById(R.id.btn_mcq_answer_2);
        answerLabel2 = findViewById(R.id.txt_answer_label_2);
        answerText2 = findViewById(R.id.txt_answer_2);
        answerCard3 = findViewById(R.id.btn_mcq_answer_3);
        answerLabel3 = findViewById(R.id.txt_answer_label_3);
        answerText3 = findViewById(R.id.txt_answer_3);
        answerCard4 = findViewById(R.id.btn_mcq_answer_4);
        answerLabel4 = findViewById(R.id.txt_answer_label_4);
        answerText4 = findViewById(R.id.txt_answer_4);

        //Get the resources.
        timeLimit = CoreApp.getInstance().getResources().getInteger(R.integer.mcq_timer);
        // The rule strings must parse as signed integers, or parseInt throws here. Rule 1 is the
        // score for a correct answer, rule 2 for a wrong one, rule 3 for no answer.
        rule1Points = Integer.parseInt(AppHelpers.getString(R.string.rule_1_sign));
        rule2Points = Integer.parseInt(AppHelpers.getString(R.string.rule_2_sign));
        rule3Points = Integer.parseInt(AppHelpers.getString(R.string.rule_3_sign));
        // The maximum assumes every answer is correct. Example: 10 questions at rule1 of 4 gives
        // 40.0.
        maxPoints = (questions.size() * rule1Points);

        //Show initial values.
        questionNumberText.setText(String.format(Locale.getDefault(), "%d / %d", 0, questions.size()));
        pointsText.setText(String.format(AppHelpers.getString(R.string.points_placeholder), (double) 0, maxPoints));

        //Start test.
        startTime = System.currentTimeMillis();
        startNextQuestion();
    }

    @Override
    public void restoreState(Bundle savedData) {
        //Do nothing.
    }

    /**
     * Answer clicks are disabled whenever the timer stops. The wheel is reset only if a timer
     * already existed, so on the first question the caller sets it itself.
     */
    public final void stopTimer(boolean resetText) {
        //Stop all clicks.
        setOptionsClickable(false);

        //Stop the timer.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            if (resetText) {
                timerWheel.setStepCountText(String.valueOf(timeLimit));
                timerWheel.setPercentage(0);
            }
        }
    }

    public final void setOptionState(int index, SelectionState state) {
        // The previous choice is cleared first, which recurses once with DESELECTED. Tapping the
        // option that is already selected toggles it off and returns early, before the background
        // update below.
        if (state == SelectionState.SELECTED) {
            //Deselect any previously selected answer.
            setOptionState(selectedIndex, SelectionState.DESELECTED);

            //Check for need to deselect this answer.
            if (selectedIndex == index && selectionState != SelectionState.DESELECTED) {
                //Deselect this answer.
                selectionState = SelectionState.DESELECTED;
                selectedIndex = NO_VALUE;

                //Update the menu.
                invalidateOptionsMenu();
                return;
            }

            //Update the state.
            selectionState = state;
            selectedIndex = index;

            //Update the menu.
            invalidateOptionsMenu();
        }

        // Any index outside 1 to 4, including NO_VALUE, changes no background.
        switch (index) {
            case 1:
                answerLabel1.setBackgroundResource(getOptionBackground(state));
                break;

            case 2:
                answerLabel2.setBackgroundResource(getOptionBackground(state));
                break;

            case 3:
                answerLabel3.setBackgroundResource(getOptionBackground(state));
                break;

            case 4:
                answerLabel4.setBackgroundResource(getOptionBackground(state));
                break;

        }
    }

    public final int getOptionBackground(SelectionState state) {
        int backgroundResId;

        switch (state) {
            case SELECTED:
                backgroundResId = R.drawable.round_selected;
                break;

            case DESELECTED:
                backgroundResId = R.drawable.round_unselected;
                break;

            default:
                backgroundResId = R.drawable.round_unselected;
                break;

        }

        return backgroundResId;
    }

    public final void startNextQuestion() {
        //Reset state for next question.
        selectedIndex = NO_VALUE;
        selectionState = SelectionState.DESELECTED;
        invalidateOptionsMenu();

        //Change option/answer backgrounds to unselected.
        setOptionState(1, SelectionState.DESELECTED);
        setOptionState(2, SelectionState.DESELECTED);
        setOptionState(3, SelectionState.DESELECTED);
        setOptionState(4, SelectionState.DESELECTED);

        //Get current question.
        Question currentQuestion = questions.get(currentIndex);

        //Show the question and answer.
        questionNumberText.setText(String.format(Locale.getDefault(), "%d / %d", (currentIndex + 1), questions.size()));
        questionText.setText(String.format(Locale.getDefault(), "Q. No. %d : %s", (currentIndex + 1), currentQuestion.question));
        answerText1.setText(currentQuestion.option1);
        answerText2.setText(currentQuestion.option2);
        answerText3.setText(currentQuestion.option3);
        answerText4.setText(currentQuestion.option4);

        // Any timer from the previous question is cancelled before a new one is created, so only
        // one countdown runs at a time.
        stopTimer(true);

        //Start the timer.
        timerWheel.setStepCountText(String.valueOf(timeLimit));
        timerWheel.setPercentage(0);
        timer = new Timer();
        timerTask = new CountdownTask(this);
        // The countdown ticks once a second after a one-second delay, on the Timer's own thread,
        // not the UI thread.
        timer.scheduleAtFixedRate(timerTask, 1000L, 1000L);

        //Enable clicks.
        setOptionsClickable(true);

        //Animate the layout changes of the main layout.
        TransitionManager.beginDelayedTransition(rootLayout, null);
    }

    /**
     * Marks the question's time as over: the countdown stops and the answers take no more clicks.
     */
    public final void setTimeUp(boolean timeUp) {
        if (timeUp) {
            stopTimer(false);
        }
    }

    public final void submitAnswer() {
        //A submit still waiting after a picked answer is dropped, so each answer is taken once.
        submitHandler.removeCallbacksAndMessages(null);

        //Submit the answer.
        selectedAnswers.add(selectedIndex);

        //Calculate the current total points.
        double totalPoints = 0;
        // Answers are stored in question order, so entry i scores question i. The total is
        // recomputed from the start each time. Example: answers [correct, 0, wrong] give rule1 +
        // rule3 + rule2.
        for (int i = 0; i < selectedAnswers.size(); i++) {
            Question question = questions.get(i);
            // A stored 0 means unanswered. A correct match is checked first, so an answer value of
            // 0 would count as correct.
            totalPoints = totalPoints + ((question.answer == selectedAnswers.get(i)) ? rule1Points : (selectedAnswers.get(i) == 0) ? rule3Points : rule2Points);
        }

        //Show the points.
        pointsText.setText(String.format(AppHelpers.getString(R.string.points_placeholder), totalPoints, maxPoints));

        //Move to the next question.
        currentIndex++;
        // After the last question the test ends. The start and end times are passed on, and this
        // screen closes so Back cannot return to a finished test.
        if (currentIndex < questions.size()) {
            startNextQuestion();
        } else {
            //This was the last question.
            //Start result activity.
            Intent intent = new Intent(this, MCQResultActivity.class);
            intent.putExtra("MCQ_DETAILS", test);
            intent.putExtra("MCQ_SELECTED_ANSWERS", selectedAnswers);
            intent.putExtra("MCQ_START_TIME", startTime);
            intent.putExtra("MCQ_END_TIME", System.currentTimeMillis());
            startActivity(intent);

            //Destroy this activity.
            finish();
        }
    }

    public final void onOptionSelected(final int answerNo) {
        //Select the answer.
        setOptionState(answerNo, SelectionState.SELECTED);

        //Stop clicks and the countdown.
        stopTimer(false);

        //Keep the answer visible for a second before moving on.
        submitHandler.postDelayed(new FinishRunnable(this), 1000L);
    }

    public final void setOptionsClickable(boolean clickable) {
        //Without questions the answer cards are never bound.
        if (answerCard1 == null) {
            return;
        }
        if (clickable) {
            //Enable answer clicks.
            answerCard1.setOnClickListener((view) -> {
                onOptionSelected(1);
            });
            answerCard2.setOnClickListener((view) -> {
                onOptionSelected(2);
            });
            answerCard3.setOnClickListener((view) -> {
                onOptionSelected(3);
            });
            answerCard4.setOnClickListener((view) -> {
                onOptionSelected(4);
            });
        } else {
            //Disable answer clicks.
            answerCard1.setOnClickListener(null);
            answerCard2.setOnClickListener(null);
            answerCard3.setOnClickListener(null);
            answerCard4.setOnClickListener(null);
        }
    }

    public enum SelectionState {
        DESELECTED,
        SELECTED;
    }
}
