/*
 * Dialog button listener that logs the user out through AppUtils.logoutUser with the stored
 * context, intent and finish flag, whichever button was pressed.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.concurrent.ExecutionException;

public final class IntentLaunchClickListener implements DialogInterface.OnClickListener {

	public final Context context;
	public final Intent intent;
	public final boolean finishAfter;

	public IntentLaunchClickListener(final Context context, final Intent intent, final boolean finishAfter) {
		this.context = context;
		this.intent = intent;
		this.finishAfter = finishAfter;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// logoutUser may throw ExecutionException or InterruptedException; either one is recorded
		// as an Error-level non-fatal under this tag and does not escape the click handler.
		try {
			AppUtils.logoutUser(this.context, this.intent, this.finishAfter);
		} catch (final ExecutionException | InterruptedException exception) {
			AppLog.logException(false, "AppUtils: onClick: ", exception);
		}
	}
}
