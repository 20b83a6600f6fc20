/*
 * Sends app log lines to Firebase Crashlytics as non-fatal exceptions instead of logcat, and sets
 * the user id for Crashlytics and Analytics. Every log call ends in log, which turns a numeric
 * priority into a level label and skips reporting when disable is true.
 */
package app.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solnedex.elearning.support.base.CoreApp;

public class AppLog {

	public static void logException(final boolean disable, final String tag, final Exception exception) {
		// The localized message is appended only when getMessage() is non-null; a null exception
		// appends nothing.
		log(2, disable, "o", tag + ((exception != null &&
				exception.getMessage() != null) ? exception.getLocalizedMessage() : ""));
	}

	public static void logThrowable(final boolean disable, final String tag, final Throwable throwable) {
		// throwable must be non-null, and a null localized message appends the text null.
		log(2, disable, "o", tag + throwable.getLocalizedMessage());
	}

	public static void log(final int priority,
		boolean disable, final String tag, final String logMessage) {
		String logTag = tag;
		// tag must be non-null; an empty tag is replaced by o.
		if (logTag.equals("")) {
			logTag = "o";
		}
		// 1 maps to Debug, 2 to Error, 3 to Info, 4 to Verbose and any other value to Warn; for
		// example, priority 7 with disable false is recorded as Warn.
		switch (priority) {
			case 1:
				if (!disable) {
					recordNonFatal(logTag, logMessage, "Debug");
					return;
				}
				return;
			case 2:
				if (!disable) {
					recordNonFatal(logTag, logMessage, "Error");
					return;
				}
				return;
			case 3:
				if (!disable) {
					recordNonFatal(logTag, logMessage, "Info");
					return;
				}
				return;
			case 4:
				if (!disable) {
					recordNonFatal(logTag, logMessage, "Verbose");
					return;
				}
				return;
			default:
				if (!disable) {
					recordNonFatal(logTag, logMessage, "Warn");
					return;
				}
				return;
		}
	}

	public static void recordNonFatal(final String tag, final String message, final String level) {
		// The exception message is the level, tag and message joined by spaces, for example Error
		// o followed by the text.
		final Exception exception = new Exception(String.format("%s %s %s", level, tag, message));
		FirebaseCrashlytics.getInstance().recordException(exception);
	}

	public static void setUserId(final String userid) {
		FirebaseCrashlytics.getInstance().setUserId(userid);
		FirebaseAnalytics.getInstance(CoreApp.getInstance()).setUserId(userid);
	}
}
