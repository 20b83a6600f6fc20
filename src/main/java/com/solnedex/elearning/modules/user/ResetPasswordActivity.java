/*
 * Sets a new password for the account named by a remember token taken from an incoming link.
 * onCreate and onNewIntent pass their intent to checkDynamicLink, which asks Firebase Dynamic
 * Links for pending link data and hands it to handleDynamicLink to store the token. A tap on
 * submit, or Done on the password field, validates the password and subscribes to the update call
 * with the stored token. On success a dialog's button calls openDashboard, which passes a
 * dashboard intent to AppUtils.handleLogout.
 */
package com.solnedex.elearning.modules.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.SnackbarUtils;
import app.ui.AppHelpers;

import java.util.HashMap;
import java.util.Objects;

public class ResetPasswordActivity extends CoreActivity<ResetPasswordActivity> implements View.OnClickListener, TextView.OnEditorActionListener, ApiResponseListener {

	public String rememberToken;
	public AppCompatEditText passwordInput;
	public AppCompatButton submitButton;

	@Override
	public void restoreState(@Nullable Bundle savedInstanceState) {
		//do nothing
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		passwordInput = findViewById(R.id.ed_reset_pass);
		submitButton = findViewById(R.id.btn_reset_pass);
	}

	@Override
	public LinearLayout getContentLayout() {
		return findViewById(R.id.box_progress_bar);
	}

	@Override
	public void setTaskRunning(boolean taskRunning) {
		if (taskRunning) {
			submitButton.setOnClickListener(activity);
			passwordInput.setOnEditorActionListener(activity);
		} else {
			submitButton.setOnClickListener(null);
			passwordInput.setOnEditorActionListener(null);
		}
	}

	public final void checkDynamicLink(final Intent intent) {
		// Both listeners are scoped to this activity, so the Tasks API drops them when it stops. A
		// failure is only logged, and the token keeps its previous value.
		FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
				.addOnSuccessListener(this, pendingDynamicLinkData -> handleDynamicLink(intent, pendingDynamicLinkData))
				.addOnFailureListener(this, new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception exception) {
						AppLog.logException(false, "ResetPasswordActivity: onFailure: ", exception);
					}
				});
	}

	public void handleDynamicLink(Intent intent, @Nullable PendingDynamicLinkData pendingDynamicLinkData) {

		// The dynamic link's own URI is preferred; if it is absent or empty, the raw intent data
		// is used instead.
		Uri deepLink = null;
		if (pendingDynamicLinkData != null) {
			deepLink = pendingDynamicLinkData.getLink();
		} else {
			//do nothing
		}

		if (deepLink == null || TextUtils.isEmpty(deepLink.toString())) {
			deepLink = intent.getData();
		} else {
			//do nothing
		}

		if (deepLink != null && !TextUtils.isEmpty(deepLink.toString())) {
			// The token is the last path segment, so a path ending in /reset/abc123 yields abc123.
			// If neither source has a link, rememberToken is left unchanged.
			rememberToken = deepLink.getLastPathSegment();
		} else {
			//do nothing
		}
	}

	public void openDashboard(View view) {
		AppUtils.handleLogout(activity, DashboardActivity.getStartIntent(activity, Bundle.EMPTY), true, false, true);
	}

	/*CALLBACK*/
	@Override
	public void onFailure(int statusCode, @NonNull String message, ApiEndpoint endpoint) {
		setLoading(false);
		Snackbar.make(passwordInput, message.trim(), Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onError(Throwable throwable, ApiEndpoint endpoint) {
		setLoading(false);
		AppLog.logThrowable(false, "ResetPasswordActivity: onError: ", throwable);
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		if (id == R.id.btn_reset_pass) {
			// Surrounding spaces are stripped before the password is both validated and sent.
			final String password = Objects.requireNonNull(passwordInput.getText()).toString().trim();

			if (AppConfig.isValidPassword(password)) {
				setLoading(true);

				final HashMap<String, String> param = new HashMap<>();
				param.put("new_password", password);
				// The token is sent exactly as handleDynamicLink last set it, which is null if no
				// link has been read.
				param.put("remember_token", rememberToken);

				// When isNetworkConnected returns false, the loading state is turned off again and
				// no request is made.
				if (AppHelpers.isNetworkConnected(passwordInput)) {
					AppHelpers.subscribeCall(this, ApiClient.getRetrofit()
									.create(WebserviceBuilder.class)
									.updatePassword(AppHelpers.addUserParams(param)),
							getActionMode(), ApiEndpoint.resetPassword,
							activity);
				} else {
					setLoading(false);
				}
			} else {
				SnackbarUtils.showSnackbarResource(view, R.string.warning_valid_password);
			}
		} else {
			//do nothing
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupActivity(this, R.layout.activity_reset_password);

		checkDynamicLink(getIntent());
	}

	@Override
	public void onDestroy() {
		// hideLoader runs before the base teardown so a loader still showing goes away with the
		// screen.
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
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// A new link arriving while the screen is already open replaces the stored token.
		checkDynamicLink(intent);
	}

	@Override
	public void onSuccess(final Object result, ApiEndpoint endpoint) {
		setLoading(false);

		// Only a non-null result for the resetPassword endpoint shows the success dialog; any
		// other result just leaves loading off.
		if (endpoint == ApiEndpoint.resetPassword && (GeneralModel) result != null) {

			AppHelpers.showMessageDialog(activity, AppHelpers.getString(R.string.success),
					AppHelpers.getString(R.string.reset_pass_success_message),
					this::openDashboard);

		} else {
			//do nothing
		}
	}
}
