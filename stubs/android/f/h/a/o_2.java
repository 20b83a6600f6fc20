package f.h.a;

import android.content.Context;

/**
 * Stand-in for the maker's update checker (its update server is not rebuilt here): it keeps the
 * address and settings it is given and reports no update.
 */
public class o_2 {
    public final String url;
    public final f.h.a.b0.a listener;
    public final f.h.a.b0.b configuration;

    public o_2(String url, f.h.a.b0.a listener, f.h.a.b0.b configuration) {
        this.url = url;
        this.listener = listener;
        this.configuration = configuration;
    }

    /**
     * Starts the check: there is never an update, so the listener is not called.
     */
    public void b(Context context, Object extras) {
    }
}
