/*
 * Maintains the table linking users to standards. getInstance lazily builds one shared repository
 * object. getDao looks up the DAO from CoreApp's report database on every call. replaceWithUser
 * first calls the inherited deleteAll here and on the standard repository. It then walks the list,
 * inserting one join per standard and handing each standard to StandardDataUtil.replace, and
 * returns the user's id.
 */
package com.solnedex.elearning.support.model.user_standard;

import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.standard.Standard;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.user.User;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.List;

public class UserStandardDataUtil extends BaseRepository<UserStandardJoin, UserStandardDataUtil.Dao> {

    public static UserStandardDataUtil userStandardDataUtil;

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static UserStandardDataUtil getInstance(){
        if(userStandardDataUtil == null){
            userStandardDataUtil = new UserStandardDataUtil();
        }
        return userStandardDataUtil;
    }

    @Override
    public String getTableName() {
        return "user_standard";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Dao getDao(){
        // Nothing is cached here, so each repository call resolves the DAO from the current
        // CoreApp instance.
        return CoreApp.getInstance().reportDatabase.userStandardDao();
    }

    public List<Long> getAllStandardIDsViaUserId(long user_id){
        return getDao().getAllStandardIDsViaUserId(user_id);
    }

    public long replaceWithUser(User user, List<Standard> standards){
        //Do individual cascade
        deleteAll();
        // Both clears run before the loop, so the standards written back inside it are not removed
        // afterwards.
        StandardDataUtil.getInstance().deleteAll();
        UserStandardJoin userStandardJoin;
        Standard standard;
        for(int i = 0; i < standards.size(); i++){
            standard = standards.get(i);
            // The join's id stays 0; the insert SQL maps 0 to NULL so SQLite assigns a fresh row
            // id for each link.
            userStandardJoin = UserStandardJoin.getInstance(user.id, standard.id);
            insert(userStandardJoin);
            StandardDataUtil.getInstance().replace(standard);
        }
        // Returns the caller's user id, not an inserted row id; with an empty list both deleteAll
        // calls still run and the id is returned.
        return user.id;
    }

    public abstract static class Dao extends BaseDao<UserStandardJoin> {
        public abstract List<Long> getAllStandardIDsViaUserId(long user_id);
    }
}
