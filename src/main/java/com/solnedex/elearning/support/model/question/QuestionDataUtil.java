/*
 * Repository for Question rows in the `question` table, keyed by `id`, which gives its base class
 * a Room Dao taken from the app-wide report database and adds a lookup of the questions that
 * belong to one test.
 */
package com.solnedex.elearning.support.model.question;

import com.solnedex.elearning.support.base.CoreApp;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.List;

public class QuestionDataUtil extends BaseRepository<Question, QuestionDataUtil.Dao> {

    @Override
    public String getTableName() {
        return "question";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }


    public abstract static class Dao extends BaseDao<Question> {

        // Questions linked to the given test through test_question
        public abstract List<Question> getAllViaTestIdDirect(long test_id);

    }

    /**
     * Gets the Dao afresh through getDao on every call instead of keeping it.
     */
    public List<Question> getAllViaTestIdDirect(long testId){
        return getDao().getAllViaTestIdDirect(testId);
    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().reportDatabase.questionDao();
    }

    public static QuestionDataUtil questionDataUtil;
    /**
     * Builds the instance on the first call and returns that same one through the public static
     * field after that.
     */
    public static QuestionDataUtil getInstance(){
        if (questionDataUtil == null){
            questionDataUtil = new QuestionDataUtil();
        }
        return questionDataUtil;
    }

}
