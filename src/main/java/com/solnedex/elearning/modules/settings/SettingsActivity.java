/*
 * Shows the app's settings and link buttons. initData labels the two toggle buttons with their
 * current on or off state from AppConfig. setTaskRunning attaches or clears all nine click
 * handlers. Each link handler opens WebViewActivity with a localized title and a URL taken from
 * AppConfig.getSettings(). Share and rate build a Play Store link from the package name and pass
 * it to other apps through intents.
 */
package com.solnedex.elearning.modules.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.webview.WebViewActivity;
import com.solnedex.elearning.support.base.CoreActivity;

import app.ui.AppHelpers;
import app.settings.McqTutorialToggleListener;
import app.settings.NotificationsToggleListener;
import app.ui.AppConfig;

public class SettingsActivity extends CoreActivity<SettingsActivity> {
    public static final int DEFAULT_INT = 0;
    public MaterialButton shareButton;
    public MaterialButton aboutButton;
    public MaterialButton contactButton;
    public MaterialButton ratingButton;
    public MaterialButton websiteButton;
    public MaterialButton privacyButton;
    public MaterialButton termsButton;
    public MaterialButton mcqTutorialButton;
    public MaterialButton notificationsButton;

    @Override
    public void initData(Bundle savedInstanceState) {
        AppConfig.getSettings();

        mcqTutorialButton = findViewById(R.id.btn_mcq_tutorial);
        notificationsButton = findViewById(R.id.btn_notifications);
        shareButton = findViewById(R.id.btn_share);
        aboutButton = findViewById(R.id.btn_about);
        contactButton = findViewById(R.id.btn_contact);
        ratingButton = findViewById(R.id.btn_rating);
        websiteButton = findViewById(R.id.btn_website);
        privacyButton = findViewById(R.id.btn_privacy);
        termsButton = findViewById(R.id.btn_terms);



        // The label joins the feature name and the state string with " : ", so it reads like
        // "Notifications : On" if the resources say so. It is set only here, in initData.
        notificationsButton.setText(String.format("%s : %s",
                AppHelpers.getString(R.string.notifications),
                AppConfig.isNotificationsEnabled() ? AppHelpers.getString(R.string.on) : AppHelpers.getString(R.string.off)));

        // Same format, driven by the MCQ intro flag instead of the notifications flag.
        mcqTutorialButton.setText(String.format("%s : %s",
                AppHelpers.getString(R.string.show_mcq_tutorial),
                AppConfig.isMcqIntroEnabled() ? AppHelpers.getString(R.string.on) : AppHelpers.getString(R.string.off)));
    }

    @Override
    public LinearLayout getContentLayout() {
        return findViewById(R.id.box_progress_bar);
    }

    @Override
    public void setTaskRunning(boolean isRunning) {
        // True attaches every handler and false removes every one. Each true call creates new
        // toggle listener instances that receive this activity.
        if (isRunning) {
            notificationsButton.setOnClickListener(new NotificationsToggleListener(this));
            mcqTutorialButton.setOnClickListener(new McqTutorialToggleListener(this));
            contactButton.setOnClickListener(this::openContact);
            privacyButton.setOnClickListener(this::openPrivacy);
            termsButton.setOnClickListener(this::openTerms);
            aboutButton.setOnClickListener(this::openAbout);
            websiteButton.setOnClickListener(this::openWebsite);
            shareButton.setOnClickListener(this::shareApp);
            ratingButton.setOnClickListener(this::rateApp);
        } else {
            notificationsButton.setOnClickListener(null);
            mcqTutorialButton.setOnClickListener(null);
            contactButton.setOnClickListener(null);
            privacyButton.setOnClickListener(null);
            termsButton.setOnClickListener(null);
            aboutButton.setOnClickListener(null);
            websiteButton.setOnClickListener(null);
            shareButton.setOnClickListener(null);
            ratingButton.setOnClickListener(null);
        }
    }

    public void openContact(View view) {
        // Settings are read again at each click, not cached from initData, so the URL reflects
        // whatever getSettings returns at that moment.
        startActivity(WebViewActivity.createIntent(this, AppHelpers.getString(R.string.contact_us), AppConfig.getSettings().contactUs));
    }

    public void openPrivacy(View view) {
        startActivity(WebViewActivity.createIntent(this, AppHelpers.getString(R.string.privacy_policy), AppConfig.getSettings().privacyLink));
    }

    public void openTerms(View view) {
        startActivity(WebViewActivity.createIntent(this, AppHelpers.getString(R.string.terms), AppConfig.getSettings().terms));
    }

    public void openAbout(View view) {
        startActivity(WebViewActivity.createIntent(this, AppHelpers.getString(R.string.about_app), AppConfig.getSettings().aboutUs));
    }

    public void openWebsite(View view) {
        startActivity(WebViewActivity.createIntent(this, AppHelpers.getString(R.string.web_page), AppConfig.getSettings().webSite));
    }

    public void shareApp(View view) {
        // The store link is built from the runtime package name, so it always points at the
        // listing of the installed application id.
        String shareUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

        Intent shareIntent = new Intent();
        // ACTION_SEND with type text/plain lets the system offer any app that accepts shared plain
        // text; the link is the only content.
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    public void rateApp(View view) {
        String ratingUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // ACTION_VIEW on the same https link opens it in whichever app handles that URL, such as
        // the store app or a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ratingUrl)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, the title resource and two flags are handed to the base class setup.
        setupActivityWithTitle(this, R.layout.activity_settings, R.string.settings, true, true);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {}
}
