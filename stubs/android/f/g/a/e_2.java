package f.g.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Billing stand-in for the payment SDK: its log and network helpers.
 */
public class e_2 {
    public static void a(String message) {
        Log.d("PaytmPG", message);
    }

    public static boolean c(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void d(Exception e) {
        Log.e("PaytmPG", "payment error", e);
    }
}
