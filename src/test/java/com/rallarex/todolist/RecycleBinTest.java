/*
 * Drives the recycle bin screens under Robolectric against the server that the signed-in session
 * talks to. Setup adds two tasks over the server API and then deletes them, so each test starts
 * with exactly two bin entries: r1, which has a remark, and r2, which has none. Each test opens
 * the bin from home's grid and waits for both rows. It then acts on the screen and checks three
 * things: the server's bin list, a full pull of live tasks, and the rows still on show. The server
 * helpers turn IO failures into assertion errors, so they can be polled inside waitFor lambdas.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;
import com.rallarex.todolist.widget.HomeGridDragView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The recycle bin: the deleted tasks the server holds, their detail, restore, delete for good. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    /**
     * One session per test: it holds the server, opens home and makes direct API calls; signIn
     * creates it and signOut stops it.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800003010");
        // Two tasks another device made and deleted: the server keeps them in the bin.
        user.post("todo/commit", "{\"uuid\":\"r1\",\"title\":\"Old report\",\"remark\":\"for March\",\"op_type\":\"add\"}");
        // r2 has no remark, so only r1's detail can show the text checked later.
        user.post("todo/commit", "{\"uuid\":\"r2\",\"title\":\"Old call\",\"op_type\":\"add\"}");
        // Each uuid is added before it is deleted, which leaves both tasks in the server's bin
        // rather than among live tasks.
        user.post("todo/commit", "{\"uuid\":\"r1\",\"op_type\":\"del\"}");
        user.post("todo/commit", "{\"uuid\":\"r2\",\"op_type\":\"del\"}");
    }

    @After
    public void signOut() {
        // Runs after every test, failing ones included, so the session is stopped whatever the
        // outcome.
        user.stop();
    }

    /** Taps a tile of home's grid as a finger does. */
    static void tapTile(HomeActivity home, String label) throws InterruptedException {
        // Only the grid's direct children are scanned; a tile matches when any text in its view
        // tree contains the label.
        HomeGridDragView grid = home.findViewById(R.id.home1_root);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (PlannedTest.texts(grid.getChildAt(i)).contains(label)) {
                // Cleared before every tap, as the tests do before row clicks, so a click made
                // just before cannot hold this one back.
                app.util.AppUtils.lastClickTime = 0;
                FiltersTest.tapCell(grid, grid.getChildAt(i));
                return;
            }
        }
        // Reached when no child holds the label, for example if the grid has not laid out its
        // tiles yet.
        throw new AssertionError("no tile " + label);
    }

    RecycleBinActivity openBin() throws Exception {
        HomeActivity home = user.home();
        // The tile is found by its visible label rather than by id.
        tapTile(home, "回收站");
        // The bin activity is built from the intent that home started next, not launched by
        // Robolectric itself.
        RecycleBinActivity bin = SignedIn.open(SignedIn.waitForNext(home), RecycleBinActivity.class);
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        // rows counts only task rows, so the load-more footer never makes the count reach 2 early;
        // the wait ends once both server entries have loaded.
        SignedIn.waitFor(() -> rows(list) == 2);
        return bin;
    }

    /** A call to the server outside the app, for conditions that are polled. */
    static JsonObject post(SignedIn user, String path, String json) {
        // user.post throws IOException, which lambdas passed to waitFor cannot throw; the wrapper
        // rethrows it unchecked.
        try {
            return user.post(path, json);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The titles of the tasks in the server's recycle bin. */
    List<String> binOnServer() {
        List<String> titles = new ArrayList<>();
        // Titles keep the order of values.list in the server's reply, and the equality checks
        // below compare against that order.
        for (JsonElement task : post(user, "todo/recyle_todo_list", "{}").getAsJsonObject("values").getAsJsonArray("list")) {
            titles.add(task.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** The titles of the user's live tasks on the server, as a fresh pull gives them. */
    List<String> tasksOnServer() {
        List<String> titles = new ArrayList<>();
        // A last_time of 0 asks for everything since the start, so all live tasks come back rather
        // than only recent changes.
        JsonObject values = post(user, "project/pull_list_new", "{\"last_time\":\"0\"}").getAsJsonObject("values");
        for (JsonElement task : values.getAsJsonArray("todos")) {
            titles.add(task.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** The task rows on show (the list also shows its load-more footer). */
    static int rows(RecyclerView list) {
        // Counts only attached children, so rows scrolled off screen are not counted.
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The footer has no click_layout; any child with one is a task row.
            if (list.getChildAt(i).findViewById(R.id.click_layout) != null) {
                rows++;
            }
        }
        return rows;
    }

    /**
     * Returns the first attached child whose texts include the title; the tests rely on titles
     * being distinct.
     */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (PlannedTest.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text in the list, showing what was there instead.
        throw new AssertionError("no row " + title + " in " + PlannedTest.texts(list));
    }

    @Test
    public void theBinListsDeletedTasksAndOpensTheirDetail() throws Exception {
        // Both rows have loaded before the test continues.
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        assertTrue(PlannedTest.texts(list).containsAll(List.of("Old report", "Old call")));

        // Reset so the row click below is not held back by the tile tap that opened the bin.
        app.util.AppUtils.lastClickTime = 0;
        row(list, "Old report").findViewById(R.id.click_layout).performClick();
        // Robolectric records the intent instead of starting the screen; the uuid must be r1, the
        // task titled Old report in setup.
        Intent next = shadowOf(bin).getNextStartedActivity();
        assertEquals("r1", next.getStringExtra("param_task_uuid"));
        // The detail screen is built from that recorded intent.
        RecycleBinDetailTaskActivity detail = SignedIn.open(next, RecycleBinDetailTaskActivity.class);
        // The detail fills in after a load, so its title is polled for before all of its texts are
        // read.
        SignedIn.waitFor(() -> PlannedTest.texts(detail.getWindow().getDecorView()).contains("Old report"));
        List<String> shown = PlannedTest.texts(detail.getWindow().getDecorView());
        // The remark shows that the detail carries more than the row's title.
        assertTrue(shown.toString(), shown.containsAll(List.of("Old report", "for March")));
        // The title bar gives no right icon: the screen does nothing with it.
        assertFalse(detail.findViewById(R.id.htilt_right_icon_two).isShown());
    }

    @Test
    public void restoringFromTheDetailPutsTheTaskBackAndTheListDropsIt() throws Exception {
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        app.util.AppUtils.lastClickTime = 0;
        // The same row tap as in the first test, with the click time reset first.
        row(list, "Old report").findViewById(R.id.click_layout).performClick();
        RecycleBinDetailTaskActivity detail = SignedIn.open(shadowOf(bin).getNextStartedActivity(), RecycleBinDetailTaskActivity.class);

        // tv_recover both restores the task and closes the detail.
        detail.findViewById(R.id.tv_recover).performClick();
        // The result of waitFor is ignored here, so the next line asserts the finishing state
        // itself.
        SignedIn.waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // Only r2 is left in the server's bin.
        assertEquals(List.of("Old call"), binOnServer());
        // The list is fetched twice: once for the check and once for the failure message.
        assertTrue(tasksOnServer().toString(), tasksOnServer().contains("Old report"));

        // The bin hears the result as the app hands it back.
        shadowOf(bin).receiveResult(shadowOf(bin).getNextStartedActivityForResult().intent,
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // Lets the bin run its result handling and relayout before the list is read.
        SignedIn.idle();
        // Filtering on the Old prefix drops the list's other texts, so only task titles are
        // compared: exactly Old call must remain.
        assertEquals(List.of("Old call"), List.of(PlannedTest.texts(list).stream().filter(t -> t.startsWith("Old")).toArray()));
    }

    @Test
    public void aPullAfterTheBinWasEmptiedElsewhereShowsItEmpty() throws Exception {
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        // Another device restores both tasks.
        user.post("todo/resume_todo", "{\"uuid\":\"r1\"}");
        user.post("todo/resume_todo", "{\"uuid\":\"r2\"}");
        // The server is empty before the pull, so any row left afterwards would be stale.
        assertTrue(binOnServer().isEmpty());

        // The user pulls the list down: the layout hands the release to its refresh listener.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(bin.swipeRefreshLayout)).onRefresh();
        // The refresh indicator turning off marks the end of the reload; idle then lets the list
        // lay out the new, empty data.
        SignedIn.waitFor(() -> !bin.swipeRefreshLayout.isRefreshing());
        SignedIn.idle();
        assertEquals(0, rows(list));
        // Checks the texts as well as the row count, so a stale row without click_layout would
        // still be caught.
        assertFalse(PlannedTest.texts(list).contains("Old call"));
    }

    @Test
    public void restoringFromTheListSendsItBackAtOnce() throws Exception {
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        // iv_cover on a row restores at once, without the confirm dialog that deletion uses.
        row(list, "Old call").findViewById(R.id.iv_cover).performClick();
        // The screen drops the row first; the server is then polled separately, since it may lag.
        SignedIn.waitFor(() -> rows(list) == 1);

        assertFalse(PlannedTest.texts(list).contains("Old call"));
        SignedIn.waitFor(() -> binOnServer().size() == 1);
        // Old report stays in the bin, and Old call now appears among live tasks.
        assertEquals(List.of("Old report"), binOnServer());
        assertTrue(tasksOnServer().contains("Old call"));
    }

    @Test
    public void deletingForGoodAsksFirstAndCancelKeepsTheTask() throws Exception {
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);

        // iv_delete opens a confirm dialog; getLatestDialog returns the one it just showed.
        row(list, "Old call").findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_cancel_text).performClick();
        // There is no change to poll for after a cancel, so a fixed wait and an idle give any
        // request time to go out before nothing changed is asserted.
        Thread.sleep(500);
        SignedIn.idle();
        assertEquals(2, binOnServer().size());
        assertEquals(2, rows(list));

        // The second attempt confirms, and both the screen and the server must lose the task.
        row(list, "Old call").findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        SignedIn.waitFor(() -> rows(list) == 1);
        assertEquals(List.of("Old report"), binOnServer());
        // Unlike a restore, deleting for good does not put the task back among live tasks.
        assertFalse(tasksOnServer().contains("Old call"));
        assertFalse(PlannedTest.texts(list).contains("Old call"));
    }

    @Test
    public void emptyingTheBinKeepsItsRowsUntilTheServerHasEmptiedIt() throws Exception {
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);
        // The port is saved before stopping, so the server can return at the address the app
        // already uses.
        int port = java.net.URI.create(user.server.baseUrl()).getPort();

        // The phone is offline: the request fails and the rows stay, each opening its task.
        user.server.stop();
        // htilt_right_icon_two empties the whole bin after the confirm dialog.
        bin.findViewById(R.id.htilt_right_icon_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        // A failed request changes nothing that can be polled, so the test waits a fixed time.
        Thread.sleep(500);
        SignedIn.idle();
        assertEquals(2, rows(list));
        // Cleared so the row tap below is not held back by the dialog clicks.
        app.util.AppUtils.lastClickTime = 0;
        row(list, "Old call").findViewById(R.id.click_layout).performClick();
        // The remaining row still opens r2, so the list's data was kept along with its views.
        assertEquals("r2", shadowOf(bin).getNextStartedActivity().getStringExtra("param_task_uuid"));

        // Online again, the bin is emptied on the server and on the screen.
        user.server.start(port);
        bin.findViewById(R.id.htilt_right_icon_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        // Once the request succeeds, both rows go together.
        SignedIn.waitFor(() -> rows(list) == 0);
        assertEquals(0, rows(list));
        // The rows went only after the server had emptied the bin.
        assertTrue(binOnServer().isEmpty());
    }

    @Test
    public void inSelectModeTheBottomActionsWaitForASelectionThenRestoreIt() throws Exception {
        RecycleBinActivity bin = openBin();
        RecyclerView list = bin.findViewById(R.id.recycler_view);

        // htilt_right_icon_one switches the bin into select mode.
        bin.findViewById(R.id.htilt_right_icon_one).performClick();
        SignedIn.idle();
        // With nothing selected, both bottom actions are disabled.
        assertFalse(bin.findViewById(R.id.ll_recover).isEnabled());
        assertFalse(bin.findViewById(R.id.ll_completely_delete).isEnabled());

        // Tapping the row here enables the restore action, so in this mode the tap counts as a
        // selection.
        row(list, "Old report").findViewById(R.id.click_layout).performClick();
        SignedIn.idle();
        assertTrue(bin.findViewById(R.id.ll_recover).isEnabled());
        bin.findViewById(R.id.ll_recover).performClick();
        // Only the selected task leaves the bin; Old call stays.
        SignedIn.waitFor(() -> binOnServer().size() == 1);
        assertEquals(List.of("Old call"), binOnServer());
        assertTrue(tasksOnServer().contains("Old report"));
    }
}
