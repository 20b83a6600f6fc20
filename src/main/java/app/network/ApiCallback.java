/*
 * Bridges an Rx request stream to an ApiResponseListener. Each subscription is registered in the
 * given CompositeDisposable, so it can be cleared together with the other calls. Each GeneralModel
 * response is routed by its code to onSuccess or onFailure; a 403 instead opens a blocking dialog
 * that logs out to the dashboard. Stream errors go to onError.
 */
package app.network;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ApiCallback implements Observer<Object>
{
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final ApiResponseListener listener;
    public final WebserviceBuilder.ApiEndpoint requestInfo;
    /**
     * Used only to build the 403 dialog; when it is null, a 403 response produces neither a dialog
     * nor a callback.
     */
    public final Context context;

    public ApiCallback(io.reactivex.disposables.CompositeDisposable disposables, ApiResponseListener listener, WebserviceBuilder.ApiEndpoint endPoint, Context context)
    {
        this.disposables = disposables;

        this.listener = listener;
        requestInfo = endPoint;

        this.context = context;
    }

    // keep track of the subscription so it can be cancelled later
    @Override
    public void onSubscribe(Disposable d)
    {
        // With no container the subscription is not tracked and cannot be cancelled through
        // cancelCalls.
        if (disposables != null)
        {
            disposables.add(d);
        }
    }

    // the request failed with an error
    @Override
    public void onError(Throwable e)
    {
        if (listener != null)
        {
            listener.onError(e, requestInfo);
        }
    }

    // the request returned a response
    @Override
    public void onNext(Object data)
    {
        if (listener != null)
        {
            // Values that are not a GeneralModel reach no listener method.
            if (data instanceof GeneralModel)
            {
                GeneralModel model = (GeneralModel) data;

                if (model.getCode() == 200)
                {
                    // Passes the model's data when present, otherwise the whole model; for
                    // example, a 200 reply with null data delivers the GeneralModel itself.
                    listener.onSuccess(model.getData() != null ? model.getData() : data, requestInfo);
                }
                else if (model.getCode() == 403)
                {
                    // not authorised: show a non-cancelable dialog leading to the dashboard
                    if (context != null)
                    {
                        // For 403 the listener gets no callback, and the dialog cannot be
                        // dismissed, so the user can only go on through DashboardRedirectListener.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

                        builder.setTitle(R.string.auth_fail_title);
                        builder.setMessage(R.string.auth_fail_message);
                        builder.setPositiveButton(R.string.auth_fail_positive,
                                new DashboardRedirectListener(context));

                        builder.setCancelable(false);
                        builder.show();
                    }
                }
                else
                {
                    // Any other code, such as 404 or 500, is reported with the server's code and
                    // message.
                    listener.onFailure(model.getCode(), model.getMessage(), requestInfo);
                }
            }
        }
    }

    /**
     * Results are delivered in onNext, so completion needs no action.
     */
    @Override
    public void onComplete()
    {
    }
}
