/*
 * Stores and loads rows of the "test" table through the DAO taken from the app database.
 * getAllFilledViaChapter reads a chapter's test rows and then attaches each test's questions.
 * insert writes a test's question links and questions before the test row itself, and replace
 * empties the table before inserting the new list.
 */
package com.solnedex.elearning.support.model.test;

import com.solnedex.elearning.support.base.CoreApp;
import com.solnedex.elearning.support.model.question.QuestionDataUtil;
import com.solnedex.elearning.support.model.test_question.TestQuestionDataUtil;

import app.db.BaseDao;
import app.db.BaseRepository;

import java.util.ArrayList;
import java.util.List;

public class TestDataUtil extends BaseRepository<Test, TestDataUtil.Dao> {

    /**
     * Holds the single instance; getInstance creates it on first use and returns the same object
     * afterwards.
     */
    public static TestDataUtil testDataUtil;

    public static TestDataUtil getInstance() {

        if (null == testDataUtil) testDataUtil = new TestDataUtil();

        return testDataUtil;
    }

    @Override
    public String getTableName() {
        return "test";
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    public abstract static class Dao extends BaseDao<Test> {
        public abstract List<Test> getAllFilledViaChapter(long chapterId);
    }

    @Override
    public Dao getDao() {
        return CoreApp.getInstance().reportDatabase.testDao();
    }

    public List<Test> getAllFilledViaChapter(long chapterId) {

        List<Test> tests = getDao().getAllFilledViaChapter(chapterId);

        for (Test test : tests) {
            // This is one extra question lookup per test, so a chapter with 5 tests costs 6
            // queries in total.
            test.questions = QuestionDataUtil.getInstance().getAllViaTestIdDirect(test.id);
        }

        return tests;
    }

    public List<Long> replace(List<Test> tests) {
        // The table is emptied first, so after this call only the rows from tests remain.
        deleteAll();
        return insert(tests);
    }

    @Override
    public List<Long> insert(List<Test> tests) {

        List<Long> testId = new ArrayList<>();

        for (Test test : tests) {
            // Each test goes through the single-test insert so that its question links are written
            // too; the returned ids keep the order of tests.
            testId.add(insert(test));
        }

        return testId;
    }

    @Override
    public Long insert(Test test) {

        // The links are built from test.id as the object carries it, so the id must already be set
        // before this call; the test row is written afterwards.
        TestQuestionDataUtil
                .getInstance()
                .insert(test);

        return super.insert(test);
    }
}
