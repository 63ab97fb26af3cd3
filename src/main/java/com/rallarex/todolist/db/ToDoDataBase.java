/*
 * Defines the Room database over ten entity tables at schema version 14, using DateConverter for
 * Date fields. getInstance lazily builds one instance for the signed-in user and names the file
 * from the user id. It registers single-step migrations that together carry any version from 1 up
 * to 14. Each migration only adds columns or creates tables, so existing rows keep their data and
 * take the column defaults. clearToDoDataBase drops the cached instance, so the next getInstance
 * call builds one for whatever user id is then stored.
 */
package com.rallarex.todolist.db;

import app.util.AppPrefs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.dao.ActionDao;
import com.rallarex.todolist.db.dao.ClockInDao;
import com.rallarex.todolist.db.dao.ClockInLogDao;
import com.rallarex.todolist.db.dao.ClockInSituationDao;
import com.rallarex.todolist.db.dao.FilterListingDao;
import com.rallarex.todolist.db.dao.LabelDao;
import com.rallarex.todolist.db.dao.OrderSettingDao;
import com.rallarex.todolist.db.dao.ProjectDao;
import com.rallarex.todolist.db.dao.TodoDao;
import com.rallarex.todolist.db.dao.TodoLabelDao;
import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.db.entity.ClockInSituationTb;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.entity.ProjectEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;

/**
 * Room checks the opened schema against these entity classes. Every column added in a migration
 * must therefore match its entity's type, nullability and key. Raising the version requires a new
 * migration registered in the builder.
 */
@Database(entities = {LabelEntity.class, ProjectEntity.class,
        TodoEntity.class, TodoLabelEntity.class, OrderSettingEntity.class
        , ActionEntity.class, FilterListingTb.class, ClockInTb.class, ClockInLogTb.class, ClockInSituationTb.class}, version = 14, exportSchema = false)
@TypeConverters({DateConverter.class})
public abstract class ToDoDataBase extends RoomDatabase {
    // volatile makes the instance built under the lock visible to threads that read it without
    // locking.
    private static volatile ToDoDataBase INSTANCE;

    // The context argument is ignored; the build always uses the application context.
    public static ToDoDataBase getInstance(Context context) {
        return getInstance();
    }

    public void clearToDoDataBase() {
        // The reference is dropped without closing the database, and the next getInstance call
        // builds a new instance for the current user id.
        INSTANCE = null;
    }

    public static ToDoDataBase getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance is built, and
        // the inner check keeps two threads from both building it.
        if (INSTANCE == null) {
            synchronized (ToDoDataBase.class) {
                if (INSTANCE == null) {
                    // With an empty user id nothing is built and null is returned, so callers must
                    // handle null.
                    if (AppPrefs.getUserId().equals("")) return INSTANCE;
                    // Each user gets one file, e.g. user id "42" gives "421TodoS.db", and the
                    // content provider opens that same name directly. Room applies the registered
                    // migrations in order from the file's stored version; a version 5 file runs
                    // 5_6 through 13_14.
                    INSTANCE = Room.databaseBuilder(MyApplication.appContext, ToDoDataBase.class, AppPrefs.getUserId() + "1TodoS.db")
                            .addMigrations(migration1_2, migration2_3, migration3_4, migration4_5,
                                    migration5_6, migration6_7, migration7_8, migration8_9,
                                    migration9_10, migration10_11, migration11_12, migration12_13, migration13_14)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract LabelDao labelDao();

    public abstract ProjectDao projectDao();

    public abstract TodoDao todoDao();

    public abstract TodoLabelDao todoLabelDao();

    public abstract OrderSettingDao orderSettingDao();

    public abstract ActionDao actionDao();

    public abstract FilterListingDao filterListingDao();

    public abstract ClockInDao clockInDao();

    public abstract ClockInLogDao clockInLogDao();

    public abstract ClockInSituationDao clockInSituationDao();


    public static final Migration migration1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql1 = "ALTER TABLE todo ADD COLUMN structured_location TEXT";
            String sql2 = "ALTER TABLE todo ADD COLUMN location TEXT";
            database.execSQL(sql1);
            database.execSQL(sql2);
        }
    };

    public static final Migration migration2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given. Each
            // such column here and in later migrations therefore carries a DEFAULT, which existing
            // rows take.
            String sql1 = "ALTER TABLE project ADD COLUMN is_share INTEGER  NOT NULL DEFAULT 0";
            String sql2 = "ALTER TABLE project ADD COLUMN is_first_page INTEGER  NOT NULL DEFAULT 0";
            database.execSQL(sql1);
            database.execSQL(sql2);
        }
    };


    public static final Migration migration3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql1 = "ALTER TABLE todo ADD COLUMN recurrence_rule TEXT";
            String sql2 = "ALTER TABLE todo ADD COLUMN is_skip_holiday INTEGER  NOT NULL DEFAULT 0";
            String sql3 = "ALTER TABLE todo ADD COLUMN is_skip_weekend INTEGER  NOT NULL DEFAULT 0";
            String sql4 = "ALTER TABLE todo ADD COLUMN recurrence_end_date TEXT";

            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
            database.execSQL(sql4);

        }
    };

    public static final Migration migration4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            String sql1 = "ALTER TABLE todo ADD COLUMN complete_date TEXT";
            String sql2 = "ALTER TABLE todo ADD COLUMN is_entrust INTEGER  NOT NULL DEFAULT 0";
            String sql3 = "ALTER TABLE todo ADD COLUMN child_order INTEGER  NOT NULL DEFAULT 0";

            String sql4 = "ALTER TABLE label ADD COLUMN structured_location TEXT ";
            String sql5 = "ALTER TABLE label ADD COLUMN location TEXT ";

            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);

            database.execSQL(sql4);
            database.execSQL(sql5);


        }
    };

    public static final Migration migration5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing labels get 0.
            String sql1 = "ALTER TABLE label ADD COLUMN is_first_page INTEGER  NOT NULL DEFAULT 0";
            database.execSQL(sql1);
        }
    };

    public static final Migration migration6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Existing projects get is_archive 0, the value the provider's task range query
            // filters on.
            String sql1 = "ALTER TABLE project ADD COLUMN is_archive INTEGER  NOT NULL DEFAULT 0";
            String sql2 = "ALTER TABLE todo ADD COLUMN is_phone INTEGER  NOT NULL DEFAULT 0";
            String sql3 = "ALTER TABLE label ADD COLUMN p_id TEXT ";
            String sql4 = "ALTER TABLE label ADD COLUMN order_by TEXT ";
            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
            database.execSQL(sql4);

        }
    };

    public static final Migration migration7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            String sql1 = "ALTER TABLE project ADD COLUMN is_company INTEGER  NOT NULL DEFAULT 0";
            // at_uids is nullable but defaults to an empty string, so existing rows read '' rather
            // than NULL.
            String sql2 = "ALTER TABLE todo ADD COLUMN at_uids TEXT DEFAULT '' ";
            database.execSQL(sql1);
            database.execSQL(sql2);

        }
    };

    public static final Migration migration8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Existing projects get review_freq '1W' and empty review dates, and the NOT NULL
            // defaults keep older rows valid.
            String sql1 = "ALTER TABLE project ADD COLUMN review_freq TEXT  NOT NULL DEFAULT '1W'";
            String sql2 = "ALTER TABLE project ADD COLUMN last_review_date TEXT  NOT NULL DEFAULT ''";
            String sql3 = "ALTER TABLE project ADD COLUMN next_review_date TEXT  NOT NULL DEFAULT ''";
            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);

        }
    };

    public static final Migration migration9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            String sql1 = "ALTER TABLE todo ADD COLUMN plan_tomato INTEGER  NOT NULL DEFAULT 0";
            String sql2 = "ALTER TABLE todo ADD COLUMN tomato_second INTEGER  NOT NULL DEFAULT 0";
            String sql3 = "ALTER TABLE todo ADD COLUMN finish_tomato INTEGER  NOT NULL DEFAULT 0";

            // The new table starts empty and uses action_uuid as its primary key. delay_day
            // defaults to -1 and the text references default to empty strings.
            String sql4 = "CREATE TABLE action_settings" +
                    "(action_uuid TEXT  NOT NULL," +
                    "title TEXT  NOT NULL ," +
                    "delay_day INTEGER  NOT NULL DEFAULT -1," +
                    "label_uuid TEXT  NOT NULL DEFAULT ''," +
                    "project_uuid TEXT  NOT NULL DEFAULT ''," +
                    "calendar_uuid TEXT  NOT NULL DEFAULT ''," +
                    "calendar_title TEXT  NOT NULL DEFAULT ''," +
                    "is_finish INTEGER  NOT NULL DEFAULT 0," +
                    "create_time TEXT ," +
                    "update_time TEXT ," +
                    "PRIMARY KEY(action_uuid))";
            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
            database.execSQL(sql4);
        }
    };

    public static final Migration migration10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // Existing tasks get 0.
            String sql1 = "ALTER TABLE todo ADD COLUMN recurrence_next_type INTEGER  NOT NULL DEFAULT 0";
            database.execSQL(sql1);
        }
    };

    public static final Migration migration11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // filter_type defaults to 1 and is_first_page to 0. The create and update times
            // default to empty strings but may still be NULL.
            String sql1 = "CREATE TABLE filter_listing" +
                    "(filter_uuid TEXT  NOT NULL," +
                    "filter_name TEXT  NOT NULL," +
                    "filter_rule TEXT  NOT NULL," +
                    "filter_type INTEGER  NOT NULL DEFAULT 1," +
                    "is_first_page INTEGER  NOT NULL DEFAULT 0," +
                    "create_time TEXT  DEFAULT ''," +
                    "update_time TEXT  DEFAULT ''," +
                    "PRIMARY KEY(filter_uuid))";
            database.execSQL(sql1);
        }
    };

    public static final Migration migration12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The two order_type columns take different defaults: 0 for existing projects and 1
            // for existing labels.
            String sql1 = "ALTER TABLE project ADD COLUMN order_type INTEGER  NOT NULL DEFAULT 0";
            String sql2 = "ALTER TABLE label ADD COLUMN order_type INTEGER  NOT NULL DEFAULT 1";
            database.execSQL(sql1);
            database.execSQL(sql2);
        }
    };

    public static final Migration migration13_14 = new Migration(13, 14) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Most text columns are NOT NULL with no default, so every insert must supply them.
            // Only the counters, the type fields and the timestamps have defaults.
            String sql1 = "CREATE TABLE clock_in " +
                    "(clock_in_uuid TEXT  NOT NULL," +
                    "title TEXT  NOT NULL," +
                    "logo_url TEXT  NOT NULL," +
                    "color TEXT  NOT NULL," +
                    "situation_uuid TEXT  NOT NULL," +
                    "recurrence_type INTEGER  NOT NULL DEFAULT 1," +
                    "recurrence_rule TEXT  NOT NULL," +
                    "clock_in_times INTEGER  NOT NULL DEFAULT 1," +
                    "begin_date TEXT  NOT NULL," +
                    "alarms TEXT  NOT NULL," +
                    "encourage TEXT  NOT NULL," +
                    "end_type INTEGER  NOT NULL DEFAULT 0," +
                    "end_date TEXT   NOT NULL," +
                    "create_time TEXT  DEFAULT ''," +
                    "update_time TEXT  DEFAULT '' , " +
                    " PRIMARY KEY(clock_in_uuid))";
            // The composite key allows one log row per clock-in per belong_date, holding that
            // date's count.
            String sql2 = "CREATE TABLE clock_in_log" +
                    "(clock_in_uuid TEXT  NOT NULL," +
                    "belong_date TEXT  NOT NULL," +
                    "clock_in_times INTEGER  NOT NULL DEFAULT 0," +
                    "create_time TEXT  DEFAULT ''," +
                    "update_time TEXT  DEFAULT ''," +
                    "PRIMARY KEY(clock_in_uuid,belong_date))";
            String sql3 = "CREATE TABLE clock_in_situation" +
                    "(situation_uuid TEXT  NOT NULL," +
                    "name TEXT  NOT NULL," +
                    "create_time TEXT  DEFAULT ''," +
                    "update_time TEXT  DEFAULT ''," +
                    "PRIMARY KEY(situation_uuid))";
            // None of the three tables declares a foreign key, so their creation order carries no
            // constraint.
            database.execSQL(sql1);
            database.execSQL(sql2);
            database.execSQL(sql3);
        }
    };
}
