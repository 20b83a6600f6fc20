/*
 * Edits the signed-in user's profile. initData fills seven fields from the stored User.
 * saveProfile checks name, phone and address, copies the edited text into that same User object
 * and posts six values to the updateProfile endpoint. Results come back through the
 * ApiResponseListener callbacks, and each callback clears the loading state. On a success whose
 * endpoint ordinal is 6, the returned User replaces the stored one, the API client is reset and
 * the FCM token is registered again.
 */
package com.solnedex.elearning.modules.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.ui.AppHelpers;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.SnackbarUtils;

import java.util.HashMap;
import java.util.Objects;

public class ProfileActivity extends CoreActivity<ProfileActivity> implements ApiResponseListener {
    public static final int DEFAULT_INT = 0;
    public TextInputEditText schoolInput;
    public TextInputEditText parentNameInput;
    public TextInputEditText parentPhoneInput;
    public TextInputEditText nameInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public TextInputEditText addressInput;
    public MaterialButton saveButton;

    public User user;

    @Override
    public void initData(Bundle savedInstanceState) {
        // saveProfile writes edits into this same instance before the server replies, so the
        // in-memory user holds the edits even if the request later fails.
        user = UserDataUtil.getUser();

        nameInput = findViewById(R.id.ed_profile_name);
        emailInput = findViewById(R.id.ed_profile_email);
        phoneInput = findViewById(R.id.ed_profile_phone);
        parentNameInput = findViewById( R.id.ed_profile_parent_name );
        parentPhoneInput = findViewById( R.id.ed_profile_parent_phone );
        addressInput = findViewById(R.id.ed_profile_address);
        schoolInput = findViewById( R.id.ed_profile_school );
        saveButton = findViewById(R.id.btn_profile_save);

        // Email is shown here, but saveProfile never reads it back or sends it.
        nameInput.setText(user.name);
        emailInput.setText(user.email);
        phoneInput.setText(user.phone);
        parentNameInput.setText( user.parentName );
        parentPhoneInput.setText( user.parentPhone );
        schoolInput.setText( user.school );
        addressInput.setText(user.address);
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void setTaskRunning(boolean isRunning) {
        // Passing true attaches the save handler and false removes it, so taps on the button do
        // nothing while the listener is cleared.
        if (isRunning) {
            saveButton.setOnClickListener(this::saveProfile);
        } else {
            saveButton.setOnClickListener(null);
        }
    }

    public void saveProfile(View view) {
        // requireNonNull throws if an EditText returns a null Editable. Trimming makes
        // whitespace-only input count as empty: "  " becomes "" and fails the emptiness check
        // below.
        String name = Objects.requireNonNull(nameInput.getText()).toString().trim();
        String phone = Objects.requireNonNull(phoneInput.getText()).toString().trim();
        String address = Objects.requireNonNull(addressInput.getText()).toString().trim();

        // These three optional fields are written into user before validation, so they change in
        // memory even when a later check shows a warning and no request is sent.
        user.school = Objects.requireNonNull(schoolInput.getText()).toString().trim();
        user.parentName = Objects.requireNonNull(parentNameInput.getText()).toString().trim();
        user.parentPhone = Objects.requireNonNull(parentPhoneInput.getText()).toString().trim();

        // Checks run in order and only the first failing one shows a snackbar, anchored to its
        // field; with an empty name and a bad phone, only the name warning appears.
        if (TextUtils.isEmpty(name)) {
            SnackbarUtils.showSnackbarResource(nameInput, R.string.warning_name_empty);
        } else if (TextUtils.isEmpty(phone)) {
            SnackbarUtils.showSnackbarResource(phoneInput, R.string.warning_phone_empty);
        } else if (!AppConfig.isValidPhone(phone)) {
            SnackbarUtils.showSnackbarResource(phoneInput, R.string.warning_phone_validate);
        } else if (TextUtils.isEmpty(address)) {
            SnackbarUtils.showSnackbarResource(addressInput, R.string.warning_address_empty);
        } else {
            // The required fields are copied into user only after every check has passed.
            user.name = name;
            user.phone = phone;
            user.address = address;

            // Loading is switched on before the connectivity check, so the offline branch must
            // switch it off again because no callback will arrive.
            setLoading(true);
            // The keys are the server's field names, and the map goes through addUserParams before
            // being sent.
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("name", user.name);
            postParams.put("phone", user.phone);
            postParams.put("address", user.address);
            postParams.put("school", user.school);
            postParams.put("parent_name", user.parentName);
            postParams.put("parent_phone", user.parentPhone);

            if (AppHelpers.isNetworkConnected(addressInput)) {
                // The reply reaches this activity's onSuccess, onFailure or onError, tagged with
                // updateProfile as the endpoint.
                AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).updateProfile(AppHelpers.addUserParams(postParams)), getActionMode(), WebserviceBuilder.ApiEndpoint.updateProfile, this);
            } else {
                setLoading(false);
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String message, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        // The message is trimmed, so it must not be null here.
        Snackbar.make(addressInput, message.trim(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        AppLog.logThrowable(false, "ProfileFragment: onError: ", throwable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_profile, R.string.profile, true, true);
    }

    @Override
    public void onSuccess(final Object response, final WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        // Only an endpoint whose ordinal is 6 is handled; any other endpoint just clears the
        // loading state. A null User leaves the stored user unchanged.
        if (endpoint.ordinal() == 6) {
            User user = (User) response;
            if (user != null) {
                // The stored user is replaced first, then the client is reset and the token
                // registered, in that order.
                UserDataUtil.setUser(user);
                ApiClient.reset();
                AppUtils.registerFcmToken(this);
            }
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {}
}
