package app.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solnedex.elearning.support.base.CoreApp;

import f.f.a.c.g.f.d_2;
import f.f.c.g.c_2;
import f.f.c.g.d.j.b1;
import f.f.c.g.d.j.n_2;

import java.util.Date;

public class AppLog {

	/**
	 * Reports only the tag when the exception or its message is null.
	 */
	public static void logException(final boolean disable, final String tag, final Exception exception) {
		log(2, disable, "o", tag + ((exception != null &&
				exception.getMessage() != null) ? exception.getLocalizedMessage() : ""));
	}

	public static void logThrowable(final boolean disable, final String tag, final Throwable throwable) {
		// Unlike logException, a null throwable throws here.
		log(2, disable, "o", tag + throwable.getLocalizedMessage());
	}

	/**
	 * Priorities 1 to 4 map to Debug, Error, Info and Verbose, and any other value maps to Warn;
	 * disable suppresses every level.
	 */
	public static void log(final int priority,
		boolean disable, final String tag, final String logMessage) {
		String tag2 = tag;
		// An empty tag becomes "o", while a null tag throws on equals.
		if (tag2.equals("")) {
			tag2 = "o";
		}
		switch (priority) {
			case 1:
				if (!disable) {
					recordNonFatal(tag2, logMessage, "Debug");
					return;
				}
				return;
			case 2:
				if (!disable) {
					recordNonFatal(tag2, logMessage, "Error");
					return;
				}
				return;
			case 3:
				if (!disable) {
					recordNonFatal(tag2, logMessage, "Info");
					return;
				}
				return;
			case 4:
				if (!disable) {
					recordNonFatal(tag2, logMessage, "Verbose");
					return;
				}
				return;
			default:
				if (!disable) {
					recordNonFatal(tag2, logMessage, "Warn");
					return;
				}
				return;
		}
	}

	/**
	 * Every level is sent as a Crashlytics non-fatal whose message is "level tag message", for
	 * example "Error o AppUtils: onClick: boom".
	 */
	public static void recordNonFatal(final String tag, final String message, final String level) {
		final c_2 crashlytics = c_2.a();
		final Exception exception = new Exception(String.format("%s %s %s", level, tag, message));
		final f.f.c.g.d.j.u crashlyticsCore = crashlytics.a.g;
		final Thread thread = Thread.currentThread();
		final Date date = new Date();
		final f.f.c.g.d.j.h_2 worker = crashlyticsCore.f_4;
		final f.f.c.g.d.j.m_2 task = new f.f.c.g.d.j.m_2(crashlyticsCore, date, exception, thread);
		// The record is queued on the Crashlytics worker, so the caller does not wait for it.
		worker.b(new f.f.c.g.d.j.i_2(worker, task));
	}

	/**
	 * Sets the same user id in Crashlytics and in Analytics.
	 */
	public static void setUserId(final String userid) {
		final c_2 crashlytics = c_2.a();
		final f.f.c.g.d.j.u crashlyticsCore = crashlytics.a.g;
		crashlyticsCore.e.a(userid);

		final b1 userMetadata = crashlyticsCore.e;
		crashlyticsCore.f_4.b(new n_2(crashlyticsCore, userMetadata));

		final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(CoreApp.getInstance());
		// Takes one of the two measurement paths depending on the analytics flag c; either way the
		// id is written once.
		if (analytics.c) {
			final d_2 measurement = analytics.b;
			measurement.c.execute(new f.f.a.c.g.f.h_2(measurement, userid));
			return;
		}
		analytics.a.t().F("app", "_id", userid, true);
	}
}
