/*
 * Receives the configuration response. On success it stores the Configs object as Gson JSON under
 * the "CONFIG" preference key, while failures and errors are only logged.
 */
package app.base.core;

import com.google.gson.Gson;
import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.Configs;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.network.ApiResponseListener;
import app.ui.AppLog;
import app.ui.PreferenceStore;

public class ConfigCallback implements ApiResponseListener<Configs>
{
    /**
     * The app argument is accepted but neither stored nor used.
     */
    public ConfigCallback(CoreApp app)
    {
    }

    @Override
    public void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint requestInfo)
    {
        AppLog.log(1, false, "o",
                "CoreApp: onFailure: " + code + " " + message);
    }

    @Override
    public void onError(Throwable throwable, WebserviceBuilder.ApiEndpoint endpoint)
    {
        AppLog.logThrowable(false,
                "CoreApp: onError: ", throwable);
    }

    @Override
    public void onSuccess(Configs result, WebserviceBuilder.ApiEndpoint endpoint)
    {
        // A null result leaves any stored configuration unchanged.
        if (result != null)
        {
            PreferenceStore.getInstance().putValue(true, "CONFIG",
                    new Gson().toJson(result));
        }
    }
}
