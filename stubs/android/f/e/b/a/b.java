package f.e.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission replacement: the outcome of one request, handed to its callbacks.
 */
public class b {
    /** Opens the app settings. */
    public final a a;
    public final c_2 request;
    public final List<String> granted = new ArrayList<>();
    public final List<String> denied = new ArrayList<>();
    public final List<String> foreverDenied = new ArrayList<>();

    public b(c_2 request) {
        this.request = request;
        this.a = new a(request.a_4);
    }

    /** Asks again for the permissions of the request. */
    public void a() {
        request.a();
    }

    /** Whether a permission was refused for good. */
    public boolean b() {
        return !foreverDenied.isEmpty();
    }

    /** Whether a permission was refused and may be asked for again. */
    public boolean c() {
        return !denied.isEmpty();
    }
}
