package com.rallarex.todolist.contentprovider;

import app.ui.widget.AppHelper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import org.joda.time.DateTime;

public class TaskContentProvider extends ContentProvider {
    public TaskContentProvider() {
    }

    /**
     * Returns 1, 2 or 3 for task, child task and task label URIs, and 0 when none of the
     * substrings appears; e.g. a URI ending in "childtask" yields 2.
     */
    public final int resolveTableId(Uri uri) {
        String path = uri.toString();
        // the more specific names contain "task", so they are checked first
        if (path.contains("childtask")) {

            return 2;
        }
        if (path.contains("tasklabel")) {

            return 3;
        }
        if (path.contains("task")) {

            return 1;
        }
        return 0;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        if (uri != null) {
            String userId = values.getAsString("userId");
            System.out.println("-provider---" + userId);
            // The file name matches the one the Room database class builds from the same user id,
            // so both reach the same data.
            String databaseFile = getContext().getDatabasePath(userId + "1TodoS.db").getPath();
            boolean exist = false;
            try {
                File file = new File(databaseFile);
                if (file.exists()) {
                    exist = true;
                }
            } catch (Exception e) {
            }

            // The existence check comes first because opening with OPEN_READWRITE alone does not
            // create the file and fails on a missing path.
            if (!exist) return null;
            SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseFile, null, SQLiteDatabase.OPEN_READWRITE);
            if (database == null) return null;
            // userId only routes the call and is not a column, so it must be removed before the
            // values are written as a row.
            values.remove("userId");
            int id = resolveTableId(uri);
            switch (id) {

                case 1:
                case 2:
                    database.replace("todo", "", values);
                    break;
                case 3:
                    database.replace("todo_label_ref", "", values);
                    break;
            }
            database.close();
            Context context = getContext();
            // Observers of this URI are notified after the database is closed. The method returns
            // the input URI, not a URI for the new row.
            context.getContentResolver().notifyChange(uri, null);
        }
        return uri;
    }

    // the sort order argument carries the user id that selects the database
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String userId) {
        System.out.println("-provider---");
        if (uri != null) {
            System.out.println("-provider---" + userId);

            String databaseFile = getContext().getDatabasePath(userId + "1TodoS.db").getPath();
            boolean exist = false;
            try {
                File file = new File(databaseFile);
                if (file.exists()) {
                    exist = true;

                }
            } catch (Exception e) {
            }
            if (!exist) return null;

            final SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseFile, null, SQLiteDatabase.OPEN_READWRITE);
            if (database == null) return null;
            int id = resolveTableId(uri);
            String queryStr = "";
            String[] queryArgs = null;
            switch (id) {
                case 1:
                    // Range queries need a begin date and an end date. With too few args the
                    // database is closed and null is returned.
                    if (selectionArgs.length < 2) { database.close(); return null; }
                    String begin = selectionArgs[0];
                    String end = selectionArgs[1];
                    // p.is_archive=0 is false when the project columns are NULL, so tasks with no
                    // matching project row are dropped despite the left join. Results list the
                    // latest completion first, then the earliest belong_date.
                    queryStr = "select  t.* ,p.name,p.image_url,o.order_by from " +
                            "todo t left join project p on t.project_id=p.id " +
                            " left join order_setting o on t.project_id=o.listing_id "
                            + "  where t.belong_date!='' and t.belong_date<=? and t.belong_date>=? and p.is_archive=0 " +
                            "order by t.complete_date desc,t.belong_date ";
                    // The placeholders read "<= ?" then ">= ?", so end is bound first and begin
                    // second.
                    queryArgs = new String[]{String.valueOf(end), String.valueOf(begin)};
                    break;
                case 2:
                    if (selectionArgs.length < 1) { database.close(); return null; }
                    queryStr = "select * from todo as t where p_id = ? order by child_order";
                    queryArgs = new String[]{selectionArgs[0]};
                    break;
                case 3:
                    if (selectionArgs.length < 1) { database.close(); return null; }
                    queryStr = "select * from todo_label_ref where todo_id=?";
                    queryArgs = new String[]{selectionArgs[0]};
                    break;
            }
            Cursor cursor = database.rawQuery(queryStr, queryArgs);
            // The wrapper closes the database when the caller closes the cursor. The database
            // therefore stays open while rows are read, and the caller owns closing both.
            return new CursorWrapper(cursor) {
                @Override
                public void close() {
                    super.close();
                    database.close();
                }
            };
        }

        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (uri != null) {
            String userId = values.getAsString("userId");
            // values must carry is_finish: getAsInteger yields null for a missing key, and
            // unboxing that null fails.
            int isFinish = values.getAsInteger("is_finish");
            System.out.println("-provider---" + userId);
            if (!new File(getContext().getDatabasePath(userId + "1TodoS.db").getPath()).exists()) return 0;
            SQLiteDatabase database = SQLiteDatabase.openDatabase(getContext().getDatabasePath(userId + "1TodoS.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            if (database == null) return 0;
            values.remove("userId");
            int id = resolveTableId(uri);
            String sql = "";
            Object[] bindArgs = new Object[0];
            switch (id) {
                case 1:
                case 2:
                    String complete_date;
                    // Finishing stamps complete_date with the current local time as yyyy-MM-dd
                    // HH:mm:ss. Unfinishing clears it to an empty string.
                    if (isFinish == 1) {
                        DateTime dateTime = new DateTime();
                        complete_date = dateTime.toString("yyyy-MM-dd HH:mm:ss");
                    } else {
                        complete_date = "";
                    }
                    sql = "update todo set is_finish=?,complete_date=? where todo_id=?";
                    bindArgs = new Object[]{isFinish, complete_date, values.getAsString("todo_id")};
                    break;

            }
            database.execSQL(sql, bindArgs);
            // changes() reports the rows modified by the last statement on this connection, so it
            // must run before close; its result is the return value.
            int rows = (int) DatabaseUtils.longForQuery(database, "select changes()", null);
            database.close();
            return rows;
        }
        return 0;
    }
}
