package app.ui;

import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.network.ApiResponseListener;
import f.f.c.g.c_2;

/**
 * Stores the server's checker result in default prefs. Crash collection is turned off when it is
 * disabled in config.
 */
public final class CheckerCallback implements ApiResponseListener {

    @Override
    public void onSuccess(Object data, WebserviceBuilder.ApiEndpoint endpoint) {
        Boolean response = (Boolean) data;

        // Collection is disabled before any crash handling below, so reports follow the config
        // setting.
        if (!AppConfig.isCrashReportingEnabled()) {
            f.f.c.g.d.j.u controller = c_2.a().a.g;
            controller.x.b(Boolean.FALSE);
            f.f.a.c.k.b0<Void> pendingTask = controller.y.a;
        }

        // set checker status in prefs
        PreferenceStore.getInstance().putValue(true, "CHECKER", response);

        // Unboxing here throws NullPointerException if the response was null.
        if (!response) {
            c_2.a().b(false);
            throw null;
        }
    }

    @Override
    public void onFailure(int statusCode, String errorBody, WebserviceBuilder.ApiEndpoint endpoint) {

    }

    @Override
    public void onError(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint) {
        // Failures are only logged, and the stored checker value is left as it was.
        AppLog.logThrowable(false, "DashboardActivity.java:217: onError: ", throwable);
    }
}
