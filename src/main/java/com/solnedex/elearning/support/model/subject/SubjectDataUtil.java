/*
 * Gives the app a single repository for stored subjects on top of the BaseRepository plumbing. It
 * supplies the table name, the key column and the DAO that the database object creates. It adds a
 * lookup by standard and a replace-all step.
 */
package com.solnedex.elearning.support.model.subject;

import com.solnedex.elearning.support.base.CoreApp;

import java.util.List;

import app.db.BaseDao;
import app.db.BaseRepository;

/**
 * Repository for the `subject` table; rows are keyed by id together with the standard.
 */
public class SubjectDataUtil extends BaseRepository<Subject, SubjectDataUtil.Dao> {

    public static SubjectDataUtil subjectDataUtil;

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public String getTableName() {
        return "subject";
    }

    @Override
    public Dao getDao() {
        // Fetches the DAO from the application's database on every call rather than caching it.
        return CoreApp.getInstance().reportDatabase.subjectDao();
    }

    /**
     * Creates the repository on the first call and returns that same object afterwards.
     */
    public static SubjectDataUtil getInstance() {
        if (subjectDataUtil == null)
            subjectDataUtil = new SubjectDataUtil();
        return subjectDataUtil;
    }

    public List<Subject> getViaStandard(long standardId) {
        return getDao().getViaStandard(standardId);
    }

    /**
     * Wipes the whole table before inserting, like the chapter repository.
     */
    public List<Long> replace(List<Subject> subjects) {
        // The delete runs before the insert, so the table ends up holding only the given list. An
        // empty list leaves the table empty. The return value is the inserted row ids.
        this.deleteAll();
        return this.insert(subjects);
    }

    /**
     * Declares the extra query that the DAO implementation provides next to the BaseDao
     * operations.
     */
    public static abstract class Dao extends BaseDao<Subject> {
        public abstract List<Subject> getViaStandard(long standardId);
    }
}
