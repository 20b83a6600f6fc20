/*
 * Shows the rules screen for a multiple-choice test before it starts. initData reads the Test from
 * the "MCQ_DETAILS" intent extra, looks up the views and fills five rule lines from string and
 * integer resources. setTaskRunning then turns the start button's click listener on or off. A
 * click records the acknowledgement checkbox in PreferenceStore, opens MCQActivity with the same
 * Test and closes this screen.
 */
package com.solnedex.elearning.modules.mcq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.test.Test;

import app.ui.PreferenceStore;
import app.ui.AppHelpers;

public class MCQIntroActivity extends CoreActivity<MCQIntroActivity> {

    public static final int DEFAULT_CODE = 0;

    public Test test;
    public AppCompatTextView ruleOneText, ruleTwoText, ruleThreeText, ruleFourText, ruleFiveText;
    public MaterialCheckBox acknowledgeCheckBox;
    public MaterialButton startButton;

    @Override
    public void initData(Bundle state) {
        Intent intent = getIntent();
        // With no extra, or a null Test, nothing below runs, so the view fields stay null;
        // setTaskRunning uses startButton, so it relies on this branch having run.
        if (intent != null && intent.hasExtra("MCQ_DETAILS")) {
            if ((test = intent.getParcelableExtra("MCQ_DETAILS")) == null) {
                return;
            }
            ruleOneText = findViewById(R.id.txt_rule_1);
            ruleTwoText = findViewById(R.id.txt_rule_2);
            ruleThreeText = findViewById(R.id.txt_rule_3);
            ruleFourText = findViewById(R.id.txt_rule_4);
            ruleFiveText = findViewById(R.id.txt_rule_5);
            AppCompatTextView ruleSixText = findViewById(R.id.txt_rule_6);
            acknowledgeCheckBox = findViewById(R.id.chk_mcq_intro);
            startButton = findViewById(R.id.btn_mcq_intro);

            // Each rule value is stored as a string resource and parsed here, so a non-numeric
            // value throws NumberFormatException.
            final int rule1Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_1_sign));
            final int rule2Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_2_sign));
            final int rule3Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_3_sign));
            final int rule4Sign = Integer.parseInt(AppHelpers.getString(R.string.rule_4_sign));

            final String award = AppHelpers.getString(R.string.award);
            final String deduct = AppHelpers.getString(R.string.deduct);
            final String point = AppHelpers.getString(R.string.point);
            final String points = AppHelpers.getString(R.string.points);

            // The sign picks the verb and the magnitude picks the noun: for a value of 3 this
            // gives award, 3, points, while for 1 it gives point.
            ruleOneText.setText(String.format(AppHelpers.getString(R.string.rules_1), rule1Sign >= 0 ? award : deduct, rule1Sign, rule1Sign > 1 ? points : point));
            // Rule two formats the absolute value, so a value of -2 reads as deduct, 2, points
            // rather than showing a minus sign.
            ruleTwoText.setText(String.format(AppHelpers.getString(R.string.rules_2), rule2Sign > 0 ? award : deduct, Math.abs(rule2Sign), Math.abs(rule2Sign) > 1 ? points : point));
            ruleThreeText.setText(String.format(AppHelpers.getString(R.string.rules_3), rule3Sign > 0 ? award : deduct, rule3Sign, rule3Sign > 1 ? points : point));
            ruleFourText.setText(String.format(AppHelpers.getString(R.string.rules_4), rule4Sign));

            // Rule five shows the mcq_timer integer resource as the time allowed.
            ruleFiveText.setText(String.format(AppHelpers.getString(R.string.rules_5), CoreApp.getInstance().getResources().getInteger(R.integer.mcq_timer)));
        }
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
        setupActivityWithTitle(this,  R.layout.activity_mcq_intro, R.string.rules, true, true);
    }

    @Override
    public void setTaskRunning(boolean state) {
        if (state)
            startButton.setOnClickListener(this::onStartClicked);
        else
            startButton.setOnClickListener(null);
    }

    public void onStartClicked(View view) {
        // Stores the negation of the checkbox under "MCQ_INTRO", so ticking the box stores false.
        PreferenceStore.getInstance().putValue(true, "MCQ_INTRO", !acknowledgeCheckBox.isChecked());
        startActivity(MCQActivity.createIntent(activity, test));
        // finish() removes this screen, so going back from MCQActivity does not return here.
        finish();
    }
}
