package f.e.b.a;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Runtime-permission replacement: opens the app's settings page, where a permission refused for
 * good can still be granted.
 */
public class a {
    public final FragmentActivity activity;

    public a(FragmentActivity activity) {
        this.activity = activity;
    }

    public void a() {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
