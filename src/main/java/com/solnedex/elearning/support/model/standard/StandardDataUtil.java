/*
 * Repository for rows of the standard table, kept as one lazily created shared instance and backed
 * by the DAO that the app's reportDatabase supplies. It offers two ways to find a user's
 * standards: getAllViaUser first asks the user_standard repository for the current user's standard
 * IDs and then fetches those rows by ID, while getAllViaUserIdDirect does the same lookup in one
 * joined query.
 */
package com.solnedex.elearning.support.model.standard;

import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtil;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.List;

public class StandardDataUtil extends BaseRepository<Standard, StandardDataUtil.Dao> {

    public static StandardDataUtil standardDataUtil;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StandardDataUtil getInstance() {
        if (standardDataUtil == null)
            standardDataUtil = new StandardDataUtil();
        return standardDataUtil;
    }

    /**
     * Both steps go through the database: the IDs are looked up for UserDataUtil.getUserID(), then
     * Dao.get turns them into an IN list.
     */
    public List<Standard> getAllViaUser() {
        List<Long> standardIDs = UserStandardDataUtil.getInstance().getAllStandardIDsViaUserId(UserDataUtil.getUserID());
        return getDao().get(standardIDs);
    }

    public List<Standard> getAllViaUserIdDirect(long userId) {
        return getDao().getAllViaUserIdDirect(userId);
    }

    public void replace(Standard model) {
        insert(model);
    }

    /**
     * Must agree with the id column that the DAO's delete and update statements match on.
     */
    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public String getTableName() {
        return "standard";
    }

    public static abstract class Dao extends BaseDao<Standard> {

        public abstract List<Standard> get(List<Long> idList);

        public abstract List<Standard> getAllViaUserIdDirect(long userId);

    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().reportDatabase.standardDao();
    }
}
