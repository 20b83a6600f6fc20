package f.h.a.c0;

import android.content.Context;

/**
 * Stand-in for the maker's cross-promotion library: the launch count it keeps.
 */
public class c_2 {
    public static int b(Context context) {
        return context.getSharedPreferences("more_apps", Context.MODE_PRIVATE).getInt("launch_count", 0);
    }
}
