package com.thefinestartist.finestwebview;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the FinestWebView library's activity (no registry serves it): the web view it
 * holds.
 */
public class FinestWebViewActivity extends AppCompatActivity {
    public WebView webView;
}
