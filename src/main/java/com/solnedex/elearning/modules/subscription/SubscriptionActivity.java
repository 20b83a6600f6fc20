/*
 * Lists subscription plans in a grid and lets the user buy one through Paytm. Loading the list,
 * creating an order and saving a payment are each network calls, and all of their results come
 * back to onSuccess, where the endpoint decides the next step. A tapped item creates an order, and
 * a successful order stores orderDetail. It then opens either the installed Paytm app, whose
 * answer returns through onActivityResult, or the in-app payment page, whose answer returns
 * through paymentCallback. Both answers go to savePaymentDetails, a saved payment reloads the
 * list, and any failed call sends the user to the subscription request page and closes this
 * screen.
 */
package com.solnedex.elearning.modules.subscription;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.paytm.pgsdk.PaytmPGActivity;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.webview.WebViewActivity;
import com.solnedex.elearning.support.base.CoreActivity;
import com.solnedex.elearning.support.model.OrderDetail;
import com.solnedex.elearning.support.model.SavePaymentModel;
import com.solnedex.elearning.support.model.subscription.PaymentStatus;
import com.solnedex.elearning.support.model.subscription.Subscription;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;

import app.network.ApiClient;
import app.network.ApiResponseListener;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.SnackbarUtils;
import app.ui.subscription.SubscriptionAdapter;

import app.ui.AppHelpers;
import f.g.a.b;
import f.g.a.c_2;
import f.g.a.d_2;
import f.g.a.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the listener to each AppHelpers.subscribeCall, so this one instance receives the
 * results of every endpoint and must tell them apart by ApiEndpoint.
 */
public class SubscriptionActivity extends CoreActivity<SubscriptionActivity> implements ApiResponseListener {

    public static final int DEFAULT_CODE    = 0;

    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView       recyclerView;
    public MaterialButton     contactButton;
    public GridLayoutManager  layoutManager;
    /**
     * Its items list is indexed by the position given to onItemClick, and its itemClickListener is
     * set only while setTaskRunning(true) is in effect.
     */
    public SubscriptionAdapter adapter;

    /**
     * Order returned by the last generatePaytmOrder call. Both payment result paths read their ids
     * from it, so it must be set before either result arrives.
     */
    public OrderDetail orderDetail;

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        swipeRefresh = findViewById(R.id.refresh_subscription);
        recyclerView = findViewById(R.id.list_subscription);
        contactButton = findViewById(R.id.btn_contact);

        // Starts with one span and switches to two in landscape; onConfigurationChanged applies
        // the same rule when the orientation changes later.
        layoutManager = new GridLayoutManager(activity, 1);
        int columns = 1;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = 2;
        }
        layoutManager.setSpanCount(columns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Fixed size is off, so a change in the item count or item size makes the list measure
        // itself again.
        recyclerView.setHasFixedSize(false);
        adapter = new SubscriptionAdapter();
        recyclerView.setAdapter(adapter);

        // The first fetch starts only once the adapter exists, because the subscriptions branch of
        // onSuccess writes into it.
        loadSubscriptions();
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void setTaskRunning(boolean start) {
        // Item, button and pull-to-refresh listeners are attached only while start is true, and
        // the else branch clears all three.
        if(start) {
            adapter.itemClickListener = this::onItemClick;
            contactButton.setOnClickListener(this::onContactClick);
            swipeRefresh.setOnRefreshListener(() -> {
                // The swipe spinner is hidden at once because loadSubscriptions shows its own
                // loading state through setLoading.
                swipeRefresh.setRefreshing(false);
                loadSubscriptions();
            });
        } else {
            contactButton.setOnClickListener(null);
            swipeRefresh.setOnRefreshListener(null);
            adapter.itemClickListener = null;
        }
    }

    public void onItemClick(int position, View view) {
        // position indexes adapter.items directly, so it must be a valid index into the list
        // currently held by the adapter.
        Subscription subscription = adapter.items.get(position);
        // Loading is shown before the network check and cleared in the else branch when there is
        // no connection; once a call is made, onSuccess, onFailure or onError clear it.
        setLoading(true);
        if (AppHelpers.isNetworkConnected(recyclerView)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("subscription_id", String.valueOf(subscription.id));
            map.put("standard_id", String.valueOf(subscription.standardId));
            map.put("order_id", subscription.orderId);

            SubscriptionActivity thisActivity = activity;
            // The order result arrives in onSuccess under generatePaytmOrder, and that branch
            // starts the payment.
            AppHelpers.subscribeCall(this,
                    ApiClient.getRetrofit().create(WebserviceBuilder.class).generatePaytmOrder(AppHelpers.addUserParams(map)),
                    getActionMode(), WebserviceBuilder.ApiEndpoint.generatePaytmOrder, thisActivity);
        } else {
            setLoading(false);
        }
    }

    public void onContactClick(View view) {
        // Opens the subscription request page taken from the app settings; onFailure opens the
        // same page.
        startActivity(
                WebViewActivity.createIntent(this,
                        AppHelpers.getString(R.string.request_subscription),
                        AppConfig.getSettings().subscriptionRequest));
    }

    /**
     * Stops pending calls and the payment service, and drops the payment callback.
     */
    public void releaseResources() {
        // Called from onDestroy before super.onDestroy, so this cleanup runs while the activity
        // still exists.
        hideLoader();
        c_2.b().d();
        // Clearing this field drops the reference to paymentCallback that the in-app page branch
        // stores there, so the finished activity is no longer reachable through it.
        h_2.a().a = null;
    }

    public final void loadSubscriptions() {
        // The result comes back to onSuccess under subscriptions, which fills the adapter and
        // stops the refresh spinner.
        setLoading(true);
        if (AppHelpers.isNetworkConnected(recyclerView)) {
            HashMap<String, String> map = new HashMap<>();

            SubscriptionActivity thisActivity = activity;
            AppHelpers.subscribeCall(this,
                    ApiClient.getRetrofit().create(WebserviceBuilder.class).subscriptions(AppHelpers.addUserParams(map)),
                    getActionMode(), WebserviceBuilder.ApiEndpoint.subscriptions, thisActivity);
        } else {
            setLoading(false);
        }
    }

    @Override
    public void onSuccess(Object response, WebserviceBuilder.ApiEndpoint apiEndpoint) {
        // Loading is cleared first for every endpoint, although the savePayment branch sets it
        // again straight away by calling loadSubscriptions.
        setLoading(false);

        switch (apiEndpoint) {
            case generatePaytmOrder:
                OrderDetail orderDetail = (OrderDetail) response;
                // The order is stored even when it is null, so a later payment result never uses
                // an earlier order.
                this.orderDetail = orderDetail;
                if (orderDetail != null) {
                    // Create a Paytm Order object
                    b paytmOrder = new b(String.valueOf(orderDetail.paymentTransactionId),
                            "YOUR_PAYTM_MERCHANT_ID",
                            orderDetail.txntoken,
                            String.valueOf(orderDetail.amount),
                            "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderDetail.paymentTransactionId);

                    // Kept here so the in-app page branch can hand paymentCallback to the object
                    // it sets up below.
                    d_2 paytmCallback = paymentCallback;

                    c_2 paytmPGService = null;

                    // Check for Paytm App Installed Or Not
                    PackageManager pm = getPackageManager();
                    boolean isPaytmAppInstalled;
                    // The Paytm package is looked up by name; NameNotFoundException means the app
                    // is absent, and the in-app page is used instead.
                    try {
                        pm.getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES);
                        isPaytmAppInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        f.g.a.e_2.a("Paytm app not installed");
                        isPaytmAppInstalled = false;
                    }

                    if (isPaytmAppInstalled) {
                        Intent intent = new Intent();
                        String paytmPackage = "net.one97.paytm";

                        Bundle nativeSdkBundle = new Bundle();

                        HashMap<String, String> params = paytmOrder.a;
                        // amount stays 0 if the TXN_AMOUNT string can't be parsed as a double, and
                        // the error is only printed.
                        double amount = 0;
                        String txnAmount = params.get("TXN_AMOUNT");

                        try {
                            amount = Double.parseDouble(txnAmount);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        nativeSdkBundle.putBoolean("nativeSdkEnabled", true);
                        nativeSdkBundle.putString("orderid", params.get("ORDER_ID"));
                        nativeSdkBundle.putString("txnToken", params.get("TXN_TOKEN"));
                        nativeSdkBundle.putString("mid", params.get("MID"));
                        nativeSdkBundle.putDouble("nativeSdkForMerchantAmount", amount);

                        // Fetch Paytm App Version Name
                        String paytmVersionName = null;
                        // The version name is read through a second lookup; if that lookup fails,
                        // the name stays null and jarvisSupported stays false.
                        PackageManager packageManager = getPackageManager();
                        try {
                            paytmVersionName = packageManager.getPackageInfo(paytmPackage, PackageManager.GET_ACTIVITIES).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            f.g.a.e_2.a("Paytm app not installed");
                        }

                        // Check which Paytm screen the installed app version supports.
                        boolean jarvisSupported = false; // For checking Paytm app support
                        // A version name is compared against 8.6.0. For example, 8.5.2 gives true
                        // and opens the splash screen, while 9.1 gives false and opens the
                        // recharge payment screen.
                        if (!TextUtils.isEmpty(paytmVersionName) && !TextUtils.isEmpty("8.6.0")) {
                            jarvisSupported = isJarvisSupported(paytmVersionName, "8.6.0");
                        }

                        if (jarvisSupported) {
                            intent.setComponent(new ComponentName(paytmPackage, "net.one97.paytm.AJRJarvisSplash"));
                            intent.putExtra("paymentmode", 2);
                            intent.putExtra("bill", nativeSdkBundle);
                            // 1008 is the request code that onActivityResult checks before it
                            // reads the payment result.
                            startActivityForResult(intent, 1008);
                        } else {
                            // This screen gets the same bundle under "bill", and also repeats the
                            // order id, token, mid and price as top-level extras.
                            intent.setComponent(new ComponentName(paytmPackage, "net.one97.paytm.AJRRechargePaymentActivity"));
                            intent.putExtra("paymentmode", 2);
                            intent.putExtra("enable_paytm_invoke", true);
                            intent.putExtra("paytm_invoke", true);
                            intent.putExtra("bill", nativeSdkBundle);
                            intent.putExtra("price", txnAmount);
                            intent.putExtra("nativeSdkEnabled", true);
                            intent.putExtra("orderid", params.get("ORDER_ID"));
                            intent.putExtra("txnToken", params.get("TXN_TOKEN"));
                            intent.putExtra("mid", params.get("MID"));
                            startActivityForResult(intent, 1008);
                        }
                    } else {
                        // Set up the payment gateway service with the payment page url of this order
                        synchronized (c_2.class) {
                            HashMap<String, String> params = paytmOrder.a;
                            if (TextUtils.isEmpty("https://securegw.paytm.in/theia/api/v1/showPaymentPage")) {}
                            String orderId = params.get("ORDER_ID");
                            String mid = params.get("MID");
                            paytmPGService = c_2.b();
                            // The page address is built from this order's MID and ORDER_ID; for
                            // example, mid M1 and order 42 give the query mid=M1&orderId=42.
                            paytmPGService.b = "https://securegw.paytm.in/theia/api/v1/showPaymentPage?mid=" + mid + "&orderId=" + orderId;
                            h_2.a().b = true;
                        }
                        synchronized (paytmPGService) {
                            paytmPGService.a_4 = paytmOrder;
                            // MID, ORDER_ID and TXN_TOKEN are copied into fields e, f_4 and g only
                            // when paytmOrder.a is non-null, and the intent below reads those
                            // fields.
                            if (paytmPGService.a_4.a != null) {
                                paytmPGService.e = paytmPGService.a_4.a.get("MID");
                                paytmPGService.f_4 = paytmPGService.a_4.a.get("ORDER_ID");
                                paytmPGService.g = paytmPGService.a_4.a.get("TXN_TOKEN");
                            }
                        }
                        paytmPGService.h = true;

                        // Open the Paytm payment page in the app unless it is already running
                        synchronized (paytmPGService) {
                            try {
                                paytmPGService.a(this);
                                // When e_2.c(this) returns false, d() is called and a snackbar
                                // asks the user to connect to the internet instead of opening the
                                // page.
                                if (f.g.a.e_2.c(this)) {
                                    // Field c becomes true once the page is started, so another
                                    // attempt while it is still true only logs and starts nothing.
                                    if (!paytmPGService.c) {
                                        Bundle parameters = new Bundle();
                                        parameters.putString("mid", paytmPGService.e);
                                        parameters.putString("orderId", paytmPGService.f_4);
                                        parameters.putString("txnToken", paytmPGService.g);
                                        f.g.a.e_2.a("Starting the Service...");
                                        Intent intent = new Intent(this, PaytmPGActivity.class);
                                        intent.putExtra("mid", paytmPGService.e);
                                        intent.putExtra("orderId", paytmPGService.f_4);
                                        intent.putExtra("Parameters", parameters);
                                        intent.putExtra("HIDE_HEADER", true);
                                        intent.putExtra("IS_ENABLE_ASSIST", paytmPGService.h);
                                        paytmPGService.c = true;
                                        paytmPGService.d = paytmCallback;
                                        // paymentCallback is stored in two places;
                                        // releaseResources clears this second one when the
                                        // activity is destroyed.
                                        h_2.a().a = paytmCallback;
                                        startActivity(intent);
                                        f.g.a.e_2.a("Service Started.");
                                    } else {
                                        f.g.a.e_2.a("Service is already running.");
                                    }
                                } else {
                                    paytmPGService.d();
                                    SnackbarUtils.showSnackbarResource(recyclerView, R.string.warning_connect_internet);
                                }
                            } catch (Exception e) {
                                // Any exception while starting the page calls d() and passes the
                                // exception to e_2.d.
                                paytmPGService.d();
                                f.g.a.e_2.d(e);
                            }
                        }
                    }
                }
                break;
            case savePayment:
                SavePaymentModel paymentModel = (SavePaymentModel) response;
                // A non-null save result fetches the list again after the payment is stored.
                if (paymentModel != null) {
                    loadSubscriptions();
                }
                break;
            case subscriptions:
                // The response for this endpoint is cast to a list of subscriptions; a null list
                // leaves the current items in place.
                ArrayList<Subscription> subscriptions = (ArrayList<Subscription>) response;
                if (subscriptions != null) {
                    adapter.replaceItems(subscriptions);
                }

                // The refresh spinner stops whether or not a list came back.
                swipeRefresh.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String msg, WebserviceBuilder.ApiEndpoint endpoint) {
        // A failure from any endpoint, including a failed order or a failed save, leads to the
        // subscription request page and closes this screen with finish().
        setLoading(false);
        swipeRefresh.setRefreshing(false);

        startActivity(
                WebViewActivity.createIntent(this,
                        AppHelpers.getString(R.string.request_subscription),
                        AppConfig.getSettings().subscriptionRequest));
        finish();
    }

    @Override
    public void onError(Throwable t, WebserviceBuilder.ApiEndpoint endpoint) {
        setLoading(false);
        swipeRefresh.setRefreshing(false);

        // Unlike onFailure, errors keep the screen open and only log the throwable.
        AppLog.logThrowable(false, "SubscriptionActivity: onError: ", t);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the payment started in the Paytm app
        if (requestCode == 1008 && data != null) {
            String response = data.getStringExtra("response");
            if (response != null) {
                try {
                    // A response that is not valid JSON shows the payment-failed snackbar and is
                    // logged, and a missing response shows the same snackbar.
                    handlePaymentResponse(new JSONObject(response));
                } catch (JSONException e) {
                    SnackbarUtils.showSnackbarResource(recyclerView, R.string.payment_failed);
                    AppLog.logException(false, "SubscriptionActivity: onActivityResult: ", e);
                }
            } else {
                SnackbarUtils.showSnackbarResource(recyclerView, R.string.payment_failed);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape gives two columns and any other orientation gives one, matching initData.
        layoutManager.setSpanCount(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE ? 1 : 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_subscription, R.string.subscription, true, true);
    }

    @Override
    public void onDestroy() {
        // Resources are released before the base class tears the activity down.
        releaseResources();
        super.onDestroy();
    }

    /**
     * Receives the result of the in-app payment page. A bundle missing any of ORDERID, STATUS,
     * TXNDATE or TXNID is dropped without saving.
     */
    public d_2 paymentCallback = new d_2() {
        @Override
        public void a(Bundle inResponse) {
            // Handle payment response here
            if (inResponse.containsKey("ORDERID") &&
                    inResponse.containsKey("STATUS") &&
                    inResponse.containsKey("TXNDATE") &&
                    inResponse.containsKey("TXNID")) {
                // Only a STATUS equal to TXN_SUCCESS counts as PAID; any other status is saved as
                // FAILED.
                PaymentStatus paymentStatus = Objects.equals(inResponse.getString("STATUS"), "TXN_SUCCESS") ?
                        PaymentStatus.PAID : PaymentStatus.FAILED;
                String transactionDate = inResponse.getString("TXNDATE");

                // The ids come from orderDetail, not from the bundle; the bundle supplies only the
                // transaction number, the date and the status.
                savePaymentDetails(orderDetail.standardId,
                        orderDetail.subscriptionId,
                        orderDetail.orderId,
                        String.valueOf(orderDetail.paymentTransactionId),
                        inResponse.getString("TXNID"),
                        paymentStatus,
                        transactionDate);
            }
        }
    };

    // True when the installed version is older than the given one; such versions open the Jarvis splash screen
    private static boolean isJarvisSupported(String paytmVersionName, String jarvisSupportedVersionName) {
        // The split uses a literal dot, so 8.5.2 becomes three parts.
        String[] paytmVersion = paytmVersionName.split("\\.");
        String[] jarvisVersion = jarvisSupportedVersionName.split("\\.");

        //Skip the leading version parts that are equal
        int i =0;
        // i stops at the first part that differs or at the end of the shorter array.
        while(i<paytmVersion.length && i<jarvisVersion.length){
            if(paytmVersion[i].equalsIgnoreCase(jarvisVersion[i])){
                i++;
            }
            else break;
        }

        if(i<paytmVersion.length && i<jarvisVersion.length){
            // Parts are compared as integers, so 10 ranks above 8 even though "10" sorts before
            // "8" as text.
            return Integer.signum(Integer.valueOf(paytmVersion[i]).compareTo(Integer.valueOf(jarvisVersion[i])))<0;
        }

        // When all shared parts are equal, the shorter name counts as older: 8.6 against 8.6.0
        // gives true, while 8.6.0 against itself gives false.
        return Integer.signum(paytmVersion.length - jarvisVersion.length) < 0;
    }

    /**
     * Applies the same key checks and status mapping as paymentCallback, but to the JSON returned
     * by the Paytm app. A JSONException propagates to onActivityResult, which shows the
     * payment-failed snackbar.
     */
    public final void handlePaymentResponse(JSONObject response) throws JSONException {
        // Extract data from the response JSON and save payment details
        if (response.has("ORDERID") &&
                response.has("STATUS") &&
                response.has("TXNDATE") &&
                response.has("TXNID")) {
            PaymentStatus paymentStatus = Objects.equals(response.getString("STATUS"), "TXN_SUCCESS") ?
                    PaymentStatus.PAID : PaymentStatus.FAILED;
            String transactionDate = response.getString("TXNDATE");

            savePaymentDetails(orderDetail.standardId,
                    orderDetail.subscriptionId,
                    orderDetail.orderId,
                    String.valueOf(orderDetail.paymentTransactionId),
                    response.getString("TXNID"),
                    paymentStatus,
                    transactionDate);
        }
    }

    /**
     * Sends the payment record, and the result comes back to onSuccess as savePayment, which
     * reloads the list. With no connection, loading is cleared and nothing is sent.
     */
    public final void savePaymentDetails(String standardId, String subscriptionId, String orderId, String paymentTransactionId, String transactionId, PaymentStatus paymentStatus, String transactionDate){
        setLoading(true);
        if (AppHelpers.isNetworkConnected(recyclerView)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("standard_id", standardId);
            map.put("subscription_id", subscriptionId);
            map.put("order_id", orderId);
            map.put("payment_transaction_id", paymentTransactionId);
            map.put("transaction_no", transactionId);
            map.put("transaction_date", transactionDate);
            // is_paid carries the identifier of the PaymentStatus chosen by the caller, either
            // PAID or FAILED.
            map.put("is_paid", paymentStatus.getIdentifier());

            SubscriptionActivity thisActivity = activity;
            AppHelpers.subscribeCall(this,
                    ApiClient.getRetrofit().create(WebserviceBuilder.class).savePayment(AppHelpers.addUserParams(map)),
                    getActionMode(), WebserviceBuilder.ApiEndpoint.savePayment, thisActivity);
        } else {
            setLoading(false);
        }
    }
}
