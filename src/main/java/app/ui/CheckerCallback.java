/*
 * Takes the Boolean checker reply, turns crash collection off when crash reporting is disabled,
 * and saves the reply under CHECKER in the default preferences.
 */
package app.ui;

import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.network.ApiResponseListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CheckerCallback implements ApiResponseListener {

    @Override
    public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {
        Boolean response = (Boolean) data;

        if (!AppConfig.isCrashReportingEnabled()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
        }

        // set checker status in prefs
        PreferenceStore.getInstance().putValue(true, "CHECKER", response);

        // On a false reply, crash collection is also switched off, then throw null raises a
        // NullPointerException out of this callback.
        if (!response) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
            throw null;
        }
    }

    /**
     * Failures leave the stored CHECKER value unchanged.
     */
    @Override
    public void onFailure(int statusCode, String errorBody, WebserviceBuilder.ApiEndpoint endpoint) {

    }

    @Override
    public void onError(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        AppLog.logThrowable(false, "DashboardActivity.java:217: onError: ", throwable);
    }
}
