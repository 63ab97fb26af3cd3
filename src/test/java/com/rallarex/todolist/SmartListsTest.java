/*
 * Robolectric tests that sign a test user in, add tasks from the home screen, change their flags
 * straight in the local database, then open each smart list from home's grid and check which
 * titles it shows. signIn creates a fresh SignedIn session before each test and stop ends it
 * afterwards. The static helpers chain grid taps, screen building and polling for text. Database
 * writes run on their own thread and are joined, so a row is written before the list that reads it
 * is opened.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.BuildForSelfActivity;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.ui.search.TaskListActivity;

import app.location.LocationManager;
import app.ui.dialog.PermissionDialog;
import com.rallarex.basisframe.MyApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The smart lists that home's grid opens, each with the tasks its rule picks. */
@RunWith(RobolectricTestRunner.class)
public class SmartListsTest {

    /**
     * Session of the signed-in test user; created before each test and stopped after it.
     */
    private SignedIn user;
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800001050");
        home = user.home();
    }

    @After
    public void stop() {
        user.stop();
    }

    /**
     * Taps the grid item with this label through FiltersTest.tapGridItem and asserts that the
     * started intent names the expected activity class. It then builds that activity from the same
     * intent and returns it typed, so a wrong screen fails here rather than later.
     */
    static <T extends Activity> T openFromGrid(HomeActivity home, String name, Class<T> type) throws InterruptedException {
        Intent next = FiltersTest.tapGridItem(home, name);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, type);
    }

    /**
     * Collects every text in the screen's whole view tree, starting at depth 0, and polls through
     * SignedIn.waitFor until the text is among them; the result is whatever waitFor returns when
     * it gives up.
     */
    static boolean shows(Activity screen, String text) throws InterruptedException {
        return SignedIn.waitFor(() -> HomeListsTest.texts(screen.getWindow().getDecorView(), 0).contains(text));
    }

    /**
     * Runs one raw SQL write with bound arguments against the app database on a separate thread
     * and joins it, so the write has finished before the caller goes on.
     */
    static void sql(String statement, Object... args) throws InterruptedException {
        Thread write = new Thread(() -> ToDoDataBase.getInstance().getOpenHelper().getWritableDatabase().execSQL(statement, args));
        write.start();
        write.join();
    }

    @Test
    public void inboxShowsTheTasksMadeThere() throws Exception {
        // A task added from home goes to the inbox, so the inbox list must show its title.
        HomeListsTest.addTaskFromHome(home, "Water plants");
        assertTrue(shows(openFromGrid(home, "收件箱", InboxActivity.class), "Water plants"));
    }

    @Test
    public void finishedAndMarkedListsPickTheirTasks() throws Exception {
        HomeListsTest.addTaskFromHome(home, "Done task");
        HomeListsTest.addTaskFromHome(home, "Starred task");
        // Rows are picked by title, which is unique within each test; the two updates set
        // different flags on different tasks.
        sql("update todo set is_finish=1 where title=?", "Done task");
        sql("update todo set is_mark=1 where title=?", "Starred task");

        // Both grid entries open FinishedActivity; the label tapped decides whether it lists
        // finished or marked tasks.
        FinishedActivity finished = openFromGrid(home, "已完成", FinishedActivity.class);
        assertTrue(shows(finished, "Done task"));
        // Read after shows has returned true, so the list has loaded; the marked task must not be
        // among the finished ones.
        assertFalse(HomeListsTest.texts(finished.getWindow().getDecorView(), 0).contains("Starred task"));

        FinishedActivity marked = openFromGrid(home, "已标注", FinishedActivity.class);
        assertTrue(shows(marked, "Starred task"));
        assertFalse(HomeListsTest.texts(marked.getWindow().getDecorView(), 0).contains("Done task"));
    }

    @Test
    public void recurrenceListShowsRepeatingTasks() throws Exception {
        HomeListsTest.addTaskFromHome(home, "Weekly review");
        HomeListsTest.addTaskFromHome(home, "Once");
        // A recurrence rule plus a start date makes the task a repeating one; the other task keeps
        // no rule and must be left out of this list.
        sql("update todo set recurrence_rule=?, belong_date=? where title=?", "FREQ=WEEKLY;INTERVAL=1", "2026-12-16 09:00", "Weekly review");
        RecurrenceActivity repeating = openFromGrid(home, "重复", RecurrenceActivity.class);
        assertTrue(shows(repeating, "Weekly review"));
        assertFalse(HomeListsTest.texts(repeating.getWindow().getDecorView(), 0).contains("Once"));
    }

    @Test
    public void nearbyListAsksForLocationThenStartsLocating() throws Exception {
        // Without location permission, opening the nearby list shows the permission dialog and
        // leaves the location client stopped.
        openFromGrid(home, "附近", NearbyActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertFalse(LocationManager.locationClient.isStarted());

        // With fine and coarse location granted, a second open goes on to locating; the client
        // starts asynchronously, hence the wait.
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        openFromGrid(home, "附近", NearbyActivity.class);
        assertTrue(SignedIn.waitFor(() -> LocationManager.locationClient.isStarted()));
    }

    @Test
    public void aListShowsTheTasksAddedToIt() throws Exception {
        // Home in list mode shows the project list, whose rows open a list's own screen.
        HomeActivity listHome = HomeListsTest.listMode(user);
        // addListing writes asynchronously, so the project table is polled until the new list's id
        // exists before the id is read.
        listHome.dbAddTool.addListing("Garden", "list", "", "", "", "");
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select id from project where name=?", "Garden") != null));
        String list = HomeListsTest.one("select id from project where name=?", "Garden");
        // reloadList refreshes the fragment so the new list appears among its row names.
        listHome.listFragment.reloadList();
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.listNames(listHome).contains("Garden")));
        RecyclerView rows = listHome.findViewById(R.id.lv_home_project_list);
        int position = HomeListsTest.listNames(listHome).indexOf("Garden");
        // Scrolling to the row and idling lets the RecyclerView bind a view holder at that
        // position; findViewHolderForAdapterPosition returns null for positions that are not
        // bound.
        rows.scrollToPosition(position);
        SignedIn.idle();
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_sub_content).performClick();
        Intent opened = SignedIn.waitForNext(listHome);
        assertEquals(BuildForSelfActivity.class.getName(), opened.getComponent().getClassName());
        BuildForSelfActivity screen = SignedIn.open(opened, BuildForSelfActivity.class);

        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        // The left icon on the list screen starts the new-task sheet; a task saved there must
        // carry this list's project id.
        Intent started = HomeListsTest.click(screen, R.id.iv_left);
        NewTaskDialogActivity sheet = SignedIn.open(started, NewTaskDialogActivity.class);
        ((EditText) sheet.findViewById(R.id.new_task_et)).setText("Sow seeds");
        sheet.findViewById(R.id.iv_saveTask).performClick();
        // The saved task's project_id is polled until it equals the list's id.
        assertTrue(SignedIn.waitFor(() -> list.equals(HomeListsTest.one("select project_id from todo where title=?", "Sow seeds"))));
        HomeListsTest.returnTo(screen, started, sheet);
        // Back on the list screen after the sheet has closed, the new task must be shown.
        assertTrue(shows(screen, "Sow seeds"));
    }

    @Test
    public void aLabelOnATaskOpensTheTasksOfThatLabel() throws Exception {
        HomeListsTest.addTaskFromHome(home, "Call plumber");
        HomeListsTest.addTaskFromHome(home, "Buy bread");
        // The label and the link between task and label are written without the UI: addLabel
        // asynchronously, the link through the DAO on its own joined thread.
        home.dbAddTool.addLabel("Calls", "", "", "");
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select label_id from label where name=?", "Calls") != null));
        String label = HomeListsTest.one("select label_id from label where name=?", "Calls");
        String task = HomeListsTest.one("select todo_id from todo where title=?", "Call plumber");
        Thread tag = new Thread(() -> ToDoDataBase.getInstance().todoLabelDao().insert(new TodoLabelEntity(task, label)));
        tag.start();
        tag.join();
        // Marking the task puts it in the marked list, from which the label can be opened.
        sql("update todo set is_mark=1 where title=?", "Call plumber");

        FinishedActivity marked = openFromGrid(home, "已标注", FinishedActivity.class);
        assertTrue(shows(marked, "Call plumber"));
        // onLabelClick is given a LabelData holding the label's id and name, as a tap on the
        // task's label chip would pass.
        LabelData chip = new LabelData();
        chip.setLabelId(label);
        chip.setLabelName("Calls");
        marked.onLabelClick(chip);
        Intent next = SignedIn.waitForNext(marked);
        assertEquals(TaskListActivity.class.getName(), next.getComponent().getClassName());
        TaskListActivity tasks = SignedIn.open(next, TaskListActivity.class);
        assertTrue(shows(tasks, "Call plumber"));
        // The label's task list holds only tasks linked to that label, so the untagged task is
        // absent.
        assertFalse(HomeListsTest.texts(tasks.getWindow().getDecorView(), 0).contains("Buy bread"));
    }
}
