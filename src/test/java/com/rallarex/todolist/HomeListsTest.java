/*
 * Tests the home screen in its grid and list modes, and the lists and folders made from it. The
 * shared static helpers here do several jobs: read single values from the local database, collect
 * view texts, hand activity results back and tap with the 600 ms spacing the app needs. Tests
 * check the stored project rows, what the server returns from project/pull_list_new, and which
 * screen a tap starts, for paid and unpaid users.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.setting.SettingHomeShowActivity;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.ThemeChangeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home overview in its two modes, and lists and folders made from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // This class signs in with its own mobile number.
        user = SignedIn.start("13800001010");
    }

    @After
    public void stop() {
        user.stop();
    }


    /**
     * Binds args to the query's placeholders and returns the first column of the first row as
     * text. It returns null when there is no row, and try-with-resources closes the cursor.
     */
    static String one(String sql, Object... args) {
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The texts of the views under root with the given id (0: any), in order. */
    static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        // An id of 0 matches every TextView. The walk is depth-first, parent before children, so
        // texts come in layout order.
        if ((id == 0 || root.getId() == id) && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Hands the result of a screen back to the one that started it, as the system does. */
    static void returnTo(Activity caller, Intent started, Activity done) {
        // Delivers the finished screen's result code and intent to the caller, then runs what the
        // caller posts in response.
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        SignedIn.idle();
    }

    /** The names of the rows that the home list (list mode) holds. */
    static List<String> listNames(HomeActivity home) {
        List<String> names = new ArrayList<>();
        // Only the top-level rows of the list are read.
        for (GroupItem item : home.listFragment.rootItems) {
            names.add(item.getContent());
        }
        return names;
    }

    /** A tap, no sooner than a user's next one (taps within 500 ms of the last are ignored), and the screen it starts. */
    static Intent click(Activity activity, int id) throws InterruptedException {
        // Sleeps 600 ms so the click falls outside the 500 ms window of the previous tap.
        Thread.sleep(600);
        activity.findViewById(id).performClick();
        return SignedIn.waitForNext(activity);
    }

    static void addTaskFromHome(HomeActivity home, String title) throws InterruptedException {
        // Together with the sleep inside click, about 1.2 s pass before the tap that opens the
        // sheet.
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
        NewTaskDialogActivity sheet = SignedIn.open(click(home, R.id.iv_gridtask), NewTaskDialogActivity.class);
        ((EditText) sheet.findViewById(R.id.new_task_et)).setText(title);
        sheet.findViewById(R.id.iv_saveTask).performClick();
        // Waits until the task's row exists, so callers can query it right away.
        assertTrue(SignedIn.waitFor(() -> one("select todo_id from todo where title=?", title) != null));
    }

    static HomeActivity listMode(SignedIn user) throws InterruptedException {
        // Switches home to list mode in the home-show setting, then opens a new home screen that
        // uses it.
        SettingHomeShowActivity setting = SignedIn.open(new Intent(MyApplication.instance, SettingHomeShowActivity.class),
                SettingHomeShowActivity.class);
        setting.findViewById(R.id.img_show_list).performClick();
        return user.home();
    }

    @Test
    public void homeCountsInboxTasksInGridAndListModes() throws Exception {
        HomeActivity home = user.home();
        addTaskFromHome(home, "Water plants");
        // Polls the grid's count texts until the inbox count reads "1".
        assertTrue(SignedIn.waitFor(() -> texts(home.findViewById(R.id.home1_root), R.id.htlt_count).contains("1")));
        // The inbox cell's count is drawn in a colour that shows.
        TextView count = home.findViewById(R.id.home1_root).findViewById(R.id.htlt_count);
        assertEquals("1", count.getText().toString());
        // An alpha of 0xFF means the count text is fully opaque.
        assertEquals(0xFF, android.graphics.Color.alpha(count.getCurrentTextColor()));

        HomeActivity listHome = listMode(user);
        assertNotNull(listHome.listFragment);
        assertTrue(SignedIn.waitFor(() -> "1".equals(((TextView) listHome.findViewById(R.id.top_inbox_count_tv)).getText().toString())));
    }

    @Test
    public void homeShowSettingHidesAnItemFromTheGrid() throws Exception {
        String finished = "已完成";
        // The 已完成 cell shows by default. After sw_Finished is toggled, a fresh home no longer
        // lists it.
        assertTrue(texts(user.home().findViewById(R.id.home1_root), R.id.htlt_content1).contains(finished));
        SettingHomeShowActivity setting = SignedIn.open(new Intent(MyApplication.instance, SettingHomeShowActivity.class),
                SettingHomeShowActivity.class);
        setting.findViewById(R.id.sw_Finished).performClick();
        assertFalse(texts(user.home().findViewById(R.id.home1_root), R.id.htlt_content1).contains(finished));
    }

    static JsonObject pulled(SignedIn user) throws Exception {
        // last_time "0" and page "1" ask for the first page of all projects. The tests look for a
        // new uuid there.
        return user.post("project/pull_list_new", "{\"last_time\":\"0\",\"page\":\"1\"}");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newListFromHomeIsStoredUploadedAndShown() throws Exception {
        // The skin 经典多彩 (a paid user's) shows each list icon in a colour of its own; the others tint them all.
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        HomeActivity first = user.home();
        first.findViewById(R.id.htilt_left_icon).performClick();
        SettingActivity settings = SignedIn.next(first, SettingActivity.class);
        // Waits for the paid state to reach the app before choosing the skin.
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getUserVipState() == 1));
        SettingsTest.tapItem(settings, "外观");
        ThemeChangeActivity skins = SignedIn.next(settings, ThemeChangeActivity.class);
        // The tile at position 15 is scrolled into view and bound before it is clicked. The
        // assertion ties it to the theme name "theme12".
        skins.mRecyclerTheme.scrollToPosition(15);
        SignedIn.idle();
        skins.mRecyclerTheme.findViewHolderForAdapterPosition(15).itemView.performClick();
        assertEquals("theme12", AppPrefs.getAppTheme());

        HomeActivity home = listMode(user);
        Intent started = click(home, R.id.iv_listing);
        NewListActivity newList = SignedIn.open(started, NewListActivity.class);
        ((EditText) newList.findViewById(R.id.new_list_et)).setText("Garden");
        Thread.sleep(600);
        newList.findViewById(R.id.ll_icon).performClick();
        RecyclerView grid = newList.iconPopup.iconRecycler;
        // Row 0 is a group's title; "baby", "man" and "dog" follow it.
        assertTrue(SignedIn.waitFor(() -> Color.alpha(icon(grid, 1)) == 0xFF && Color.alpha(icon(grid, 22)) == 0xFF));
        // Under this skin, two neighbouring icons show different colours.
        assertNotEquals(icon(grid, 1), icon(grid, 2));
        // The colour of tile 22, kept to compare with the new list's row icon.
        int dog = icon(grid, 22);
        grid.findViewHolderForAdapterPosition(22).itemView.performClick();
        newList.findViewById(R.id.right_tv).performClick();
        assertTrue(newList.isFinishing());
        // The row is written on a thread of its own while the screen closes (the transition gives it time).
        assertTrue(SignedIn.waitFor(() -> one("select id from project where name=?", "Garden") != null));
        // The list was started for a result, so home gets that result as it would from the system.
        returnTo(home, started, newList);

        // Lists are stored with type "2". The folder test below expects type "1".
        assertTrue(SignedIn.waitFor(() -> "2".equals(one("select type from project where name=?", "Garden"))));
        assertEquals("dog", one("select image_url from project where name=?", "Garden"));
        String uuid = one("select id from project where name=?", "Garden");
        // The uuid in the server's pull shows the list was uploaded. A failed request counts as
        // not yet and is polled again.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return pulled(user).toString().contains(uuid);
            } catch (Exception e) {
                return false;
            }
        }));
        assertTrue(SignedIn.waitFor(() -> listNames(home).contains("Garden")));
        RecyclerView rows = home.listFragment.recyclerView;
        // Scrolls the row into view so its holder is bound before it is cast and read.
        rows.scrollToPosition(listNames(home).indexOf("Garden"));
        SignedIn.idle();
        ImageView rowIcon = ((HomeDragAdapter.DragSubHolder) rows.findViewHolderForAdapterPosition(listNames(home).indexOf("Garden"))).iconView;
        // The row's icon centre must be drawn in the same colour as the chosen tile.
        assertTrue(SignedIn.waitFor(() -> SignedIn.pixel(rowIcon, rowIcon.getWidth() / 2, rowIcon.getHeight() / 2) == dog));
    }

    /** The colour at the middle of the icon picker's tile. */
    static int icon(RecyclerView grid, int position) {
        View tile = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_emoji);
        return SignedIn.pixel(tile, tile.getWidth() / 2, tile.getHeight() / 2);
    }

    @Test
    public void newFolderAndSeventhListNeedAPaidUser() throws Exception {
        HomeActivity home = listMode(user);
        for (int i = 1; i <= 6; i++) {
            // Adds six lists straight through the database tool, without going through the
            // screens.
            home.dbAddTool.addListing("List " + i, "", "", "", "", "");
        }
        // Waits until the list fragment counts at least six, so the limit applies to the next
        // taps.
        assertTrue(SignedIn.waitFor(() -> home.listFragment.pendingCount >= 6));
        // With six lists and no paid state, both new list and new folder lead to BuyVIPActivity.
        assertEquals(BuyVIPActivity.class.getName(), click(home, R.id.iv_listing).getComponent().getClassName());
        Thread.sleep(600);
        assertEquals(BuyVIPActivity.class.getName(), click(home, R.id.iv_folder).getComponent().getClassName());

        user.server.setPaid(user.mobile, 1, "2099-12-31");
        // Home pulls only with an empty upload queue, so the test waits for uploads before
        // refreshing.
        assertTrue(SignedIn.waitForUploads());
        home.onRefresh();
        // The refresh brings the paid state, after which the same taps open the creation screens.
        assertTrue(SignedIn.waitFor(() -> app.util.AppUtils.isVip()));
        Thread.sleep(600);
        assertEquals(NewListActivity.class.getName(), click(home, R.id.iv_listing).getComponent().getClassName());
        Thread.sleep(600);
        Intent started = click(home, R.id.iv_folder);
        assertEquals(NewProActivity.class.getName(), started.getComponent().getClassName());

        // The paid user's folder is stored and uploaded.
        NewProActivity folder = SignedIn.open(started, NewProActivity.class);
        ((EditText) folder.findViewById(R.id.edt_pro)).setText("Home projects");
        folder.newProTitle.findViewById(R.id.right_tv).performClick();
        assertTrue(folder.isFinishing());
        // A folder is stored with type "1".
        assertTrue(SignedIn.waitFor(() -> "1".equals(one("select type from project where name=?", "Home projects"))));
        String uuid = one("select id from project where name=?", "Home projects");
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return pulled(user).toString().contains(uuid);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void pullToRefreshBringsAListMadeOnAnotherDevice() throws Exception {
        HomeActivity home = listMode(user);
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"list-from-phone-2\",\"name\":\"Travel\","
                + "\"type\":2,\"p_uuid\":\"\",\"image_url\":\"\"}");
        // Home pulls only with an empty upload queue; when a pull was passed over, the user pulls again.
        boolean pulled = false;
        // Tries up to three times, because a refresh started while uploads are queued does not
        // pull.
        for (int attempt = 0; attempt < 3 && !pulled; attempt++) {
            assertTrue(SignedIn.waitForUploads());
            home.onRefresh();
            // The list made through project/commit must arrive under its uuid with its name.
            pulled = SignedIn.waitFor(() -> "Travel".equals(one("select name from project where id=?", "list-from-phone-2")));
        }
        assertTrue(pulled);
        assertTrue(SignedIn.waitFor(() -> listNames(home).contains("Travel")));
    }

    @Test
    public void listWithoutANameIsRefused() throws Exception {
        HomeActivity home = listMode(user);
        NewListActivity newList = SignedIn.open(click(home, R.id.iv_listing), NewListActivity.class);
        // Saving with an empty name shows the new_list_e toast and keeps the screen open.
        newList.findViewById(R.id.right_tv).performClick();
        assertEquals(newList.getString(R.string.new_list_e), ShadowToast.getTextOfLatestToast());
        assertFalse(newList.isFinishing());
        SignedIn.idle();
        // The count of type-2 rows is still 1, so no list was added.
        assertEquals("1", one("select count(*) from project where type=2"));
    }

    @Test
    public void projectScreenOpensAListButSendsAnUnpaidFolderToTheOffer() throws Exception {
        // Opened directly for an unpaid user. Adding a list is allowed, but adding a folder goes
        // to BuyVIPActivity.
        ProActivity projects = SignedIn.open(new Intent(MyApplication.instance, ProActivity.class), ProActivity.class);
        assertEquals(NewListActivity.class.getName(), click(projects, R.id.add_list_tv).getComponent().getClassName());
        assertEquals(BuyVIPActivity.class.getName(), click(projects, R.id.add_project_tv).getComponent().getClassName());
    }
}
