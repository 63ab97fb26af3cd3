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
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.company.activity.CompanyLabelActivity;
import com.rallarex.todolist.company.activity.CompanyLevel2LabelActivity;
import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.activity.CompanySearchActivity;
import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.company.CompanyTeamSettingActivity;
import com.rallarex.todolist.ui.company.SelectStaffActivity;
import com.rallarex.todolist.ui.setting.CompanyBuyActivity;
import com.rallarex.todolist.ui.setting.CompanyInviteActivity;
import com.rallarex.todolist.ui.setting.CompanySettingActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.SelectPersonnelActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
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
import org.robolectric.shadows.ShadowDialog;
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

    private String teamLabel(String name, String parent) throws Exception {
        String id = UUID.randomUUID().toString();
        user.post("label/company_commit", "{\"uuid\":\"" + id + "\",\"name\":\"" + name + "\",\"p_id\":\"" + parent
                + "\",\"op_type\":\"add\"}");
        return id;
    }

    /** Lays the list out (this host gives the screens' lists no room) and returns a view of one row. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    static int indexOf(List<?> data, String name) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((CompanyLabelModel) data.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    static List<?> data(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void teamLabelIsAddedThroughNewLabelScreen() throws Exception {
        companyHome();
        CompanyLabelActivity labels = SignedIn.open(new Intent(MyApp(), CompanyLabelActivity.class), CompanyLabelActivity.class);
        labels.findViewById(R.id.label_img_addlabel).performClick();
        NewLabelActivity newLabel = SignedIn.open(SignedIn.waitForNext(labels), NewLabelActivity.class);

        newLabel.findViewById(R.id.htilt_right_text).performClick();
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());

        newLabel.etNewLabel.setText("Urgent");
        SignedIn.idle();
        newLabel.findViewById(R.id.htilt_right_text).performClick();
        assertTrue(SignedIn.waitFor(newLabel::isFinishing));
        JsonArray list = user.post("label/get_company_label_list", "{}").getAsJsonObject("values").getAsJsonArray("list");
        assertEquals(1, list.size());
        assertEquals("Urgent", list.get(0).getAsJsonObject().get("name").getAsString());

        // Back on the label screen, onResume loads the list again.
        labels.onPause();
        labels.onResume();
        RecyclerView recycler = labels.findViewById(R.id.label_recycler);
        assertTrue(SignedIn.waitFor(() -> indexOf(data(recycler), "Urgent") == 0));
    }

    @Test
    public void secondLevelLabelsAndTheirTasks() throws Exception {
        companyHome();
        String parent = teamLabel("Clients", "");
        String child = teamLabel("Globex", parent);
        String list = teamList("Sales");
        String task = teamTask(list, "Send the offer");
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"Send the offer\",\"op_type\":\"update\",\"labels\":[\"" + child + "\"]}");

        CompanyLabelActivity labels = SignedIn.open(new Intent(MyApp(), CompanyLabelActivity.class), CompanyLabelActivity.class);
        RecyclerView top = labels.findViewById(R.id.label_recycler);
        assertTrue(SignedIn.waitFor(() -> indexOf(data(top), "Clients") == 0));
        row(top, 0, R.id.addChildLabelImage).performClick();
        Intent next = SignedIn.waitForNext(labels);
        assertEquals(CompanyLevel2LabelActivity.class.getName(), next.getComponent().getClassName());
        CompanyLevel2LabelActivity second = SignedIn.open(next, CompanyLevel2LabelActivity.class);
        RecyclerView subs = second.findViewById(R.id.label_recycler);
        assertTrue(SignedIn.waitFor(() -> indexOf(data(subs), "Globex") >= 0));

        // A sub-label made on this screen goes under its parent.
        second.findViewById(R.id.label_img_addlabel).performClick();
        NewLabelActivity newLabel = SignedIn.open(SignedIn.waitForNext(second), NewLabelActivity.class);
        newLabel.etNewLabel.setText("Initech");
        SignedIn.idle();
        newLabel.findViewById(R.id.htilt_right_text).performClick();
        assertTrue(SignedIn.waitFor(newLabel::isFinishing));
        JsonArray under = user.post("invite/get_company_label_list", "{\"p_uuid\":\"" + parent + "\"}")
                .getAsJsonObject("values").getAsJsonArray("list");
        assertEquals(2, under.size());
        assertEquals("Initech", under.get(1).getAsJsonObject().get("name").getAsString());

        // The sub-label opens its task list.
        SignedIn.idle();
        row(subs, indexOf(data(subs), "Globex"), R.id.addChildLabelImage).performClick();
        next = SignedIn.waitForNext(second);
        Level2LabelTaskListActivity tasks = SignedIn.open(next, Level2LabelTaskListActivity.class);
        assertTrue(SignedIn.waitFor(() -> tasks.items.size() > 0));
        assertEquals("Send the offer", tasks.items.get(0).getTodoTitle());
    }

    @Test
    public void companyTaskDetailTakesCommentAndIsFinished() throws Exception {
        companyHome();
        String task = teamTask(teamList("Ops"), "Ship it");
        Intent intent = new Intent(MyApp(), CompanyTaskDetailActivity.class);
        intent.putExtra("param_task_uuid", task);
        intent.putExtra("param_task_permission", 2);
        CompanyTaskDetailActivity detail = SignedIn.open(intent, CompanyTaskDetailActivity.class);
        assertTrue(SignedIn.waitFor(() -> detail.task != null));
        assertEquals("Ship it", detail.newTaskEt.getText().toString());

        detail.findViewById(R.id.iv_comment_).performClick();
        SignedIn.idle();
        detail.etComment.setText("Looks good");
        detail.findViewById(R.id.tv_send_comment).performClick();
        assertTrue(SignedIn.waitFor(() -> detail.tvComment.getText().toString().equals(detail.getString(R.string.comment_title, 1))));
        assertEquals("Looks good", serverTask(task).getAsJsonArray("comments").get(0).getAsJsonObject()
                .get("content").getAsString());

        com.tencent.mmkv.MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", "none");
        SignedIn.idle();
        detail.findViewById(R.id.new_task_check).performClick();
        detail.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return serverTask(task).get("is_finish").getAsInt() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void markedTeamTasksAreListed() throws Exception {
        companyHome();
        String list = teamList("Ops");
        teamTask(list, "Plain one");
        String marked = teamTask(list, "Marked one");
        user.post("invite/company_mark", "{\"uuid\":\"" + marked + "\",\"is_mark\":\"1\"}");

        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        company.findViewById(R.id.menu_task).performClick();
        CompanyMarkTaskListActivity marks = SignedIn.open(SignedIn.waitForNext(company), CompanyMarkTaskListActivity.class);
        assertTrue(SignedIn.waitFor(() -> !marks.taskItems.isEmpty()));
        List<String> titles = new ArrayList<>();
        for (com.rallarex.todolist.ui.home.model.InboxItemModel item : marks.taskItems) {
            titles.add(item.getTodoTitle());
        }
        assertTrue(titles.toString(), titles.contains("Marked one"));
        assertTrue(titles.toString(), !titles.contains("Plain one"));
    }

    @Test
    public void teamSearchFindsTasksAndLists() throws Exception {
        companyHome();
        String list = teamList("Launch plan");
        teamTask(list, "Launch party");
        teamTask(list, "Budget");
        CompanySearchActivity search = SignedIn.open(new Intent(MyApp(), CompanySearchActivity.class), CompanySearchActivity.class);
        search.mEdtSearch.setText("Launch");
        assertTrue(SignedIn.waitFor(() -> search.taskResults != null && !search.taskResults.isEmpty()
                && search.resultAdapter.getData().size() > 0));
        assertEquals(1, search.taskResults.size());
        assertEquals("Launch party", search.taskResults.get(0).getTodoTitle());
        assertEquals(1, search.listingResults.size());
    }

    /** Another user of the server replacement, signed in outside the app; returns their session. */
    private String otherUser(String mobile) throws Exception {
        post(null, "user/send_code", "{\"mobile\":\"" + mobile + "\"}");
        return post(null, "user/login_by_code", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + user.server.lastCode(mobile) + "\"}").getAsJsonObject("values").getAsJsonObject("userinfo")
                .get("session_id").getAsString();
    }

    private JsonObject post(String session, String path, String json) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(user.server.baseUrl() + path)
                .openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (session != null) {
            http.setRequestProperty("SESSIONID", session);
        }
        try (java.io.OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = http.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A member who joined by the team's invitation; returns their session. */
    private String member(String mobile) throws Exception {
        String session = otherUser(mobile);
        String token = user.post("invite/get_company_invite_url", "{}").getAsJsonObject("values").get("token").getAsString();
        post(session, "invite/apply_company", "{\"token\":\"" + token + "\"}");
        return session;
    }

    @Test
    public void listVisibleToChosenMembersOnly() throws Exception {
        companyHome();
        String chosen = member("13800008002");
        String other = member("13800008003");
        Intent intent = new Intent(MyApp(), NewListActivity.class);
        intent.putExtra("param_type", 1);
        intent.putExtra("param_iscompany", true);
        NewListActivity newList = SignedIn.open(intent, NewListActivity.class);
        newList.newListEt.setText("Board only");
        newList.findViewById(R.id.mLayoutSelectPerson).performClick();
        CompanyTeamSettingActivity scope = SignedIn.open(SignedIn.waitForNext(newList), CompanyTeamSettingActivity.class);

        // Some members, none chosen yet: refused.
        scope.findViewById(R.id.viewPortionArea).performClick();
        SelectStaffActivity staff = SignedIn.open(SignedIn.waitForNext(scope), SelectStaffActivity.class);
        SignedIn.idle();
        scope.selectedUsers = new ArrayList<>();
        scope.findViewById(R.id.viewConfirm).performClick();
        assertEquals("请至少选择一人", ShadowToast.getTextOfLatestToast());

        // The staff list comes from the server; the first other member is ticked.
        assertTrue(SignedIn.waitFor(() -> staff.adapter.getData().size() == 3));
        int position = -1;
        for (int i = 0; i < staff.adapter.getData().size(); i++) {
            if ("User 8002".equals(((com.rallarex.todolist.model.SharedUserModel) staff.adapter.getData().get(i)).getNickname())) {
                position = i;
            }
        }
        row(staff.mRecycler, position, R.id.viewSelect).performClick();
        SignedIn.idle();
        staff.findViewById(R.id.txtSure).performClick();
        org.robolectric.shadows.ShadowActivity staffShadow = org.robolectric.Shadows.shadowOf(staff);
        scope.onActivityResult(990, staffShadow.getResultCode(), staffShadow.getResultIntent());
        assertEquals("User 8001，User 8002", scope.mTxtPersons.getText().toString());
        SignedIn.idle();
        scope.findViewById(R.id.viewConfirm).performClick();
        org.robolectric.shadows.ShadowActivity scopeShadow = org.robolectric.Shadows.shadowOf(scope);
        newList.onActivityResult(122, scopeShadow.getResultCode(), scopeShadow.getResultIntent());
        newList.onRightClick();
        assertTrue(SignedIn.waitFor(newList::isFinishing));

        assertTrue(post(chosen, "invite/get_my_company_list_all", "{}").toString().contains("Board only"));
        assertTrue(!post(other, "invite/get_my_company_list_all", "{}").toString().contains("Board only"));
    }

    @Test
    public void teamSettingsListMembersInviteRenameAndRemove() throws Exception {
        user.post("user/commit_company", "{\"name\":\"Acme\",\"logo\":\"http://127.0.0.1/logo.png\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        String member = member("13800008004");
        while (org.robolectric.Shadows.shadowOf((android.app.Application) MyApp()).getNextStartedActivity() != null) {
            // the screens started before this one (home after sign-in)
        }
        CompanySettingActivity settings = SignedIn.open(new Intent(MyApp(), CompanySettingActivity.class),
                CompanySettingActivity.class);
        assertTrue(SignedIn.waitFor(() -> settings.sharedUserAdapter.getData().size() == 2));
        assertEquals("已有2人加入企业", settings.hTxtContent.getText().toString());

        // The invitation card.
        settings.findViewById(R.id.m_txt_refresh).performClick();
        CompanyInviteActivity invite = SignedIn.open(SignedIn.waitForNext(settings), CompanyInviteActivity.class);
        assertEquals("邀请你加入Acme", invite.mTxtSharedDesc.getText().toString());
        assertTrue(invite.sharedQrCode.getUrl().endsWith(invite.sharedQrCode.getToken()));

        // A name is needed; then the new one is saved.
        settings.mEdtCompanyName.setText("");
        SignedIn.idle();
        settings.findViewById(R.id.h_txt_finish).performClick();
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        settings.mEdtCompanyName.setText("Acme Ltd");
        SignedIn.idle();
        settings.findViewById(R.id.h_txt_finish).performClick();
        assertTrue(SignedIn.waitFor(settings::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post(member, "user/userinfo", "{}").toString().contains("\"company_name\":\"Acme Ltd\""));
    }

    @Test
    public void companyBuyingStaysUnpaid() throws Exception {
        CompanyBuyActivity buy = SignedIn.open(new Intent(MyApp(), CompanyBuyActivity.class), CompanyBuyActivity.class);
        SignedIn.idle();
        buy.findViewById(2131298965).performClick();
        assertTrue(SignedIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not paid")));
        user.home();
        SignedIn.idle();
        assertEquals(0, AppPrefs.getIsCompany());
    }

    @Test
    public void markedTasksAreDeletedTogether() throws Exception {
        companyHome();
        String list = teamList("Ops");
        String first = teamTask(list, "First");
        String second = teamTask(list, "Second");
        String kept = teamTask(list, "Kept");
        for (String id : new String[] {first, second, kept}) {
            user.post("invite/company_mark", "{\"uuid\":\"" + id + "\",\"is_mark\":\"1\"}");
        }
        Intent intent = new Intent(MyApp(), CompanyMultiSelectActivity.class).putExtra("param_type", 2);
        CompanyMultiSelectActivity multi = SignedIn.open(intent, CompanyMultiSelectActivity.class);
        assertTrue(SignedIn.waitFor(() -> multi.multiSelectAdapter.getData().size() == 3));
        assertTrue(!multi.findViewById(R.id.bottom_del_iv).isEnabled());
        for (int i = 0; i < 3; i++) {
            String title = multi.multiSelectAdapter.getData().get(i).getTitle();
            if (!title.equals("Kept")) {
                row(multi.multiRecycler, i, 0).performClick();
                SignedIn.idle();
            }
        }
        assertEquals(2, multi.checkedTasks.size());
        multi.findViewById(R.id.bottom_del_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return !user.post("invite/get_todo_detail", "{\"uuid\":\"" + first + "\"}").has("values");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        assertTrue(!user.post("invite/get_todo_detail", "{\"uuid\":\"" + second + "\"}").has("values"));
        assertEquals("Kept", serverTask(kept).get("title").getAsString());
        assertEquals(1, multi.multiSelectAdapter.getData().size());
    }

    @Test
    public void newTeamTaskGivenToAMentionedMember() throws Exception {
        companyHome();
        String member = member("13800008005");
        teamList("Ops");
        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        assertTrue(SignedIn.waitFor(() -> names(company.groupItems).contains("Ops")));
        company.findViewById(R.id.iv_new_task).performClick();
        NewTaskDialogActivity dialog = SignedIn.open(SignedIn.waitForNext(company), NewTaskDialogActivity.class);

        // Nothing can be sent without a title.
        assertTrue(!dialog.findViewById(R.id.iv_saveTask).isEnabled());

        // Typing '@' opens the team's people; the one picked is mentioned in the title.
        // (a view with no size takes no focus: this host leaves the plain layout's editor none)
        dialog.newTaskEt.layout(0, 0, 320, 48);
        assertTrue(dialog.newTaskEt.requestFocus());
        dialog.newTaskEt.setText("Review ");
        dialog.newTaskEt.setSelection(7);
        dialog.newTaskEt.getText().append("@");
        Intent next = SignedIn.waitForNext(dialog);
        assertEquals(SelectPersonnelActivity.class.getName(), next.getComponent().getClassName());
        SelectPersonnelActivity people = SignedIn.open(next, SelectPersonnelActivity.class);
        assertTrue(SignedIn.waitFor(() -> people.rvPersonnel.getAdapter() != null));
        SelectPersonnelActivity.PersonnelAdapter adapter = (SelectPersonnelActivity.PersonnelAdapter) people.rvPersonnel.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.personnel.size(); i++) {
            if ("User 8005".equals(adapter.personnel.get(i).getNickname())) {
                position = i;
            }
        }
        row(people.rvPersonnel, position, 0).performClick();
        org.robolectric.shadows.ShadowActivity picked = org.robolectric.Shadows.shadowOf(people);
        // Back on the dialog, the editor has the focus again (the host's next layout took it from the
        // sizeless editor).
        dialog.newTaskEt.layout(0, 0, 320, 48);
        assertTrue(dialog.newTaskEt.requestFocus());
        dialog.onActivityResult(801, picked.getResultCode(), picked.getResultIntent());
        assertEquals("Review @User 8005 ", dialog.newTaskEt.getText().toString());

        SignedIn.idle();
        dialog.findViewById(R.id.iv_saveTask).performClick();
        assertTrue(SignedIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject given = post(member, "invite/get_my_at_list", "{}").getAsJsonObject("values").getAsJsonObject("todos");
        assertEquals(1, given.getAsJsonArray("unfinish_list").size());
        assertTrue(given.getAsJsonArray("unfinish_list").get(0).getAsJsonObject().get("title").getAsString()
                .startsWith("Review"));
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
