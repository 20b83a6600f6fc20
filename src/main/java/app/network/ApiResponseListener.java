/*
 * Callback contract for one API call: ApiCallback calls onSuccess for code 200, onFailure for
 * other non-403 codes, and onError for stream errors.
 */
package app.network;

import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

public interface ApiResponseListener<T>
{
    void onFailure(int code, String message, WebserviceBuilder.ApiEndpoint requestInfo);

    void onError(Throwable e, WebserviceBuilder.ApiEndpoint requestInfo);

    void onSuccess(T result, WebserviceBuilder.ApiEndpoint requestInfo);
}
