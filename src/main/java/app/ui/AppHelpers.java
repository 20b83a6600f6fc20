package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import java.net.NetworkInterface;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.db.QuestionAnswerIdListType;
import app.db.ValueCallable;
import app.network.ApiCallback;
import app.network.ApiResponseListener;
import app.ui.NetworkType;
import app.ui.SnackbarUtils;
import app.ui.callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's own static helpers (resource strings, network, requests, images, screen and dialogs).
 */
public final class AppHelpers {

    /**
     * One thread, so submitted tasks run one at a time in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** The string of a resource id. */
    public static String getString(int resId) {
        return CoreApp.getInstance().getString(resId);
    }

    /** The colour of a resource id. */
    public static int getColor(int colorId) {
        return ContextCompat.getColor(CoreApp.getInstance(), colorId);
    }

    /** Runs the value through the executor and waits for it. */
    @SuppressWarnings("unchecked")
    public static <T> T runOnExecutor(T value) throws ExecutionException, InterruptedException {
        // Blocks the calling thread until the task ends. Anything the task throws arrives wrapped
        // in ExecutionException.
        return (T) executor.submit(new ValueCallable(value)).get();
    }

    /**
     * Whether a network is connected; when it is not and a view is given, a snackbar on it says so.
     */
    public static boolean isNetworkConnected(Object anchor) {
        ConnectivityManager manager = (ConnectivityManager) CoreApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = info != null && info.isConnected();
        // Only a View anchor gets the snackbar. A null or any other object checks quietly.
        if (!connected && anchor instanceof View) {
            SnackbarUtils.showSnackbarResource((View) anchor, R.string.no_internet);
        }
        return connected;
    }

    /** Subscribes the call on a background thread and reports on the main thread. */
    @SuppressWarnings("unchecked")
    public static void subscribeCall(Context context, Observable<?> call, CompositeDisposable disposables,
                          WebserviceBuilder.ApiEndpoint endpoint, ApiResponseListener listener) {
        // The request runs on an IO thread. ApiCallback and the listener receive the result on the
        // main thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(disposables, listener, endpoint, context));
    }

    /** The request parameters, with the signed-in user's id and token added. */
    public static HashMap<String, String> addUserParams(HashMap<String, String> params) {
        // A given map is filled in and returned, so the caller's map changes too.
        HashMap<String, String> request = params != null ? params : new HashMap<>();
        User user = UserDataUtil.getUser();
        // A user id of 0 adds no credentials, and the request goes out with only the caller's
        // parameters.
        if (user.id != 0) {
            request.put("user_id", String.valueOf(user.id));
            request.put("api_token", user.apiToken);
        }
        return request;
    }

    /** The hardware address of the given interface type, or the placeholder Android reports. */
    public static String getMacAddress(NetworkType type) {
        try {
            // WIFI reads wlan0; every other type reads eth0.
            NetworkInterface networkInterface = NetworkInterface.getByName(type == NetworkType.WIFI ? "wlan0" : "eth0");
            byte[] address = networkInterface != null ? networkInterface.getHardwareAddress() : null;
            if (address != null) {
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) builder.append(':');
                    // Each byte becomes two upper-case hex digits joined by colons, for example
                    // {0x0A, 0xFF} gives "0A:FF".
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // no interface: the placeholder below
        }
        // Used when the interface is absent, has no hardware address, or the lookup throws.
        return "02:00:00:00:00:00";
    }

    /** Loads an image URL with Glide, with a placeholder, optionally as a circle and from the cache only. */
    public static void loadImage(ImageView view, String url, int placeholder, boolean circle, boolean cacheOnly) {
        RequestBuilder<?> request = Glide.with(view).load(url)
                .diskCacheStrategy(cacheOnly ? DiskCacheStrategy.ALL : DiskCacheStrategy.AUTOMATIC);
        // A placeholder of 0 means none. Otherwise the same drawable also shows on failure.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder);
        if (circle) request = request.circleCrop();
        request.into(view);
    }

    /** Loads a drawable resource with Glide. */
    public static void loadDrawable(ImageView view, int resId, int placeholder) {
        Glide.with(view).load(resId).placeholder(placeholder).into(view);
    }

    /** Whether the device is a tablet. */
    public static boolean isTablet(Context context) {
        // Smallest width in dp, so a 411dp phone is false and an 800dp tablet is true in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether the screen is upright (portrait), where the player keeps its list layout. */
    public static boolean isPortrait(Context context) {
        // Anything that is not landscape counts as portrait, including an undefined orientation.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Shows or leaves full screen. */
    public static void showStatusBar(boolean show, Activity activity) {
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // setFlags with the flag as its own mask changes only the full-screen bit.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Reads the stored question answers. */
    public static List<Result.QuestionAnswerId> parseQuestionAnswerIds(String json) {
        return new Gson().fromJson(json, new QuestionAnswerIdListType().getType());
    }

    /**
     * Counts this launch on top of the launches the cross-promotion library has seen, and returns
     * the new count.
     */
    public static int countLaunch(Context context, int launches) {
        // For example, 4 earlier launches store and return 5.
        int count = launches + 1;
        // apply() writes in the background, so the returned count is ready before the value is on
        // disk.
        context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).edit().putInt("launch_count", count).apply();
        return count;
    }

    /** A non-cancelable message dialog whose button runs the action. */
    public static void showMessageDialog(Activity activity, String title, String message, View.OnClickListener action) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> action.onClick(null))
                .show();
    }

    /**
     * Explains a refused permission: retry hands the request to the callback, cancel finishes the
     * activity when asked to.
     */
    public static <T> void showPermissionRationale(FragmentActivity activity, boolean finishAfter, T request, ResultCallback<T> callback) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_message)
                .setCancelable(false)
                .setPositiveButton(R.string.permission_retry, (dialog, which) -> {
                    // A null callback makes retry just close the dialog.
                    if (callback != null) callback.onResult(request);
                })
                .setNegativeButton(android.R.string.cancel, (DialogInterface dialog, int which) -> {
                    // When finishAfter is false, cancel only closes the dialog.
                    if (finishAfter) activity.finish();
                })
                .show();
    }
}
