/*
 * Shows a registration form whose fields are checked in a fixed order when the sign-up button is
 * clicked, then sent as a parameter map to the signup endpoint through AppHelpers.subscribeCall.
 * The activity is its own ApiResponseListener, so the outcome arrives in onSuccess, onFailure or
 * onError, and each of these first clears the loading state. initData binds the views and turns
 * the terms and privacy labels inside the agreement sentence into clickable spans whose callback
 * is built with this activity and both labels. A successful response stores the returned User and
 * finishes with RESULT_OK, while the sign-in link finishes with RESULT_CANCELED.
 */
package com.solnedex.elearning.modules.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.webview.WebViewActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.ui.AppHelpers;
import app.ui.listener.SignUpCallback;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.ColorClickableSpan;
import app.ui.NetworkType;
import app.ui.SnackbarUtils;

import java.util.HashMap;
import java.util.Objects;

public class SignUpActivity extends CoreActivity<SignUpActivity> implements View.OnClickListener, ApiResponseListener {

    /**
     * Result code reported to the caller when the user leaves through the sign-in link instead of
     * registering.
     */
    public static final int resultCancelled = RESULT_CANCELED;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;
    public TextInputEditText passwordInput;
    public TextInputEditText confirmPasswordInput;
    public TextInputEditText phoneInput;
    public TextInputEditText addressInput;
    public MaterialButton signUpButton;
    public AppCompatTextView signInText;
    /**
     * Read once when the activity is constructed and read again on every sign-up click, so the
     * form values are written onto the currently stored User object.
     */
    public User user = UserDataUtil.getUser();


    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int baseColor;
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's colorPrimary, and the 0xFFFFFF mask drops its alpha byte so the
        // link color is always opaque; for example 0x803366CC formats as "#3366CC" and parses back
        // to 0xFF3366CC.
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;
        String colorCode = String.format("#%06X", (0xFFFFFF & color));
        baseColor = Color.parseColor(colorCode);

        nameInput = findViewById(R.id.ed_sign_up_name);
        emailInput = findViewById(R.id.ed_sign_up_email);
        passwordInput = findViewById(R.id.ed_sign_up_password);
        confirmPasswordInput = findViewById(R.id.ed_sign_up_conf_password);
        phoneInput = findViewById(R.id.ed_sign_up_phone);
        addressInput = findViewById(R.id.ed_sign_up_address);
        signUpButton = findViewById(R.id.btn_sign_up);
        signInText = findViewById(R.id.txt_sign_up_sign_in);
        MaterialTextView privacyPolicyTv = findViewById(R.id.txt_privacy_policy);
        String terms_html = AppHelpers.getString(R.string.terms);
        String privacy_policy_html = AppHelpers.getString(R.string.privacy_policy);
        // The two labels are substituted into the signup_agree resource in the order terms, then
        // privacy policy, and the same label strings are searched for below to place the spans.
        String tcPp = String.format(AppHelpers.getString(R.string.signup_agree), terms_html, privacy_policy_html);
        SignUpCallback termsCallBack = new SignUpCallback(this, terms_html, privacy_policy_html);

        String alphaLink[] = {terms_html, privacy_policy_html};
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan objects
        // set below.
        privacyPolicyTv.setMovementMethod(LinkMovementMethod.getInstance());

        // make link clickable
        SpannableStringBuilder holder = new SpannableStringBuilder(tcPp);
        // Only the first occurrence of each label gets a span because indexOf returns the first
        // match; a label missing from the formatted sentence is skipped, so no span is set at
        // index -1.
        for (String texts : alphaLink) {
            if (tcPp.contains(texts)) {
                holder.setSpan(new ColorClickableSpan(termsCallBack, texts, baseColor), tcPp.indexOf(texts), tcPp
                        .indexOf(texts) + texts.length(), 0);
            }
        }
        privacyPolicyTv.setText(holder, TextView.BufferType.SPANNABLE);

    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void setTaskRunning(boolean isRunning) {
        if (isRunning) {
            signInText.setOnClickListener(activity);
            signUpButton.setOnClickListener(activity);
        } else {
            signInText.setOnClickListener(null);
            signUpButton.setOnClickListener(null);
        }
    }

    /**
     * Decides which page to open by comparing the tapped label with the terms and privacy labels,
     * and opens WebViewActivity with the matching title and the URL from the app settings; any
     * other label does nothing.
     */
    public void onLinkClick(String terms, String privacy, View v, String clickedLabel) {
        if (clickedLabel.equals(terms)) {
            activity.startActivity(WebViewActivity.createIntent(activity, AppHelpers.getString(R.string.terms),
                    AppConfig.getSettings().terms));
        } else if (clickedLabel.equals(privacy)) {
            activity.startActivity(WebViewActivity.createIntent(activity, AppHelpers.getString(R.string.privacy_policy),
                    AppConfig.getSettings().privacyLink));
        }
    }


    @Override
    public void onFailure(int code, String errorMessage, WebserviceBuilder.ApiEndpoint endPoint) {
        setLoading(false);
        // The server message is trimmed and shown for a long duration, anchored to the sign-up
        // button.
        Snackbar.make(signUpButton, errorMessage.trim(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable anError, WebserviceBuilder.ApiEndpoint endPoint) {
        setLoading(false);
        // Unlike onFailure, nothing is shown to the user here; the throwable is only logged.
        AppLog.logThrowable(false, "SignUpActivity: onError: ", anError);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.btn_sign_up) {
            user = UserDataUtil.getUser();
            // requireNonNull throws a NullPointerException if an input ever returns null text;
            // every value is trimmed, including the passwords.
            String name = Objects.requireNonNull(nameInput.getText()).toString().trim();
            String email = Objects.requireNonNull(emailInput.getText()).toString().trim();
            String password = Objects.requireNonNull(passwordInput.getText()).toString().trim();
            String confirmPassword = Objects.requireNonNull(confirmPasswordInput.getText()).toString().trim();
            String phone = Objects.requireNonNull(phoneInput.getText()).toString().trim();
            String address = Objects.requireNonNull(addressInput.getText()).toString().trim();

            // Validate Name
            if (TextUtils.isEmpty(name)) {
                SnackbarUtils.showSnackbarResource(nameInput, R.string.warning_name_empty);
                return;
            }

            // The chain is ordered so only the first failing check shows a warning and no request
            // is sent: email format, password present, password rule, confirmation present,
            // confirmation match, phone present, phone format, then address.
            if (!AppConfig.isValidEmail(email)) {
                // Validate Email
                SnackbarUtils.showSnackbarResource(emailInput, R.string.warning_email_validate);
            } else if (TextUtils.isEmpty(password)) {
                // Validate Password
                SnackbarUtils.showSnackbarResource(passwordInput, R.string.warning_empty_password);
            } else if (!AppConfig.isValidPassword(password)) {
                // Validate Password
                SnackbarUtils.showSnackbarResource(passwordInput, R.string.warning_valid_password);
            } else if (TextUtils.isEmpty(confirmPassword)) {
                // Validate Confirm Password
                SnackbarUtils.showSnackbarResource(confirmPasswordInput, R.string.warning_empty_conf_password);
            } else if (!password.equals(confirmPassword)) {
                // Validate Confirm Password Match
                SnackbarUtils.showSnackbarResource(confirmPasswordInput, R.string.warning_diff_password);
            } else if (TextUtils.isEmpty(phone)) {
                // Validate Phone Number
                SnackbarUtils.showSnackbarResource(phoneInput, R.string.warning_phone_empty);
            } else if (!AppConfig.isValidPhone(phone)) {
                // Validate Phone Number Format
                SnackbarUtils.showSnackbarResource(phoneInput, R.string.warning_phone_validate);
            } else if (TextUtils.isEmpty(address)) {
                // Validate Address
                SnackbarUtils.showSnackbarResource(addressInput, R.string.warning_address_empty);
            } else {

                // Set value
                user.email = email;
                user.password = password;
                user.name = name;
                user.phone = phone;
                user.address = address;

                // Loading is switched on before the connectivity check, so the offline branch
                // below has to switch it off again.
                setLoading(true);
                HashMap<String, String> params = new HashMap<>();
                params.put("email", user.email);
                params.put("name",user.name);
                params.put("phone", user.phone);
                params.put("address", user.address);
                params.put("password", user.password);
                // Adds the MAC address of the Wi-Fi interface to the request parameters.
                params.put("mac", AppHelpers.getMacAddress(NetworkType.WIFI));
                if (AppHelpers.isNetworkConnected(confirmPasswordInput)) {
                    // The map passes through addUserParams before the call, and the signup
                    // endpoint tag is what lets onSuccess recognise this response.
                    AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class)
                                    .signUp(AppHelpers.addUserParams(params)),
                            getActionMode(), WebserviceBuilder.ApiEndpoint.signup, activity);
                } else {
                    setLoading(false);
                }
            }
        } else if (viewId == R.id.txt_sign_up_sign_in) {
            // Closes the form without registering, and the caller receives RESULT_CANCELED.
            setResult(SignUpActivity.resultCancelled);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is applied to the decor view before super.onCreate and before the
        // layout is set up.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_sign_up, R.string.sign_up_title, true, true);
    }

    @Override
    public void onDestroy() {
        // Hides the loader before the activity is torn down, so it is not left showing if a
        // request is still in flight.
        hideLoader();
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object object, WebserviceBuilder.ApiEndpoint endPoint) {
        setLoading(false);
        // Responses from any other endpoint only clear the loading state.
        if (endPoint == WebserviceBuilder.ApiEndpoint.signup) {
            User userObj = ((User) object);
            // A null user leaves the form open, with loading already cleared above and no message
            // shown.
            if (userObj != null) {
                UserDataUtil.setUser(userObj);

                // Reset the API client instance
                ApiClient.reset();

                // Register FCM token to server
                AppUtils.registerFcmToken(this);

                // Initialize session worker
                AppUtils.scheduleSessionWorker(this);
                // Set result code
                setResult(RESULT_OK);
                // The caller sees RESULT_OK only after the user is stored, the API client is reset
                // and the token and session work are started.
                finish();
            }
        }
    }
}
