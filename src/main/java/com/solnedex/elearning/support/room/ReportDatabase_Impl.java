/*
 * Defines a ten-table SQLite schema through the Room library and hands out one data-access object
 * per table. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and
 * opens the tables; Room calls these hooks when the database file is created, migrated or opened.
 * The invalidation tracker watches the same ten table names, so observers of any of them are told
 * when rows change. Each DAO getter creates its object once, on first call, and caches it in a
 * volatile field under the database's own lock. clearAllTables deletes every row in one
 * transaction and then compacts the file.
 */
package com.solnedex.elearning.support.room;

import androidx.room.util.DBUtil;
import android.content.Context;

import com.solnedex.elearning.support.model.chpater.ChapterDataUtil;
import com.solnedex.elearning.support.model.chpater.ChapterDataUtilDao_Impl;
import com.solnedex.elearning.support.model.material.MaterialDataUtil;
import com.solnedex.elearning.support.model.material.MaterialDataUtilDao_Impl;
import com.solnedex.elearning.support.model.question.QuestionDataUtil;
import com.solnedex.elearning.support.model.question.QuestionDataUtilDao_Impl;
import com.solnedex.elearning.support.model.result.ResultDataUtil;
import com.solnedex.elearning.support.model.result.ResultDataUtilDao_Impl;
import com.solnedex.elearning.support.model.standard.StandardDataUtil;
import com.solnedex.elearning.support.model.standard.StandardDataUtilDao_Impl;
import com.solnedex.elearning.support.model.subject.SubjectDataUtil;
import com.solnedex.elearning.support.model.subject.SubjectDataUtilDao_Impl;
import com.solnedex.elearning.support.model.test.TestDataUtil;
import com.solnedex.elearning.support.model.test.TestDataUtilDao_Impl;
import com.solnedex.elearning.support.model.test_question.TestQuestionDataUtil;
import com.solnedex.elearning.support.model.test_question.TestQuestionDataUtilDao_Impl;
import com.solnedex.elearning.support.model.user.UserDataUtil;
import com.solnedex.elearning.support.model.user.UserDataUtilDao_Impl;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtil;
import com.solnedex.elearning.support.model.user_standard.UserStandardDataUtilDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete ReportDatabase that holds the schema, the open-time checks and the cached DAOs. Every
 * DAO is built with this instance, so all of them share one connection and one invalidation
 * tracker. Each cached field is null until its getter first runs, and is written at most once
 * after that.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDatabase_Impl extends ReportDatabase {
  // Cache for userDao(). It is volatile so that a thread which sees it non-null also sees the
  // fully built DAO, which the unlocked first check in the getter depends on.
  public volatile UserDataUtil.Dao _userDao;

  // Cache for userStandardDao(), filled under the instance lock on first use.
  public volatile UserStandardDataUtil.Dao _userStandardDao;

  // Cache for standardDao(), filled under the instance lock on first use.
  public volatile StandardDataUtil.Dao _standardDao;

  // Cache for subjectDao(), filled under the instance lock on first use.
  public volatile SubjectDataUtil.Dao _subjectDao;

  // Cache for chapterDao(), filled under the instance lock on first use.
  public volatile ChapterDataUtil.Dao _chapterDao;

  // Cache for materialDao(), filled under the instance lock on first use.
  public volatile MaterialDataUtil.Dao _materialDao;

  // Cache for testDao(), filled under the instance lock on first use.
  public volatile TestDataUtil.Dao _testDao;

  // Cache for testQuestionDao(), filled under the instance lock on first use.
  public volatile TestQuestionDataUtil.Dao _testQuestionDao;

  // Cache for questionDao(), filled under the instance lock on first use.
  public volatile QuestionDataUtil.Dao _questionDao;

  // Cache for resultDao(), filled under the instance lock on first use.
  public volatile ResultDataUtil.Dao _resultDao;

  // Builds the low-level open helper from the configuration Room passes in. The helper's callback
  // is the RoomOpenHelper made here, so every create, upgrade and open of the file goes through
  // the delegate's hooks below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 4. On open, RoomOpenHelper compares this number
    // and the identity string given at the end of the constructor with what the file holds, and
    // picks createAllTables, a migration, or dropAllTables to match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs on a fresh, empty file. Every statement uses IF NOT EXISTS, so running it on a file
      // that already has some of these tables does not fail. Any column or index change here must
      // also change onValidateSchema, or the next open reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id is a plain INTEGER primary key with no AUTOINCREMENT, so the code that inserts a
        // user must supply it. All other user columns are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `password` TEXT, `address` TEXT, `phone` TEXT, `school` TEXT, `parent_name` TEXT, `parent_phone` TEXT, `fcm_token` TEXT, `updated_at` TEXT, `student_group_name` TEXT, `student_group_id` TEXT, `mobile_banner_url` TEXT, `tv_banner_url` TEXT, `api_token` TEXT, PRIMARY KEY(`id`))");
        // Unique index on the primary key column. It is listed in onValidateSchema as well, so it
        // has to stay for validation to pass.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id` ON `user` (`id`)");
        // Link table between users and standards. Its own id is assigned by SQLite through
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_standard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `standard_id` INTEGER NOT NULL)");
        // The unique pair index means that adding the same user and standard twice, for example
        // (7, 2) and then (7, 2) again, raises a constraint conflict instead of creating a second
        // row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_standard_user_id_standard_id` ON `user_standard` (`user_id`, `standard_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `standard` (`id` INTEGER NOT NULL, `name` TEXT, `product_id` TEXT, `description` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_standard_id` ON `standard` (`id`)");
        // Composite primary key (id, standard_id). The same subject id can exist under several
        // standards, for example id 5 under standard 1 and under standard 2, but not twice under
        // one standard.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject` (`id` INTEGER NOT NULL, `name` TEXT, `standard_id` INTEGER NOT NULL, `description` TEXT, `icon` TEXT, PRIMARY KEY(`id`, `standard_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_subject_id_standard_id` ON `subject` (`id`, `standard_id`)");
        // Chapters are keyed by three columns, so one chapter id is unique only within a given
        // standard and subject.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `standard_id` INTEGER NOT NULL, `subject_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `standard_id`, `subject_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chapter_id_standard_id_subject_id` ON `chapter` (`id`, `standard_id`, `subject_id`)");
        // Material rows need all four key columns to be distinct. Inserting a row whose id,
        // standard_id, subject_id and chapter_id all match an existing row conflicts with the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `material` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `type` TEXT, `url` TEXT, `key` TEXT, `key_id` TEXT, `text` TEXT, `standard_id` INTEGER NOT NULL, `subject_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `standard_id`, `subject_id`, `chapter_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_material_id_standard_id_subject_id_chapter_id` ON `material` (`id`, `standard_id`, `subject_id`, `chapter_id`)");
        // is_published, is_draft and status are NOT NULL integers, so every test row must give all
        // three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `description` TEXT, `is_published` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `status` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_test_id` ON `test` (`id`)");
        // Link table between tests and questions. It has the same shape as user_standard: an
        // autoincrement id and a unique (test_id, question_id) pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `test_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `test_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_test_question_test_id_question_id` ON `test_question` (`test_id`, `question_id`)");
        // answer is a NOT NULL integer, while the four option texts and remarks may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER NOT NULL, `name` TEXT, `question` TEXT, `answer` INTEGER NOT NULL, `option1` TEXT, `option2` TEXT, `option3` TEXT, `option4` TEXT, `remarks` TEXT, `chapter_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_question_id` ON `question` (`id`)");
        // Result ids come from AUTOINCREMENT. is_synced defaults to 1, so an insert that leaves
        // the column out stores 1. total_marks and obtained_marks are REAL, so fractional marks
        // are kept.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `exam_id` INTEGER NOT NULL, `student_answers` TEXT, `total_marks` REAL NOT NULL, `obtained_marks` REAL NOT NULL, `exam_start_time` TEXT, `exam_end_time` TEXT, `questions` TEXT, `is_synced` INTEGER NOT NULL DEFAULT 1, `correct` INTEGER NOT NULL, `incorrect` INTEGER NOT NULL, `skipped` INTEGER NOT NULL, `exam_name` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_result_id` ON `result` (`id`)");
        // Bookkeeping table Room reads on later opens to check that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key 42 keeps exactly one row, whose value is
        // overwritten on each run. The text equals the first string passed after the delegate, and
        // that equality is what lets later opens accept the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2375c49da973a78edbf87ca049cc0399')");
      }

      // Used for destructive migration. It drops all ten tables so that createAllTables can
      // rebuild them, then tells each registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `user_standard`");
        _db.execSQL("DROP TABLE IF EXISTS `standard`");
        _db.execSQL("DROP TABLE IF EXISTS `subject`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `material`");
        _db.execSQL("DROP TABLE IF EXISTS `test`");
        _db.execSQL("DROP TABLE IF EXISTS `test_question`");
        _db.execSQL("DROP TABLE IF EXISTS `question`");
        _db.execSQL("DROP TABLE IF EXISTS `result`");
        // The list is read from the enclosing database. The null check covers a database that has
        // no callbacks registered.
        List<RoomDatabase.Callback> _callbacks = ReportDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ReportDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, right after createAllTables, when the file is first made.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> _callbacks = ReportDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ReportDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // No work is needed after migrations run.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs on every open, after any create or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, and both happen before user
        // callbacks run. This way a callback's onOpen already sees a working database and active
        // change tracking.
        ReportDatabase_Impl.this.mDatabase = _db;
        ReportDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = ReportDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ReportDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears Room's full-text sync triggers before migrations run. This schema declares no FTS
      // tables, which is why the shadow-table map in createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds, table by table, the expected columns and indices, reads the actual layout with
      // TableInfo.read, and compares the two. The first table that differs ends the check with a
      // failure result carrying both descriptions. RoomOpenHelper treats that failure as an error
      // and does not open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, SQL type, not-null flag, primary-key position (0 when the column
        // is not in the key), default value text, and where the entry came from. The map capacity
        // equals the user table's sixteen columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(16);
        // Position 1 marks id as the only key column of user.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, 1));
        _columnsUser.put("parent_name", new TableInfo.Column("parent_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("parent_phone", new TableInfo.Column("parent_phone", "TEXT", false, 0, null, 1));
        _columnsUser.put("fcm_token", new TableInfo.Column("fcm_token", "TEXT", false, 0, null, 1));
        _columnsUser.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsUser.put("student_group_name", new TableInfo.Column("student_group_name", "TEXT", false, 0, null, 1));
        _columnsUser.put("student_group_id", new TableInfo.Column("student_group_id", "TEXT", false, 0, null, 1));
        _columnsUser.put("mobile_banner_url", new TableInfo.Column("mobile_banner_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("tv_banner_url", new TableInfo.Column("tv_banner_url", "TEXT", false, 0, null, 1));
        _columnsUser.put("api_token", new TableInfo.Column("api_token", "TEXT", false, 0, null, 1));
        // An empty set means the table must have no foreign keys at all for the comparison to
        // pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        // An expected index must match the real one by name, uniqueness and ordered column list.
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_user_id", true, Arrays.asList("id")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // Reads the live layout of the table from the opened file, so this check sees what is
        // really on disk.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // TableInfo.equals compares name, columns, foreign keys and indices. Returning here skips
        // every later table, so the message only ever names one table.
        if (! _infoUser.equals(_existingUser)) {
          // The message gives the table, the entity class, and the expected and found layouts,
          // which is what a developer reads when an open fails.
          return new RoomOpenHelper.ValidationResult(false, "user(com.solnedex.elearning.support.model.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsUserStandard = new HashMap<String, TableInfo.Column>(3);
        // id has position 1 and is not null even though its value comes from AUTOINCREMENT. This
        // matches the INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL column in the create statement.
        _columnsUserStandard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserStandard.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsUserStandard.put("standard_id", new TableInfo.Column("standard_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStandard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStandard = new HashSet<TableInfo.Index>(1);
        // The column list order (user_id, standard_id) must match the create statement, because an
        // index on (standard_id, user_id) would count as different.
        _indicesUserStandard.add(new TableInfo.Index("index_user_standard_user_id_standard_id", true, Arrays.asList("user_id","standard_id")));
        final TableInfo _infoUserStandard = new TableInfo("user_standard", _columnsUserStandard, _foreignKeysUserStandard, _indicesUserStandard);
        final TableInfo _existingUserStandard = TableInfo.read(_db, "user_standard");
        if (! _infoUserStandard.equals(_existingUserStandard)) {
          return new RoomOpenHelper.ValidationResult(false, "user_standard(com.solnedex.elearning.support.model.user_standard.UserStandardJoin).\n"
                  + " Expected:\n" + _infoUserStandard + "\n"
                  + " Found:\n" + _existingUserStandard);
        }
        // Five columns, with id as the only key column and the rest nullable text.
        final HashMap<String, TableInfo.Column> _columnsStandard = new HashMap<String, TableInfo.Column>(5);
        _columnsStandard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStandard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsStandard.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
        _columnsStandard.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsStandard.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStandard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStandard = new HashSet<TableInfo.Index>(1);
        _indicesStandard.add(new TableInfo.Index("index_standard_id", true, Arrays.asList("id")));
        final TableInfo _infoStandard = new TableInfo("standard", _columnsStandard, _foreignKeysStandard, _indicesStandard);
        final TableInfo _existingStandard = TableInfo.read(_db, "standard");
        if (! _infoStandard.equals(_existingStandard)) {
          return new RoomOpenHelper.ValidationResult(false, "standard(com.solnedex.elearning.support.model.standard.Standard).\n"
                  + " Expected:\n" + _infoStandard + "\n"
                  + " Found:\n" + _existingStandard);
        }
        final HashMap<String, TableInfo.Column> _columnsSubject = new HashMap<String, TableInfo.Column>(5);
        _columnsSubject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Position 2 puts standard_id second in the composite key, after id at position 1,
        // matching PRIMARY KEY(id, standard_id).
        _columnsSubject.put("standard_id", new TableInfo.Column("standard_id", "INTEGER", true, 2, null, 1));
        _columnsSubject.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsSubject.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubject = new HashSet<TableInfo.Index>(1);
        _indicesSubject.add(new TableInfo.Index("index_subject_id_standard_id", true, Arrays.asList("id","standard_id")));
        final TableInfo _infoSubject = new TableInfo("subject", _columnsSubject, _foreignKeysSubject, _indicesSubject);
        final TableInfo _existingSubject = TableInfo.read(_db, "subject");
        if (! _infoSubject.equals(_existingSubject)) {
          return new RoomOpenHelper.ValidationResult(false, "subject(com.solnedex.elearning.support.model.subject.Subject).\n"
                  + " Expected:\n" + _infoSubject + "\n"
                  + " Found:\n" + _existingSubject);
        }
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(5);
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChapter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChapter.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        // standard_id and subject_id take key positions 2 and 3, following the order in the
        // chapter create statement.
        _columnsChapter.put("standard_id", new TableInfo.Column("standard_id", "INTEGER", true, 2, null, 1));
        _columnsChapter.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(1);
        _indicesChapter.add(new TableInfo.Index("index_chapter_id_standard_id_subject_id", true, Arrays.asList("id","standard_id","subject_id")));
        final TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "chapter");
        if (! _infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter(com.solnedex.elearning.support.model.chpater.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // Eleven columns, four of them in the primary key at positions 1 to 4.
        final HashMap<String, TableInfo.Column> _columnsMaterial = new HashMap<String, TableInfo.Column>(11);
        _columnsMaterial.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMaterial.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("key_id", new TableInfo.Column("key_id", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsMaterial.put("standard_id", new TableInfo.Column("standard_id", "INTEGER", true, 2, null, 1));
        _columnsMaterial.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 3, null, 1));
        // chapter_id is the fourth and last key column for material.
        _columnsMaterial.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 4, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMaterial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMaterial = new HashSet<TableInfo.Index>(1);
        _indicesMaterial.add(new TableInfo.Index("index_material_id_standard_id_subject_id_chapter_id", true, Arrays.asList("id","standard_id","subject_id","chapter_id")));
        final TableInfo _infoMaterial = new TableInfo("material", _columnsMaterial, _foreignKeysMaterial, _indicesMaterial);
        final TableInfo _existingMaterial = TableInfo.read(_db, "material");
        if (! _infoMaterial.equals(_existingMaterial)) {
          return new RoomOpenHelper.ValidationResult(false, "material(com.solnedex.elearning.support.model.material.Material).\n"
                  + " Expected:\n" + _infoMaterial + "\n"
                  + " Found:\n" + _existingMaterial);
        }
        final HashMap<String, TableInfo.Column> _columnsTest = new HashMap<String, TableInfo.Column>(8);
        _columnsTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsTest.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsTest.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        // These flag-like columns are stored as non-null INTEGER, so they are validated as INTEGER
        // with the not-null flag set.
        _columnsTest.put("is_published", new TableInfo.Column("is_published", "INTEGER", true, 0, null, 1));
        _columnsTest.put("is_draft", new TableInfo.Column("is_draft", "INTEGER", true, 0, null, 1));
        _columnsTest.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        // Here chapter_id is a required plain column with position 0, not part of the key as it is
        // in material.
        _columnsTest.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTest = new HashSet<TableInfo.Index>(1);
        _indicesTest.add(new TableInfo.Index("index_test_id", true, Arrays.asList("id")));
        final TableInfo _infoTest = new TableInfo("test", _columnsTest, _foreignKeysTest, _indicesTest);
        final TableInfo _existingTest = TableInfo.read(_db, "test");
        if (! _infoTest.equals(_existingTest)) {
          return new RoomOpenHelper.ValidationResult(false, "test(com.solnedex.elearning.support.model.test.Test).\n"
                  + " Expected:\n" + _infoTest + "\n"
                  + " Found:\n" + _existingTest);
        }
        final HashMap<String, TableInfo.Column> _columnsTestQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsTestQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTestQuestion.put("test_id", new TableInfo.Column("test_id", "INTEGER", true, 0, null, 1));
        _columnsTestQuestion.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestQuestion = new HashSet<TableInfo.Index>(1);
        // A unique pair index, the same shape as the user_standard check.
        _indicesTestQuestion.add(new TableInfo.Index("index_test_question_test_id_question_id", true, Arrays.asList("test_id","question_id")));
        final TableInfo _infoTestQuestion = new TableInfo("test_question", _columnsTestQuestion, _foreignKeysTestQuestion, _indicesTestQuestion);
        final TableInfo _existingTestQuestion = TableInfo.read(_db, "test_question");
        if (! _infoTestQuestion.equals(_existingTestQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "test_question(com.solnedex.elearning.support.model.test_question.TestQuestionJoin).\n"
                  + " Expected:\n" + _infoTestQuestion + "\n"
                  + " Found:\n" + _existingTestQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(10);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        // answer is validated as a required integer. Changing it to nullable here without changing
        // the create statement would fail every open.
        _columnsQuestion.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("option1", new TableInfo.Column("option1", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("option2", new TableInfo.Column("option2", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("option3", new TableInfo.Column("option3", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("option4", new TableInfo.Column("option4", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(1);
        _indicesQuestion.add(new TableInfo.Index("index_question_id", true, Arrays.asList("id")));
        final TableInfo _infoQuestion = new TableInfo("question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "question(com.solnedex.elearning.support.model.question.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Thirteen columns, matching the result create statement.
        final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(13);
        _columnsResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsResult.put("exam_id", new TableInfo.Column("exam_id", "INTEGER", true, 0, null, 1));
        _columnsResult.put("student_answers", new TableInfo.Column("student_answers", "TEXT", false, 0, null, 1));
        _columnsResult.put("total_marks", new TableInfo.Column("total_marks", "REAL", true, 0, null, 1));
        _columnsResult.put("obtained_marks", new TableInfo.Column("obtained_marks", "REAL", true, 0, null, 1));
        _columnsResult.put("exam_start_time", new TableInfo.Column("exam_start_time", "TEXT", false, 0, null, 1));
        _columnsResult.put("exam_end_time", new TableInfo.Column("exam_end_time", "TEXT", false, 0, null, 1));
        _columnsResult.put("questions", new TableInfo.Column("questions", "TEXT", false, 0, null, 1));
        // The default is compared as the text "1". It must stay in step with DEFAULT 1 in the
        // create statement, or the check fails on every open.
        _columnsResult.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, "1", 1));
        _columnsResult.put("correct", new TableInfo.Column("correct", "INTEGER", true, 0, null, 1));
        _columnsResult.put("incorrect", new TableInfo.Column("incorrect", "INTEGER", true, 0, null, 1));
        _columnsResult.put("skipped", new TableInfo.Column("skipped", "INTEGER", true, 0, null, 1));
        _columnsResult.put("exam_name", new TableInfo.Column("exam_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(1);
        _indicesResult.add(new TableInfo.Index("index_result_id", true, Arrays.asList("id")));
        final TableInfo _infoResult = new TableInfo("result", _columnsResult, _foreignKeysResult, _indicesResult);
        final TableInfo _existingResult = TableInfo.read(_db, "result");
        if (! _infoResult.equals(_existingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "result(com.solnedex.elearning.support.model.result.Result).\n"
                  + " Expected:\n" + _infoResult + "\n"
                  + " Found:\n" + _existingResult);
        }
        // Reached only when all ten tables match, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2375c49da973a78edbf87ca049cc0399", "1916d8deb7d218209ebabe9dd2a91e75");
    // The context is required by the platform helper builder, so a missing one is rejected here,
    // before any file access.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The database name and the RoomOpenHelper callback go into the platform configuration. From
    // here on the helper drives the delegate's hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration makes the actual helper, so a caller can plug in a
    // different SQLite implementation without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker that records writes to the listed tables and notifies observers of those
  // tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must cover every table made in createAllTables. A table left out here would
    // change without its observers ever being notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","user_standard","standard","subject","chapter","material","test","test_question","question","result");
  }

  // Double-checked lazy creation. Every caller gets the same DAO instance, built with this
  // database.
  @Override
  public UserDataUtil.Dao userDao() {
    // Fast path with no lock once the DAO exists. It relies on the field being volatile.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database object and checks again, so two threads racing past the first check
      // still build only one DAO.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDataUtilDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same once-only creation as userDao(), for the user_standard table.
  @Override
  public UserStandardDataUtil.Dao userStandardDao() {
    if (_userStandardDao != null) {
      return _userStandardDao;
    } else {
      synchronized(this) {
        if(_userStandardDao == null) {
          _userStandardDao = new UserStandardDataUtilDao_Impl(this);
        }
        return _userStandardDao;
      }
    }
  }

  // Same once-only creation, for the standard table.
  @Override
  public StandardDataUtil.Dao standardDao() {
    if (_standardDao != null) {
      return _standardDao;
    } else {
      synchronized(this) {
        if(_standardDao == null) {
          _standardDao = new StandardDataUtilDao_Impl(this);
        }
        return _standardDao;
      }
    }
  }

  // Same once-only creation, for the subject table.
  @Override
  public SubjectDataUtil.Dao subjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDataUtilDao_Impl(this);
        }
        return _subjectDao;
      }
    }
  }

  // Same once-only creation, for the chapter table.
  @Override
  public ChapterDataUtil.Dao chapterDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new ChapterDataUtilDao_Impl(this);
        }
        return _chapterDao;
      }
    }
  }

  // Same once-only creation, for the material table.
  @Override
  public MaterialDataUtil.Dao materialDao() {
    if (_materialDao != null) {
      return _materialDao;
    } else {
      synchronized(this) {
        if(_materialDao == null) {
          _materialDao = new MaterialDataUtilDao_Impl(this);
        }
        return _materialDao;
      }
    }
  }

  // Same once-only creation, for the test table.
  @Override
  public TestDataUtil.Dao testDao() {
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        if(_testDao == null) {
          _testDao = new TestDataUtilDao_Impl(this);
        }
        return _testDao;
      }
    }
  }

  // Same once-only creation, for the test_question table.
  @Override
  public TestQuestionDataUtil.Dao testQuestionDao() {
    if (_testQuestionDao != null) {
      return _testQuestionDao;
    } else {
      synchronized(this) {
        if(_testQuestionDao == null) {
          _testQuestionDao = new TestQuestionDataUtilDao_Impl(this);
        }
        return _testQuestionDao;
      }
    }
  }

  // Same once-only creation, for the question table.
  @Override
  public QuestionDataUtil.Dao questionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDataUtilDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  // Same once-only creation, for the result table.
  @Override
  public ResultDataUtil.Dao resultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDataUtilDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }

  // Deletes every row from all ten tables but keeps the tables, indices and room_master_table.
  // Afterwards it checkpoints the write-ahead log and, when no outer transaction is open, runs
  // VACUUM to shrink the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, as long as the base class is set to enforce that
    // rule.
    super.assertNotMainThread();
    // Opening the writable database here also runs the open path, and with it schema validation,
    // if the file is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class so that its invalidation tracking sees
      // these deletes and can notify observers of the cleared tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `user_standard`");
      _db.execSQL("DELETE FROM `standard`");
      _db.execSQL("DELETE FROM `subject`");
      _db.execSQL("DELETE FROM `chapter`");
      _db.execSQL("DELETE FROM `material`");
      _db.execSQL("DELETE FROM `test`");
      _db.execSQL("DELETE FROM `test_question`");
      _db.execSQL("DELETE FROM `question`");
      _db.execSQL("DELETE FROM `result`");
      // Without this mark, endTransaction rolls back, and any failing DELETE leaves all ten tables
      // unchanged.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // steps below.
      super.endTransaction();
      // The full checkpoint copies logged pages back into the main file before VACUUM. The cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already held an outer
      // transaction, endTransaction above leaves it open, so the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
