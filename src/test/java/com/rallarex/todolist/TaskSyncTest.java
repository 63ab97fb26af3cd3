package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A task made on one device goes up to the server and comes back down to a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class TaskSyncTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800001000");
    }

    @After
    public void stop() {
        user.stop();
    }

    /**
     * Runs raw SQL on the Room database's readable handle and returns the first column of the
     * first row as a string, or null when nothing matches. The cursor is closed on both paths, and
     * count(*) comes back as text such as "0".
     */
    static String one(String sql, Object... args) {
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void taskCreatedOnHomeIsPulledBackAfterLocalDataIsCleared() throws Exception {
        HomeActivity home = user.home();
        home.findViewById(R.id.iv_gridtask).performClick();
        Intent next = SignedIn.waitForNext(home);
        assertEquals(NewTaskDialogActivity.class.getName(), next.getComponent().getClassName());
        NewTaskDialogActivity dialog = SignedIn.open(next, NewTaskDialogActivity.class);
        ((EditText) dialog.findViewById(R.id.new_task_et)).setText("Buy stamps");
        dialog.findViewById(R.id.iv_saveTask).performClick();
        // Saving is asynchronous, so the title is polled for rather than read once.
        assertTrue(SignedIn.waitFor(() -> "Buy stamps".equals(one("select title from todo where title=?", "Buy stamps"))));
        String uuid = one("select todo_id from todo where title=?", "Buy stamps");
        // Any exception from the request counts as not yet, so the wait goes on instead of failing
        // the test at once.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.post("project/pull_list_new", "{\"last_time\":\"0\",\"page\":\"1\"}").toString().contains(uuid);
            } catch (Exception e) {
                return false;
            }
        }));
        home.finish();

        // A new install: the database file and the time of the last pull are gone.
        ToDoDataBase.getInstance().close();
        ToDoDataBase.getInstance().clearToDoDataBase();
        MyApplication.instance.deleteDatabase(AppPrefs.getUserId() + "1TodoS.db");
        // The per-user last-pull time is reset to 0, so the next pull is not limited by the time
        // stored before the wipe.
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("pulldata_lasttime", 0L);
        // Proves the row is gone, so finding it again can only come from the server.
        assertEquals(null, one("select title from todo where todo_id=?", uuid));

        // Reopening home starts the pull, and the wait matches the uploaded uuid, not just the
        // title.
        user.home();
        assertTrue(SignedIn.waitFor(() -> "Buy stamps".equals(one("select title from todo where todo_id=?", uuid))));
    }

    @Test
    public void taskWithoutATitleIsNeitherSavedNorSent() throws Exception {
        HomeActivity home = user.home();
        home.findViewById(R.id.iv_gridtask).performClick();
        NewTaskDialogActivity dialog = SignedIn.open(SignedIn.waitForNext(home), NewTaskDialogActivity.class);
        dialog.findViewById(R.id.iv_saveTask).performClick();
        assertEquals(dialog.getString(R.string.label_please_input_caption), ShadowToast.getTextOfLatestToast());
        // Lets queued work finish, so the count below is not read before a late insert.
        SignedIn.idle();
        assertEquals("0", one("select count(*) from todo"));
        assertEquals(0, user.post("project/pull_list_new", "{\"last_time\":\"0\",\"page\":\"1\"}")
                .getAsJsonObject("values").getAsJsonArray("todos").size());
    }
}
