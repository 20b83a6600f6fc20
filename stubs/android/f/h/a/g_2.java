package f.h.a;

import com.rocky.moreapps.MoreAppsLifecycleObserver;

/**
 * Stand-in for the maker's cross-promotion library: one ad flow, its observer and the callback run
 * when it ends.
 */
public class g_2 {
    public final MoreAppsLifecycleObserver observer;
    public final p callback;

    public g_2(MoreAppsLifecycleObserver observer, p callback) {
        this.observer = observer;
        this.callback = callback;
    }
}
