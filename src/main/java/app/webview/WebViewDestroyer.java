/*
 * Runnable that destroys the activity's web view when run, if one is set.
 */
package app.webview;

import android.webkit.WebView;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

public class WebViewDestroyer implements Runnable {

    public final FinestWebViewActivity activity;

    public WebViewDestroyer(FinestWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The field is read at run time, not at construction, so it sees whatever view the
        // activity holds then; a null view is skipped.
        WebView webView = activity.webView;
        if (webView != null) {
            webView.destroy();
        }
    }
}
