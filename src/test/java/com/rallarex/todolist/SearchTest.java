/*
 * Robolectric tests of search, opened from home's title icon. Setup adds three local tasks: two
 * contain "Buy" and one does not. Each test types into the search field and polls the results
 * recycler until matches appear. The tests cover matching and opening a result, searching with the
 * server stopped, the empty state and its reset, the tasks-only tab, and completing a repeating
 * task from the results.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** Search: the user's tasks found by text, from home's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Session made in signIn and stopped in signOut.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // The tasks are added after sign-in, so they belong to this fresh account.
        user = SignedIn.start("13800003020");
        PlannedTest.addTask("s1", "Buy milk", "", LocalDate.now());
        // s2 is due three days ahead, so matching is shown not to be limited to today's tasks.
        PlannedTest.addTask("s2", "Buy bread", "", LocalDate.now().plusDays(3));
        PlannedTest.addTask("s3", "Call Anna", "", LocalDate.now());
    }

    @After
    public void signOut() {
        user.stop();
    }

    SearchActivity openSearch() throws Exception {
        HomeActivity home = user.home();
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.htilt_zero_icon).performClick();
        return SignedIn.open(SignedIn.waitForNext(home), SearchActivity.class);
    }

    @Test
    public void typingFindsTheTasksWithThatTextAndOpensOne() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.recycler);

        ((EditText) search.findViewById(R.id.edt_search)).setText("buy");
        SignedIn.waitFor(() -> PlannedTest.texts(results).contains("Buy milk"));
        List<String> shown = PlannedTest.texts(results);
        // 事件 is the section title the "all" tab puts above task rows, so it counts among the shown
        // texts.
        assertTrue(shown.toString(), shown.containsAll(List.of("事件", "Buy milk", "Buy bread")));
        assertFalse(shown.contains("Call Anna"));

        app.util.AppUtils.lastClickTime = 0;
        // Child 0 is the 事件 header, so child 1 is the first task row.
        results.getChildAt(1).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void withTheServerUnreachableTheTasksOnThePhoneAreStillFound() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.recycler);
        // The server is stopped after the screen has opened, so any results can only come from the
        // phone's own database.
        user.server.stop();

        ((EditText) search.findViewById(R.id.edt_search)).setText("buy");
        SignedIn.waitFor(() -> PlannedTest.texts(results).contains("Buy milk"));
        List<String> shown = PlannedTest.texts(results);
        assertTrue(shown.toString(), shown.containsAll(List.of("事件", "Buy milk", "Buy bread")));
        assertFalse(shown.contains("Call Anna"));
    }

    @Test
    public void noMatchLeavesTheListEmptyTheEventsTabSaysSoAndClearingResets() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.recycler);
        EditText field = search.findViewById(R.id.edt_search);

        field.setText("zebra");
        // With no match no rows ever appear, so the wait is instead on both result fields being
        // set; they are non-null even when empty.
        SignedIn.waitFor(() -> search.taskResults != null && search.labelResults != null);
        SignedIn.idle();
        assertEquals(0, results.getChildCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_empty).getVisibility());

        ((TabLayout) search.findViewById(R.id.tab)).getTabAt(1).select();
        SignedIn.idle();
        assertEquals(List.of("没有与“zebra”相关的匹配项"), PlannedTest.texts(results));

        field.setText("");
        SignedIn.idle();
        // Clearing the text resets taskResults to null, not to an empty list, and hides the empty
        // image.
        assertEquals(null, search.taskResults);
        assertEquals(View.GONE, search.findViewById(R.id.img_empty).getVisibility());
    }

    @Test
    public void completingARepeatingTaskFoundBySearchMovesItsReminderOnAndKeepsItsRule() throws Exception {
        // A daily task with a reminder at its time, 09:00 today.
        new DBAddTool(MyApplication.instance).addTask("Water ferns", "s4", "", LocalDate.now() + " 09:00", "FREQ=DAILY;INTERVAL=1");
        // The task is written asynchronously, so search opens only once it can be read back.
        assertTrue(SignedIn.waitFor(() -> QuickCleaningTest.task("s4") != null));
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.recycler);
        ((EditText) search.findViewById(R.id.edt_search)).setText("ferns");
        SignedIn.waitFor(() -> PlannedTest.texts(results).contains("Water ferns"));

        // Child 1 is the first task row, after the header; its check box completes the task.
        results.getChildAt(1).findViewById(R.id.itmeb_check_taskstate).performClick();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // belongDate holds a date and time, so startsWith compares only its date part.
        assertTrue(SignedIn.waitFor(() -> PlannedTest.belongDate("s4").startsWith(tomorrow)));
        SignedIn.idle();
        // The reminder keeps 09:00 and is stored with seconds.
        assertEquals(tomorrow + " 09:00:00", QuickCleaningTest.task("s4").getNoticeTime());
        assertEquals("FREQ=DAILY;INTERVAL=1", QuickCleaningTest.task("s4").getRecurrenceRule());
    }

    @Test
    public void theEventsTabShowsTasksOnly() throws Exception {
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.recycler);
        ((EditText) search.findViewById(R.id.edt_search)).setText("call");
        SignedIn.waitFor(() -> PlannedTest.texts(results).contains("Call Anna"));

        TabLayout tabs = search.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        SignedIn.idle();
        // The tab shows the tasks alone, without the section title of the "all" tab.
        assertTrue(PlannedTest.texts(results).contains("Call Anna"));
        assertFalse(PlannedTest.texts(results).contains("事件"));
    }
}
