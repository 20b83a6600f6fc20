package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.work.impl.WorkManagerInitializer;

import com.solnedex.elearning.modules.other.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.time.Duration;

/**
 * Runs the app with Robolectric as its host, against the server replacement it starts: from the
 * launcher activity through the splash (its first-launch dialog answered) and the banner to the
 * dashboard, printing each screen it reaches. Start it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    private static StubServer server;

    /** The server is up before Robolectric creates the application, whose start asks it for the configuration. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(URI.create(System.getProperty("elearning.server")).getPort());
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity screen = show(launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Screen: first-launch permission dialog, answered");
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (!screen.getClass().getSimpleName().equals("DashboardActivity")) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // the banner moves on when its progress ends
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) break;
            screen = show(next);
        }
        System.out.println("Reached: " + screen.getClass().getSimpleName());
        System.out.println("Configuration stored: " + app.ui.PreferenceStore.getInstance().getValue(true, "CONFIG", "{}"));
        Intent gate = shadowOf(screen).getNextStartedActivity();
        if (gate != null) {
            System.out.println("It asks a visitor to sign in first: " + gate.getComponent().getShortClassName());
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + type.getSimpleName());
        return activity;
    }
}
