/*
 * Runnable that, when run, makes the held MCQ activity submit its current answer.
 */
package app.mcq;

import com.solnedex.elearning.modules.mcq.MCQActivity;

public final class FinishRunnable implements Runnable {
  public final MCQActivity activity;

  @Override
  public final void run() {
    activity.submitAnswer();
  }

  public FinishRunnable(MCQActivity activity) {
    this.activity = activity;
  }
}
