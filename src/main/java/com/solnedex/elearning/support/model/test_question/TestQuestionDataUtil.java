/*
 * Repository for the "test_question" link table that also drives the saving of a test's questions.
 * insert(Test) walks the question list, writes a link row and then the question for each entry,
 * and returns the test's id unchanged.
 */
package com.solnedex.elearning.support.model.test_question;

import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.question.Question;
import com.solnedex.elearning.support.model.question.QuestionDataUtil;
import com.solnedex.elearning.support.model.test.Test;

import app.db.BaseDao;
import app.db.BaseRepository;

public class TestQuestionDataUtil extends BaseRepository<TestQuestionJoin, TestQuestionDataUtil.Dao> {

    /**
     * Holds this class's single instance, which getInstance creates on first use.
     */
    public static TestQuestionDataUtil testDataUtil;

    public static TestQuestionDataUtil getInstance() {

        if (null == testDataUtil) testDataUtil = new TestQuestionDataUtil();

        return testDataUtil;
    }


    /**
     * Links every question of the test to the test and inserts the question.
     *
     * @param test Instance of the test whose questions will be inserted
     * @return the test ID.
     * */
    public long insert(Test test) {

        long testId = test.id;

        // test.questions must not be null; an empty list writes nothing, and the method just
        // returns the id.
        for (int x = 0; x < test.questions.size(); x++) {

            Question question = test.questions.get(x);

            // The link is built with id 0, which the insert statement turns into NULL so that the
            // database picks the id.
            insert(TestQuestionJoin.getInstance(testId, question.id));
            QuestionDataUtil.getInstance().insert(question);
        }

        return testId;
    }

    @Override
    public String getTableName() {
        return "test_question";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().reportDatabase.testQuestionDao();
    }

    public abstract static class Dao extends BaseDao<TestQuestionJoin> {}
}
