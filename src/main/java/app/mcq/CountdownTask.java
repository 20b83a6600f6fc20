package app.mcq;

import com.solnedex.elearning.modules.mcq.MCQActivity;

import java.util.TimerTask;

/**
 * Timer task that counts ticks and updates the MCQ countdown on the UI thread.
 */
public class CountdownTask extends TimerTask {
  public int ticks = 0;
  public final MCQActivity activity;

  public CountdownTask(MCQActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.runOnUiThread(new TimerTick(this));
  }
}
