/*
 * Room database type that exposes ten DAOs, one per stored model type, covering users and their
 * standards, the subject, chapter, test, question and material records, and results. Room supplies
 * the implementation, so callers first obtain the database instance and then fetch a DAO from it
 * for each table they query.
 */
package com.solnedex.elearning.support.room;

import androidx.room.RoomDatabase;
import com.solnedex.elearning.support.model.chpater.ChapterDataUtil;
import com.solnedex.elearning.support.model.material.MaterialDataUtil;
import com.solnedex.elearning.support.model.question.QuestionDataUtil;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.subject.SubjectDataUtil;
import com.solnedex.elearning.support.model.test.TestDataUtil;
import com.solnedex.elearning.support.model.test_question.TestQuestionDataUtil;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtil;

import androidx.room.RoomDatabase;

public abstract class ReportDatabase extends RoomDatabase {

    /**
     * Each accessor takes no arguments and adds no logic; the returned DAO runs its queries on
     * this database's connection.
     */
    public abstract UserDataUtil.Dao userDao();

    public abstract UserStandardDataUtil.Dao userStandardDao();

    public abstract StandardDataUtil.Dao standardDao();

    public abstract SubjectDataUtil.Dao subjectDao();

    public abstract ChapterDataUtil.Dao chapterDao();

    public abstract TestDataUtil.Dao testDao();

    public abstract TestQuestionDataUtil.Dao testQuestionDao();

    public abstract MaterialDataUtil.Dao materialDao();

    public abstract QuestionDataUtil.Dao questionDao();

    public abstract ResultDataUtil.Dao resultDao();
}
