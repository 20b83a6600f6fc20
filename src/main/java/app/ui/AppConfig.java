package app.ui;

import android.util.Patterns;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solnedex.elearning.support.model.Configs;

import java.io.File;

/**
 * App-wide settings read from preferences: offline mode and storage, the server configuration
 * stored by ConfigCallback, the user's switches, and input validation.
 */
public final class AppConfig {

    /**
     * The configuration JSON as stored when AppConfig was first used.
     */
    public static String configText = PreferenceStore.getInstance().getValue(true, "CONFIG", "{}");

    /**
     * The configuration the server last sent; an empty one before any has arrived.
     */
    public static Configs getSettings() {
        // Read fresh each time, unlike configText. Gson returns null for an empty stored string,
        // which gives an empty Configs.
        Configs configs = new Gson().fromJson(PreferenceStore.getInstance().getValue(true, "CONFIG", "{}"), Configs.class);
        return configs != null ? configs : new Configs();
    }

    public static boolean isOfflineMode() {
        return PreferenceStore.getInstance().getValue(false, "OFFLINE_MODE", false);
    }

    public static void setOfflineMode(boolean offline) {
        PreferenceStore.getInstance().putValue(false, "OFFLINE_MODE", offline);
    }

    /**
     * The folder offline content is kept in (CONTENT_PATH, set at sign-in).
     */
    public static String getStorageDir() {
        // An empty string until sign-in stores a folder.
        return PreferenceStore.getInstance().getValue(false, "CONTENT_PATH", "");
    }

    /**
     * The prefix of offline content files.
     */
    public static String getBasePath() {
        // For example, /storage/x becomes /storage/x/, ready for a file name to be appended.
        return getStorageDir() + File.separator;
    }

    /**
     * The directory itself when it exists or can be made and can be written, else null.
     */
    public static File getWritableDir(File directory) {
        if (directory == null) return null;
        // A directory that is missing and cannot be created gives null.
        if (!directory.exists() && !directory.mkdirs()) return null;
        // An existing directory that cannot be written also gives null.
        return directory.canWrite() ? directory : null;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Ten digits.
     */
    public static boolean isValidPhone(String phone) {
        // Exactly ten ASCII digits. Spaces, dashes and a leading + fail.
        return phone != null && phone.matches("\\d{10}");
    }

    /**
     * Six characters or more.
     */
    public static boolean isValidPassword(String password) {
        // Length counts UTF-16 chars, so "abcdef" passes and "abcde" fails.
        return password != null && password.length() >= 6;
    }

    public static boolean isNotificationsEnabled() {
        // Defaults to on when the user never changed the switch.
        return PreferenceStore.getInstance().getValue(false, "NOTIFICATIONS", true);
    }

    /**
     * Whether the MCQ tutorial is shown before a test.
     */
    public static boolean isMcqIntroEnabled() {
        return PreferenceStore.getInstance().getValue(true, "MCQ_INTRO", true);
    }

    public static void setTokenServerStatus(boolean sent) {
        PreferenceStore.getInstance().putValue(false, "TokenServerStatus", sent);
    }

    public static void setSyncPending(boolean pending) {
        PreferenceStore.getInstance().putValue(false, "SYNC_PENDING", pending);
    }

    /**
     * Token upload is on unless the user turned notifications off.
     */
    public static boolean isFcmEnabled() {
        // Mirrors the notifications switch, so turning notifications off also stops token upload.
        return isNotificationsEnabled();
    }

    /**
     * Off only when the status check stored false.
     */
    public static boolean isCrashReportingEnabled() {
        // Defaults to true when nothing has been stored.
        return PreferenceStore.getInstance().getValue(true, "CHECKER", true);
    }

    public static RequestManager requestManagerFor(android.view.View view) {
        return Glide.with(view);
    }
}
