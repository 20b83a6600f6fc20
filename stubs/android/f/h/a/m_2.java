package f.h.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker's cross-promotion library (ad service, not rebuilt here): it never has an
 * ad to show.
 */
public class m_2 {

    /** The kind of ad due. */
    public enum a {
        NONE, INTERSTITIAL
    }

    /** The ad due at this launch: none, ever. */
    public static a a(Context context, int launchCount) {
        return a.NONE;
    }

    /** Would show the ad; the stand-in has none, so the flow ends at once. */
    public static void e(Activity activity, g_2 flow) {
        flow.callback.a();
    }
}
