package app.network;

import android.content.Context;

import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import j.a.i_2;

/**
 * Adapts an Rx observer to ApiResponseListener and reads the server code from GeneralModel
 * responses.
 */
public final class ApiCallback implements i_2
{
    public final j.a.k.a disposables;
    public final ApiResponseListener listener;
    public final WebserviceBuilder.ApiEndpoint requestInfo;
    public final Context context;

    public ApiCallback(j.a.k.a disposables, ApiResponseListener listener, WebserviceBuilder.ApiEndpoint endPoint, Context context)
    {
        this.disposables = disposables;

        this.listener = listener;
        requestInfo = endPoint;

        this.context = context;
    }

    // keep track of the subscription so it can be cancelled later
    @Override
    public void c(j.a.k.b d)
    {
        if (disposables != null)
        {
            // With no container the subscription is not tracked and cannot be cancelled through
            // cancelCalls.
            disposables.c(d);
        }
    }

    // the request failed with an error
    @Override
    public void a(Throwable e)
    {
        if (listener != null)
        {
            listener.onError(e, requestInfo);
        }
    }

    // the request returned a response
    @Override
    public void b(Object data)
    {
        if (listener != null)
        {
            // Responses that are not GeneralModel never reach the listener.
            if (data instanceof GeneralModel)
            {
                GeneralModel model = (GeneralModel) data;

                if (model.getCode() == 200)
                {
                    // The inner data payload is preferred; a null payload falls back to the whole
                    // response.
                    listener.onSuccess(model.getData() != null ? model.getData() : data, requestInfo);
                }
                else if (model.getCode() == 403)
                {
                    // not authorised: show a non-cancelable dialog leading to the dashboard
                    if (context != null)
                    {
                        f.f.a.d.y.b builder = new f.f.a.d.y.b(context);

                        builder.h(R.string.auth_fail_title);
                        builder.c(R.string.auth_fail_message);
                        builder.f(R.string.auth_fail_positive,
                                new DashboardRedirectListener(context));

                        // Makes the dialog non-cancelable, so leaving it is only through the
                        // dashboard button.
                        builder.a_4.k = false;
                        builder.b();
                    }
                }
                else
                {
                    listener.onFailure(model.getCode(), model.getMessage(), requestInfo);
                }
            }
        }
    }
}
