package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallarex.todolist.company.activity.CompanyLabelActivity;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment1;
import com.rallarex.todolist.widget.HomeGridDragView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The team workspace (J21): from the home tile to the team's lists, labels, tasks, comments and members. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800008001");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /** Founds a team on the server replacement, then opens home, which refreshes the user as the app does. */
    private HomeActivity companyHome() throws Exception {
        user.post("user/commit_company", "{\"name\":\"Acme\",\"logo\":\"\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        return user.home();
    }

    /** Home's team tile, tapped as HomeGridDragView reads a tap, opens CompanyActivity. */
    private CompanyActivity openCompany() throws Exception {
        HomeActivity home = companyHome();
        View tile = findText(home.getWindow().getDecorView(), "Acme");
        assertNotNull(tile);
        tapTile(tile);
        Intent next = SignedIn.waitForNext(home);
        assertEquals(CompanyActivity.class.getName(), next.getComponent().getClassName());
        CompanyActivity company = SignedIn.open(next, CompanyActivity.class);
        SignedIn.waitFor(() -> !company.refreshLayout.isRefreshing());
        return company;
    }

    private String teamList(String name) throws Exception {
        String id = UUID.randomUUID().toString();
        user.post("project/company_commit_project", "{\"uuid\":\"" + id + "\",\"name\":\"" + name
                + "\",\"type\":\"2\",\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        return id;
    }

    private String teamTask(String list, String title) throws Exception {
        String id = UUID.randomUUID().toString();
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + id + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"" + title + "\",\"op_type\":\"add\",\"is_finish\":\"0\",\"company_uids\":\""
                + AppPrefs.getUserId() + "\"}");
        return id;
    }

    private static List<String> names(List<? extends Object> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(item instanceof com.rallarex.todolist.ui.home.model.GroupItem
                    ? ((com.rallarex.todolist.ui.home.model.GroupItem) item).getContent() : String.valueOf(item));
        }
        return out;
    }

    /** The team's lists as the server holds them (names), through the owner's session. */
    private String serverLists() throws Exception {
        return user.post("invite/get_my_company_list_all", "{}").toString();
    }

    private JsonObject serverTask(String id) throws Exception {
        return user.post("invite/get_todo_detail", "{\"uuid\":\"" + id + "\"}").getAsJsonObject("values");
    }

    @Test
    public void teamTileOpensCompanyAndNewListReachesServer() throws Exception {
        CompanyActivity company = openCompany();
        assertEquals("[@我的事件]", names(company.groupItems).toString());

        company.findViewById(R.id.iv_new_listing).performClick();
        NewListActivity newList = SignedIn.open(SignedIn.waitForNext(company), NewListActivity.class);
        newList.newListEt.setText("Roadmap");
        newList.onRightClick();
        assertTrue(SignedIn.waitFor(newList::isFinishing));
        assertTrue(serverLists().contains("\"name\":\"Roadmap\""));

        // Back on the team screen, its result reloads the lists.
        org.robolectric.Shadows.shadowOf(company).receiveResult(
                new Intent(company, NewListActivity.class), android.app.Activity.RESULT_OK, new Intent());
        assertTrue(SignedIn.waitFor(() -> names(company.groupItems).contains("Roadmap")));
    }

    @Test
    public void teamListNeedsAName() throws Exception {
        companyHome();
        Intent intent = new Intent(MyApp(), NewListActivity.class);
        intent.putExtra("param_type", 1);
        intent.putExtra("param_iscompany", true);
        NewListActivity newList = SignedIn.open(intent, NewListActivity.class);
        newList.onRightClick();
        assertEquals(newList.getString(R.string.new_list_e), ShadowToast.getTextOfLatestToast());
        assertTrue(!newList.isFinishing());
        assertTrue(serverLists().contains("\"projects\":[]"));
    }

    @Test
    public void homeShowsNoTeamTileWithoutATeam() throws Exception {
        HomeActivity home = user.home();
        assertEquals(0, AppPrefs.getIsCompany());
        assertNull(findText(home.getWindow().getDecorView(), "Acme"));
        // The team founded elsewhere shows once home has refreshed the user.
        home = companyHome();
        assertNotNull(findText(home.getWindow().getDecorView(), "Acme"));
    }

    private static android.content.Context MyApp() {
        return com.rallarex.basisframe.MyApplication.instance;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on a home grid tile: what HomeGridDragView does with a tap (its cells have no width here). */
    static void tapTile(View tile) {
        View cell = tile;
        while (!(cell.getParent() instanceof HomeGridDragView)) {
            cell = (View) cell.getParent();
        }
        HomeGridDragView grid = (HomeGridDragView) cell.getParent();
        ((HomeGridRecyclerFragment1) grid.listener).onListingClick((ListingData) cell.getTag());
    }
}
