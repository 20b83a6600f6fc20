/*
 * Application subclass that, at process start, publishes itself as a static singleton and builds
 * two Room databases, both of which allow main-thread queries and drop their data when no
 * migration path exists. The token database is plain, while the report database is encrypted with
 * SQLCipher using a passphrase from TokenDataUtil. It then requests the remote configuration when
 * a network is available and tags crash reports with a reporting id. onTerminate closes whichever
 * database is still open.
 */
package com.solnedex.elearning.support.base;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solnedex.elearning.R;
import com.solnedex.elearning.support.model.token.TokenDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder;
import com.solnedex.elearning.support.room.ReportDatabase;
import com.solnedex.elearning.support.room.TokenDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import f.h.a.b0.a;
import f.h.a.b0.b;
import app.ui.AppHelpers;

import app.base.core.ConfigCallback;
import app.db.DatabaseCreateCallback;
import app.db.DatabaseOpenCallback;
import app.db.EmptyMigration;
import app.db.NoOpDatabaseHook;
import app.db.ResultTableMigration;
import app.db.UserTableMigration;
import app.network.ApiClient;
import app.ui.AppConfig;
import app.ui.AppLog;
import app.ui.AppUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public class CoreApp extends Application {

    /**
     * Assigned in onCreate and null before it runs.
     */
    public static CoreApp instance;

    public TokenDatabase tokenDatabase;
    public ReportDatabase reportDatabase;

    public static synchronized CoreApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the database builders below use getInstance() as their Context.
        instance = this;

        final RoomDatabase.Builder<TokenDatabase> tokenBuilder = Room.databaseBuilder(getInstance(), TokenDatabase.class, "firebase_in_app");
        // Without this, Room throws on queries made from the main thread.
        tokenBuilder.allowMainThreadQueries();
        tokenBuilder.addMigrations(new EmptyMigration(1, 2));
        // Version 1 to 2 uses the migration above; any other version change drops and recreates
        // the database instead of failing.
        tokenBuilder.fallbackToDestructiveMigration();
        tokenBuilder.addCallback(new DatabaseCreateCallback());
        tokenDatabase = tokenBuilder.build();

        final RoomDatabase.Builder<ReportDatabase> builder = Room.databaseBuilder(getInstance(), ReportDatabase.class, "ReportData");
        final String passPhrase = TokenDataUtil.getInstance().getTokenString();
        // The key bytes are taken before resetToken runs, so the factory uses the passphrase read
        // here.
        final byte[] passphraseBytes = SQLiteDatabase.getBytes(passPhrase.toCharArray());

        // A failure while resetting the token is only logged; startup goes on and the database
        // still opens with the bytes above.
        try {
            TokenDataUtil.getInstance().resetToken(passPhrase);
        } catch (ExecutionException | InterruptedException | NullPointerException e) {
            AppLog.logException(false, "RoomDBUtil: getFactory: ", e);
        }

        // false keeps SupportFactory from wiping the passphrase bytes after first use, so the
        // database can be opened again with them.
        SupportFactory factory = new SupportFactory(passphraseBytes, new NoOpDatabaseHook(), false);

        builder.openHelperFactory(factory);
        builder.allowMainThreadQueries();
        // Migrations 1 to 2 and 2 to 3 chain, so a version-1 database runs through both; other
        // gaps fall back to destruction.
        builder.addMigrations(new UserTableMigration(1, 2), new ResultTableMigration(2, 3));
        builder.fallbackToDestructiveMigration();
        builder.addCallback(new DatabaseOpenCallback());
        reportDatabase = builder.build();

        b configuration = new b();

        a updateListener = new a();

        if (TimeUnit.DAYS != null) {
            configuration.a = 15;
            configuration.b = TimeUnit.DAYS;
            configuration.c = R.mipmap.ic_launcher;
            configuration.d = R.drawable.ic_small_icon;
        }

        f.h.a.o_2 updateChecker = new f.h.a.o_2("https://app-updates.example/admin/updater",
                updateListener,
                configuration
        );
        updateChecker.b(this, null);

        // Requests the app configuration from the server
        if (AppHelpers.isNetworkConnected(null)) {
            // The reply is handed to ConfigCallback; nothing is requested while offline.
            AppHelpers.subscribeCall(this, ApiClient.getRetrofit().create(WebserviceBuilder.class).getConfig(), new io.reactivex.disposables.CompositeDisposable(),
                    WebserviceBuilder.ApiEndpoint.config, new ConfigCallback(this));
        }

        // Reading the field initialises AppConfig
        String configText = AppConfig.configText;
        // Crash reports from this install carry the id from AppUtils.getReportingId.
        FirebaseCrashlytics.getInstance().setUserId(AppUtils.getReportingId());
    }

    @Override
    public void onTerminate() {
        RoomDatabase reportDb = getInstance().reportDatabase;
        RoomDatabase tokenDb = getInstance().tokenDatabase;
        // Only databases that exist and are still open are closed.
        if (reportDb != null) if (reportDb.isOpen()) reportDb.close();
        if (tokenDb != null) if (tokenDb.isOpen()) tokenDb.close();
        super.onTerminate();
    }
}
