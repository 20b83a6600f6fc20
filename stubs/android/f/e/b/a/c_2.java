package f.e.b.a;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission replacement on the Android permission API: the permissions to ask for (b),
 * the callbacks for all granted (d), refused (f_4) and refused for good (e_3); a() sends the
 * request, through a headless fragment when something is still to be granted.
 */
public class c_2 {
    public final FragmentActivity a_4;
    public final List<String> b = new ArrayList<>();
    public final List<f.e.b.a.d.a> d = new ArrayList<>();
    public final List<f.e.b.a.d.c_2> e_3 = new ArrayList<>();
    public final List<f.e.b.a.d.b> f_4 = new ArrayList<>();

    public c_2(FragmentActivity activity) {
        this.a_4 = activity;
    }

    public void a() {
        List<String> missing = new ArrayList<>();
        for (String permission : b) {
            if (ContextCompat.checkSelfPermission(a_4, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            b result = new b(this);
            result.granted.addAll(b);
            deliver(result);
        } else {
            a_4.getSupportFragmentManager().beginTransaction()
                    .add(new e(this, missing.toArray(new String[0])), "permission_request")
                    .commitAllowingStateLoss();
        }
    }

    /** Hands the outcome to the callbacks that match it. */
    public void deliver(b result) {
        if (result.b()) {
            for (f.e.b.a.d.c_2 callback : e_3) callback.a(result);
        } else if (result.c()) {
            for (f.e.b.a.d.b callback : f_4) callback.a(result);
        } else {
            for (f.e.b.a.d.a callback : d) callback.a(result);
        }
    }
}
