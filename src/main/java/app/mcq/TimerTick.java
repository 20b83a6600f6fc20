/*
 * Runnable posted once per timer tick: it advances the tick count stored on the countdown task,
 * redraws the timer wheel, and submits the answer when the limit is reached.
 */
package app.mcq;

import com.solnedex.elearning.modules.mcq.MCQActivity;

public final class TimerTick implements Runnable {
  public final CountdownTask task;

  @Override
  public final void run() {
    int degrees = ++task.ticks * 360;
    MCQActivity activity = task.activity;
    // With a limit of 30, tick 15 gives 5400 / 30 = 180, so the value passed on runs from 0 to
    // 360, truncated by integer division.
    int percentage = degrees / activity.timeLimit;
    activity.timerWheel.setPercentage(percentage);
    activity.timerWheel.setStepCountText(String.valueOf(activity.timeLimit - task.ticks));
    if (task.ticks == task.activity.timeLimit) {
      task.activity.setTimeUp(true);
      task.activity.submitAnswer();
    }
  }

  public TimerTick(CountdownTask task) {
    this.task = task;
  }
}
