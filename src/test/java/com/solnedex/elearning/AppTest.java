package com.solnedex.elearning;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import app.network.ApiClient;
import app.ui.PreferenceStore;
import app.player.PlaybackHelper;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server replacement, started once for the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Started during class initialisation and shared by every test in the JVM, so server state
     * such as saved results carries over between tests. A failed start fails class initialisation,
     * and with it every test.
     */
    public static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            // the build points the app at this address (elearning.server), before the app starts
            StubServer stub = new StubServer(java.net.URI.create(System.getProperty("elearning.server")).getPort());
            stub.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run until the condition holds, for up to ten seconds. */
    public static void await(Callable<Boolean> condition) {
        // The deadline is wall-clock time, not looper time. Each pass runs the main looper, checks
        // the condition, then sleeps 20 ms so background threads can progress, which gives about
        // 500 passes.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition, or an interrupt, fails the test at once rather
            // than being retried.
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the demo account in through the server, as LoginActivity stores it. */
    public static User signIn() {
        User user = new com.google.gson.Gson().fromJson(
                post("login", "email=student%40example.com&password=secret123").getAsJsonObject("data"), User.class);
        UserDataUtil.setUser(user);
        // Called after the user is stored.
        ApiClient.reset();
        return user;
    }

    /** A request straight to the server replacement, as a client other than the app. */
    public static com.google.gson.JsonObject post(String endpoint, String form) {
        try {
            // setDoOutput makes this a POST. The caller must percent-encode the form, as "%40" for
            // '@'. An error status makes getInputStream throw, which fails the test.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/admin/api/" + endpoint).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new com.google.gson.JsonParser().parse(new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. The idle then runs whatever
        // those posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so callers take started activities in order.
        return shadowOf(CoreApp.getInstance()).getNextStartedActivity();
    }

    public static CoreApp app() {
        return CoreApp.getInstance();
    }

    /**
     * On a phone the system creates the content providers of the merged manifest (WorkManager's
     * initializer among them); Robolectric leaves that to the test.
     */
    @Before
    public void createProviders() {
        // Runs before every test, because resetStatics clears WorkManager's instances after each
        // one.
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
    }

    /** The app keeps singletons in static fields; each test starts a new app, so they are reset. */
    @After
    public void resetStatics() throws Exception {
        PlaybackHelper.getInstance().releasePlayer();
        PreferenceStore.instance = null;
        ApiClient.reset();
        // Clears WorkManager's static instances so the next test's initializer builds a new one
        // for its new app. If either field is renamed, getDeclaredField throws and every test
        // fails here.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Whether a text view in the activity's window shows the text (a snackbar's, for one). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(android.view.View view, String text) {
        // Searches depth first and matches substrings. Visibility is not checked, so hidden text
        // views count.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void type(Activity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The laid-out view of a list's row. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A 0 size is an UNSPECIFIED measure spec. Laying out in a 1080 by 4000 box binds only the
        // rows that fit; a position past them has no view holder and throws a
        // NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }
}
