package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnedex.elearning.support.base.CoreApp;

/**
 * Singleton class to use shared preference across application
 */
public class PreferenceStore {
    /**
     * "PREFERENCES" survives logout, and "USER_DETAILS" is wiped by logoutAndRedirect.
     */
    public SharedPreferences defaultPrefs;
    public SharedPreferences userPrefs;
    public static PreferenceStore instance;

    public PreferenceStore() {
        // Each construction replaces the singleton, so only getInstance should create one.
        instance = this;
        defaultPrefs = CoreApp
                .getInstance()
                .getSharedPreferences(
                        "PREFERENCES",
                        Context.MODE_PRIVATE
                );
        userPrefs = CoreApp
                .getInstance()
                .getSharedPreferences(
                        "USER_DETAILS",
                        Context.MODE_PRIVATE
                );
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /**
     * Returns preference for default prefs if isDefault is true or for user prefs
     *
     * @param isDefault  when true fetch default preference
     * @param valueFor   preference key
     * @param defaultval value to return if preference doesn't found
     * @return preference value for $valueFor or $defaultval if preference not found
     */
    public <T> T getValue(boolean isDefault, String valueFor, T defaultval) {
        SharedPreferences preferences = isDefault ? defaultPrefs : userPrefs;
        Object value = preferences.getAll().get(valueFor);
        // The cast is unchecked, so a stored type different from T fails only where the value is
        // used.
        return value != null ? (T) value : defaultval;
    }

    /**
     * Saves $saveValue for preference $valueFor in app default preference or in user preference on $isDefault
     *
     * @param isDefault default or user preference mode
     * @param valueFor  preference key
     * @param saveValue preference value to store
     */
    public void putValue(boolean isDefault, String valueFor, Object saveValue) {
        SharedPreferences preferences = isDefault ? defaultPrefs : userPrefs;
        SharedPreferences.Editor editor = preferences.edit();

        // Enums are stored by toString, so getValue returns them as String.
        if (saveValue instanceof Boolean)
            editor.putBoolean(valueFor, (Boolean) saveValue);
        else if (saveValue instanceof Integer)
            editor.putInt(valueFor, (Integer) saveValue);
        else if (saveValue instanceof Float)
            editor.putFloat(valueFor, (Float) saveValue);
        else if (saveValue instanceof Long)
            editor.putLong(valueFor, (Long) saveValue);
        else if (saveValue instanceof String)
            editor.putString(valueFor, (String) saveValue);
        else if (saveValue instanceof Enum)
            editor.putString(valueFor, saveValue.toString());
        else if (saveValue != null)
            throw new RuntimeException("Attempting to save non-supported preference");

        // A null value writes nothing but still applies, and apply writes asynchronously.
        editor.apply();
    }

}
