/*
 * Exercises one list's row actions on home in list mode under Robolectric. Setup signs in,
 * switches home to list mode and waits for the first pull to end. It then makes "Garden" through
 * NewListActivity and waits until the list is in the project table, on home and on the server.
 * Each test acts on that row and checks the project table with HomeListsTest.one and the server
 * with HomeListsTest.pulled. The session, home and Garden's id are shared fields set in
 * signInWithAList and read by every test.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;

import com.rallarex.todolist.ui.home.drag.ITHCallBack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A list's own actions on home's list mode: edit, delete, archive and copy. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private SignedIn user;
    private HomeActivity home;
    /**
     * Id of the "Garden" project made in setup.
     */
    private String uuid;

    @Before
    public void signInWithAList() throws Exception {
        user = SignedIn.start("13800001040");
        home = HomeListsTest.listMode(user);
        // Home's first pull ends before the list is made (a later one would bring back what the server holds).
        assertTrue(SignedIn.waitFor(() -> app.util.AppPrefs.getPullDataLastTime() > 0 && !home.isPulling));
        // Opens the new-list editor from home's listing icon and saves the name with the editor's
        // right-hand text button.
        Intent started = HomeListsTest.click(home, R.id.iv_listing);
        NewListActivity newList = SignedIn.open(started, NewListActivity.class);
        ((EditText) newList.findViewById(R.id.new_list_et)).setText("Garden");
        newList.findViewById(R.id.right_tv).performClick();
        // The row is written on a thread of its own while the screen closes (the transition gives it time).
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select id from project where name=?", "Garden") != null));
        HomeListsTest.returnTo(home, started, newList);
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.listNames(home).contains("Garden")));
        uuid = HomeListsTest.one("select id from project where name=?", "Garden");
        // The list must reach the server before any test acts on it.
        assertTrue(SignedIn.waitFor(() -> serverHas(uuid)));
        Thread.sleep(600); // taps within 500 ms of the last one are ignored
    }

    @After
    public void stop() {
        user.stop();
    }

    boolean serverHas(String text) {
        try {
            // Any failure of the pull counts as absent, so waitFor keeps polling.
            return HomeListsTest.pulled(user).toString().contains(text);
        } catch (Exception e) {
            return false;
        }
    }

    /** The row of home's list that bears the name, laid out. */
    View row(String name) {
        RecyclerView list = home.findViewById(R.id.lv_home_project_list);
        // indexOf gives -1 when the name is not listed; the list is scrolled first so the row's
        // holder exists.
        int position = HomeListsTest.listNames(home).indexOf(name);
        list.scrollToPosition(position);
        SignedIn.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editedListKeepsItsNewName() throws Exception {
        row("Garden").findViewById(R.id.item_sub_edit_iv).performClick();
        Intent started = SignedIn.waitForNext(home);
        NewListActivity edit = SignedIn.open(started, NewListActivity.class);
        // The editor opens filled with the current name.
        assertEquals("Garden", ((EditText) edit.findViewById(R.id.new_list_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.new_list_et)).setText("Backyard");
        edit.findViewById(R.id.right_tv).performClick();
        // Checked by id, so the rename must keep the same project row rather than add one.
        assertTrue(SignedIn.waitFor(() -> "Backyard".equals(HomeListsTest.one("select name from project where id=?", uuid))));
        HomeListsTest.returnTo(home, started, edit);
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.listNames(home).contains("Backyard")));
        assertTrue(SignedIn.waitFor(() -> serverHas("Backyard")));
    }

    @Test
    public void deletedListLeavesDeviceAndServer() throws Exception {
        row("Garden").findViewById(R.id.item_sub_del_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        // Deletion is checked by id in the project table, then in the server's values.del_lists.
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select name from project where id=?", uuid) == null));
        assertTrue(!HomeListsTest.listNames(home).contains("Garden"));
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return HomeListsTest.pulled(user).getAsJsonObject("values").getAsJsonArray("del_lists").toString().contains(uuid);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void archivedListLeavesHome() throws Exception {
        // Enough lists to reach the bottom bar: the last row, scrolled to, is archived by a finger.
        for (int i = 1; i <= 6; i++) {
            // Six extra lists written directly through the app's add helper; home is reloaded
            // afterwards to show them.
            home.dbAddTool.addListing("List " + i, "list", "", "", "", "");
        }
        // count(*) comes back as text, so it is compared with "6".
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select count(*) from project where name like 'List %'").equals("6")));
        home.listFragment.reloadList();
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.listNames(home).contains("List 6")));
        List<String> names = HomeListsTest.listNames(home);
        String last = names.get(names.size() - 1);
        String lastId = HomeListsTest.one("select id from project where name=?", last);
        View wrapper = row(last).findViewById(R.id.item_sub_swipe);
        // Swipes twice the width of the inner action layout to reveal the archive icon.
        LabelsTest.swipeLeft(wrapper, 2 * wrapper.findViewById(R.id.delete_layout_inner).getWidth());
        View archiveIcon = wrapper.findViewById(R.id.item_sub_archive_iv);
        SettingsTest.tap(archiveIcon.getRootView(), archiveIcon);
        // The archive is confirmed through the dialog's second function button.
        ShadowDialog.getLatestDialog().findViewById(R.id.function_button_2).performClick();
        assertTrue(SignedIn.waitFor(() -> "1".equals(HomeListsTest.one("select is_archive from project where id=?", lastId))));
        assertTrue(!HomeListsTest.listNames(home).contains(last));
        // Matches any archived list in the pull text, not only this one.
        assertTrue(SignedIn.waitFor(() -> serverHas("\"is_archive\":1")));
        ArchiveActivity archive = SignedIn.open(new Intent(home, ArchiveActivity.class), ArchiveActivity.class);
        assertTrue(SmartListsTest.shows(archive, last));
    }

    @Test
    public void copiedListComesBackAsANewList() throws Exception {
        row("Garden").findViewById(R.id.iv_copy_list).performClick();
        // Copying adds a second project with the same name, so the count becomes "2".
        assertTrue(SignedIn.waitFor(() -> "2".equals(HomeListsTest.one("select count(*) from project where name=?", "Garden"))));
    }

    @Test
    public void draggedListKeepsItsPlaceOnTheServer() throws Exception {
        home.dbAddTool.addListing("Kitchen", "list", "", "", "", "");
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.one("select id from project where name=?", "Kitchen") != null));
        home.listFragment.reloadList();
        assertTrue(SignedIn.waitFor(() -> HomeListsTest.listNames(home).contains("Kitchen")));
        // The lower of the two is dragged over the upper one.
        List<String> names = HomeListsTest.listNames(home);
        // Which of the two lists is lower depends on the order home chose, so both roles are
        // worked out from the current names.
        String lower = names.indexOf("Garden") > names.indexOf("Kitchen") ? "Garden" : "Kitchen";
        String upper = lower.equals("Garden") ? "Kitchen" : "Garden";
        String lowerId = HomeListsTest.one("select id from project where name=?", lower);
        String upperId = HomeListsTest.one("select id from project where name=?", upper);
        int from = names.indexOf(lower);
        int to = names.indexOf(upper);

        // A long press and a drag, as ItemTouchHelper reports them to the app's callback.
        RecyclerView list = home.findViewById(R.id.lv_home_project_list);
        // Both rows are scrolled to so their view holders are laid out before they are fetched.
        row(lower);
        row(upper);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(from);
        RecyclerView.ViewHolder target = list.findViewHolderForAdapterPosition(to);
        // Drives the app's drag callback directly in ItemTouchHelper's order: drag selected, one
        // move onto the target, then clearView on the holder now at the target position.
        ITHCallBack callBack = new ITHCallBack(home.listFragment.homeDragAdapter);
        callBack.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        callBack.onMove(list, dragged, target);
        SignedIn.idle();
        callBack.clearView(list, list.findViewHolderForAdapterPosition(to));
        SignedIn.idle();

        assertEquals(to, HomeListsTest.listNames(home).indexOf(lower));
        assertTrue(SignedIn.waitFor(() -> {
            try {
                String order = HomeListsTest.pulled(user).getAsJsonObject("values").get("home_order").getAsString();
                // The lower list's id must come before the upper one's in home_order; a missing
                // upper id makes indexOf return -1, so the check fails.
                return order.indexOf(lowerId) >= 0 && order.indexOf(lowerId) < order.indexOf(upperId);
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
