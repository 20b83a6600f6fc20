/*
 * Serves as one shared repository for chapter rows. It reports the table "chapter" and the key
 * "id" to BaseRepository, and fetches the chapter Dao from CoreApp's reportDatabase on every
 * getDao call. Callers get it through getInstance, then query by standard and subject or replace
 * the stored chapters.
 */
package com.solnedex.elearning.support.model.chpater;

import com.solnedex.elearning.support.base.CoreApp;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.List;

public class ChapterDataUtil extends BaseRepository<Chapter, ChapterDataUtil.Dao> {

    public static ChapterDataUtil chapterDataUtil;

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public String getTableName() {
        return "chapter";
    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().reportDatabase.chapterDao();
    }

    public static ChapterDataUtil getInstance() {
        if (chapterDataUtil == null)
            chapterDataUtil = new ChapterDataUtil();
        return chapterDataUtil;
    }

    public List<Chapter> getViaStandardSubject(long standardId, long subjectId) {
        return getDao().getViaStandardSubject(standardId, subjectId);
    }

    public List<Long> replace(List<Chapter> chapters) {
        // The inherited deleteAll runs before the insert, and the ids returned are the ones insert
        // reports for the given list.
        this.deleteAll();
        return this.insert(chapters);
    }

    public static abstract class Dao extends BaseDao<Chapter> {

        public abstract List<Chapter> getViaStandardSubject(long standardId, long subjectId);

    }

}
