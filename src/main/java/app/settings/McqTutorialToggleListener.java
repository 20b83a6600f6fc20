/*
 * On each tap, reads whether the MCQ intro is enabled from AppConfig, stores the opposite under
 * "MCQ_INTRO" in PreferenceStore, and relabels the activity's mcqTutorialButton as on or off. The
 * label comes from the local value just stored, not from reading it back.
 */
package app.settings;

import android.view.View;

import com.solnedex.elearning.R;
import com.solnedex.elearning.modules.settings.SettingsActivity;

import app.ui.AppConfig;
import app.ui.PreferenceStore;
import app.ui.AppHelpers;

public final class McqTutorialToggleListener implements View.OnClickListener {
  public final SettingsActivity settingsActivity;

  public McqTutorialToggleListener(SettingsActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void onClick(View v) {
    boolean enabled = !AppConfig.isMcqIntroEnabled();
    PreferenceStore.getInstance().putValue(true, "MCQ_INTRO", enabled);
    settingsActivity.mcqTutorialButton.setText(String.format("%s : %s",
        AppHelpers.getString(R.string.show_mcq_tutorial), AppHelpers.getString(enabled ? R.string.on : R.string.off)));
  }
}
