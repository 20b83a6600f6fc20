/*
 * Signs a user in with email and password and, on success, stores the returned user and closes
 * with RESULT_OK. initData binds the views, clears both fields and sends a storage permission
 * request that is given setupContentPath and showPermissionDialog as callbacks; setupContentPath
 * records an external cache folder for offline content. onClick validates input and subscribes the
 * login call with this activity as listener, or opens the sign-up and forgot-password screens for
 * a result. onSuccess, onFailure and onError each turn loading off first, and the keyboard Done
 * action on the password field routes to the login button.
 */
package com.solnedex.elearning.modules.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.ActionCallbackAdapter;
import app.ui.ActivityActionCallback;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppPermission;
import app.ui.AppUtils;
import app.ui.ConditionalCompletionCallback;
import app.ui.NetworkType;
import app.ui.PreferenceStore;
import app.ui.SnackbarUtils;
import app.ui.callback.ResultCallback;
import app.ui.callback.SimpleCallback;
import app.ui.listener.LoginClickListener;
import f.e.b.a.c_2;
import app.ui.AppHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LoginActivity extends CoreActivity<LoginActivity>
		implements View.OnClickListener, TextView.OnEditorActionListener, ApiResponseListener {

	public User user;
	public AppCompatTextView signUpText, forgotPasswordText;
	public TextInputEditText emailInput, passwordInput;
	public MaterialButton loginButton;

	public LoginActivity() {
		// The stored user is read at construction; onClick reads it again before each attempt so
		// the credentials are set on the user currently stored.
		this.user = UserDataUtil.getUser();
	}

	@Override
	public void restoreState(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		signUpText = findViewById(R.id.txt_login_sign_up);
		emailInput = findViewById(R.id.ed_login_email);
		passwordInput = findViewById(R.id.ed_login_password);
		forgotPasswordText = findViewById(R.id.txt_login_forgot_password);
		loginButton = findViewById(R.id.btn_login);

		// Both fields start empty every time initData runs.
		emailInput.setText("");
		passwordInput.setText("");

		// Method references adapt setupContentPath and showPermissionDialog to the callback types
		// the request takes; the ResultCallback passes its f.e.b.a.b value straight to
		// showPermissionDialog.
		final SimpleCallback callback = this::setupContentPath;
		final ResultCallback<f.e.b.a.b> requestAction = this::showPermissionDialog;

		// build and send the storage permission request
		final AppPermission[] permissions = {AppPermission.WRITE_EXTERNAL_STORAGE};
		final c_2 request = new c_2(this);
		// The request names only the permissions in the array.
		final ArrayList permissionNames = new ArrayList<>();
		for (AppPermission permission : permissions) {
			permissionNames.add(permission.permissionName);
		}
		request.b.clear();
		request.b.addAll(permissionNames);
		// setupContentPath is wrapped in an ActionCallbackAdapter, while showPermissionDialog goes
		// into both an ActivityActionCallback and a ConditionalCompletionCallback bound to this
		// activity, all before the request is sent.
		final ActionCallbackAdapter grantedCallback = new ActionCallbackAdapter(callback);
		request.d.add(grantedCallback);
		final ActivityActionCallback activityCallback = new ActivityActionCallback(this, true, requestAction);
		request.f_4.add(activityCallback);
		final ConditionalCompletionCallback completionCallback = new ConditionalCompletionCallback(true, this, true, requestAction);
		request.e_3.add(completionCallback);
		request.a();
	}

	@Override
	public LinearLayout getContentLayout() {
		return findViewById(R.id.box_progress_bar);
	}

	@Override
	public void setTaskRunning(boolean taskRunning) {
		// Passing true makes this activity the listener for the button, both links and the
		// password field's Done action; false removes all four.
		if (taskRunning) {
			loginButton.setOnClickListener(activity);
			forgotPasswordText.setOnClickListener(activity);
			signUpText.setOnClickListener(activity);
			passwordInput.setOnEditorActionListener(activity);
		} else {
			loginButton.setOnClickListener(null);
			forgotPasswordText.setOnClickListener(null);
			signUpText.setOnClickListener(null);
			passwordInput.setOnEditorActionListener(null);
		}
	}

	public void setupContentPath() {
		// getExternalCacheDirs returns one entry per storage volume, and an entry can be null when
		// that volume is not currently available.
		final File[] cacheDirs = CoreApp.getInstance().getExternalCacheDirs();

		String path = null;

		// Continues when there are several folders, or exactly one that is non-null and mounted.
		// An empty array, or a single null or unmounted folder, leaves the path unset and nothing
		// is saved.
		if (cacheDirs.length != 0 && (cacheDirs.length != 1 || cacheDirs[0] != null && "mounted".equals(Environment.getExternalStorageState(cacheDirs[0])))) {

			// The first folder goes to getWritableDir without its own mount check. Only if that
			// returns null does the loop try folders from index 1, each needing to be non-null and
			// mounted, and the first writable one wins. Example: with three folders where the
			// first yields null and the second is unmounted, the third's path is used if it is
			// writable.
			File directory = AppConfig.getWritableDir(cacheDirs[0]);

			if (directory != null)
				path = directory.getAbsolutePath();
			else {
				for (int i = 1, length = cacheDirs.length; i < length; i++) {
					if (cacheDirs[i] != null && "mounted".equals(Environment.getExternalStorageState(cacheDirs[i]))) {
						directory = AppConfig.getWritableDir(cacheDirs[i]);
						if (directory != null) {
							path = directory.getAbsolutePath();
							break;
						}
					} else {
						//do nothing
					}
				}
			}

			if (path != null) {

				// The found path is saved under "CONTENT_PATH" and offline mode is switched on;
				// when no path was found, neither happens.
				PreferenceStore.getInstance().putValue(false, "CONTENT_PATH", path);

				AppConfig.setOfflineMode(true);

				// The offline-storage snackbar only appears while a request is loading.
				if (isLoading) {
					SnackbarUtils.showSnackbarResource(loginButton, R.string.offline_storage_title);
				} else {
					//do nothing
				}
			} else {
				//do nothing
			}
		} else {
			//do nothing
		}
	}

	/**
	 * Shows a long snackbar with the permission title, anchored to the login button, whose OK
	 * action is a LoginClickListener holding the given permissionResult.
	 */
	public void showPermissionDialog(f.e.b.a.b permissionResult) {
		final View view = loginButton;

		final LoginClickListener callback = new LoginClickListener(permissionResult);

		Snackbar snackbar = Snackbar.make(view, AppHelpers.getString(R.string.permission_dialog_title).trim(), Snackbar.LENGTH_LONG);

		CharSequence buttonText = snackbar.getContext().getText(R.string.ok);

		snackbar.setAction(buttonText, callback);

		snackbar.show();
	}

	@Override
	public void onFailure(int statusCode, @NonNull String message, ApiEndpoint endpoint) {
		setLoading(false);
		// The server's message is trimmed and shown against the password field.
		Snackbar.make(passwordInput, message.trim(), Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void onError(Throwable throwable, ApiEndpoint endpoint) {
		setLoading(false);
		AppLog.logThrowable(false, "LoginActivity: onError: ", throwable);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A matching request code with RESULT_OK also closes login with RESULT_OK; any other
		// combination leaves the login screen open.
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		switch (id) {
			case R.id.btn_login:
				final String email, password;

				this.user = UserDataUtil.getUser();

				email = Objects.requireNonNull(emailInput.getText()).toString().trim();

				// The email is trimmed before validation, but the password is not, so spaces in or
				// around it are sent as typed; only an empty password is rejected.
				if (AppConfig.isValidEmail(email)) {
					password = Objects.requireNonNull(passwordInput.getText()).toString();

					if (!TextUtils.isEmpty(password)) {
						user.password = password;
						user.email = email;

						// Offline mode is cleared before the request, so an online login attempt
						// overrides the mode setupContentPath may have switched on.
						AppConfig.setOfflineMode(false);

						setLoading(true);

						final HashMap<String, String> param = new HashMap<>();
						param.put("email", user.email);
						param.put("password", user.password);
						// The Wi-Fi MAC address is sent alongside the credentials.
						param.put("mac", AppHelpers.getMacAddress(NetworkType.WIFI));

						// When isNetworkConnected returns false, the loading state is turned off
						// again and no request is made.
						if (AppHelpers.isNetworkConnected(passwordInput)) {
							AppHelpers.subscribeCall(this,
									ApiClient.getRetrofit()
											.create(WebserviceBuilder.class)
											.login(AppHelpers.addUserParams(param)),
								getActionMode(), ApiEndpoint.login,
									activity);
						} else {
							setLoading(false);
						}
					} else {
						SnackbarUtils.showSnackbarResource(passwordInput, R.string.warning_empty_password);
					}
				} else {
					SnackbarUtils.showSnackbarResource(emailInput, R.string.warning_email_validate);
				}
				break;
			case R.id.txt_login_sign_up:
				// Sign-up and forgot-password both use request code 1001; only sign-up sets
				// RESULT_OK, which onActivityResult hands on.
				startActivityForResult(new Intent(activity, SignUpActivity.class).putExtras(Bundle.EMPTY), 1001);
				break;
			case R.id.txt_login_forgot_password:
				startActivityForResult(new Intent(activity, ForgotPasswordActivity.class).putExtras(Bundle.EMPTY), 1001);
				break;
			default:
				//do nothing
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setupActivity(this, R.layout.activity_login);
	}

	@Override
	public void onDestroy() {
		hideLoader();
		super.onDestroy();
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			loginButton.performClick();
		} else {
			//do nothing
		}

		// Returning false leaves the Done event unconsumed, so the keyboard's own handling still
		// runs after the click.
		return false;
	}

	@Override
	public void onSuccess(Object result, ApiEndpoint endpoint) {
		setLoading(false);

		switch (endpoint) {
			case login:
				final User user = (User) result;

				// A null user leaves the screen open, with loading already off.
				if (user != null) {
					// The user is saved first, then ApiClient is reset, then the FCM token and
					// session worker are set up, and only then does the screen finish with
					// RESULT_OK.
					UserDataUtil.setUser(user);

					ApiClient.reset();

					AppUtils.registerFcmToken(this);
					AppUtils.scheduleSessionWorker(this);

					setResult(Activity.RESULT_OK);
					finish();
				} else {
					// do nothing
				}
				break;
			default:
				// do nothing
				break;
		}
	}
}
