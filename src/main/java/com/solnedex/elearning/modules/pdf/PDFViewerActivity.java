/*
 * Opens a PDF from app storage in a secure window and titles the toolbar from the intent. Nothing
 * loads unless both the URL and TITLE extras are present. URL holds a file name resolved under
 * AppConfig.getStorageDir(), not a web address. getContentLayout gives the base class the progress
 * bar container.
 */
package com.solnedex.elearning.modules.pdf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.base.CoreActivity;

import app.ui.AppConfig;
import app.ui.AppUtils;

import java.io.File;

public class PDFViewerActivity extends CoreActivity<PDFViewerActivity> {

    public PDFView pdfView;

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        AppUtils.setSecureWindow(activity);

        pdfView = findViewById(R.id.box_pdf);

        // Check for intent.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("URL")
                && intent.hasExtra("TITLE")) {

            String fileName = intent.getStringExtra("URL");
            // A null file name skips loading, but the title below is still set.
            if (fileName != null) {

                // Load the PDF from local storage.
                PDFView.b configurator = pdfView.new b(
                        new f.e.a.a.m.a(new File(AppConfig.getStorageDir(), fileName)), null);
                configurator.b = true;
                configurator.e = 0;
                configurator.a();
            }
            setToolbarTitle(intent.getStringExtra("TITLE"));
        }

    }

    @Override
    public void setTaskRunning(boolean running) {

    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityWithTitle(this, R.layout.activity_pdf, R.string.app_name, true, true);
    }
}
