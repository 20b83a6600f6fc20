package app.mcq;

import com.solnedex.elearning.modules.mcq.MCQActivity;

/**
 * Runnable that submits the current answer on the given activity.
 */
public final class FinishRunnable implements Runnable {
  public final MCQActivity activity;

  @Override
  public final void run() {
    MCQActivity activity = this.activity;
    int noValue = MCQActivity.NO_VALUE;
    // The two locals above are never read; the submit is the only effect.
    activity.submitAnswer();
  }

  public FinishRunnable(MCQActivity activity) {
    this.activity = activity;
  }
}
