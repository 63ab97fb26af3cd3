/*
 * Tests saving a custom filter from a criterion, editing and deleting it, and showing its results.
 * The taps go in as finger input: touch events on home's grid and swipes that open row drawers.
 * Assertions then check the filter_listing rows and the result screen. The package-visible static
 * helpers locate views by their visible text, and they require exactly one visible match before
 * returning.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.FilterResultActivity;
import com.rallarex.todolist.ui.home.CreateNewFilterActivity;
import com.rallarex.todolist.ui.home.FilterActivity;
import com.rallarex.todolist.ui.home.FilterCriteriaActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeGridDragView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A custom filter saved by a criterion and its results. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // A mobile number of its own, so this session's data does not mix with other test classes.
        user = SignedIn.start("13800001030");
    }

    @After
    public void stop() {
        user.stop();
    }

    /** A tap on the cell of home's grid that bears the name, as a finger does. */
    static Intent tapGridItem(HomeActivity home, String name) throws InterruptedException {
        // Scans home's grid cells in order and taps the first one whose listing name matches.
        for (ListingData cell : home.gridFragment.homeDragView.items) {
            if (name.equals(cell.getListingName())) {
                // Sends touch events instead of performClick, so the grid's own touch handling
                // decides what the tap opens.
                tapCell(home.gridFragment.homeDragView, cell.getItemView());
                // Returns the intent the tap started, waiting until one appears.
                return SignedIn.waitForNext(home);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /** A finger's tap on a cell of home's grid: down, then up a moment later, at the cell's centre. */
    static void tapCell(HomeGridDragView grid, View cell) throws InterruptedException {
        // A cell with no size has not been laid out. Its centre would fall at its origin and the
        // tap would miss.
        assertTrue("cell has no size", cell.getWidth() > 0 && cell.getHeight() > 0);
        // Centre from the cell's layout bounds. For example, left 40 and right 240 give x 140.
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        // Both events share one down time. Their event times differ by the 5 ms the thread sleeps
        // in between.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(5);
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 5, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Ticks the first choice of the criteria card at the given index, as a finger does. */
    static void tick(FilterCriteriaActivity criteria, int card) {
        RecyclerView cards = criteria.recyclerView;
        // Card indexes skip the adapter's headers. Card 2 behind one header is at position 3.
        int position = card + criteria.adapter.getHeaderLayoutCount();
        cards.scrollToPosition(position);
        SignedIn.idle();
        // Each card holds its own list of choices, and the first choice's item_layout takes the
        // click.
        RecyclerView choices = cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.criteria_list);
        choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        SignedIn.idle();
    }

    @Test
    public void filterOfStarredTasksIsSavedAndShowsOnlyThem() throws Exception {
        HomeActivity home = user.home();
        HomeListsTest.addTaskFromHome(home, "Starred task");
        HomeListsTest.addTaskFromHome(home, "Plain task");
        new DBUpdateTool(home).updateTaskIsMark(HomeListsTest.one("select todo_id from todo where title=?", "Starred task"), 1);
        // The update runs off the caller's path, so the test polls until the stored is_mark reads
        // "1".
        assertTrue(SignedIn.waitFor(() -> "1".equals(HomeListsTest.one("select is_mark from todo where title=?", "Starred task"))));

        // The grid cell named 筛选器 opens the filter list.
        FilterActivity filters = SignedIn.open(tapGridItem(home, "筛选器"), FilterActivity.class);
        Intent toEditor = HomeListsTest.click(filters, R.id.iv_add_filter);
        CreateNewFilterActivity editor = SignedIn.open(toEditor, CreateNewFilterActivity.class);
        ((EditText) editor.findViewById(R.id.et_enter_filter_name)).setText("Starred");
        // Save stays disabled while the filter has a name but no criterion.
        assertFalse(editor.newTitleLayout.rightView.isEnabled());

        FilterCriteriaActivity criteria = SignedIn.open(HomeListsTest.click(editor, R.id.tv_add_filter_criteria), FilterCriteriaActivity.class);
        // The card index is where the key "mark" falls among criteriaMap's keys.
        tick(criteria, new ArrayList<>(criteria.criteriaMap.keySet()).indexOf("mark"));
        // Going back returns the ticked criterion to the editor, which then enables save.
        criteria.newTitleLayout.findViewById(R.id.back_iv).performClick();
        assertTrue(SignedIn.waitFor(() -> editor.newTitleLayout.rightView.isEnabled()));
        // Dragged open, a condition's row shows one 编辑 and one 删除: 编辑 opens the criteria
        // screen, where one more criterion is ticked, and 删除 takes that one away again.
        View root = editor.getWindow().getDecorView();
        SettingsTest.tap(root, shown(openCondition(editor.recyclerView, "标注"), "编辑"));
        FilterCriteriaActivity more = SignedIn.open(SignedIn.waitForNext(editor), FilterCriteriaActivity.class);
        // A second criterion is ticked, so the editor holds two conditions until 删除 removes one.
        tick(more, new ArrayList<>(more.criteriaMap.keySet()).indexOf("completed"));
        more.newTitleLayout.findViewById(R.id.back_iv).performClick();
        assertTrue(SignedIn.waitFor(() -> editor.editFilterAdapter.getData().size() == 2));
        SettingsTest.tap(root, shown(openCondition(editor.recyclerView, "完成"), "删除"));
        assertEquals(1, editor.editFilterAdapter.getData().size());
        // Saving closes the editor. The row and the list update arrive later, hence the two waits.
        editor.newTitleLayout.rightView.performClick();
        assertTrue(editor.isFinishing());
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select filter_uuid from filter_listing where filter_name=?", "Starred") != null));
        assertTrue(SignedIn.waitFor(() -> filters.adapter.getData().size() == 1));

        SignedIn.idle();
        RecyclerView rows = filters.findViewById(R.id.recycler_view);
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_name);
        assertEquals("Starred", name.getText().toString());
        // A name with no width could not take the tap that follows.
        assertTrue(name.getWidth() > 0);
        SettingsTest.tap(rows, name);
        FilterResultActivity results = SignedIn.open(SignedIn.waitForNext(filters), FilterResultActivity.class);
        assertTrue(SignedIn.waitFor(() -> titles(results).contains("Starred task")));
        // The plain task is not marked, so the mark condition keeps it out of the results.
        assertFalse(titles(results).contains("Plain task"));

        // Dragged open, the row shows one 编辑 and one 删除; 编辑 closes the row and opens the
        // editor, and 删除 deletes the filter.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        dragOpen(row);
        SettingsTest.tap(rows, shown(row, "编辑"));
        SignedIn.next(filters, CreateNewFilterActivity.class);
        // 编辑 both opens the editor and slides the row back closed.
        assertClosed(row);
        dragOpen(row);
        SettingsTest.tap(rows, shown(row, "删除"));
        assertTrue(SignedIn.waitFor(() -> filters.adapter.getData().isEmpty()));
        // The filter's row is gone from filter_listing, so the lookup gives null.
        assertEquals(null, HomeListsTest.one("select filter_uuid from filter_listing where filter_name=?", "Starred"));
    }

    @Test
    public void editingAFilterWithTwoDateRangesKeepsEachGroupsRange() throws Exception {
        HomeActivity home = user.home();
        // A filter saved earlier: completed in January, dated in the first days of March.
        String rule = "{\"completed\":{\"childType\":\"during\",\"info\":{\"start\":\"2026-01-01\",\"end\":\"2026-01-31\"}},"
                + "\"date\":{\"childType\":\"during\",\"info\":{\"start\":\"2026-03-01\",\"end\":\"2026-03-10\"}}}";
        // Inserted directly with filter_type 1 and is_first_page 0, so the filter list shows it as
        // an existing filter.
        SmartListsTest.sql("insert into filter_listing (filter_uuid, filter_name, filter_type, filter_rule, is_first_page) values (?, ?, 1, ?, 0)",
                "f1", "Two ranges", rule);

        FilterActivity filters = SignedIn.open(tapGridItem(home, "筛选器"), FilterActivity.class);
        assertTrue(SignedIn.waitFor(() -> filters.adapter.getData().size() == 1));
        SignedIn.idle();
        RecyclerView rows = filters.findViewById(R.id.recycler_view);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        dragOpen(row);
        SettingsTest.tap(rows, shown(row, "编辑"));
        CreateNewFilterActivity editor = SignedIn.next(filters, CreateNewFilterActivity.class);
        // Opens the criteria screen for the 完成 condition and goes back without changes, then
        // saves.
        SettingsTest.tap(editor.getWindow().getDecorView(), shown(openCondition(editor.recyclerView, "完成"), "编辑"));
        FilterCriteriaActivity criteria = SignedIn.open(SignedIn.waitForNext(editor), FilterCriteriaActivity.class);
        criteria.newTitleLayout.findViewById(R.id.back_iv).performClick();
        SignedIn.idle();
        editor.newTitleLayout.rightView.performClick();
        // Saving writes update_time, which marks that the rule has been rewritten.
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select update_time from filter_listing where filter_uuid=?", "f1") != null));

        // Parses the stored rule. Each group's start and end must still match the inserted values.
        SizerModel saved = new Gson().fromJson(HomeListsTest.one("select filter_rule from filter_listing where filter_uuid=?", "f1"), SizerModel.class);
        assertEquals("2026-01-01", saved.getCompleted().getInfo().getStart());
        assertEquals("2026-01-31", saved.getCompleted().getInfo().getEnd());
        assertEquals("2026-03-01", saved.getDate().getInfo().getStart());
        assertEquals("2026-03-10", saved.getDate().getInfo().getEnd());
    }

    /** Drags a filter row open as a finger does: its drawer shows one 编辑 and one 删除. */
    static void dragOpen(View row) {
        // The drawer is the parent of iv_delete. Its width is how far the row must slide.
        View drawer = (View) row.findViewById(R.id.iv_delete).getParent();
        // Swipes by exactly the drawer's width so the drawer opens fully.
        LabelsTest.swipeLeft(row.findViewById(R.id.filter_view_container_wrapper), drawer.getWidth());
        assertTrue(drawer.isShown());
        // Each call fails unless exactly one visible view shows the word.
        shown(row, "编辑");
        shown(row, "删除");
    }

    /** A closed filter row: its drawer is hidden and its name shows from the row's left edge. */
    static void assertClosed(View row) {
        View name = row.findViewById(R.id.filter_name);
        assertFalse(((View) row.findViewById(R.id.iv_delete).getParent()).isShown());
        // A left of 0 means the content is not shifted by a half-open drawer.
        assertEquals(0, row.findViewById(R.id.cl_all).getLeft());
        assertTrue(name.isShown() && name.getGlobalVisibleRect(new Rect()));
    }

    /** The one view in root that shows the word where a finger can reach it. */
    static View shown(View root, String word) {
        List<View> found = new ArrayList<>();
        collect(root, word, found);
        // Fails on no match and on duplicates, with the word as the message.
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    private static void collect(View view, String word, List<View> found) {
        // Matches only views that are shown through all ancestors and have some area on screen.
        // Text hidden behind a closed drawer does not count.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.isShown()
                && view.getGlobalVisibleRect(new Rect())) {
            found.add(view);
        }
        // Leaf views fail the instanceof check and end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), word, found);
        }
    }

    /**
     * Drags open, as a finger does, the filter editor's row of the condition named type: its
     * drawer shows one 编辑 and one 删除.
     */
    static View openCondition(RecyclerView rows, String type) {
        // Lays the rows out first. Only attached children are searched, so off-screen conditions
        // are not found.
        SignedIn.idle();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (type.equals(((TextView) row.findViewById(R.id.item_type_tv)).getText().toString())) {
                ViewGroup wrapper = row.findViewById(R.id.swipe_layout);
                // Swipes by the width of the wrapper's second child so it fully opens.
                LabelsTest.swipeLeft(wrapper, wrapper.getChildAt(1).getWidth());
                shown(wrapper, "编辑");
                shown(wrapper, "删除");
                return row;
            }
        }
        throw new AssertionError("no condition " + type);
    }

    static List<String> titles(FilterResultActivity results) {
        List<String> titles = new ArrayList<>();
        // Iterates over a copy of inboxItems, so the live list can change while the titles are
        // read.
        for (InboxItemModel item : new ArrayList<>(results.inboxItems)) {
            titles.add(item.getTodoTitle());
        }
        return titles;
    }
}
