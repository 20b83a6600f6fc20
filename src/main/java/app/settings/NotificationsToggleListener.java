/*
 * On each tap, reads the notifications setting from AppConfig, stores the opposite under
 * "NOTIFICATIONS" in PreferenceStore, and relabels the activity's notificationsButton. The label
 * reads AppConfig again after the write, so it is correct only if AppConfig already reflects the
 * stored value.
 */
package app.settings;

import android.view.View;

import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.settings.SettingsActivity;

import app.ui.AppConfig;
import app.ui.PreferenceStore;
import app.ui.AppHelpers;

public final class NotificationsToggleListener implements View.OnClickListener {
  public final SettingsActivity settingsActivity;

  public NotificationsToggleListener(SettingsActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void onClick(View v) {
    boolean enabled = !AppConfig.isNotificationsEnabled();
    PreferenceStore.getInstance().putValue(false, "NOTIFICATIONS", enabled);
    settingsActivity.notificationsButton.setText(String.format("%s : %s",
        AppHelpers.getString(R.string.notifications),
        AppHelpers.getString(AppConfig.isNotificationsEnabled() ? R.string.on : R.string.off)));
  }
}
