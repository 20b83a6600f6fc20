/*
 * Drives the sign-in, sign-up, password and profile screens and the logout paths under Robolectric
 * through the AppTest helpers. Each test checks both the screen and the outcome: the local user
 * and result tables, WorkManager, and the test server reached through post and server. The
 * password-reset and profile tests change server data that the other tests sign in with. They
 * finish by posting the old password, name and school back, so the tests do not depend on each
 * other's order.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.gson.JsonObject;
import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.modules.profile.ProfileActivity;
import com.solnedex.elearning.modules.user.ForgotPasswordActivity;
import com.solnedex.elearning.modules.user.LoginActivity;
import com.solnedex.elearning.modules.user.ResetPasswordActivity;
import com.solnedex.elearning.modules.user.SignUpActivity;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.utils.SessionWorker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.ui.AppConfig;

public class AccountTest extends AppTest {

    @Test
    public void signInWithGoodCredentialsStoresTheUserAndSchedulesTheSession() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.ed_login_email, "student@example.com");
        type(login, R.id.ed_login_password, "secret123");
        click(login, R.id.btn_login);
        // Sign-in completes asynchronously, so the test waits until the activity finishes before
        // reading its result and the stored user.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Asha Student", UserDataUtil.getUser().name);
        assertNotNull(UserDataUtil.getUser().apiToken);
        // Exactly one entry under the unique name shows the session work was scheduled once.
        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("SessionWorker").get();
        assertEquals(1, work.size());
    }

    @Test
    public void grantedStoragePermissionSetsTheOfflineContentPath() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks the first external cache directory as mounted before the activity starts, so the
        // storage path it sets can be compared with that directory.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(app().getExternalCacheDirs()[0], android.os.Environment.MEDIA_MOUNTED);
        start(LoginActivity.class, new Intent());
        assertEquals(app().getExternalCacheDirs()[0].getAbsolutePath(), AppConfig.getStorageDir());
        assertTrue(AppConfig.isOfflineMode());
    }

    @Test
    public void refusedStoragePermissionIsExplainedAndAskedAgain() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Starting the activity already requested the storage permission, and this captures that
        // request.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Delivers a denial directly, as if the user refused in the system dialog.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog explained = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(explained.getWindow().getDecorView(), login.getString(R.string.permission_message)));
        explained.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // then a snackbar offers to ask again
        login.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        // A different request object shows the snackbar action asked for the permission again.
        assertNotSame(asked, shadowOf(login).getLastRequestedPermission());
        // Without a grant, no storage directory is set.
        assertEquals("", AppConfig.getStorageDir());
    }

    @Test
    public void signInWithAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.ed_login_email, "student@example.com");
        type(login, R.id.ed_login_password, "wrong");
        click(login, R.id.btn_login);
        // Waits for the server's own error text to appear. The screen stays open and nobody is
        // logged in.
        await(() -> shows(login, "Invalid email or password"));
        assertFalse(login.isFinishing());
        assertFalse(UserDataUtil.isLoggedIn());
    }

    @Test
    public void signUpRefusesAnEmptyFieldThenRegisters() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.txt_login_sign_up);
        Intent signUpIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        SignUpActivity signUp = start(SignUpActivity.class, signUpIntent);
        type(signUp, R.id.ed_sign_up_email, "new@example.com");
        click(signUp, R.id.btn_sign_up);
        // With only the email filled in, the form shows the name warning and isLoading stays
        // false.
        assertTrue(shows(signUp, signUp.getString(R.string.warning_name_empty)));
        assertFalse(signUp.isLoading);

        type(signUp, R.id.ed_sign_up_name, "Nila");
        type(signUp, R.id.ed_sign_up_password, "pass1234");
        type(signUp, R.id.ed_sign_up_conf_password, "pass1234");
        type(signUp, R.id.ed_sign_up_phone, "9000000001");
        type(signUp, R.id.ed_sign_up_address, "3 Lake View");
        click(signUp, R.id.btn_sign_up);
        await(signUp::isFinishing);
        assertEquals("Nila", UserDataUtil.getUser().name);
        // the sign-in screen hands the new account's RESULT_OK on to the dashboard
        shadowOf(login).receiveResult(signUpIntent, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        // The sign-in activity finishes with RESULT_OK after the sign-up result reaches it.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Signing in with a raw form post proves the server stored the new account. "@" is sent as
        // "%40".
        assertEquals(200, post("login", "email=new%40example.com&password=pass1234").get("code").getAsInt());
    }

    @Test
    public void forgotPasswordAsksTheServerForAResetLink() {
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, new Intent());
        type(forgot, R.id.ed_forgot_pass_email, "student@example.com");
        click(forgot, R.id.btn_forgot_pass);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The server recorded a reset token for this email before the confirmation dialog
        // appeared.
        assertNotNull(server.resetTokenFor("student@example.com"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void resetPasswordTakesTheTokenFromTheLink() {
        post("forgot_password", "email=student%40example.com");
        String token = server.resetTokenFor("student@example.com");
        // The token is the last path segment of the link the activity is opened with.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://lms.example/reset-password/" + token));
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, link);
        assertEquals(token, reset.rememberToken);
        type(reset, R.id.ed_reset_pass, "changed123");
        click(reset, R.id.btn_reset_pass);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A successful sign-in with the new password shows the reset reached the server.
        assertEquals(200, post("login", "email=student%40example.com&password=changed123").get("code").getAsInt());
        // Gets a fresh token and sets the password back to secret123, which the other tests use to
        // sign in.
        post("forgot_password", "email=student%40example.com");
        post("reset_password", "remember_token=" + server.resetTokenFor("student@example.com") + "&new_password=secret123");
    }

    @Test
    public void profileIsSavedOnTheServerAndLocally() {
        signIn();
        ProfileActivity profile = start(ProfileActivity.class, new Intent());
        type(profile, R.id.ed_profile_name, "Asha S");
        type(profile, R.id.ed_profile_school, "Hill School");
        click(profile, R.id.btn_profile_save);
        // Waits on the local user, since saving goes through the server first.
        await(() -> "Asha S".equals(UserDataUtil.getUser().name));
        assertEquals("Hill School", UserDataUtil.getUser().school);
        // A fresh sign-in shows the server kept the new name, not just the local table.
        JsonObject again = post("login", "email=student%40example.com&password=secret123").getAsJsonObject("data");
        assertEquals("Asha S", again.get("name").getAsString());
        // Puts back the name the sign-in test expects and a school, reusing the fresh api_token.
        post("update_profile", "user_id=1&api_token=" + again.get("api_token").getAsString() + "&name=Asha+Student&school=City+School");
    }

    @Test
    public void logoutWipesTheLocalTablesAndGoesBackToTheDashboard() {
        signIn();
        AppConfig.setOfflineMode(true);
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        // Waits until the standards table has rows, so the zero count after logout shows logout
        // emptied it.
        await(() -> StandardDataUtil.getInstance().getCount() > 0);
        dashboard.navigationView.setSelectedItemId(R.id.nav_more);
        idle();
        click(dashboard, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserDataUtil.isLoggedIn());
        assertEquals(0, StandardDataUtil.getInstance().getCount());
        // After logout the app starts the dashboard again.
        assertEquals(DashboardActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutWithUnsyncedResultsWarnsFirst() {
        signIn();
        Result result = new Result();
        result.examId = 1;
        // An unsynced result is what makes logout show the sync warning.
        result.isSynced = false;
        ResultDataUtil.getInstance().insert(result);
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        dashboard.navigationView.setSelectedItemId(R.id.nav_more);
        idle();
        click(dashboard, R.id.btn_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(warning.getWindow().getDecorView(), dashboard.getString(R.string.warning_sync_dialog_title)));
        // The user stays logged in while the warning is shown.
        assertTrue(UserDataUtil.isLoggedIn());
        // The negative button logs out anyway and drops the unsynced result, leaving the result
        // table empty.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(UserDataUtil.isLoggedIn());
        assertEquals(0, ResultDataUtil.getInstance().getCount());
    }

    @Test
    public void sessionWorkerSyncsResultsThenLogsOut() {
        User user = signIn();
        // Counts the server's results first, so the check below can expect exactly one more.
        int before = server.resultsOf(user.id).size();
        Result result = new Result();
        result.examId = 1;
        result.studentAnswers = "2,1,4";
        result.totalMarks = 12;
        result.obtainedMarks = 12;
        result.isSynced = false;
        ResultDataUtil.getInstance().insert(result);
        AppConfig.setOfflineMode(true);
        // Builds the worker parameters by hand so doWork can be called directly, without
        // WorkManager scheduling it.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        new SessionWorker(app(), parameters).doWork();
        await(() -> !UserDataUtil.isLoggedIn());
        // The unsynced result reached the server before logout, and the local result table was
        // emptied.
        assertEquals(before + 1, server.resultsOf(user.id).size());
        assertEquals(0, ResultDataUtil.getInstance().getCount());
    }
}
