/*
 * Follows the launch path under Robolectric. On a first launch the splash shows a permission
 * dialog that leads to the banner, whose skip button leads to the dashboard. The splash moves on
 * only once, and not at all after it is destroyed. A signed-out dashboard sends the visitor to
 * LoginActivity and keeps running when the server refuses the status check.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.modules.other.BannerActivity;
import com.solnedex.elearning.modules.other.SplashActivity;
import com.solnedex.elearning.modules.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.AppConfig;
import app.ui.PreferenceStore;

public class StartupTest extends AppTest {

    @Test
    public void launchGoesThroughSplashAndBannerToTheDashboard() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Advancing the main looper by three seconds runs the splash's delayed step, which on a
        // first launch shows the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("first-launch permission dialog", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent banner = nextStarted();
        assertEquals(BannerActivity.class.getName(), banner.getComponent().getClassName());
        // Accepting the dialog both starts the banner and finishes the splash.
        assertTrue(splash.isFinishing());

        BannerActivity bannerActivity = start(BannerActivity.class, banner);
        bannerActivity.findViewById(R.id.btn_skip).performClick();
        idle();
        Intent dashboard = nextStarted();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // configuration fetched from the server at start-up
        await(() -> AppConfig.getSettings().aboutUs != null);
        assertTrue(AppConfig.getSettings().aboutUs.endsWith("/pages/about"));
    }

    @Test
    public void theSplashMovesOnOnceAndNotAfterTheUserLeft() {
        // With the permission flag already set, the splash does not stop at the dialog, so only
        // the activity's lifecycle decides whether it moves on.
        PreferenceStore.getInstance().putValue(false, "INITIAL_PERMISSIONS", true);
        // The activity is destroyed before its delay ends, so nothing may start once the delay
        // passes.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("the user left during the delay", nextStarted());

        SplashActivity splash = start(SplashActivity.class, new Intent());
        // the ad flow calls back a second time
        splash.onDelayElapsed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(BannerActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void dashboardSendsAVisitorToSignInAndSurvivesTheRefusedStatusCheck() {
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // No user is signed in, so the dashboard first sends the visitor to LoginActivity.
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the status check is refused with HTTP 403: logged, nothing stored, the app goes on
        int before = server.statusChecks.get();
        DashboardActivity again = start(DashboardActivity.class, new Intent());
        // A rising server counter shows the check was made, and the extra second lets its reply be
        // handled.
        await(() -> server.statusChecks.get() > before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // CHECKER stays unset after the refused reply, and the dashboard is not finishing.
        assertNull(PreferenceStore.getInstance().getValue(true, "CHECKER", null));
        assertFalse(again.isFinishing());
    }
}
