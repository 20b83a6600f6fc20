/*
 * Keeps one stored token string in the "token" table and hands it out as a passphrase.
 * getTokenString reads the first row on the executor and falls back to AppUtils.randomToken when
 * there is no row, its token is empty, or the read fails. That fallback is returned but never
 * written back to the table. resetToken clears the table before inserting, so one row is left. The
 * DAO is fetched from the app's token database on each call.
 */
package com.solnedex.elearning.support.model.token;

import android.text.TextUtils;

import com.solnedex.elearning.support.base.CoreApp;

import app.db.BaseDao;
import app.db.BaseRepository;
import app.ui.AppLog;
import app.ui.AppUtils;
import app.ui.AppHelpers;

import java.util.concurrent.ExecutionException;

public class TokenDataUtil extends BaseRepository<Token, TokenDataUtil.Dao> {

    public static TokenDataUtil tokenDataUtil;


    public static TokenDataUtil getInstance() {
        if (tokenDataUtil == null) {
            tokenDataUtil = new TokenDataUtil();
        }
        return tokenDataUtil;
    }

    public Token getCurrentToken() {
        return getDao().getCurrentToken();
    }

    public String getTokenString() {
        String passphrase = null;
        try {
            Token token = AppHelpers.runOnExecutor(getCurrentToken());
            if (token != null) {
                // An empty string is treated like a missing row, so a blank stored token is never
                // returned.
                passphrase = TextUtils.isEmpty(token.getToken()) ? AppUtils.randomToken() : token.getToken();
            } else {
                passphrase = AppUtils.randomToken();
            }

        } catch (ExecutionException | InterruptedException e) {
            AppLog.logException(false, "RoomDBUtil: getPassphrase: ", e);
            passphrase = AppUtils.randomToken();
        }
        return passphrase;
    }

    public void resetToken(String token) throws ExecutionException, InterruptedException, NullPointerException {
        Token token1 = Token.getInstance(token);
        resetToken(token1);
    }

    public static void resetToken(Token token) throws ExecutionException, InterruptedException, NullPointerException {
        // Deleting first leaves the inserted row as the only one, which is the row
        // getCurrentToken's LIMIT 1 query then returns.
        AppHelpers.runOnExecutor(getInstance().deleteAll());
        AppHelpers.runOnExecutor(getInstance().insert(token));
    }

    @Override
    public String getTableName() {
        return "token";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().tokenDatabase.tokenDao();
    }

    public static abstract class Dao extends BaseDao<Token> {
        public abstract Token getCurrentToken();
    }
}
