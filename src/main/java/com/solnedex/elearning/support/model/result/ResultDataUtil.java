/*
 * Gives access to stored exam results through one shared instance, and fetches the result DAO from
 * CoreApp's database on each getDao call. The sync helpers ask the DAO for rows whose is_synced is
 * 0. replaceSynced clears the rows marked synced before inserting a fresh list.
 */
package com.solnedex.elearning.support.model.result;

import com.solnedex.elearning.support.base.CoreApp;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.List;

public class ResultDataUtil extends BaseRepository<Result, ResultDataUtil.Dao> {

    public static ResultDataUtil resultDataUtil;

    /**
     * Created on the first call and reused afterwards.
     */
    public static ResultDataUtil getInstance() {
        if (resultDataUtil == null) {
            resultDataUtil = new ResultDataUtil();
        }
        return resultDataUtil;
    }

    @Override
    public String getTableName() {
        return "result";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().reportDatabase.resultDao();
    }

    public List<Result> getUnSyncedResults(){
        return getDao().getUnSyncedResults();
    }

    public boolean isSyncRemaining() {
        return getDao().getUnSyncedResultCount() > 0;
    }

    /**
     * ResultDataUtilDao_Impl supplies these methods with fixed SQL on the result table.
     */
    public static abstract class Dao extends BaseDao<Result> {

        public abstract void deleteSyncedResults();

        public abstract List<Result> getUnSyncedResults();

        public abstract int getUnSyncedResultCount();
    }

    /**
     * The delete runs first so that the rows just inserted survive; inserting first would let the
     * delete remove any of them whose isSynced is true. Unsynced rows stay unless an inserted
     * result has the same id. Returns one id per inserted result.
     */
    public List<Long> replaceSynced(List<Result> results) {
        deleteSyncedResults();
        return insert(results);
    }

    private void deleteSyncedResults(){
        getDao().deleteSyncedResults();
    }
}
