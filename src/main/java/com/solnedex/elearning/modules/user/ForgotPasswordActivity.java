/*
 * Asks for an email address and sends a forgot-password request. A tap on the submit button, or
 * the keyboard Done action on the email field, runs onClick, which checks the email, turns loading
 * on and, if the device is online, subscribes to the request with this activity as listener. The
 * request ends in onSuccess, onFailure or onError, and each of these first turns loading off. A
 * successful reply shows a dialog whose button closes the screen.
 */
package com.solnedex.elearning.modules.user;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.snackbar.Snackbar;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.SnackbarUtils;
import app.ui.AppHelpers;

import java.util.HashMap;
import java.util.Objects;

public class ForgotPasswordActivity extends CoreActivity<ForgotPasswordActivity> implements View.OnClickListener, TextView.OnEditorActionListener, ApiResponseListener {

	public AppCompatEditText emailInput;
	public AppCompatButton submitButton;

	@Override
	public void restoreState(@Nullable Bundle savedInstanceState) {
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		emailInput = findViewById(R.id.ed_forgot_pass_email);
		submitButton = findViewById(R.id.btn_forgot_pass);
	}

	@Override
	public LinearLayout getContentLayout() {
		return findViewById(R.id.box_progress_bar);
	}

	@Override
	public void setTaskRunning(boolean taskRunning) {
		// Passing true makes this activity the click and editor listener; false removes both, so
		// taps and Done do nothing until it is called again with true.
		if (taskRunning) {
			submitButton.setOnClickListener(activity);
			emailInput.setOnEditorActionListener(activity);
		} else {
			submitButton.setOnClickListener(null);
			emailInput.setOnEditorActionListener(null);
		}
	}

	@Override
	public void onFailure(int statusCode, @NonNull String message, ApiEndpoint endpoint) {
		setLoading(false);
		// The server's message is trimmed and shown against the email field.
		Snackbar.make(emailInput, message.trim(), Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onError(Throwable throwable, ApiEndpoint endpoint) {
		setLoading(false);
		AppLog.logThrowable(false, "ForgotPasswordActivity: onError: ", throwable);
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		if (id == R.id.btn_forgot_pass) {
			// Surrounding spaces are stripped before the address is both validated and sent.
			final String email = Objects.requireNonNull(emailInput.getText()).toString().trim();

			if (AppConfig.isValidEmail(email)) {
				setLoading(true);

				final HashMap<String, String> param = new HashMap<>();
				param.put("email", email);

				// When isNetworkConnected returns false, the loading state set above is turned off
				// again and no request is made.
				if (AppHelpers.isNetworkConnected(emailInput)) {
					AppHelpers.subscribeCall(this, ApiClient.getRetrofit()
									.create(WebserviceBuilder.class)
									.forgotPassword(AppHelpers.addUserParams(param)),
							getActionMode(), ApiEndpoint.forgotPassword,
							activity);

				} else {
					setLoading(false);
				}

			} else {
				SnackbarUtils.showSnackbarResource(view, R.string.warning_email_validate);
			}

		} else {
			//do nothing
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setupActivity(this, R.layout.activity_forgot_password);
	}

	@Override
	public void onDestroy() {
		// hideLoader runs before the base teardown so a loader still showing for a request in
		// flight goes away with the screen.
		hideLoader();
		super.onDestroy();
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			submitButton.performClick();
		} else {
			//do nothing
		}

		// Returning false leaves the Done event unconsumed, so the keyboard's own handling still
		// runs after the click.
		return false;
	}

	@Override
	public void onSuccess(final Object result, ApiEndpoint endpoint) {
		setLoading(false);

		// Only a non-null result for the forgotPassword endpoint shows the success dialog; any
		// other result just leaves loading off.
		if (endpoint == ApiEndpoint.forgotPassword && (GeneralModel) result != null) {

			AppHelpers.showMessageDialog(activity, AppHelpers.getString(R.string.success),
					AppHelpers.getString(R.string.forgot_pass_success_message),
					view -> finish());

		} else {
			//do nothing
		}
	}
}
