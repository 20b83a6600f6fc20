/*
 * Asks the system in onCreate and sorts each requested permission into granted, denied or
 * foreverDenied. It then removes itself and passes the result to the request's deliver.
 */
package f.e.b.a;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Runtime-permission replacement: the headless fragment that asks the system and sorts the answer
 * into granted, refused and refused for good.
 */
public class e extends Fragment {
    private final c_2 request;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;

    public e(c_2 request, String[] permissions) {
        this.request = request;
        this.permissions = permissions;
        this.launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> answers) {
        b result = new b(request);
        for (String permission : request.b) {
            Boolean granted = answers.get(permission);
            if (granted == null || granted) {
                result.granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(request.a_4, permission)) {
                result.denied.add(permission);
            } else {
                result.foreverDenied.add(permission);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        request.deliver(result);
    }
}
