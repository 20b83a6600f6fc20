/*
 * Single shared repository for the material table, keyed by id, that forwards each call to the
 * material Dao from CoreApp's reportDatabase. Besides the inherited BaseRepository operations, it
 * lists the materials for one standard, subject and chapter and can replace the stored materials.
 */
package com.solnedex.elearning.support.model.material;

import com.solnedex.elearning.support.base.CoreApp;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.List;

public class MaterialDataUtil extends BaseRepository<Material, MaterialDataUtil.Dao> {

    public static MaterialDataUtil materialDataUtil;

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public String getTableName() {
        return "material";
    }

    @Override
    public MaterialDataUtil.Dao getDao() {
        return CoreApp.getInstance().reportDatabase.materialDao();
    }

    public static MaterialDataUtil getInstance() {
        if (materialDataUtil == null)
            materialDataUtil = new MaterialDataUtil();
        return materialDataUtil;
    }

    public List<Material> getViaChapterSubjectStandard(long standardId, long subjectId, long chapterId) {
        // Arguments are passed on in the same order, standard, subject, chapter, so callers must
        // not swap them.
        return getDao().getViaChapterSubjectStandard(standardId, subjectId, chapterId);
    }

    /**
     * The inherited deleteAll runs before inserting the list, and the returned ids are those
     * reported by insert.
     */
    public List<Long> replace(List<Material> materials) {
        this.deleteAll();
        return this.insert(materials);
    }

    /**
     * A concrete subclass must supply the query behind getViaChapterSubjectStandard.
     */
    public static abstract class Dao extends BaseDao<Material> {

        public abstract List<Material> getViaChapterSubjectStandard(long standardId, long subjectId, long chapterId);

    }
}
