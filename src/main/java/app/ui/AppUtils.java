package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.model.chpater.ChapterDataUtil;
import com.solnedex.elearning.support.model.material.MaterialDataUtil;
import com.solnedex.elearning.support.model.question.QuestionDataUtil;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.subject.SubjectDataUtil;
import com.solnedex.elearning.support.model.test.TestDataUtil;
import com.solnedex.elearning.support.model.test_question.TestQuestionDataUtil;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;
import com.solnedex.elearning.support.utils.SessionWorker;

import app.base.TimeConstants;
import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.callback.ErrorCallbackImpl;
import app.ui.callback.SuccessCallback;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers for logout, session scheduling, result sync, token registration and common
 * dialogs. Every method takes its context from the caller and holds no per-call state.
 */
public class AppUtils {
    public static final String TAG = "AppUtils";

    /**
     * Shared by every randomToken call, so tokens come from one cryptographic generator.
     */
    public static SecureRandom secureRandom = new SecureRandom();
    public static final String ALPHABET_UPPER = "abcdefghijklmnopqrstuvwxyz".toUpperCase();
    /**
     * 26 lower, 26 upper and 10 digits give 62 symbols, so each token character carries about 5.95
     * bits.
     */
    public static final String ALPHANUMERIC_CHARS = "abcdefghijklmnopqrstuvwxyz" + ALPHABET_UPPER + "0123456789";

    /**
     * Clear data base table records and logout from app
     */
    public static void logoutUser(Context context, Intent redirectIntent, boolean showDialog) throws ExecutionException, InterruptedException {
        // delete all records from user data base
        AppHelpers.runOnExecutor(UserDataUtil.getInstance().deleteAll());
        // delete all records from user standard data base
        AppHelpers.runOnExecutor(UserStandardDataUtil.getInstance().deleteAll());
        // delete all records from standard data base
        AppHelpers.runOnExecutor(StandardDataUtil.getInstance().deleteAll());
        // delete all records from subject data base
        AppHelpers.runOnExecutor(SubjectDataUtil.getInstance().deleteAll());
        // delete all records from chapter data base
        AppHelpers.runOnExecutor(ChapterDataUtil.getInstance().deleteAll());
        // delete all records from material data base
        AppHelpers.runOnExecutor(MaterialDataUtil.getInstance().deleteAll());
        // delete all records from test data base
        AppHelpers.runOnExecutor(TestDataUtil.getInstance().deleteAll());
        // delete all records from test question data base
        AppHelpers.runOnExecutor(TestQuestionDataUtil.getInstance().deleteAll());
        // delete all records from question data base
        AppHelpers.runOnExecutor(QuestionDataUtil.getInstance().deleteAll());
        // delete all records from student result data base
        AppHelpers.runOnExecutor(ResultDataUtil.getInstance().deleteAll());

        // redirect to dashboard
        logoutAndRedirect(context, redirectIntent, showDialog);
    }

    /**
     * @return string of random alphanumeric chars
     */
    public static String randomToken() {
        // The builder is sized to exactly 32 because the loop appends exactly 32 characters.
        StringBuilder stringBuilder = new StringBuilder(32);

        // 32 picks from 62 symbols is roughly 190 bits of randomness per token.
        for (int i = 0; i < 32; i++) {
            stringBuilder.append(ALPHANUMERIC_CHARS.charAt(
                    secureRandom.nextInt(ALPHANUMERIC_CHARS.length())
            ));
        }

        return stringBuilder.toString();
    }

    /**
     * Appends $appendable value with $ogString if $condition is true
     *
     * @param condition  condition whether append $appendable with $ogString or not
     * @param ogString   original string value
     * @param appendable value to append with $ogString
     * @return concatenated string value or just $appendable
     */
    public static String appendIfEnabled(boolean condition, String ogString, String appendable) {
        // When the condition is false, ogString is dropped, not prepended. For example (false,
        // "a", "b") gives "b".
        return (condition) ? ogString + appendable : appendable;
    }

    /**
     * Show a material awareness dialog when offline data is/will be used in app for UI flow
     */
    public static void showOfflineLoadDialog(Context context, SuccessCallback callback) {
        // The positive button runs the callback, and the negative button only closes the dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder
                .setTitle(R.string.offline_data_load_title)
                .setMessage(R.string.offline_data_load_message)
                .setPositiveButton(R.string.offline_data_load_positive, new CallbackClickListener(callback))
                .setNegativeButton(R.string.offline_data_load_negative, null)
                .show();
    }

    /**
     * Receives the clicked view and the link text from ColorClickableSpan.
     */
    public interface ClickCallback {
        void onClick(View view, String text);
    }

    /*
    * Handles logout flow when logout requested by user
    *
    * UI flow:
    * 1. Show loading if it is requested
    * 2. Checks if not synced results exists
    * 3. Shows dialog to retry sync if unSynced results exists
    * 4. Logout from app if unSynced results does not exists
    * 5. Hide loading if it is requested
    * */
    public static void handleLogout(Context context, Intent redirectIntent, boolean showLoading, boolean showWarning, boolean offlineEnabled) {
        // Loading is turned off again on every branch, either before the warning dialog or inside
        // logoutAndRedirect.
        if (showLoading) {
            setLoading(true, context);
        }
        // When offline mode is off, local tables are kept and only preferences and the session are
        // cleared.
        if (offlineEnabled) {
            try {
                // The pending-sync check blocks the calling thread until the result query
                // finishes.
                if (showWarning && AppHelpers
                        .runOnExecutor(ResultDataUtil
                                .getInstance()
                                .isSyncRemaining())
                ) {
                    // Loading is hidden before the dialog so the dialog is not covered, and logout
                    // then waits on the user's choice.
                    if (showLoading) {
                        setLoading(false, context);
                    }
                    showSyncWarningDialog(context, redirectIntent, showLoading);
                } else {
                    // This path wipes every local table before redirecting.
                    logoutUser(context, redirectIntent, showLoading);
                }
            } catch (ExecutionException | InterruptedException e) {
                // Log error
                AppLog.logException(false, "AppUtils: logout: ", e);
                // logout user
                logoutAndRedirect(context, redirectIntent, showLoading);
            }
        } else {
            // logout user
            logoutAndRedirect(context, redirectIntent, showLoading);
        }

    }

    /**
     * Sets flag to forbid activity screen shot capture in multitasking
     *
     * @param activity activity which will not be able to capture screen shot in multitasking
     */
    public static void setSecureWindow(CoreActivity activity) {
        // The same flag is passed as both the value and the mask, so only FLAG_SECURE is changed.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void openDashboard(Context fromContext) {
        Intent intent = DashboardActivity.getStartIntent(fromContext, Bundle.EMPTY);
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so back cannot return
        // to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromContext.startActivity(intent);
    }

    public static void scheduleSessionWorker(CoreActivity activity) {
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        // The worker runs only while a network connection is available.
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);

        WorkManager workManager = WorkManager.getInstance(activity);
        // REPLACE means that scheduling again drops any pending "SessionWorker" and restarts its
        // delay.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SessionWorker.class);
        // start the worker after an initial delay of 15 units
        TimeUnit unit = TimeConstants.defaultUnit;
        // The delay is 15 of the configured time unit. For example, minutes give 900000 ms.
        requestBuilder.setInitialDelay(unit.toMillis(15L), TimeUnit.MILLISECONDS);
        Constraints constraints = constraintsBuilder.build();
        requestBuilder.setConstraints(constraints);
        // Enqueued as unique work under "SessionWorker", the same name that logoutAndRedirect
        // cancels.
        workManager.enqueueUniqueWork("SessionWorker", policy, requestBuilder.build());
    }

    /**
     * Logout user and redirect to dashboard if $redirectIntent is null otherwise opens
     * $redirectIntent activity
     *
     * @param context        activity context from where method is called
     * @param redirectIntent redirect intent
     */
    public static void logoutAndRedirect(Context context, Intent redirectIntent, boolean showDialog) {
        // showDialog also decides whether the worker is cancelled and the redirect happens. With
        // false, only prefs and the client are cleared.
        if (showDialog) {
            setLoading(false, context);
        }
        // clear user details preference
        PreferenceStore.getInstance().userPrefs.edit().clear().apply();

        // Resets the network client after the user prefs are cleared.
        ApiClient.reset();

        // check if redirectIntent is not null
        // redirect intent to activity otherwise to dashboard
        if (showDialog) {
            // cancel the unique session worker
            WorkManager workManager = WorkManager.getInstance(context);
            // Cancels the unique "SessionWorker" work on the work manager's task executor.
            workManager.cancelUniqueWork("SessionWorker");
            // Setup intent to open dashboard if none exists
            if (redirectIntent == null)
                redirectIntent = DashboardActivity.getStartIntent(context, Bundle.EMPTY);
            // With a null context, the worker is still cancelled but no screen opens.
            if (context != null) {
                // The flags replace any flags already set on the caller's intent.
                redirectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The back stack is cleared so no logged-in screen stays reachable.
                context.startActivity(redirectIntent);
            }
        }
    }

    /**
     * Show/hide loading
     *
     * @param isLoading default flag of visibility and invisibility of loading view
     * @param context   activity context from where method is called
     */
    public static void setLoading(boolean isLoading, Context context) {
        // checks if context is instance of CoreActivity
        if (context instanceof CoreActivity) {
            // Contexts that are not a CoreActivity are ignored silently.
            CoreActivity activity = (CoreActivity) context;
            // check whether to show or hide loading
            if (isLoading) {
                activity.setLoading(true);
            } else {
                activity.setLoading(false);
            }
        }
    }

    /**
     * showDialog is passed on to the logout so loading and redirect still happen after the user
     * confirms.
     */
    public static void showSyncWarningDialog(Context context, Intent redirectIntent, boolean showDialog) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder
                .setTitle(R.string.warning_sync_dialog_title)
                .setMessage(R.string.warning_sync_dialog_message)
                .setPositiveButton(R.string.warning_sync_dialog_positive, null) // just hide dialog
                .setNegativeButton(R.string.warning_sync_dialog_negative,
                        // logout user and open redirect activity or dashboard
                        new IntentLaunchClickListener(context, redirectIntent, showDialog)
                )
                .show();
    }

    /**
     * Syncs offline test results with server and calls success callback if not any records exists
     */
    public static void syncResults(final Context context, io.reactivex.disposables.CompositeDisposable tag, @Nullable final SuccessCallback successCallback, final ErrorCallbackImpl errorCallback) throws ExecutionException, InterruptedException {
        // Blocks the calling thread until the unsynced results query completes.
        List<Result> unSyncedResults = AppHelpers.runOnExecutor(ResultDataUtil.getInstance().getUnSyncedResults());
        // Null or empty results count as fully synced, so success is reported without a network
        // call.
        if (unSyncedResults != null && !unSyncedResults.isEmpty()) {
            // Gson serializes every field, so the local-only sync flag is stripped from each
            // object below.
            JsonArray results = new Gson().toJsonTree(unSyncedResults).getAsJsonArray();
            for (int i = 0; i < results.size(); i++)
                results.get(i).getAsJsonObject().remove("is_synced");

            HashMap<String, String> params = new HashMap<>();
            // All results go in one request as a JSON array string under "data".
            params.put("data", results.toString());

            AppHelpers.subscribeCall(
                    context,
                    ApiClient.getRetrofit().create(WebserviceBuilder.class).saveResults(AppHelpers.addUserParams(params)),
                    tag,
                    WebserviceBuilder.ApiEndpoint.saveResults,
                    new ApiResponseListener() {
                        @Override
                        public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {
                            // The response body is cast but not used, and success depends only on
                            // this callback being reached. The sent results are then marked synced.
                            GeneralModel response = (GeneralModel) data;
                            for (Result result : unSyncedResults) result.isSynced = true;
                            ResultDataUtil.getInstance().update(unSyncedResults);
                            if (successCallback != null) successCallback.onSuccess();
                        }

                        @Override
                        public void onFailure(int statusCode, @Nullable String errorBody, WebserviceBuilder.ApiEndpoint endpoint) {
                            // A failure with a null body still produces an Exception, one with a
                            // null message.
                            if (errorCallback != null) errorCallback.onError(new Exception(errorBody));
                        }

                        @Override
                        public void onError(Throwable e, WebserviceBuilder.ApiEndpoint endpoint) {
                            if (errorCallback != null) errorCallback.onError(e);
                        }
                    }
            );
        } else if (successCallback != null) successCallback.onSuccess();
    }

    /**
     * Runs when the session has ended: syncs the offline results, then hands on to the callback.
     */
    public static void checkSession(final Context context, io.reactivex.disposables.CompositeDisposable tag, @Nullable final SuccessCallback successCallback, final ErrorCallbackImpl errorCallback) throws ExecutionException, InterruptedException {
        syncResults(context, tag, successCallback, errorCallback);
    }

    /**
     * Where a video plays from: the file in the offline content folder, or its URL.
     */
    public static String getVideoPath(boolean offline, String storageDir, String url) {
        return offline ? storageDir + java.io.File.separator + url : url;
    }

    /**
     * The id crash reports are filed under: the signed-in user's id, 0 when nobody is signed in.
     */
    public static String getReportingId() {
        return String.valueOf(UserDataUtil.getUserID());
    }

    /**
     * Sends the stored token only once per server acknowledgement. The status pref stops repeat
     * uploads.
     */
    public static void registerFcmToken(final Context context) {
        if (UserDataUtil.isLoggedIn()
                && AppHelpers.isNetworkConnected(null)
                && AppConfig.isFcmEnabled()
                && !PreferenceStore
                .getInstance()
                .getValue(false, "TokenServerStatus", false)
        ) {
            // The token comes from user prefs and may be null if none has been stored yet.
            HashMap<String, String> params = new HashMap<>();
            params
                    .put("fcm_token", (String) PreferenceStore
                            .getInstance()
                            .userPrefs
                            .getAll()
                            .get("FCM_TOKEN"));

            AppHelpers.subscribeCall(
                    context,
                    ApiClient
                            .getRetrofit()
                            .create(WebserviceBuilder.class)
                            .addFCMToken(AppHelpers.addUserParams(params)),
                    new io.reactivex.disposables.CompositeDisposable(),
                    WebserviceBuilder.ApiEndpoint.addFCMToken,
                    new ApiResponseListener() {
                        @Override
                        public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {
                            // The status is marked as sent before the local update, so a database
                            // failure below does not cause a resend.
                            AppConfig.setTokenServerStatus(true);
                            try {
                                AppHelpers.runOnExecutor(UserDataUtil.setFCMToken((String) PreferenceStore.getInstance().userPrefs.getAll().get("FCM_TOKEN")));
                                UserDataUtil.getUser();
                            } catch (ExecutionException | InterruptedException e) {
                                AppLog.logException(false, "AppUtils: onSingleSuccess: ", e);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, @Nullable String errorBody, WebserviceBuilder.ApiEndpoint endpoint) {
                            // Clearing the status lets the next call retry the upload.
                            AppConfig.setTokenServerStatus(false);
                        }

                        @Override
                        public void onError(Throwable e, WebserviceBuilder.ApiEndpoint endpoint) {
                            AppConfig.setTokenServerStatus(false);
                            AppLog.logThrowable(false, "AppUtils: onError: ", e);
                        }
                    }
            );
        }
    }
}
