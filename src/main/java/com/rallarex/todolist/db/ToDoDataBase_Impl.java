package com.rallarex.todolist.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.rallarex.todolist.db.dao.ActionDao;
import com.rallarex.todolist.db.dao.ActionDao_Impl;
import com.rallarex.todolist.db.dao.ClockInDao;
import com.rallarex.todolist.db.dao.ClockInDao_Impl;
import com.rallarex.todolist.db.dao.ClockInLogDao;
import com.rallarex.todolist.db.dao.ClockInLogDao_Impl;
import com.rallarex.todolist.db.dao.ClockInSituationDao;
import com.rallarex.todolist.db.dao.ClockInSituationDao_Impl;
import com.rallarex.todolist.db.dao.FilterListingDao;
import com.rallarex.todolist.db.dao.FilterListingDao_Impl;
import com.rallarex.todolist.db.dao.LabelDao;
import com.rallarex.todolist.db.dao.LabelDao_Impl;
import com.rallarex.todolist.db.dao.OrderSettingDao;
import com.rallarex.todolist.db.dao.OrderSettingDao_Impl;
import com.rallarex.todolist.db.dao.ProjectDao;
import com.rallarex.todolist.db.dao.ProjectDao_Impl;
import com.rallarex.todolist.db.dao.TodoDao;
import com.rallarex.todolist.db.dao.TodoDao_Impl;
import com.rallarex.todolist.db.dao.TodoLabelDao;
import com.rallarex.todolist.db.dao.TodoLabelDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("deprecation")
public final class ToDoDataBase_Impl extends ToDoDataBase {
  /**
   * Each of the ten volatile fields caches one DAO; volatile lets the unsynchronized null check in
   * the getters see a fully built object published by another thread.
   */
  private volatile LabelDao _labelDao;

  private volatile ProjectDao _projectDao;

  private volatile TodoDao _todoDao;

  private volatile TodoLabelDao _todoLabelDao;

  private volatile OrderSettingDao _orderSettingDao;

  private volatile ActionDao _actionDao;

  private volatile FilterListingDao _filterListingDao;

  private volatile ClockInDao _clockInDao;

  private volatile ClockInLogDao _clockInLogDao;

  private volatile ClockInSituationDao _clockInSituationDao;

  /**
   * Called by Room once while the database is being built; the returned helper opens the file
   * lazily and routes create, open, upgrade and validation events into the delegate below.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 14 is the schema version: an on-disk version below it triggers migrations, after which
    // onValidateSchema must accept the result or opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs only when the database file is new, inside the creation transaction; every table uses
      // IF NOT EXISTS so a partially created file does not make it throw.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and DEFAULT clauses here must match the label block in
        // onValidateSchema exactly, because validation compares the schema SQLite reports against
        // that block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`label_id` TEXT NOT NULL, `name` TEXT NOT NULL, `create_time` TEXT NOT NULL, `update_time` TEXT NOT NULL, `structured_location` TEXT, `location` TEXT, `p_id` TEXT, `order_by` TEXT, `is_first_page` INTEGER NOT NULL DEFAULT 0, `order_type` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`label_id`))");
        // The project table carries SQL literal defaults such as '1W' and ''; the same literal
        // text, quotes included, is expected in the validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `project` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `p_id` TEXT, `type` INTEGER NOT NULL, `is_sys` INTEGER NOT NULL, `is_archive` INTEGER NOT NULL DEFAULT 0, `is_company` INTEGER NOT NULL DEFAULT 0, `is_share` INTEGER NOT NULL, `is_first_page` INTEGER NOT NULL, `create_time` TEXT NOT NULL, `update_time` TEXT NOT NULL, `image_url` TEXT, `background` TEXT, `review_freq` TEXT NOT NULL DEFAULT '1W', `last_review_date` TEXT NOT NULL DEFAULT '', `next_review_date` TEXT NOT NULL DEFAULT '', `order_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // Non-unique index on p_id; onValidateSchema expects it under this exact name, so renaming
        // it here alone would fail validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_project_p_id` ON `project` (`p_id`)");
        // Twenty-seven columns; the validation map below is sized 27 to match, and adding a column
        // means updating both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo` (`todo_id` TEXT NOT NULL, `title` TEXT NOT NULL, `remark` TEXT, `p_id` TEXT, `project_id` TEXT, `belong_date` TEXT, `notice_time` TEXT, `structured_location` TEXT, `location` TEXT, `files` TEXT, `is_finish` INTEGER NOT NULL, `is_mark` INTEGER NOT NULL, `recurrence_rule` TEXT, `recurrence_end_date` TEXT, `recurrence_next_type` INTEGER NOT NULL DEFAULT 0, `is_skip_holiday` INTEGER NOT NULL, `is_skip_weekend` INTEGER NOT NULL, `complete_date` TEXT, `child_order` INTEGER NOT NULL DEFAULT 0, `is_entrust` INTEGER NOT NULL DEFAULT 0, `is_phone` INTEGER NOT NULL DEFAULT 0, `at_uids` TEXT DEFAULT '', `plan_tomato` INTEGER NOT NULL DEFAULT 0, `tomato_second` INTEGER NOT NULL DEFAULT 0, `finish_tomato` INTEGER NOT NULL DEFAULT 0, `create_time` TEXT NOT NULL, `update_time` TEXT NOT NULL, PRIMARY KEY(`todo_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `todo_label_ref` (`todo_id` TEXT NOT NULL, `label_id` TEXT NOT NULL, PRIMARY KEY(`todo_id`, `label_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_todo_label_ref_todo_id` ON `todo_label_ref` (`todo_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_todo_label_ref_label_id` ON `todo_label_ref` (`label_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_setting` (`listing_id` TEXT NOT NULL, `order_by` TEXT, PRIMARY KEY(`listing_id`))");
        // delay_day defaults to -1 while the uuid and title text columns default to the SQL
        // literal ''; all are NOT NULL, so an insert that leaves them out still succeeds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_settings` (`action_uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `delay_day` INTEGER NOT NULL DEFAULT -1, `label_uuid` TEXT NOT NULL DEFAULT '', `project_uuid` TEXT NOT NULL DEFAULT '', `calendar_uuid` TEXT NOT NULL DEFAULT '', `calendar_title` TEXT NOT NULL DEFAULT '', `is_finish` INTEGER NOT NULL DEFAULT 0, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`action_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_listing` (`filter_uuid` TEXT NOT NULL, `filter_name` TEXT NOT NULL, `filter_type` INTEGER NOT NULL DEFAULT 1, `filter_rule` TEXT NOT NULL, `is_first_page` INTEGER NOT NULL DEFAULT 0, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`filter_uuid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_in` (`clock_in_uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `logo_url` TEXT NOT NULL, `color` TEXT NOT NULL, `situation_uuid` TEXT NOT NULL, `recurrence_type` INTEGER NOT NULL, `recurrence_rule` TEXT NOT NULL, `clock_in_times` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `alarms` TEXT NOT NULL, `encourage` TEXT NOT NULL, `end_type` INTEGER NOT NULL, `end_date` TEXT NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`clock_in_uuid`))");
        // Keyed by (clock_in_uuid, belong_date), so each clock-in has at most one log row per
        // belong_date value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_in_log` (`clock_in_uuid` TEXT NOT NULL, `belong_date` TEXT NOT NULL, `clock_in_times` INTEGER NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`clock_in_uuid`, `belong_date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clock_in_situation` (`situation_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `create_time` TEXT, `update_time` TEXT, PRIMARY KEY(`situation_uuid`))");
        // Room's bookkeeping table, holding the schema identity hash in the single row with id 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed as the identity hash to RoomOpenHelper below;
        // on later opens Room compares them, and a mismatch means the file's schema differs from
        // this class.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd70b27db064c1f711f56cfbad55f0db6')");
      }

      // Used by Room when it falls back to a destructive migration; Room recreates the tables
      // through createAllTables afterwards, and all existing rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `label`");
        _db.execSQL("DROP TABLE IF EXISTS `project`");
        _db.execSQL("DROP TABLE IF EXISTS `todo`");
        _db.execSQL("DROP TABLE IF EXISTS `todo_label_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `order_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `action_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_listing`");
        _db.execSQL("DROP TABLE IF EXISTS `clock_in`");
        _db.execSQL("DROP TABLE IF EXISTS `clock_in_log`");
        _db.execSQL("DROP TABLE IF EXISTS `clock_in_situation`");
        // Callbacks run after the drops so an onDestructiveMigration listener sees empty,
        // tableless state; mCallbacks is null when no callback was registered on the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, forwarding to each registered callback in
      // registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration and validation, and before the helper
      // hands the database to callers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, since the tracker and the DAO
        // query paths use it.
        mDatabase = _db;
        // Installs the change-tracking state on this connection so observers of the ten tables get
        // notified of writes; callbacks run after it so they work on a fully initialised database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations; DBUtil drops Room's FTS sync triggers, which Room recreates for
      // FTS tables on open. This schema has no FTS tables, so in practice nothing is dropped.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after migrations; validation happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against the expected shape and returns at the first mismatch, so
      // the failure message names only one table even if several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 10 matches the label column count. Each Column records name, affinity,
        // NOT NULL, primary key position (1-based, 0 if not part of the key) and the default as
        // SQL text.
        final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(10);
        // Primary key position 1 marks label_id as the sole key column; a composite key would show
        // positions 1 and 2.
        _columnsLabel.put("label_id", new TableInfo.Column("label_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("structured_location", new TableInfo.Column("structured_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("p_id", new TableInfo.Column("p_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("order_by", new TableInfo.Column("order_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text SQLite reports ("0"), so a CREATE TABLE written with
        // DEFAULT (0) or DEFAULT 00 would not match.
        _columnsLabel.put("is_first_page", new TableInfo.Column("is_first_page", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLabel.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the schema declares no foreign keys and no indexes on label, and an index
        // added to the file without being listed here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        final TableInfo _existingLabel = TableInfo.read(_db, "label");
        // TableInfo.equals compares name, columns, foreign keys and indexes; the string built
        // below prints both sides so the mismatch can be diagnosed from the exception Room raises.
        if (!_infoLabel.equals(_existingLabel)) {
          // A false result makes RoomOpenHelper throw an IllegalStateException carrying this
          // message, so the app cannot open a database whose shape disagrees with the entities.
          return new RoomOpenHelper.ValidationResult(false, "label(com.rallarex.todolist.db.entity.LabelEntity).\n"
                  + " Expected:\n" + _infoLabel + "\n"
                  + " Found:\n" + _existingLabel);
        }
        // Seventeen project columns; review_freq, last_review_date and next_review_date carry text
        // defaults whose quotes are part of the compared value.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(17);
        _columnsProject.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("p_id", new TableInfo.Column("p_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("is_sys", new TableInfo.Column("is_sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("is_archive", new TableInfo.Column("is_archive", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("is_company", new TableInfo.Column("is_company", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("is_share", new TableInfo.Column("is_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("is_first_page", new TableInfo.Column("is_first_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "'1W'" includes the single quotes because SQLite reports the default exactly as written
        // in the DDL, for example '1W' rather than 1W.
        _columnsProject.put("review_freq", new TableInfo.Column("review_freq", "TEXT", true, 0, "'1W'", TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("last_review_date", new TableInfo.Column("last_review_date", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("next_review_date", new TableInfo.Column("next_review_date", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("order_type", new TableInfo.Column("order_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProject = new HashSet<TableInfo.Index>(1);
        // The expected index set must include index_project_p_id with unique=false and the column
        // list [p_id], matching the CREATE INDEX in createAllTables.
        _indicesProject.add(new TableInfo.Index("index_project_p_id", false, Arrays.asList("p_id")));
        final TableInfo _infoProject = new TableInfo("project", _columnsProject, _foreignKeysProject, _indicesProject);
        final TableInfo _existingProject = TableInfo.read(_db, "project");
        if (!_infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "project(com.rallarex.todolist.db.entity.ProjectEntity).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        final HashMap<String, TableInfo.Column> _columnsTodo = new HashMap<String, TableInfo.Column>(27);
        _columnsTodo.put("todo_id", new TableInfo.Column("todo_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("p_id", new TableInfo.Column("p_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("belong_date", new TableInfo.Column("belong_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("notice_time", new TableInfo.Column("notice_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("structured_location", new TableInfo.Column("structured_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("files", new TableInfo.Column("files", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("is_mark", new TableInfo.Column("is_mark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("recurrence_rule", new TableInfo.Column("recurrence_rule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("recurrence_end_date", new TableInfo.Column("recurrence_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("recurrence_next_type", new TableInfo.Column("recurrence_next_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("is_skip_holiday", new TableInfo.Column("is_skip_holiday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("is_skip_weekend", new TableInfo.Column("is_skip_weekend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("complete_date", new TableInfo.Column("complete_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("child_order", new TableInfo.Column("child_order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("is_entrust", new TableInfo.Column("is_entrust", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("is_phone", new TableInfo.Column("is_phone", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // at_uids is the one nullable column here that also has a default: notNull is false, but
        // "''" must still match the DDL's DEFAULT clause.
        _columnsTodo.put("at_uids", new TableInfo.Column("at_uids", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("plan_tomato", new TableInfo.Column("plan_tomato", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("tomato_second", new TableInfo.Column("tomato_second", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("finish_tomato", new TableInfo.Column("finish_tomato", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodo.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodo = new TableInfo("todo", _columnsTodo, _foreignKeysTodo, _indicesTodo);
        final TableInfo _existingTodo = TableInfo.read(_db, "todo");
        if (!_infoTodo.equals(_existingTodo)) {
          return new RoomOpenHelper.ValidationResult(false, "todo(com.rallarex.todolist.db.entity.TodoEntity).\n"
                  + " Expected:\n" + _infoTodo + "\n"
                  + " Found:\n" + _existingTodo);
        }
        // Two columns, both NOT NULL and both part of the key.
        final HashMap<String, TableInfo.Column> _columnsTodoLabelRef = new HashMap<String, TableInfo.Column>(2);
        _columnsTodoLabelRef.put("todo_id", new TableInfo.Column("todo_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTodoLabelRef.put("label_id", new TableInfo.Column("label_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodoLabelRef = new HashSet<TableInfo.ForeignKey>(0);
        // Both link indexes must be present with these exact names and single-column lists.
        final HashSet<TableInfo.Index> _indicesTodoLabelRef = new HashSet<TableInfo.Index>(2);
        _indicesTodoLabelRef.add(new TableInfo.Index("index_todo_label_ref_todo_id", false, Arrays.asList("todo_id")));
        _indicesTodoLabelRef.add(new TableInfo.Index("index_todo_label_ref_label_id", false, Arrays.asList("label_id")));
        final TableInfo _infoTodoLabelRef = new TableInfo("todo_label_ref", _columnsTodoLabelRef, _foreignKeysTodoLabelRef, _indicesTodoLabelRef);
        final TableInfo _existingTodoLabelRef = TableInfo.read(_db, "todo_label_ref");
        if (!_infoTodoLabelRef.equals(_existingTodoLabelRef)) {
          return new RoomOpenHelper.ValidationResult(false, "todo_label_ref(com.rallarex.todolist.db.entity.TodoLabelEntity).\n"
                  + " Expected:\n" + _infoTodoLabelRef + "\n"
                  + " Found:\n" + _existingTodoLabelRef);
        }
        // order_setting has a nullable order_by; its only NOT NULL column is the listing_id key.
        final HashMap<String, TableInfo.Column> _columnsOrderSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderSetting.put("listing_id", new TableInfo.Column("listing_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSetting.put("order_by", new TableInfo.Column("order_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderSetting = new TableInfo("order_setting", _columnsOrderSetting, _foreignKeysOrderSetting, _indicesOrderSetting);
        final TableInfo _existingOrderSetting = TableInfo.read(_db, "order_setting");
        if (!_infoOrderSetting.equals(_existingOrderSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "order_setting(com.rallarex.todolist.db.entity.OrderSettingEntity).\n"
                  + " Expected:\n" + _infoOrderSetting + "\n"
                  + " Found:\n" + _existingOrderSetting);
        }
        final HashMap<String, TableInfo.Column> _columnsActionSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsActionSettings.put("action_uuid", new TableInfo.Column("action_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "-1" is compared as text, so the DDL must say DEFAULT -1 in the same form.
        _columnsActionSettings.put("delay_day", new TableInfo.Column("delay_day", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("label_uuid", new TableInfo.Column("label_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("project_uuid", new TableInfo.Column("project_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("calendar_uuid", new TableInfo.Column("calendar_uuid", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("calendar_title", new TableInfo.Column("calendar_title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("is_finish", new TableInfo.Column("is_finish", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionSettings.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionSettings = new TableInfo("action_settings", _columnsActionSettings, _foreignKeysActionSettings, _indicesActionSettings);
        final TableInfo _existingActionSettings = TableInfo.read(_db, "action_settings");
        if (!_infoActionSettings.equals(_existingActionSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "action_settings(com.rallarex.todolist.db.entity.ActionEntity).\n"
                  + " Expected:\n" + _infoActionSettings + "\n"
                  + " Found:\n" + _existingActionSettings);
        }
        // Seven filter_listing columns with filter_type defaulting to 1 and is_first_page to 0.
        final HashMap<String, TableInfo.Column> _columnsFilterListing = new HashMap<String, TableInfo.Column>(7);
        _columnsFilterListing.put("filter_uuid", new TableInfo.Column("filter_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterListing.put("filter_name", new TableInfo.Column("filter_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterListing.put("filter_type", new TableInfo.Column("filter_type", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterListing.put("filter_rule", new TableInfo.Column("filter_rule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterListing.put("is_first_page", new TableInfo.Column("is_first_page", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterListing.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterListing.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterListing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterListing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterListing = new TableInfo("filter_listing", _columnsFilterListing, _foreignKeysFilterListing, _indicesFilterListing);
        final TableInfo _existingFilterListing = TableInfo.read(_db, "filter_listing");
        if (!_infoFilterListing.equals(_existingFilterListing)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_listing(com.rallarex.todolist.db.entity.FilterListingTb).\n"
                  + " Expected:\n" + _infoFilterListing + "\n"
                  + " Found:\n" + _existingFilterListing);
        }
        // Fifteen clock_in columns; everything except the two timestamps is NOT NULL with no
        // default, so inserts must supply every one of them.
        final HashMap<String, TableInfo.Column> _columnsClockIn = new HashMap<String, TableInfo.Column>(15);
        _columnsClockIn.put("clock_in_uuid", new TableInfo.Column("clock_in_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("logo_url", new TableInfo.Column("logo_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("situation_uuid", new TableInfo.Column("situation_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("recurrence_type", new TableInfo.Column("recurrence_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("recurrence_rule", new TableInfo.Column("recurrence_rule", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("clock_in_times", new TableInfo.Column("clock_in_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("begin_date", new TableInfo.Column("begin_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("alarms", new TableInfo.Column("alarms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("encourage", new TableInfo.Column("encourage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("end_type", new TableInfo.Column("end_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockIn.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockIn = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockIn = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockIn = new TableInfo("clock_in", _columnsClockIn, _foreignKeysClockIn, _indicesClockIn);
        final TableInfo _existingClockIn = TableInfo.read(_db, "clock_in");
        if (!_infoClockIn.equals(_existingClockIn)) {
          return new RoomOpenHelper.ValidationResult(false, "clock_in(com.rallarex.todolist.db.entity.ClockInTb).\n"
                  + " Expected:\n" + _infoClockIn + "\n"
                  + " Found:\n" + _existingClockIn);
        }
        // Five clock_in_log columns; clock_in_uuid and belong_date carry key positions 1 and 2 to
        // match the composite primary key.
        final HashMap<String, TableInfo.Column> _columnsClockInLog = new HashMap<String, TableInfo.Column>(5);
        _columnsClockInLog.put("clock_in_uuid", new TableInfo.Column("clock_in_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInLog.put("belong_date", new TableInfo.Column("belong_date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInLog.put("clock_in_times", new TableInfo.Column("clock_in_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInLog.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInLog.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockInLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockInLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockInLog = new TableInfo("clock_in_log", _columnsClockInLog, _foreignKeysClockInLog, _indicesClockInLog);
        final TableInfo _existingClockInLog = TableInfo.read(_db, "clock_in_log");
        if (!_infoClockInLog.equals(_existingClockInLog)) {
          return new RoomOpenHelper.ValidationResult(false, "clock_in_log(com.rallarex.todolist.db.entity.ClockInLogTb).\n"
                  + " Expected:\n" + _infoClockInLog + "\n"
                  + " Found:\n" + _existingClockInLog);
        }
        // Four clock_in_situation columns keyed by situation_uuid.
        final HashMap<String, TableInfo.Column> _columnsClockInSituation = new HashMap<String, TableInfo.Column>(4);
        _columnsClockInSituation.put("situation_uuid", new TableInfo.Column("situation_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInSituation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInSituation.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClockInSituation.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClockInSituation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClockInSituation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClockInSituation = new TableInfo("clock_in_situation", _columnsClockInSituation, _foreignKeysClockInSituation, _indicesClockInSituation);
        final TableInfo _existingClockInSituation = TableInfo.read(_db, "clock_in_situation");
        if (!_infoClockInSituation.equals(_existingClockInSituation)) {
          return new RoomOpenHelper.ValidationResult(false, "clock_in_situation(com.rallarex.todolist.db.entity.ClockInSituationTb).\n"
                  + " Expected:\n" + _infoClockInSituation + "\n"
                  + " Found:\n" + _existingClockInSituation);
        }
        // Reached only when all ten tables matched; Room then proceeds to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d70b27db064c1f711f56cfbad55f0db6", "a802f5b13b65d16d7ebb431a7bd819f4");
    // configuration.name is the file name chosen on the Room builder; a null name gives an
    // in-memory database in SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Called by Room once per database instance to build the tracker that LiveData, Flow and other
   * observers use to learn about writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has an FTS shadow table and no database view is
    // defined.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here produce change notifications; a new table left out of this list would
    // never wake its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "label","project","todo","todo_label_ref","order_setting","action_settings","filter_listing","clock_in","clock_in_log","clock_in_situation");
  }

  /**
   * Deletes every row from all ten tables while keeping the schema, then compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The deletes run in one transaction, so either all ten tables are emptied or, on an
    // exception, none are.
    try {
      // Goes through RoomDatabase's beginTransaction rather than the raw connection so Room's
      // invalidation tracking is synced around the transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `label`");
      _db.execSQL("DELETE FROM `project`");
      _db.execSQL("DELETE FROM `todo`");
      _db.execSQL("DELETE FROM `todo_label_ref`");
      _db.execSQL("DELETE FROM `order_setting`");
      _db.execSQL("DELETE FROM `action_settings`");
      _db.execSQL("DELETE FROM `filter_listing`");
      _db.execSQL("DELETE FROM `clock_in`");
      _db.execSQL("DELETE FROM `clock_in_log`");
      _db.execSQL("DELETE FROM `clock_in_situation`");
      // Without this mark, endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete threw; in that case the transaction is rolled back and the exception
      // still propagates after the cleanup below.
      super.endTransaction();
      // A FULL WAL checkpoint writes the logged changes back into the main file so the following
      // VACUUM can shrink it; the returned cursor is closed immediately because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when clearAllTables was called from within
      // an outer transaction the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the fast path reads the volatile field without locking, and the
   * synchronized block runs only until the first instance exists.
   */
  @Override
  public LabelDao labelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      // Locks on the database object itself, so all ten DAO getters share one lock and briefly
      // block each other during first creation.
      synchronized(this) {
        // Re-checked under the lock because another thread may have created the DAO between the
        // unlocked check and acquiring the lock; without it two instances could be built.
        if(_labelDao == null) {
          _labelDao = new LabelDao_Impl(this);
        }
        return _labelDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as labelDao, caching a ProjectDao_Impl bound to this
   * database.
   */
  @Override
  public ProjectDao projectDao() {
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized(this) {
        if(_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public TodoDao todoDao() {
    if (_todoDao != null) {
      return _todoDao;
    } else {
      synchronized(this) {
        if(_todoDao == null) {
          _todoDao = new TodoDao_Impl(this);
        }
        return _todoDao;
      }
    }
  }

  @Override
  public TodoLabelDao todoLabelDao() {
    if (_todoLabelDao != null) {
      return _todoLabelDao;
    } else {
      synchronized(this) {
        if(_todoLabelDao == null) {
          _todoLabelDao = new TodoLabelDao_Impl(this);
        }
        return _todoLabelDao;
      }
    }
  }

  /**
   * Same pattern for the order setting DAO.
   */
  @Override
  public OrderSettingDao orderSettingDao() {
    if (_orderSettingDao != null) {
      return _orderSettingDao;
    } else {
      synchronized(this) {
        if(_orderSettingDao == null) {
          _orderSettingDao = new OrderSettingDao_Impl(this);
        }
        return _orderSettingDao;
      }
    }
  }

  /**
   * Same pattern for the DAO over action_settings.
   */
  @Override
  public ActionDao actionDao() {
    if (_actionDao != null) {
      return _actionDao;
    } else {
      synchronized(this) {
        if(_actionDao == null) {
          _actionDao = new ActionDao_Impl(this);
        }
        return _actionDao;
      }
    }
  }

  /**
   * Same pattern for the filter listing DAO.
   */
  @Override
  public FilterListingDao filterListingDao() {
    if (_filterListingDao != null) {
      return _filterListingDao;
    } else {
      synchronized(this) {
        if(_filterListingDao == null) {
          _filterListingDao = new FilterListingDao_Impl(this);
        }
        return _filterListingDao;
      }
    }
  }

  /**
   * Same pattern for the clock-in DAO.
   */
  @Override
  public ClockInDao clockInDao() {
    if (_clockInDao != null) {
      return _clockInDao;
    } else {
      synchronized(this) {
        if(_clockInDao == null) {
          _clockInDao = new ClockInDao_Impl(this);
        }
        return _clockInDao;
      }
    }
  }

  /**
   * Same pattern for the clock-in log DAO.
   */
  @Override
  public ClockInLogDao clockInLogDao() {
    if (_clockInLogDao != null) {
      return _clockInLogDao;
    } else {
      synchronized(this) {
        if(_clockInLogDao == null) {
          _clockInLogDao = new ClockInLogDao_Impl(this);
        }
        return _clockInLogDao;
      }
    }
  }

  /**
   * Same pattern for the clock-in situation DAO; like the others, it is created on first request
   * and never replaced afterwards.
   */
  @Override
  public ClockInSituationDao clockInSituationDao() {
    if (_clockInSituationDao != null) {
      return _clockInSituationDao;
    } else {
      synchronized(this) {
        if(_clockInSituationDao == null) {
          _clockInSituationDao = new ClockInSituationDao_Impl(this);
        }
        return _clockInSituationDao;
      }
    }
  }
}
