/*
 * Drives the settings and subscription screens against the test server. The notification and MCQ
 * tutorial toggles are stored through AppConfig and shown again on a fresh activity. A settings
 * link opens WebViewActivity with an address built from the fetched configuration. A payment
 * attempt on the first plan is posted to the server as failed, and the plan stays unpaid.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.paytm.pgsdk.PaytmPGActivity;
import com.solnedex.elearning.modules.settings.SettingsActivity;
import com.solnedex.elearning.modules.subscription.SubscriptionActivity;
import com.solnedex.elearning.modules.webview.WebViewActivity;
import com.solnedex.elearning.support.model.subscription.PaymentStatus;
import com.solnedex.elearning.support.model.subscription.Subscription;
import com.solnedex.elearning.support.model.user.User;

import org.junit.Test;

import app.ui.AppConfig;

public class SettingsSubscriptionTest extends AppTest {

    @Test
    public void togglesAreStoredAndReadBack() {
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        // Notifications start on, and one click on each button turns both settings off.
        assertEquals("Notifications : On", ((TextView) settings.findViewById(R.id.btn_notifications)).getText().toString());
        click(settings, R.id.btn_notifications);
        click(settings, R.id.btn_mcq_tutorial);
        assertFalse(AppConfig.isNotificationsEnabled());
        assertFalse(AppConfig.isMcqIntroEnabled());
        // A second activity reads the values back, which shows they outlive the first instance and
        // its views.
        SettingsActivity again = start(SettingsActivity.class, new Intent());
        assertEquals("Notifications : Off", ((TextView) again.findViewById(R.id.btn_notifications)).getText().toString());
        assertEquals("MCQ tutorial : Off", ((TextView) again.findViewById(R.id.btn_mcq_tutorial)).getText().toString());
    }

    @Test
    public void aSettingsLinkOpensTheWebViewWithTheConfiguredAddress() {
        // the configuration is fetched from the server when the app starts
        await(() -> AppConfig.getSettings().privacyLink != null);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.btn_privacy);
        Intent web = shadowOf(settings).getNextStartedActivity();
        // The address travels as the "URL" extra: the server's base address followed by the
        // configured privacy path.
        assertEquals(server.url() + "/pages/privacy", web.getStringExtra("URL"));
        WebViewActivity page = start(WebViewActivity.class, web);
        WebView view = page.findViewById(R.id.box_wv);
        assertEquals(server.url() + "/pages/privacy", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void plansAreListedAndAPaymentAttemptIsSavedUnpaid() {
        User user = signIn();
        SubscriptionActivity subscription = start(SubscriptionActivity.class, new Intent());
        // The plans arrive asynchronously from the server, which serves two; the first is for
        // Standard 10 and is unpaid.
        await(() -> subscription.adapter.getItemCount() == 2);
        Subscription plan = subscription.adapter.getItem(0);
        assertEquals("Standard 10", plan.standardName);
        assertEquals(PaymentStatus.UNPAID, plan.paidunpaid);

        // Counting the payments before the click lets the check read the one new record at index
        // before.
        int before = server.payments().size();
        row(subscription.findViewById(R.id.list_subscription), 0).findViewById(R.id.btn_subscription_pay).performClick();
        await(() -> shadowOf(subscription).peekNextStartedActivity() != null);
        Intent payment = shadowOf(subscription).getNextStartedActivity();
        assertEquals(PaytmPGActivity.class.getName(), payment.getComponent().getClassName());
        // PaytmPGActivity here reports TXN_FAILURE unless answerForTest changes it. The record is
        // therefore saved with the FAILED identifier and the signed-in user's id.
        start(PaytmPGActivity.class, payment);
        await(() -> server.payments().size() == before + 1);
        JsonObject saved = server.payments().get(before).getAsJsonObject();
        assertEquals(PaymentStatus.FAILED.getIdentifier(), saved.get("is_paid").getAsString());
        assertEquals(String.valueOf(user.id), saved.get("user_id").getAsString());
        // the list is loaded again and the plan stays unpaid
        await(() -> !subscription.isLoading);
        assertEquals(PaymentStatus.UNPAID, subscription.adapter.getItem(0).paidunpaid);
    }
}
