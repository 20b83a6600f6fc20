/*
 * Exercises the app's plumbing under Robolectric through the AppTest base. It covers how
 * ApiCallback routes replies to an ApiResponseListener, including the 403 logout dialog on the
 * dashboard, and how PreferenceStore keeps typed values. It also checks the token and report
 * databases and the data-util repositories for standards, results and user standards. Each test
 * builds its own rows or user and checks the outcome through the public getters.
 */
package com.solnedex.elearning;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.solnedex.elearning.modules.dashboard.DashboardActivity;
import com.solnedex.elearning.support.model.GeneralModel;
import com.solnedex.elearning.support.model.result.Result;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.token.TokenDataUtil;
import com.solnedex.elearning.support.model.user.User;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtil;
import com.solnedex.elearning.support.retrofit.network.WebserviceBuilder.ApiEndpoint;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.ApiCallback;
import app.network.ApiResponseListener;
import app.ui.NetworkType;
import app.ui.PreferenceStore;

public class PlumbingTest extends AppTest {

    /** Records what ApiCallback hands on. */
    static class Recorder implements ApiResponseListener<Object> {
        /**
         * One entry per listener call, in the order the calls arrive: "failure <code> <message>",
         * "error <message>" or "success <endpoint>". This lets a test compare the whole sequence
         * with one list.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Only the last success result is kept here; failures and errors leave it as it was.
         */
        Object result;

        public void onFailure(int code, String message, ApiEndpoint endpoint) {
            calls.add("failure " + code + " " + message);
        }

        public void onError(Throwable e, ApiEndpoint endpoint) {
            calls.add("error " + e.getMessage());
        }

        public void onSuccess(Object result, ApiEndpoint endpoint) {
            calls.add("success " + endpoint);
            this.result = result;
        }
    }

    /**
     * Builds a reply as ApiCallback receives it, with the given code and data and the fixed
     * message "msg". That message is why a failure is recorded as "failure 422 msg".
     */
    static GeneralModel<Object> reply(int code, Object data) {
        GeneralModel<Object> model = new GeneralModel<>();
        model.code = code;
        model.message = "msg";
        model.data = data;
        return model;
    }

    @Test
    public void apiCallbackRoutesARepliesByItsCode() {
        Recorder recorder = new Recorder();
        // Only the listener and the endpoint are set here. The 403 test below passes a
        // DashboardActivity in the last place instead of null.
        ApiCallback callback = new ApiCallback(null, recorder, ApiEndpoint.results, null);
        callback.onNext(reply(200, "payload"));
        assertEquals("payload", recorder.result);
        // When data is null the listener gets the GeneralModel itself rather than null, and
        // assertSame checks this by identity.
        GeneralModel<Object> empty = reply(200, null);
        callback.onNext(empty);
        assertSame("a reply without data is handed on whole", empty, recorder.result);
        // A 422 reaches onFailure with the reply's code and message, and result keeps the earlier
        // model.
        callback.onNext(reply(422, null));
        callback.onError(new IllegalStateException("down"));
        // A value that is not a GeneralModel produces no listener call: five inputs give only the
        // four expected entries.
        callback.onNext("not a reply");
        assertEquals(Arrays.asList("success results", "success results", "failure 422 msg", "error down"), recorder.calls);
    }

    @Test
    public void a403ReplyLogsOutThroughTheDashboardDialog() {
        signIn();
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        Recorder recorder = new Recorder();
        // The 403 calls nothing on the listener, as the empty calls list below shows; a dialog
        // appears on the dashboard instead.
        new ApiCallback(null, recorder, ApiEndpoint.subjects, dashboard).onNext(reply(403, null));
        idle();
        assertTrue(recorder.calls.isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse("the dialog can only be left through its button", org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        // Pressing the positive button is what signs the user out. The logged-in check comes after
        // a second idle() so the click's work has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(UserDataUtil.isLoggedIn());
    }

    @Test
    public void preferencesKeepEachTypeAndRefuseOthers() {
        // The first argument of putValue and getValue is a boolean. A key written under true is
        // not found under false, as the default returned for "s" shows.
        PreferenceStore store = PreferenceStore.getInstance();
        store.putValue(true, "b", true);
        store.putValue(true, "i", 7);
        store.putValue(true, "l", 8L);
        store.putValue(true, "f", 1.5f);
        store.putValue(true, "s", "text");
        // The enum is stored by its name, so it reads back as the String "WIFI" when a String
        // default is given.
        store.putValue(true, "e", NetworkType.WIFI);
        assertEquals(true, store.getValue(true, "b", false));
        assertEquals(Integer.valueOf(7), store.getValue(true, "i", 0));
        assertEquals(Long.valueOf(8L), store.getValue(true, "l", 0L));
        assertEquals(Float.valueOf(1.5f), store.getValue(true, "f", 0f));
        assertEquals("text", store.getValue(true, "s", ""));
        assertEquals("WIFI", store.getValue(true, "e", ""));
        assertEquals("default", store.getValue(false, "s", "default"));
        // Object is none of the kinds PreferenceStore holds, so putValue must throw a
        // RuntimeException; fail() reports it if nothing is thrown.
        try {
            store.putValue(true, "x", new Object());
            fail("a type preferences cannot hold is refused");
        } catch (RuntimeException expected) {
            // refused
        }
    }

    @Test
    public void bothDatabasesOpenAndTheTokenSurvivesAsThePassphrase() throws Exception {
        assertNotNull(app().tokenDatabase);
        assertNotNull(app().reportDatabase);
        // A token already exists from start-up, and reading it twice gives the same string.
        String first = TokenDataUtil.getInstance().getTokenString();
        assertEquals("the token stored at start-up is read back", first, TokenDataUtil.getInstance().getTokenString());
        TokenDataUtil.getInstance().resetToken("abc");
        assertEquals("abc", TokenDataUtil.getInstance().getTokenString());
        // resetToken replaces the stored token rather than adding a row, so the count stays 1.
        assertEquals(1, TokenDataUtil.getInstance().getCount());
    }

    @Test
    public void repositoriesInsertOrUpdateGetAndDelete() {
        Standard standard = new Standard();
        standard.id = 5;
        standard.name = "First";
        // The same id 5 is stored twice, so insertOrUpdate updates the row: the count is 1 and the
        // name is the second one.
        StandardDataUtil.getInstance().insertOrUpdate(standard);
        standard.name = "Second";
        StandardDataUtil.getInstance().insertOrUpdate(standard);
        assertEquals(1, StandardDataUtil.getInstance().getCount());
        assertEquals("Second", StandardDataUtil.getInstance().get(5).name);
        // get accepts the id either as an int or as its String form and finds the same row.
        assertEquals("Second", StandardDataUtil.getInstance().get("5").name);
        StandardDataUtil.getInstance().deleteAll();
        assertEquals(0, StandardDataUtil.getInstance().getCount());
    }

    @Test
    public void unsyncedResultsAreFoundAndSyncedOnesReplaced() {
        // synced leaves isSynced at its default, which the assertions rely on counting as synced;
        // only pending sets it to false.
        Result synced = new Result();
        synced.examId = 1;
        Result pending = new Result();
        pending.examId = 2;
        pending.isSynced = false;
        ResultDataUtil.getInstance().insert(Arrays.asList(synced, pending));
        assertTrue(ResultDataUtil.getInstance().isSyncRemaining());
        assertEquals(2, ResultDataUtil.getInstance().getUnSyncedResults().get(0).examId);
        Result fromServer = new Result();
        fromServer.examId = 3;
        // replaceSynced drops the synced row (exam 1) and stores the server list, while the
        // unsynced exam 2 stays. Exams 1 and 2 go in and exams 2 and 3 come out, so the size is 2.
        ResultDataUtil.getInstance().replaceSynced(new ArrayList<>(Arrays.asList(fromServer)));
        List<Result> all = ResultDataUtil.getInstance().getAll();
        assertEquals(2, all.size());
        assertTrue(all.stream().anyMatch(r -> r.examId == 2));
        assertTrue(all.stream().anyMatch(r -> r.examId == 3));
    }

    @Test
    public void aUsersStandardsAreReadThroughUserStandard() {
        User user = new User();
        user.id = 4;
        UserDataUtil.setUser(user);
        Standard mine = new Standard();
        mine.id = 1;
        mine.name = "Mine";
        Standard other = new Standard();
        other.id = 2;
        // other is stored with no link to the user. mine is never inserted directly, so it reaches
        // the standards only through replaceWithUser.
        StandardDataUtil.getInstance().insert(other);
        UserStandardDataUtil.getInstance().replaceWithUser(user, Arrays.asList(mine));
        // The lookup through user standards returns only mine for user 4, and the direct lookup by
        // id 4 agrees.
        List<Standard> standards = StandardDataUtil.getInstance().getAllViaUser();
        assertEquals(1, standards.size());
        assertEquals("Mine", standards.get(0).name);
        assertEquals(1, StandardDataUtil.getInstance().getAllViaUserIdDirect(4).size());
    }
}
