/*
 * Background Worker that runs AppUtils.checkSession with the application context, a fresh
 * CompositeDisposable, startSession as the callback and WorkErrorHandler.INSTANCE as the error
 * handler.
 */
package com.solnedex.elearning.support.utils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.WorkErrorHandler;

import java.util.concurrent.ExecutionException;

public class SessionWorker extends Worker {

    public SessionWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            AppUtils.checkSession(getApplicationContext(), new io.reactivex.disposables.CompositeDisposable(), this::startSession, WorkErrorHandler.INSTANCE);
        } catch (ExecutionException | InterruptedException e) {
            // An ExecutionException or InterruptedException from checkSession is only logged here,
            // not rethrown.
            AppLog.logException(false, "SessionWorker.java: doWork: ", e);
        }
        // Success is returned in every case, including after a logged exception, so WorkManager
        // does not retry this run.
        return ListenableWorker.Result.success();
    }

    public void startSession() {
        // Calls AppUtils.handleLogout with the application context, null as the second argument
        // and the flags false, false, true.
        AppUtils.handleLogout(getApplicationContext(), null, false, false, true);
    }
}
