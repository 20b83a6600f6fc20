/*
 * Displays a URL in a WebView with a title and a horizontal progress bar, opened through the
 * Intent built by createIntent or createIntentWithParams. initData reads the URL, TITLE and
 * POST_PARAMETERS extras: a non-empty parameter map turns the load into a form-encoded POST,
 * otherwise the page is loaded with a plain GET. The chrome client feeds load progress to the bar,
 * and the view client shows the bar when a page starts and hides it when it finishes. Back presses
 * step through the WebView history before leaving the activity.
 */
package com.solnedex.elearning.modules.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;

import lib.common.core.ui.view.util.ViewUtils;
import app.ui.AppLog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class WebViewActivity extends CoreActivity<WebViewActivity> {

    public WebView webView;
    public ProgressBar progressBar3;

    /**
     * Always passes an empty map, so initData finds POST_PARAMETERS present but empty and takes
     * the loadUrl branch.
     */
    public static Intent createIntent(Context context, String tt, String url) {

        HashMap<String, String> params = new HashMap<>();
        return createIntentWithParams(context, tt, url, params);
    }

    public static Intent createIntentWithParams(Context context, String tt, String url, HashMap<String, String> params) {

        return new Intent(context, WebViewActivity.class)
                .putExtra("TITLE", tt)
                .putExtra("URL", url)
                .putExtra("POST_PARAMETERS", params);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {

        // FLAG_SECURE stops screenshots and screen recording of this window, and hides its content
        // in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        // WebView settings
        webView = findViewById(R.id.box_wv);
        progressBar3 = findViewById(R.id.progress_horizontal);
        // Set WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar3.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // Set WebViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hide loading progress
                progressBar3.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                progressBar3.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        Intent intent = getIntent();
        // Both URL and TITLE must be present; otherwise nothing is loaded and the title stays
        // app_name, as set in onCreate.
        if (intent != null && (intent.hasExtra("URL") && intent.hasExtra("TITLE"))) {

            if (!intent.hasExtra("POST_PARAMETERS")) {
             webView.loadUrl(intent.getStringExtra("URL"));

            } else {

                // A null or empty map falls through to a plain GET below.
                HashMap<String, String> params = (HashMap<String, String>) intent.getSerializableExtra("POST_PARAMETERS");

                if (params != null && !params.isEmpty()) {

                    try {
                        // The encoded parameters become the POST body; if encoding throws, the
                        // exception is only logged and no page is loaded.
                        webView.postUrl(intent.getStringExtra("URL"), ViewUtils.encodeParams(params).getBytes());
                    } catch (UnsupportedEncodingException e) {
                        AppLog.logException(false, "WebViewActivity: createReference: ", e);
                    }
                } else {

                    webView.loadUrl(intent.getStringExtra("URL"));

                }
            }
            setToolbarTitle(intent.getStringExtra("TITLE"));
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Nothing to do implement
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // app_name is the starting title, which initData replaces with the TITLE extra when a page
        // is loaded.
        setupActivityWithTitle(this, R.layout.activity_webview, R.string.app_name, true, true);
    }

    @Override
    public void setTaskRunning(boolean isRunning) {
        //Nothing to Implement
    }


    @Override
    public void onBackPressed() {
        // Walks back through the WebView history first, and hands the press to the dispatcher only
        // when no earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
           getOnBackPressedDispatcher().onBackPressed();
        }
    }


}
