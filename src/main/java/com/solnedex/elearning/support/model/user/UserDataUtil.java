/*
 * Keeps one current user in the user table and offers static helpers over it. Reads go through
 * getCurrentUser on the executor. getUser substitutes a blank User with id 0 when the table is
 * empty or the read fails, which is what makes isLoggedIn return false. setUser deletes every row
 * and then inserts, leaving one row. setFCMToken reads the stored user, changes one field and
 * writes it back through setUser.
 */
package com.solnedex.elearning.support.model.user;

import com.solnedex.elearning.support.base.CoreApp;

import app.db.BaseDao;
import app.db.BaseRepository;
import app.ui.AppLog;
import app.ui.AppHelpers;

import java.util.concurrent.ExecutionException;

public class UserDataUtil extends BaseRepository<User, UserDataUtil.Dao> {

    public static UserDataUtil userDataUtil;

    public static UserDataUtil getInstance() {

        if (userDataUtil == null) {
            userDataUtil = new UserDataUtil();
        }
        return userDataUtil;
    }

    public static boolean isLoggedIn() {
        // Each call runs a full database read through getUser. No id is cached.
        long userID = getUserID();
        return userID != 0;
    }

    public static User getUser() {
        User user = null;
        try {
            user = AppHelpers.runOnExecutor(getInstance().getCurrentUser());
            if (user == null) {
                user = new User();
            }
        } catch (ExecutionException | InterruptedException e) {
            user = new User();
            AppLog.logException(false, "UserDataUtil: getUser: ", e);
        }
        return user;
    }

    public static long getUserID() {
        User user = getUser();
        // getUser always returns a User, so in practice this returns user.id, which is 0 for a
        // blank one.
        return user == null ? 0 : user.id;

    }

    public static void setUser(User user) {
        // A null user is ignored and leaves the stored row as it is.
        if (user != null) {
            try {
                // If deleteAll succeeds but insert then fails, the table is left empty, and the
                // exception is only logged, not thrown.
                AppHelpers.runOnExecutor(getInstance().deleteAll());
                AppHelpers.runOnExecutor(getInstance().insert(user));
            } catch (ExecutionException | InterruptedException e) {
                AppLog.logException(false, "UserDataUtil: setUser: ", e);
            }
        }
    }


    /**
     * Always returns 1, even if the save failed. A failed read of the stored user is thrown, so it
     * never replaces that user; with no stored user, this saves a blank User that carries only the
     * token.
     */
    public static int setFCMToken(String token) throws ExecutionException, InterruptedException {
        int rows = 0;
        User user = AppHelpers.runOnExecutor(getInstance().getCurrentUser());
        if (user == null) {
            user = new User();
        }
        user.fcmToken = token;
        UserDataUtil.setUser(user);
        rows = 1;
        return rows;
    }
    private User getCurrentUser() {
        return this.getDao().getCurrentUser();
    }

    @Override
    public String getTableName() {
        return "user";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Dao getDao() {
        // Users are stored in reportDatabase, while tokens use tokenDatabase.
        return CoreApp.getInstance().reportDatabase.userDao();
    }


    public static abstract class Dao extends BaseDao<User> {
        public abstract User getCurrentUser();
    }
}
