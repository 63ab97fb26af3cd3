/*
 * Drives the label screens under Robolectric as a signed-in user would. Each test opens the label
 * screen from home's grid and makes labels through NewLabelActivity. It then checks the result in
 * three places: the adapter's rows, the local database read with raw SQL through one, and the
 * server's pull response from user.post. The touch helpers tapAdd, swipeLeft and longPressAndDrag
 * build MotionEvent sequences by hand so the app's own gesture code runs. Saves, uploads and list
 * reloads finish later, so each step is followed by SignedIn.idle or a SignedIn.waitFor poll.
 * Label ids are read back by name, and one returns only the first match.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.ui.setting.Level2LabelActivity;
import com.rallarex.todolist.ui.search.TaskListActivity;

import com.rallarex.todolist.db.entity.TodoLabelEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The two-level label tree: made, listed, opened, swiped and deleted. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {

    /**
     * Session used by every test and by the instance helpers; a new one is made before each test
     * and stopped after it.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800001020");
    }

    @After
    public void stop() {
        // Runs after every test, failed or not, so a session is never left running into the next
        // test.
        user.stop();
    }

    /**
     * Returns the first column of the first row as text, or null when no row matches;
     * try-with-resources closes the cursor. Integer columns come back as strings, which is why
     * callers compare against "1" or "0".
     */
    static String one(String sql, Object... args) {
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The label screen as home's grid opens it. */
    LabelActivity labels() throws InterruptedException {
        // Opens the screen through home's grid item, as a user would, instead of starting
        // LabelActivity directly.
        HomeActivity home = user.home();
        Intent next = FiltersTest.tapGridItem(home, "标签");
        // A grid item that opens another screen fails here rather than at a later lookup.
        assertEquals(LabelActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, LabelActivity.class);
    }

    /** Makes a label through NewLabelActivity, opened by the given intent. */
    static NewLabelActivity saveLabel(Intent started, String name) {
        // The intent must target the editor, so a wrong screen fails before any field is filled.
        assertEquals(NewLabelActivity.class.getName(), started.getComponent().getClassName());
        NewLabelActivity editor = SignedIn.open(started, NewLabelActivity.class);
        ((EditText) editor.findViewById(R.id.et_new_label)).setText(name);
        View save = editor.findViewById(R.id.htilt_right_text);
        // performClick works even on a hidden view, so this check makes a save button that is not
        // laid out and visible fail instead of being clicked.
        assertTrue(save.isShown() && save.getWidth() > 0);
        save.performClick();
        // Lets the save's posted work run before callers check isFinishing or the latest toast.
        SignedIn.idle();
        return editor;
    }

    /**
     * Reads names from the adapter's data rather than from views, so rows that are not laid out
     * still count.
     */
    static List<String> names(LabelActivity screen) {
        List<String> names = new ArrayList<>();
        for (Object row : screen.labelAdapter.getData()) {
            names.add(((LabelListModel) row).getLabelName());
        }
        return names;
    }

    /**
     * A plain click on the view, unlike tapAdd's finger tap through the window.
     */
    static Intent click(android.app.Activity activity, int id) throws InterruptedException {
        return HomeListsTest.click(activity, id);
    }

    /**
     * A finger's tap on the bar's add icon: the label screen's and the sub-label screen's add
     * icons stand in one place, so the bar shows one.
     */
    static Intent tapAdd(android.app.Activity screen, int id) throws InterruptedException {
        // Both add icons must report the same window position. They are compared as "x,y" text, so
        // a failure message shows both points.
        int[] at = new int[2];
        int[] other = new int[2];
        screen.findViewById(R.id.activity_label_ivAdd).getLocationInWindow(at);
        screen.findViewById(R.id.label_img_addlabel).getLocationInWindow(other);
        assertEquals(at[0] + "," + at[1], other[0] + "," + other[1]);
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        SettingsTest.tap(screen.getWindow().getDecorView(), screen.findViewById(id));
        // Returns the intent the screen starts next; callers hand it to saveLabel.
        return SignedIn.waitForNext(screen);
    }

    @Test
    public void labelMadeOnTheLabelScreenIsStoredUploadedAndListed() throws Exception {
        LabelActivity screen = labels();
        assertTrue(saveLabel(tapAdd(screen, R.id.activity_label_ivAdd), "Errands").isFinishing());
        // The row is written asynchronously, so the test waits for it before reading its id.
        assertTrue(SignedIn.waitFor(() -> one("select label_id from label where name=?", "Errands") != null));
        String uuid = one("select label_id from label where name=?", "Errands");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Errands")));
        // Pulls everything from time 0, page 1, and looks for the uuid anywhere in the response
        // text. An exception counts as "not yet", so waitFor keeps polling.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.post("project/pull_list_new", "{\"last_time\":\"0\",\"page\":\"1\"}").toString().contains(uuid);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void labelWithoutAName() throws Exception {
        LabelActivity screen = labels();
        // An empty name goes through the same save path. saveLabel still requires the save button
        // to be shown.
        NewLabelActivity editor = saveLabel(click(screen, R.id.activity_label_ivAdd), "");
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        // The editor stays open after the empty save, unlike the first test, where it finishes.
        assertTrue(!editor.isFinishing());
    }

    /** Drags the row's content to the left by the given distance, as a finger does. */
    static void swipeLeft(View wrapper, int distance) {
        // The finger lands 10 px inside the right edge at half height and moves left in ten equal
        // steps 16 ms apart, then lifts at 200 ms. For example, a distance of 120 moves it 12 px
        // per step and lifts at x - 120.
        float y = wrapper.getHeight() / 2f;
        float x = wrapper.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x - distance * step / 10f, y, 0));
        }
        wrapper.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - distance, y, 0));
        // Lets the release's settling and any posted work finish before callers inspect the row.
        SignedIn.idle();
    }

    static View row(LabelActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.activity_label_rvLabel);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so callers ask only
        // for rows already on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void swipingALabelRowRevealsItsActionsAndDeleteRuns() throws Exception {
        LabelActivity screen = labels();
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Old label");
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Errands");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Old label") && names(screen).contains("Errands")));
        // Forces every row to rebind before the consumer count is checked, so a wrapper that
        // gained a second consumer on rebinding would fail the check.
        screen.labelAdapter.notifyDataSetChanged();
        SignedIn.idle();
        // Uses whichever label the app placed first, since the order of the two is the app's
        // choice.
        String name = names(screen).get(0);
        String uuid = one("select label_id from label where name=?", name);

        // However often the list is drawn, the row keeps one consumer, which takes the drag.
        SmartSwipeWrapper wrapper = row(screen, 0).findViewById(R.id.swipe_wrapper);
        assertEquals(1, wrapper.getAllConsumers().size());
        View delete = wrapper.findViewById(R.id.delete_image);
        assertTrue(delete.getWidth() > 0);
        // Drags three delete-icon widths. With a 40 px icon, the content's left edge must end at
        // exactly -120.
        swipeLeft(wrapper, 3 * delete.getWidth());
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        assertEquals(-3 * delete.getWidth(), ((View) row(screen, 0).findViewById(R.id.label_name).getParent()).getLeft());

        View root = screen.getWindow().getDecorView();
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        // The info action in the revealed strip opens the editor, carrying the row's label as the
        // serializable extra "param_label_info".
        SettingsTest.tap(root, wrapper.findViewById(R.id.tv_label_info));
        Intent edit = SignedIn.waitForNext(screen);
        assertEquals(NewLabelActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(name, ((LabelListModel) edit.getSerializableExtra("param_label_info")).getLabelName());
        // A tap on the row is still its click: it opens the label's tasks.
        SettingsTest.tap(root, row(screen, 0).findViewById(R.id.label_name));
        Intent tasks = SignedIn.waitForNext(screen);
        assertEquals(Level2LabelActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals(name, ((LabelListModel) tasks.getSerializableExtra("level1Label")).getLabelName());

        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        // Delete asks for confirmation in a dialog; the next line confirms it.
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_confirm_dialog_delete).performClick();
        // The row is checked by id, so a rename would not pass as a delete.
        assertTrue(SignedIn.waitFor(() -> one("select name from label where label_id=?", uuid) == null));
        assertTrue(SignedIn.waitFor(() -> !names(screen).contains(name)));
        assertTrue(SignedIn.waitFor(() -> {
            try {
                // Deletions must come back from the pull under values.del_labels, not merely
                // somewhere in the text.
                return user.post("project/pull_list_new", "{\"last_time\":\"0\",\"page\":\"1\"}")
                        .getAsJsonObject("values").getAsJsonArray("del_labels").toString().contains(uuid);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** A finger held on the row until the long press, then moved down by the given distance and lifted. */
    static void longPressAndDrag(RecyclerView list, View row, int distance) {
        // The finger lands a quarter of the way across the row, at its middle in the list's
        // coordinates. It is held for 1000 ms of looper time so the long press fires.
        float x = row.getWidth() / 4f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        long now = SystemClock.uptimeMillis();
        // Each of the ten moves is followed by 16 ms of looper time so the drag handling sees one
        // step per frame. Times continue from now while the down time stays t. Example: a distance
        // of 200 moves 20 px per step.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, now + step * 16, MotionEvent.ACTION_MOVE, x, y + distance * step / 10f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, now + 200, MotionEvent.ACTION_UP, x, y + distance, 0));
        SignedIn.idle();
    }

    @Test
    public void aLabelDraggedDownKeepsItsNewPlace() throws Exception {
        LabelActivity screen = labels();
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Old label");
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Errands");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Old label") && names(screen).contains("Errands")));
        SignedIn.idle();
        String first = names(screen).get(0);
        String second = names(screen).get(1);
        String firstId = one("select label_id from label where name=?", first);
        String secondId = one("select label_id from label where name=?", second);

        RecyclerView list = screen.findViewById(R.id.activity_label_rvLabel);
        // Moves the top row down two row heights, past the second row, so the first two rows swap.
        longPressAndDrag(list, row(screen, 0), 2 * row(screen, 0).getHeight());
        assertEquals(java.util.Arrays.asList(second, first), names(screen).subList(0, 2));

        // The order the list shows is the one kept, here and on the server.
        assertEquals(secondId + "," + firstId, com.tencent.mmkv.MMKV.mmkvWithID(app.util.AppPrefs.getUserId())
                .getString("save_label_order_data", ""));
        // The server's values.labels_order must match the same comma-joined ids, second then
        // first.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return (secondId + "," + firstId).equals(HomeListsTest.pulled(user).getAsJsonObject("values").get("labels_order").getAsString());
            } catch (Exception e) {
                return false;
            }
        }));
    }

    /** The label "Work", its sub-label "Meetings" pulled from another device, and Work's sub-label screen opened. */
    private Level2LabelActivity workWithASubLabelFromAnotherDevice() throws Exception {
        LabelActivity screen = labels();
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Work");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Work")));
        String parent = one("select label_id from label where name=?", "Work");
        // A sub-label made on another device comes down with a pull.
        user.post("label/commit", "{\"op_type\":\"add\",\"uuid\":\"sub-from-phone-2\",\"name\":\"Meetings\",\"p_id\":\"" + parent + "\"}");
        // Uploads are awaited before home's refresh pulls.
        assertTrue(SignedIn.waitForUploads());
        user.home().onRefresh();
        // The pulled row must carry Work's id as its parent before the sub-label screen is opened.
        assertTrue(SignedIn.waitFor(() -> parent.equals(one("select p_id from label where label_id=?", "sub-from-phone-2"))));

        // Taps the first row, which this helper treats as Work.
        SettingsTest.tap(screen.getWindow().getDecorView(), row(screen, 0));
        return SignedIn.open(SignedIn.waitForNext(screen), Level2LabelActivity.class);
    }

    @Test
    public void aSubLabelDraggedDownKeepsItsNewPlace() throws Exception {
        Level2LabelActivity level2 = workWithASubLabelFromAnotherDevice();
        String parent = one("select label_id from label where name=?", "Work");
        saveLabel(tapAdd(level2, R.id.label_img_addlabel), "Reports");
        // Waits until the sub-label adapter holds three items before reading positions.
        assertTrue(SignedIn.waitFor(() -> level2.adapter.getData().size() == 3));
        SignedIn.idle();
        String first = level2.adapter.getData().get(0).getLabelId();
        String second = level2.adapter.getData().get(1).getLabelId();

        RecyclerView rows = level2.findViewById(R.id.label_recycler);
        View top = rows.findViewHolderForAdapterPosition(0).itemView;
        // Drags the top row down one and a half row heights. A 100 px row moves 150 px, past the
        // middle of the second row.
        longPressAndDrag(rows, top, top.getHeight() * 3 / 2);
        assertEquals(second, level2.adapter.getData().get(0).getLabelId());

        // The parent keeps the order the screen shows, without another drag.
        assertTrue(SignedIn.waitFor(() -> (second + "," + first).equals(one("select order_by from label where label_id=?", parent))));
    }

    @Test
    public void deletingALabelLeavesTheOtherLabelsOfActions() throws Exception {
        LabelActivity screen = labels();
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Old label");
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Errands");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Old label") && names(screen).contains("Errands")));
        String old = one("select label_id from label where name=?", "Old label");
        String errands = one("select label_id from label where name=?", "Errands");
        ToDoDataBase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "insert into action_settings (action_uuid, title, label_uuid) values (?, ?, ?), (?, ?, ?)",
                new Object[]{"a1", "Both labels", old + "," + errands, "a2", "No label", ""});

        SignedIn.idle();
        // The row is found by the adapter index of "Old label", so the app's order does not
        // matter.
        SmartSwipeWrapper wrapper = row(screen, names(screen).indexOf("Old label")).findViewById(R.id.swipe_wrapper);
        View delete = wrapper.findViewById(R.id.delete_image);
        swipeLeft(wrapper, 3 * delete.getWidth());
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_confirm_dialog_delete).performClick();
        // Action a1 keeps only Errands' id after Old label is removed from its comma-joined list.
        assertTrue(SignedIn.waitFor(() -> errands.equals(one("select label_uuid from action_settings where action_uuid=?", "a1"))));
        // Action a2, which had no labels, still holds the empty string.
        assertEquals("", one("select label_uuid from action_settings where action_uuid=?", "a2"));
    }

    @Test
    public void aLabelWithoutSubLabelsOpensItsTasks() throws Exception {
        LabelActivity screen = labels();
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Phone");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Phone")));
        String label = one("select label_id from label where name=?", "Phone");
        HomeListsTest.addTaskFromHome(user.home(), "Call mum");
        String task = one("select todo_id from todo where title=?", "Call mum");
        // The tag row is inserted on a thread of its own and joined, so it exists before the label
        // is opened.
        Thread tag = new Thread(() -> ToDoDataBase.getInstance().todoLabelDao().insert(new TodoLabelEntity(task, label)));
        tag.start();
        tag.join();

        SettingsTest.tap(screen.getWindow().getDecorView(), row(screen, 0));
        // A label without sub-labels opens its level-2 screen, which at once starts the task list
        // and finishes itself.
        Level2LabelActivity level2 = SignedIn.open(SignedIn.waitForNext(screen), Level2LabelActivity.class);
        Intent tasks = SignedIn.waitForNext(level2);
        assertEquals(Level1TaskAllActivity.class.getName(), tasks.getComponent().getClassName());
        assertTrue(level2.isFinishing());
        Level1TaskAllActivity list = SignedIn.open(tasks, Level1TaskAllActivity.class);
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.texts(list.getWindow().getDecorView(), 0).contains("Call mum")));

        // The title's second icon shows the label on home.
        app.util.AppUtils.lastClickTime = 0;
        list.finishedTitle.left2Iv.performClick();
        // The icon's click sets is_first_page to "1".
        assertTrue(SignedIn.waitFor(() -> "1".equals(one("select is_first_page from label where name=?", "Phone"))));
    }

    @Test
    public void aSecondTapTakesTheLabelOffHomeAgain() throws Exception {
        LabelActivity screen = labels();
        saveLabel(click(screen, R.id.activity_label_ivAdd), "Errands");
        assertTrue(SignedIn.waitFor(() -> names(screen).contains("Errands")));
        SettingsTest.tap(screen.getWindow().getDecorView(), row(screen, 0));
        Level2LabelActivity level2 = SignedIn.open(SignedIn.waitForNext(screen), Level2LabelActivity.class);
        Level1TaskAllActivity list = SignedIn.open(SignedIn.waitForNext(level2), Level1TaskAllActivity.class);

        app.util.AppUtils.lastClickTime = 0;
        list.finishedTitle.left2Iv.performClick();
        assertTrue(SignedIn.waitFor(() -> "1".equals(one("select is_first_page from label where name=?", "Errands"))));
        app.util.AppUtils.lastClickTime = 0;
        // A second click on the same icon turns is_first_page back to "0" and shows its toast.
        list.finishedTitle.left2Iv.performClick();
        assertTrue(SignedIn.waitFor(() -> "0".equals(one("select is_first_page from label where name=?", "Errands"))));
        assertEquals("已取消显示在首页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSubLabelIsMadeUnderItsParent() throws Exception {
        Level2LabelActivity level2 = workWithASubLabelFromAnotherDevice();
        String parent = one("select label_id from label where name=?", "Work");
        // Unlike a label with no sub-labels, Work's sub-label screen stays open.
        assertTrue(!level2.isFinishing());
        saveLabel(tapAdd(level2, R.id.label_img_addlabel), "Reports");
        assertTrue(SignedIn.waitFor(() -> parent.equals(one("select p_id from label where name=?", "Reports"))));

        // A sub-label's row opens the tasks of that label.
        RecyclerView rows = level2.findViewById(R.id.label_recycler);
        assertTrue(SignedIn.waitFor(() -> level2.adapter.getData().size() == 3));
        // Finds the pulled sub-label's row by its id; if several rows matched, the last one would
        // win.
        int position = -1;
        for (int i = 0; i < level2.adapter.getData().size(); i++) {
            if ("sub-from-phone-2".equals(level2.adapter.getData().get(i).getLabelId())) {
                position = i;
            }
        }
        // Scrolls the row into view so its view holder is laid out before the tap.
        rows.scrollToPosition(position);
        SignedIn.idle();
        SettingsTest.tap(level2.getWindow().getDecorView(), rows.findViewHolderForAdapterPosition(position).itemView);
        Intent tasks = SignedIn.waitForNext(level2);
        assertEquals(TaskListActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("Meetings", ((LabelListModel) tasks.getSerializableExtra("param_label_info")).getLabelName());
        SignedIn.open(tasks, TaskListActivity.class);
    }
}
