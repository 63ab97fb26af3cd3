/*
 * Robolectric tests that drive the team workspace screens against the server replacement held by a
 * SignedIn session, checking both what the screens show and what the server then holds. Each test
 * gets a fresh session in setUp and loses it in tearDown. Private helpers seed the server with
 * teams, lists, folders, tasks and labels by posting JSON to its endpoints, then open activities
 * by Intent, click their views and poll with SignedIn.waitFor until asynchronous loads land. Every
 * test that opens a team screen first calls companyHome, which founds the team and waits for the
 * local team flag to flip. Shared finders such as findText, names, indexOf and data turn views and
 * adapters into plain names for the assertions.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;
import com.rallarex.todolist.company.activity.CompanyFilterActivity;
import com.rallarex.todolist.company.activity.CompanyFilterCriteriaActivity;
import com.rallarex.todolist.company.activity.CompanyFilterResultActivity;
import com.rallarex.todolist.company.activity.CompanyLabelActivity;
import com.rallarex.todolist.company.activity.CompanyLevel2LabelActivity;
import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.company.activity.CompanyMultiSelectActivity;
import com.rallarex.todolist.company.activity.CompanySearchActivity;
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.setting.CompanyBuyActivity;
import com.rallarex.todolist.db.model.ListingData;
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

    /**
     * Session for the running test: it posts to the server replacement, opens home and exposes the
     * server and mobile number. It is replaced in every setUp and stopped in every tearDown, so
     * nothing a test posts carries into the next one.
     */
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        // Each test starts a new session for the same fixed mobile number; any state a test needs
        // is built up again by that test.
        user = SignedIn.start("13800008001");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failing ones included, so the session is always
        // stopped before the next setUp starts another.
        user.stop();
    }

    /** Founds a team on the server replacement, then opens home, which refreshes the user as the app does. */
    private HomeActivity companyHome() throws Exception {
        // Founds the team with an empty logo. The name posted here is the text that openCompany
        // and homeShowsNoTeamTileWithoutATeam later look for on home.
        user.post("user/commit_company", "{\"name\":\"Acme\",\"logo\":\"\"}");
        // The first home opens home so it refreshes the user from the server, which is how the
        // local team flag gets set; its return value is not kept.
        user.home();
        // Polls until the local flag reads 1. The assertion fails the test if the refresh never
        // marks the user as a team member within waitFor's wait.
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        // A second home, built after the flag is set, is returned so callers see home as it looks
        // for a team member, with the team tile present.
        return user.home();
    }

    /** Home's team tile, tapped as HomeGridDragView reads a tap, opens CompanyActivity. */
    private CompanyActivity openCompany() throws Exception {
        HomeActivity home = companyHome();
        // One-slot array so the lambda below can hand the found view out; a lambda may only
        // capture effectively final locals.
        View[] tile = new View[1];
        // Polls until a shown view with the team's name exists under home's root and has been laid
        // out to a non-zero width, so the tap that follows has a real position on screen.
        assertTrue(SignedIn.waitFor(() -> (tile[0] = findText(home.findViewById(R.id.home1_root), "Acme")) != null
                && tile[0].getWidth() > 0));
        tapTile(tile[0]);
        // waitForNext waits for the intent home starts after the tap; its component is checked
        // before anything is opened from it.
        Intent next = SignedIn.waitForNext(home);
        assertEquals(CompanyActivity.class.getName(), next.getComponent().getClassName());
        CompanyActivity company = SignedIn.open(next, CompanyActivity.class);
        // Waits for the first pull-to-refresh load to end so callers read groupItems already
        // filled. The result is not asserted, so a load that never ends only delays the return.
        SignedIn.waitFor(() -> !company.refreshLayout.isRefreshing());
        return company;
    }

    /** The new-list screen for a team list, as the team's screens open it. */
    private static NewListActivity newTeamList() {
        // The extras param_type 1 and param_iscompany true give the team variant;
        // folderPickerTabsSwitchBetweenOwnAndTeamFolders opens the same screen with only
        // param_type 1 to reach the own-and-team tabs.
        Intent intent = new Intent(MyApp(), NewListActivity.class);
        intent.putExtra("param_type", 1);
        intent.putExtra("param_iscompany", true);
        return SignedIn.open(intent, NewListActivity.class);
    }

    private String teamList(String name) throws Exception {
        // A random UUID per list keeps ids unique even when tests reuse names; the id is returned
        // so tasks can be added to the list.
        String id = UUID.randomUUID().toString();
        // Lists are posted with type "2"; the posts with type "1" in these tests are the ones that
        // later appear as folders, under "projects" on the server. An empty p_uuid puts the list
        // at the top level.
        user.post("project/company_commit_project", "{\"uuid\":\"" + id + "\",\"name\":\"" + name
                + "\",\"type\":\"2\",\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        return id;
    }

    private String teamTask(String list, String title) throws Exception {
        String id = UUID.randomUUID().toString();
        // Adds an unfinished task with op_type add and the session's user id in company_uids.
        // Later posts to the same endpoint reuse the task's uuid with op_type update to change its
        // labels or children.
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + id + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"" + title + "\",\"op_type\":\"add\",\"is_finish\":\"0\",\"company_uids\":\""
                + AppPrefs.getUserId() + "\"}");
        return id;
    }

    /**
     * Turns screen items into plain names: a GroupItem gives its content, anything else its
     * String.valueOf text, so a null item becomes "null". For example, one GroupItem with content
     * "Roadmap" yields the list [Roadmap], printed as "[Roadmap]" by toString.
     */
    static List<String> names(List<? extends Object> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(item instanceof com.rallarex.todolist.ui.home.model.GroupItem
                    ? ((com.rallarex.todolist.ui.home.model.GroupItem) item).getContent() : String.valueOf(item));
        }
        return out;
    }

    /** The team's lists as the server holds them (names), through the owner's session. */
    private String serverLists() throws Exception {
        // Returns the whole response as JSON text, so callers check it with contains on substrings
        // such as "\"name\":\"Roadmap\"" or "\"projects\":[]". A substring match can also hit a
        // folder or list whose name contains the searched text.
        return user.post("invite/get_my_company_list_all", "{}").toString();
    }

    private JsonObject serverTask(String id) throws Exception {
        // Returns the task's "values" object. When the response has no "values" member, Gson's
        // getAsJsonObject yields null, so callers that expect a deleted task test has("values") on
        // the raw response instead.
        return user.post("invite/get_todo_detail", "{\"uuid\":\"" + id + "\"}").getAsJsonObject("values");
    }

    @Test
    public void teamTileOpensCompanyAndNewListReachesServer() throws Exception {
        CompanyActivity company = openCompany();
        // A team with no lists yet shows only its single built-in group, so the names list prints
        // as one element.
        assertEquals("[@我的事件]", names(company.groupItems).toString());

        // The new-list icon on the team screen starts NewListActivity, which is opened from the
        // recorded intent.
        company.findViewById(R.id.iv_new_listing).performClick();
        NewListActivity newList = SignedIn.open(SignedIn.waitForNext(company), NewListActivity.class);
        newList.newListEt.setText("Roadmap");
        // The title bar's right view saves; the screen finishes only after the save succeeds,
        // which is what the following wait relies on.
        newList.newTitleLayout.rightView.performClick();
        assertTrue(SignedIn.waitFor(newList::isFinishing));
        // The server's copy is checked by the list's name in the raw JSON, independent of what the
        // team screen shows.
        assertTrue(serverLists().contains("\"name\":\"Roadmap\""));

        // Back on the team screen, its result reloads the lists.
        org.robolectric.Shadows.shadowOf(company).receiveResult(
                new Intent(company, NewListActivity.class), android.app.Activity.RESULT_OK, new Intent());
        assertTrue(SignedIn.waitFor(() -> names(company.groupItems).contains("Roadmap")));
    }

    @Test
    public void newTeamTaskGoesToTheListAfterAnEmptyFolder() throws Exception {
        CompanyActivity company = openCompany();
        // The empty folder is posted before the list, so it comes first among the team's items;
        // the test shows that the new-task button skips it and targets the list.
        user.post("project/company_commit_project", "{\"uuid\":\"" + UUID.randomUUID() + "\",\"name\":\"Q3\","
                + "\"type\":\"1\",\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        String list = teamList("Roadmap");
        // onRefresh is called directly so the screen reloads what was posted to the server after
        // it opened.
        company.onRefresh();
        assertTrue(SignedIn.waitFor(() -> names(company.groupItems).contains("Roadmap")));

        app.util.AppUtils.lastClickTime = 0;
        company.findViewById(R.id.iv_new_task).performClick();
        Intent next = SignedIn.waitForNext(company);
        // The new-task screen receives its target as a serialized GroupItem under
        // param_listing_data; its id must be the list posted above, not the folder.
        assertEquals(list, ((com.rallarex.todolist.ui.home.model.GroupItem) next.getSerializableExtra("param_listing_data")).getId());
    }

    @Test
    public void teamListNeedsAName() throws Exception {
        companyHome();
        NewListActivity newList = newTeamList();
        // Saving with an empty name must show the new_list_e toast, keep the screen open and send
        // nothing, so the server's project array stays empty.
        newList.newTitleLayout.rightView.performClick();
        assertEquals(newList.getString(R.string.new_list_e), ShadowToast.getTextOfLatestToast());
        assertTrue(!newList.isFinishing());
        // Only the empty projects array is checked, matched as the exact text "\"projects\":[]".
        assertTrue(serverLists().contains("\"projects\":[]"));
    }

    @Test
    public void homeShowsNoTeamTileWithoutATeam() throws Exception {
        // Before any team is founded the local flag reads 0 and no shown view carries the team's
        // name.
        HomeActivity home = user.home();
        assertEquals(0, AppPrefs.getIsCompany());
        assertNull(findText(home.getWindow().getDecorView(), "Acme"));
        // The team founded elsewhere shows once home has refreshed the user.
        home = companyHome();
        assertNotNull(findText(home.getWindow().getDecorView(), "Acme"));
    }

    /**
     * Posts a label with op_type add under the given parent; an empty parent makes it a top-level
     * label.
     */
    private String teamLabel(String name, String parent) throws Exception {
        String id = UUID.randomUUID().toString();
        user.post("label/company_commit", "{\"uuid\":\"" + id + "\",\"name\":\"" + name + "\",\"p_id\":\"" + parent
                + "\",\"op_type\":\"add\"}");
        return id;
    }

    /**
     * Linear search by exact name, returning the first match, or -1 when none matches. Every item
     * is cast to CompanyLabelModel, so the list must hold only labels. For a list holding Clients
     * then Globex, "Globex" gives 1.
     */
    static int indexOf(List<?> data, String name) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(((CompanyLabelModel) data.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The adapter is cast to BaseQuickAdapter and its backing data returned, so callers read the
     * items without going through view holders.
     */
    static List<?> data(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void teamLabelIsAddedAndOpensItsTasks() throws Exception {
        companyHome();
        CompanyLabelActivity labels = SignedIn.open(new Intent(MyApp(), CompanyLabelActivity.class), CompanyLabelActivity.class);
        // The add button starts NewLabelActivity, opened from the intent the label screen records.
        labels.findViewById(R.id.label_img_addlabel).performClick();
        NewLabelActivity newLabel = SignedIn.open(SignedIn.waitForNext(labels), NewLabelActivity.class);

        // Saving with an empty field must show the "请输入标签" toast and leave the screen open.
        newLabel.findViewById(R.id.htilt_right_text).performClick();
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());

        newLabel.etNewLabel.setText("Urgent");
        SignedIn.idle();
        newLabel.findViewById(R.id.htilt_right_text).performClick();
        assertTrue(SignedIn.waitFor(newLabel::isFinishing));
        // The server must now hold exactly one team label, with the typed name.
        JsonArray list = user.post("label/get_company_label_list", "{}").getAsJsonObject("values").getAsJsonArray("list");
        assertEquals(1, list.size());
        assertEquals("Urgent", list.get(0).getAsJsonObject().get("name").getAsString());

        // Back on the label screen, onResume loads the list again.
        labels.onPause();
        labels.onResume();
        RecyclerView recycler = labels.findViewById(R.id.label_recycler);
        // Polls until the reloaded adapter shows the new label in its first row.
        assertTrue(SignedIn.waitFor(() -> indexOf(data(recycler), "Urgent") == 0));

        // A label without sub-labels opens its tasks.
        String labelId = ((CompanyLabelModel) data(recycler).get(0)).getUuid();
        String ops = teamList("Ops");
        String task = teamTask(ops, "Fix the leak");
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + ops
                + "\",\"title\":\"Fix the leak\",\"op_type\":\"update\",\"labels\":[\"" + labelId + "\"]}");
        SignedIn.idle();
        // Row 0 must be bound before its view holder can be fetched;
        // findViewHolderForAdapterPosition returns null for rows not laid out. The same button
        // that adds a sub-label here opens the task list, since this label has none.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addChildLabelImage).performClick();
        Intent next = SignedIn.waitForNext(labels);
        assertEquals(Level1LabelTaskListActivity.class.getName(), next.getComponent().getClassName());
        Level1LabelTaskListActivity tasks = SignedIn.open(next, Level1LabelTaskListActivity.class);
        // Polls until the task list has loaded at least one finished-model entry; its names are
        // then collected for the check.
        assertTrue(SignedIn.waitFor(() -> tasks.finishedModels.size() > 0));
        List<String> names = new ArrayList<>();
        for (com.rallarex.todolist.ui.home.model.FinishedModel model : tasks.finishedModels) {
            names.add(model.getTaskName());
        }
        // The names list is the assertion's message, so a failure prints what the screen did load.
        assertTrue(names.toString(), names.contains("Fix the leak"));
    }

    @Test
    public void secondLevelLabelsAndTheirTasks() throws Exception {
        companyHome();
        // A parent label, a sub-label under it, and a task carrying only the sub-label, so the
        // task can be reached only through the second level.
        String parent = teamLabel("Clients", "");
        String child = teamLabel("Globex", parent);
        String list = teamList("Sales");
        String task = teamTask(list, "Send the offer");
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"Send the offer\",\"op_type\":\"update\",\"labels\":[\"" + child + "\"]}");

        CompanyLabelActivity labels = SignedIn.open(new Intent(MyApp(), CompanyLabelActivity.class), CompanyLabelActivity.class);
        RecyclerView top = labels.findViewById(R.id.label_recycler);
        assertTrue(SignedIn.waitFor(() -> indexOf(data(top), "Clients") == 0));
        SignedIn.idle();
        // On a label that has sub-labels, the same row button opens the second-level label screen
        // rather than a task list.
        top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addChildLabelImage).performClick();
        Intent next = SignedIn.waitForNext(labels);
        assertEquals(CompanyLevel2LabelActivity.class.getName(), next.getComponent().getClassName());
        CompanyLevel2LabelActivity second = SignedIn.open(next, CompanyLevel2LabelActivity.class);
        RecyclerView subs = second.findViewById(R.id.label_recycler);
        // Polls until the sub-label from the server appears among the second-level rows; its
        // position is not fixed, so it is looked up by name.
        assertTrue(SignedIn.waitFor(() -> indexOf(data(subs), "Globex") >= 0));

        // A sub-label made on this screen goes under its parent.
        second.findViewById(R.id.label_img_addlabel).performClick();
        NewLabelActivity newLabel = SignedIn.open(SignedIn.waitForNext(second), NewLabelActivity.class);
        newLabel.etNewLabel.setText("Initech");
        SignedIn.idle();
        newLabel.findViewById(R.id.htilt_right_text).performClick();
        assertTrue(SignedIn.waitFor(newLabel::isFinishing));
        // Sub-labels are fetched from the server by the parent's uuid; there must be two, with the
        // new one second after the existing sub-label.
        JsonArray under = user.post("invite/get_company_label_list", "{\"p_uuid\":\"" + parent + "\"}")
                .getAsJsonObject("values").getAsJsonArray("list");
        assertEquals(2, under.size());
        assertEquals("Initech", under.get(1).getAsJsonObject().get("name").getAsString());

        // The sub-label opens its task list.
        SignedIn.idle();
        // The sub-label's row is found again by name, since the new sub-label added a row to this
        // screen.
        subs.findViewHolderForAdapterPosition(indexOf(data(subs), "Globex")).itemView.findViewById(R.id.addChildLabelImage).performClick();
        next = SignedIn.waitForNext(second);
        Level2LabelTaskListActivity tasks = SignedIn.open(next, Level2LabelTaskListActivity.class);
        // Polls until the level-two task list has items; the only task carrying the sub-label must
        // be first.
        assertTrue(SignedIn.waitFor(() -> tasks.items.size() > 0));
        assertEquals("Send the offer", tasks.items.get(0).getTodoTitle());
    }

    @Test
    public void subLabelRowIsTitledParentAndChild() throws Exception {
        companyHome();
        String parent = teamLabel("Clients", "");
        teamLabel("Globex", parent);
        CompanyLabelActivity labels = SignedIn.open(new Intent(MyApp(), CompanyLabelActivity.class), CompanyLabelActivity.class);
        RecyclerView recycler = labels.findViewById(R.id.label_recycler);
        assertTrue(SignedIn.waitFor(() -> indexOf(data(recycler), "Clients") == 0));
        // The label adapter given a sub-label, as the server sends it under its parent.
        List<CompanyLabelModel> subs = ((CompanyLabelModel) data(recycler).get(0)).getList();
        ((com.chad.library.adapter.base.BaseQuickAdapter<CompanyLabelModel, ?>) recycler.getAdapter()).setList(subs);
        SignedIn.idle();
        TextView title = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_group_title);
        // The row title joins parent and child names with a full-width colon, parent first.
        assertEquals("Clients：Globex", title.getText().toString());
    }

    @Test
    public void companyTaskDetailTakesCommentIsEditedAndFinished() throws Exception {
        companyHome();
        String task = teamTask(teamList("Ops"), "Ship it");
        Intent intent = new Intent(MyApp(), CompanyTaskDetailActivity.class);
        intent.putExtra("param_task_uuid", task);
        // Permission 2 opens the detail as an editor, the same value openTeamTask passes.
        intent.putExtra("param_task_permission", 2);
        CompanyTaskDetailActivity detail = SignedIn.open(intent, CompanyTaskDetailActivity.class);
        // Polls until the detail has loaded its task from the server; the title field is then
        // checked against the posted title.
        assertTrue(SignedIn.waitFor(() -> detail.task != null));
        assertEquals("Ship it", detail.newTaskEt.getText().toString());

        // The comment icon opens the comment input; idle lets that take effect before the text is
        // typed.
        detail.findViewById(R.id.iv_comment_).performClick();
        SignedIn.idle();
        detail.etComment.setText("Looks good");
        detail.findViewById(R.id.tv_send_comment).performClick();
        // The comment header must read the comment_title string formatted with a count of 1, and
        // the server's first comment must hold the sent text.
        assertTrue(SignedIn.waitFor(() -> detail.tvComment.getText().toString().equals(detail.getString(R.string.comment_title, 1))));
        assertEquals("Looks good", serverTask(task).getAsJsonArray("comments").get(0).getAsJsonObject()
                .get("content").getAsString());

        // The server keeps the setting too, so a refresh of the user cannot bring the sound back.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        // The local copy of the setting is written too, in an MMKV instance and under a key both
        // named userCompleteVoiceKey.
        com.tencent.mmkv.MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", "none");
        SignedIn.idle();
        // The title is edited and the task ticked, then back is pressed; the server check below
        // shows that both changes are saved by leaving the screen.
        detail.newTaskEt.setText("Ship it today");
        detail.findViewById(R.id.new_task_check).performClick();
        detail.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> {
            // post throws checked exceptions, which the waitFor lambda cannot throw, so they are
            // rethrown unchecked and fail the test.
            try {
                return serverTask(task).get("is_finish").getAsInt() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        assertEquals("Ship it today", serverTask(task).get("title").getAsString());
    }

    /** The team task's detail as an editor opens it, once its task has loaded. */
    private static CompanyTaskDetailActivity openTeamTask(String task) throws Exception {
        Intent intent = new Intent(MyApp(), CompanyTaskDetailActivity.class);
        intent.putExtra("param_task_uuid", task);
        intent.putExtra("param_task_permission", 2);
        CompanyTaskDetailActivity detail = SignedIn.open(intent, CompanyTaskDetailActivity.class);
        assertTrue(SignedIn.waitFor(() -> detail.task != null));
        return detail;
    }

    /**
     * A team task in Ops with the given fields, checked off in its detail; returns the server's
     * copy once it meets done.
     */
    private JsonObject checkOffTeamTask(String fields, java.util.function.Predicate<JsonObject> done) throws Exception {
        // Founds the team and adds an unfinished task to a new list. The fields argument is
        // spliced into the JSON body, so it must be a comma-separated list of members without
        // surrounding braces.
        companyHome();
        String task = UUID.randomUUID().toString();
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + teamList("Ops")
                + "\",\"op_type\":\"add\",\"is_finish\":\"0\"," + fields + "}");
        CompanyTaskDetailActivity detail = openTeamTask(task);
        // The server keeps the setting too, so a refresh of the user cannot bring the sound back.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        // The local setting under the same instance and key is silenced as well as the server's,
        // so ticking the task does not reach the completion sound.
        com.tencent.mmkv.MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", "none");
        detail.findViewById(R.id.new_task_check).performClick();
        // Polls the server's copy until the caller's predicate holds, then fetches it once more so
        // the returned object reflects the saved state.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return done.test(serverTask(task));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        return serverTask(task);
    }

    @Test
    public void finishedRepeatingTeamTaskMovesOnWithItsChildrenUnchecked() throws Exception {
        // A daily task dated today with one finished child: once ticked, the server's belong_date
        // must no longer start with today's date, and the child must come back unfinished with
        // is_finish 0.
        String today = java.time.LocalDate.now().toString();
        JsonObject saved = checkOffTeamTask("\"title\":\"Water plants\",\"belong_date\":\"" + today
                + " 09:00\",\"recurrence_rule\":\"FREQ=DAILY;INTERVAL=1\",\"child\":[{\"uuid\":\"" + UUID.randomUUID()
                + "\",\"title\":\"Ferns\",\"is_finish\":1}]",
                t -> !t.get("belong_date").getAsString().startsWith(today));
        assertEquals(0, saved.getAsJsonArray("child").get(0).getAsJsonObject().get("is_finish").getAsInt());
    }

    @Test
    public void repeatingTeamTaskWhoseSeriesEndsBeforeItsNextDayIsFinished() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        // Daily at 09:00; the series ends tomorrow at 08:00, before the next occurrence.
        JsonObject saved = checkOffTeamTask("\"title\":\"Water plants\",\"belong_date\":\"" + today
                + " 09:00\",\"recurrence_rule\":\"FREQ=DAILY;INTERVAL=1\",\"recurrence_end_date\":\""
                + today.plusDays(1) + " 08:00\"", t -> t.get("is_finish").getAsInt() == 1);
        // Because no next occurrence fits before the series end, the task is finished where it
        // stands and keeps today's date.
        assertTrue(saved.get("belong_date").getAsString().startsWith(today.toString()));
    }

    @Test
    public void overdueEbbinghausTeamTaskWhoseSeriesEndsBeforeItsNextReviewIsFinished() throws Exception {
        java.time.LocalDate due = java.time.LocalDate.now().minusDays(10);
        // Ten days overdue; caught up to today the next review falls after the series' end in two days.
        JsonObject saved = checkOffTeamTask("\"title\":\"Review words\",\"belong_date\":\"" + due
                + " 09:00\",\"recurrence_rule\":\"FREQ=EBBINGHAUS;STEP=1\",\"recurrence_end_date\":\""
                + java.time.LocalDate.now().plusDays(2) + " 09:00\"", t -> t.get("is_finish").getAsInt() == 1);
        // The finished task keeps its original overdue date rather than being moved toward today.
        assertTrue(saved.get("belong_date").getAsString().startsWith(due.toString()));
    }

    @Test
    public void overdueEbbinghausTeamTaskCatchesUpStepByStep() throws Exception {
        // Worked trace: start three days ago at step 1; a 1-day gap gives two days ago (step 2),
        // another 1-day gap gives yesterday (step 3), and a 2-day gap gives tomorrow (step 4), the
        // first review not before today.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // Reviews fall 1, 1 and 2 days apart: from three days ago (step 1) the next one due is tomorrow, at step 4.
        JsonObject saved = checkOffTeamTask("\"title\":\"Review verbs\",\"belong_date\":\"" + java.time.LocalDate.now().minusDays(3)
                + " 09:00\",\"recurrence_rule\":\"FREQ=EBBINGHAUS;STEP=1\"", t -> t.get("belong_date").getAsString().startsWith(tomorrow));
        // The rule keeps its form with the step replaced, so it must end in STEP=4.
        assertTrue(saved.get("recurrence_rule").getAsString().endsWith("STEP=4"));
    }

    @Test
    public void reloadedTeamTaskDetailShowsItsNewChildrenAndFiles() throws Exception {
        companyHome();
        String task = teamTask(teamList("Ops"), "Plan the trip");
        CompanyTaskDetailActivity detail = openTeamTask(task);
        // The change sends child as a real JSON array but files as a string holding JSON, since
        // addProperty stores text; the detail must read both.
        JsonObject change = new JsonObject();
        change.addProperty("uuid", task);
        change.addProperty("op_type", "update");
        change.add("child", com.google.gson.JsonParser.parseString("[{\"uuid\":\"" + UUID.randomUUID()
                + "\",\"title\":\"Book seats\",\"is_finish\":0}]"));
        change.addProperty("files", "[{\"fileType\":3,\"fileName\":\"route.pdf\",\"fileUrl\":\"route.pdf\",\"fileSize\":2048}]");
        // The change reaches only the server; the open detail does not see it until the broadcast
        // below.
        user.post("invite/company_todo_commit", change.toString());

        // A push message asks the open screens to load again.
        MyApp().sendBroadcast(new Intent("refreshList"));
        // Polls until the reloaded task has one child; both the child and file adapters must then
        // be rebuilt from it.
        assertTrue(SignedIn.waitFor(() -> detail.task.getChild().size() == 1));
        assertEquals(1, detail.childAdapter.items.size());
        assertEquals("Book seats", detail.childAdapter.items.get(0).getTodoTitle());
        assertEquals(1, detail.uploadAdapter.items.size());
        assertEquals("route.pdf", detail.uploadAdapter.items.get(0).getFileName());
    }

    @Test
    public void markedTeamTasksAreListed() throws Exception {
        companyHome();
        String list = teamList("Ops");
        teamTask(list, "Plain one");
        String marked = teamTask(list, "Marked one");
        // Marks only the second task, so the marked list must contain it and leave the other out.
        user.post("invite/company_mark", "{\"uuid\":\"" + marked + "\",\"is_mark\":\"1\"}");

        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        // The task menu on the team screen opens the marked-task list.
        company.findViewById(R.id.menu_task).performClick();
        CompanyMarkTaskListActivity marks = SignedIn.open(SignedIn.waitForNext(company), CompanyMarkTaskListActivity.class);
        // Polls until the marked list has loaded, then compares titles, with the titles as the
        // failure message.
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
        // Typing the query starts the search; the wait covers both the task results and the
        // adapter that shows them.
        search.mEdtSearch.setText("Launch");
        assertTrue(SignedIn.waitFor(() -> search.taskResults != null && !search.taskResults.isEmpty()
                && search.resultAdapter.getData().size() > 0));
        // Only the task titled with the query matches, and only one list, the one whose name
        // contains it.
        assertEquals(1, search.taskResults.size());
        assertEquals("Launch party", search.taskResults.get(0).getTodoTitle());
        assertEquals(1, search.listingResults.size());
    }

    @Test
    public void markedTasksAreDeletedTogether() throws Exception {
        companyHome();
        String list = teamList("Ops");
        String first = teamTask(list, "First");
        String second = teamTask(list, "Second");
        String kept = teamTask(list, "Kept");
        // All three tasks are marked so each appears in the multi-select screen.
        for (String id : new String[] {first, second, kept}) {
            user.post("invite/company_mark", "{\"uuid\":\"" + id + "\",\"is_mark\":\"1\"}");
        }
        // The marked list's title opens multi-select; its title's word selects all, "Kept" is then left out.
        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        company.findViewById(R.id.menu_task).performClick();
        CompanyMarkTaskListActivity marks = SignedIn.open(SignedIn.waitForNext(company), CompanyMarkTaskListActivity.class);
        // The second right icon on the marked list's title bar opens multi-select.
        marks.titleLayout.findViewById(R.id.htilt_right_icon_two).performClick();
        CompanyMultiSelectActivity multi = SignedIn.next(marks, CompanyMultiSelectActivity.class);
        // Three rows load, and the delete button stays disabled while nothing is checked.
        assertTrue(SignedIn.waitFor(() -> multi.multiSelectAdapter.getData().size() == 3));
        assertTrue(!multi.findViewById(R.id.bottom_del_iv).isEnabled());
        // The title's right text checks every row, giving three checked tasks; tapping the row
        // titled Kept then unchecks it, leaving two.
        multi.multiSelectTitle.rightTextView.performClick();
        SignedIn.idle();
        assertEquals(3, multi.checkedTasks.size());
        for (int i = 0; i < 3; i++) {
            String title = multi.multiSelectAdapter.getData().get(i).getTitle();
            if (title.equals("Kept")) {
                multi.multiRecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
                SignedIn.idle();
            }
        }
        assertEquals(2, multi.checkedTasks.size());
        multi.findViewById(R.id.bottom_del_iv).performClick();
        // Delete asks for confirmation first; the dialog's confirm text carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        // A deleted task's detail response has no "values" member; the wait covers the first,
        // after which the second is checked once.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return !user.post("invite/get_todo_detail", "{\"uuid\":\"" + first + "\"}").has("values");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        assertTrue(!user.post("invite/get_todo_detail", "{\"uuid\":\"" + second + "\"}").has("values"));
        // The unchecked task stays on the server, and the multi-select list keeps only its row.
        assertEquals("Kept", serverTask(kept).get("title").getAsString());
        assertEquals(1, multi.multiSelectAdapter.getData().size());
    }

    @Test
    public void teamFilterIsMadeAndShowsItsTasks() throws Exception {
        companyHome();
        String list = teamList("Ops");
        teamTask(list, "Plain one");
        String marked = teamTask(list, "Marked one");
        user.post("invite/company_mark", "{\"uuid\":\"" + marked + "\",\"is_mark\":\"1\"}");

        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        company.findViewById(R.id.menu_filter).performClick();
        CompanyFilterActivity filters = SignedIn.open(SignedIn.waitForNext(company), CompanyFilterActivity.class);
        filters.findViewById(R.id.img_add).performClick();
        CompanyCreateNewFilterActivity create = SignedIn.open(SignedIn.waitForNext(filters), CompanyCreateNewFilterActivity.class);

        // The bar reads 取消 / 新建过滤器 / 保存. No name and no criteria: 保存 cannot save.
        View root = create.getWindow().getDecorView();
        FiltersTest.shown(root, "取消");
        FiltersTest.shown(root, "新建过滤器");
        View save = FiltersTest.shown(root, "保存");
        assertTrue(!save.isEnabled());
        create.etEnterFilterName.setText("Flagged");
        assertTrue(!save.isEnabled());

        // The criteria screen (返回 / 筛选条件): "marked" is ticked, and 返回 hands the criteria back.
        SignedIn.idle();
        // The criteria screen opens from the second right title item.
        create.findViewById(R.id.text_title_right_two).performClick();
        CompanyFilterCriteriaActivity criteria = SignedIn.open(SignedIn.waitForNext(create), CompanyFilterCriteriaActivity.class);
        // The card index is the position of the "mark" key in the criteria map's key order, which
        // assumes the cards are listed in that order.
        int card = new ArrayList<>(criteria.criteriaMap.keySet()).indexOf("mark");
        // Scrolling first makes sure the card is bound; findViewHolderForAdapterPosition gives
        // null for rows not laid out.
        criteria.recyclerView.scrollToPosition(card);
        SignedIn.idle();
        RecyclerView marks = criteria.recyclerView.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.criteria_list);
        marks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        assertTrue(criteria.criteriaMap.get("mark").get(0).isChecked());
        View criteriaRoot = criteria.getWindow().getDecorView();
        FiltersTest.shown(criteriaRoot, "筛选条件");
        // Tapping 返回 finishes the criteria screen and hands the criteria back; with both a name
        // and a criterion, save becomes enabled.
        SettingsTest.tap(criteriaRoot, FiltersTest.shown(criteriaRoot, "返回"));
        assertTrue(criteria.isFinishing());
        assertTrue(save.isEnabled());
        // Dragged open, a condition's row shows one 编辑 and one 删除: 编辑 opens the criteria
        // screen, where one more criterion is ticked, and 删除 takes that one away again.
        SettingsTest.tap(root, FiltersTest.shown(FiltersTest.openCondition(create.recyclerView, "标注"), "编辑"));
        CompanyFilterCriteriaActivity more = SignedIn.open(SignedIn.waitForNext(create), CompanyFilterCriteriaActivity.class);
        assertTrue(more.criteriaMap.get("mark").get(0).isChecked());
        int done = new ArrayList<>(more.criteriaMap.keySet()).indexOf("completed");
        more.recyclerView.scrollToPosition(done);
        SignedIn.idle();
        RecyclerView states = more.recyclerView.findViewHolderForAdapterPosition(done).itemView.findViewById(R.id.criteria_list);
        states.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        SettingsTest.tap(more.getWindow().getDecorView(), FiltersTest.shown(more.getWindow().getDecorView(), "返回"));
        // Polls until the editor holds two conditions; deleting the completed one leaves one.
        assertTrue(SignedIn.waitFor(() -> create.filterAdapter.getData().size() == 2));
        SettingsTest.tap(root, FiltersTest.shown(FiltersTest.openCondition(create.recyclerView, "完成"), "删除"));
        assertEquals(1, create.filterAdapter.getData().size());
        // Saving finishes the editor; the server must then hold one filter under the typed name.
        SettingsTest.tap(root, save);
        assertTrue(SignedIn.waitFor(create::isFinishing));
        JsonArray saved = user.post("invite/get_company_filter_list", "{}").getAsJsonArray("values");
        assertEquals(1, saved.size());
        assertEquals("Flagged", saved.get(0).getAsJsonObject().get("filter_name").getAsString());

        // Back on the filter list, the new filter opens its tasks.
        filters.onPause();
        filters.onResume();
        assertTrue(SignedIn.waitFor(() -> filters.filterAdapter.getData().size() == 1));
        SignedIn.idle();
        View row = filters.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        TextView name = row.findViewById(R.id.filter_name);
        assertEquals("Flagged", name.getText().toString());
        // The name view must be laid out with a width so the tap lands on it.
        assertTrue(name.getWidth() > 0);
        SettingsTest.tap(filters.recyclerView, name);
        CompanyFilterResultActivity result = SignedIn.open(SignedIn.waitForNext(filters), CompanyFilterResultActivity.class);
        assertTrue(SignedIn.waitFor(() -> !result.itemList.isEmpty()));
        // The result groups tasks by list: one group for the list, holding only the marked task,
        // since the filter selects marked tasks.
        assertEquals("Ops", result.itemList.get(0).getGroupTitle());
        assertEquals(1, result.itemList.get(0).getDatas().size());
        assertEquals("Marked one", result.itemList.get(0).getDatas().get(0).getTodoTitle());

        // Dragged open, the row shows one 编辑 and one 删除; 编辑 closes the row and opens the
        // editor, and 删除 deletes the filter.
        FiltersTest.dragOpen(row);
        SettingsTest.tap(filters.recyclerView, FiltersTest.shown(row, "编辑"));
        SignedIn.next(filters, CompanyCreateNewFilterActivity.class);
        // Back on the list, which onResume loads again: a tap before that load lands is lost.
        int[] loads = {0};
        filters.filterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        filters.onPause();
        filters.onResume();
        assertTrue(SignedIn.waitFor(() -> loads[0] == 1));
        SignedIn.idle();
        // The row is closed again after edit; it is dragged open once more for delete.
        FiltersTest.assertClosed(row);
        FiltersTest.dragOpen(row);
        SettingsTest.tap(filters.recyclerView, FiltersTest.shown(row, "删除"));
        // Delete empties both the adapter and the server's filter list.
        assertTrue(SignedIn.waitFor(() -> filters.filterAdapter.getData().isEmpty()));
        assertEquals(0, user.post("invite/get_company_filter_list", "{}").getAsJsonArray("values").size());
    }

    @Test
    public void archivedTeamListMovesToTheTeamArchive() throws Exception {
        companyHome();
        teamList("Old plans");
        teamList("Current");
        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        assertTrue(SignedIn.waitFor(() -> names(company.groupItems).contains("Old plans")));
        // The row position is looked up by name, then onItemSwiped is called directly, standing in
        // for the swipe.
        int position = names(company.groupItems).indexOf("Old plans");

        // A swipe asks first; the list goes to the archive once confirmed.
        company.onItemSwiped(company.groupItems.get(position), position);
        // The swipe only asks; the dialog's second function button confirms the archive.
        ShadowDialog.getLatestDialog().findViewById(R.id.function_button_2).performClick();
        assertTrue(SignedIn.waitFor(() -> !names(company.groupItems).contains("Old plans")));
        // The archived list leaves both the team screen and the server's active lists.
        assertTrue(!serverLists().contains("Old plans"));

        // The archive screen's team side lists it.
        Thread.sleep(600);
        com.rallarex.todolist.ui.home.ArchiveActivity archive = SignedIn.open(
                new Intent(MyApp(), com.rallarex.todolist.ui.home.ArchiveActivity.class),
                com.rallarex.todolist.ui.home.ArchiveActivity.class);
        // The switch's right text selects the team side of the archive.
        archive.archiveSwitch.findViewById(R.id.right_textview).performClick();
        com.rallarex.todolist.ui.company.fragment.CompanyArchiveFragment team = archive.companyArchiveFragment;
        // expandedItems is null until the team archive loads, so it is checked for null before its
        // names are read.
        assertTrue(SignedIn.waitFor(() -> team.expandedItems != null && names(team.expandedItems).contains("Old plans")));
        assertTrue(!names(team.expandedItems).contains("Current"));
    }

    @Test
    public void teamListIsPutInATeamProject() throws Exception {
        companyHome();
        // A team folder, picked later for a new team list, is posted with type "1".
        String project = UUID.randomUUID().toString();
        user.post("project/company_commit_project", "{\"uuid\":\"" + project + "\",\"name\":\"Q3\",\"type\":\"1\","
                + "\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        NewListActivity newList = newTeamList();
        newList.newListEt.setText("Hiring");
        newList.findViewById(R.id.ll_folder).performClick();
        com.rallarex.todolist.ui.company.SelectProActivity folders = SignedIn.open(SignedIn.waitForNext(newList),
                com.rallarex.todolist.ui.company.SelectProActivity.class);
        assertTrue(SignedIn.waitFor(() -> folders.adapter.getData().size() > 0));
        // Scans every row and keeps the last row named Q3; rows are cast to ListingData.
        int position = -1;
        for (int i = 0; i < folders.adapter.getData().size(); i++) {
            if ("Q3".equals(((ListingData) folders.adapter.getData().get(i)).getListingName())) {
                position = i;
            }
        }
        // Scrolled and idled so the picked row has a bound view holder to click.
        folders.mRecycler.scrollToPosition(position);
        SignedIn.idle();
        folders.mRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.viewProSelect).performClick();
        org.robolectric.shadows.ShadowActivity picked = org.robolectric.Shadows.shadowOf(folders);
        // The picker's recorded result code and intent are handed to the new-list screen directly
        // with the request code that screen expects, since Robolectric does not deliver results
        // between activities.
        newList.onActivityResult(2341, picked.getResultCode(), picked.getResultIntent());
        SignedIn.idle();
        newList.newTitleLayout.rightView.performClick();
        assertTrue(SignedIn.waitFor(newList::isFinishing));
        // The server's first project must be the folder, with the new list as its first list.
        JsonObject q3 = user.post("invite/get_my_company_list_all", "{}").getAsJsonObject("values")
                .getAsJsonArray("projects").get(0).getAsJsonObject();
        assertEquals("Q3", q3.get("name").getAsString());
        assertEquals("Hiring", q3.getAsJsonArray("lists").get(0).getAsJsonObject().get("name").getAsString());
    }

    /**
     * Names the picker's rows; every row is cast to ListingData.
     */
    private static List<String> folderNames(com.rallarex.todolist.ui.company.SelectProActivity folders) {
        List<String> names = new ArrayList<>();
        for (Object item : folders.adapter.getData()) {
            names.add(((ListingData) item).getListingName());
        }
        return names;
    }

    @Test
    public void folderPickerTabsSwitchBetweenOwnAndTeamFolders() throws Exception {
        // An agency account is offered both tabs; its own folder comes down with home's pull.
        user.server.setFlag(user.mobile, "agency_type", true);
        // The user's own folder is posted with a numeric type of 1 through the personal endpoint,
        // before the team exists.
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"" + UUID.randomUUID()
                + "\",\"name\":\"Chores\",\"type\":1,\"p_uuid\":\"\"}");
        companyHome();
        user.post("project/company_commit_project", "{\"uuid\":\"" + UUID.randomUUID() + "\",\"name\":\"Q3\",\"type\":\"1\","
                + "\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        // Opened without param_iscompany, so the picker starts on the user's own folders.
        NewListActivity newList = SignedIn.open(new Intent(MyApp(), NewListActivity.class).putExtra("param_type", 1),
                NewListActivity.class);
        newList.findViewById(R.id.ll_folder).performClick();
        com.rallarex.todolist.ui.company.SelectProActivity folders = SignedIn.open(SignedIn.waitForNext(newList),
                com.rallarex.todolist.ui.company.SelectProActivity.class);
        assertEquals(View.VISIBLE, folders.radioGroup.getVisibility());
        assertTrue(SignedIn.waitFor(() -> folderNames(folders).contains("Chores")));

        // Switching to the team tab must show only team folders, and switching back only own
        // folders.
        folders.rbCompany.performClick();
        assertTrue(SignedIn.waitFor(() -> folderNames(folders).contains("Q3")));
        assertTrue(!folderNames(folders).contains("Chores"));

        folders.rbPerson.performClick();
        SignedIn.idle();
        assertTrue(folderNames(folders).contains("Chores"));
        assertTrue(!folderNames(folders).contains("Q3"));
    }

    @Test
    public void publicTeamListWithNobodyPickedAsksForSomeone() throws Exception {
        companyHome();
        NewListActivity newList = newTeamList();
        // The visibility picker opens from the person-select row.
        newList.findViewById(R.id.mLayoutSelectPerson).performClick();
        com.rallarex.todolist.ui.company.CompanyTeamSettingActivity visible = SignedIn.open(SignedIn.waitForNext(newList),
                com.rallarex.todolist.ui.company.CompanyTeamSettingActivity.class);
        // With public chosen and nobody picked, confirm must show the "请至少选择一人" toast and keep the
        // screen open.
        visible.findViewById(R.id.viewPublicOption).performClick();
        SignedIn.idle();
        visible.findViewById(R.id.viewConfirm).performClick();
        assertEquals("请至少选择一人", ShadowToast.getTextOfLatestToast());
        assertTrue(!visible.isFinishing());
    }

    @Test
    public void addingSeatsIsPricedForTheFiveSeatsShown() throws Exception {
        companyHome();
        CompanyBuyActivity buy = SignedIn.open(new Intent(MyApp(), CompanyBuyActivity.class), CompanyBuyActivity.class);
        // The renewal of the owner's one seat for three years comes first.
        assertTrue(SignedIn.waitFor(() -> "300".equals(buy.totalText.getText().toString())));
        // The add-seats button fills the seat count with 5.
        buy.findViewById(R.id.tv_newly_add).performClick();
        assertEquals("5", buy.numberInput.getText().toString());
        // Seats added keep the team's end date; the price is the one for the five seats shown.
        assertTrue(SignedIn.waitFor(() -> buy.beforeEndDateText.getText().toString().equals(buy.vipEndDateText.getText().toString())));
        assertEquals("500", buy.totalText.getText().toString());
    }

    private static android.content.Context MyApp() {
        // All intents in these tests are built on the application instance from its static field.
        return com.rallarex.basisframe.MyApplication.instance;
    }

    /**
     * Depth-first search for a shown TextView whose text equals the given text exactly; the first
     * match in child order wins, and null means none. A hidden view with the text is skipped
     * because isShown is false.
     */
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

    /** A tap on a home grid tile, as a finger does. */
    static void tapTile(View tile) throws InterruptedException {
        View cell = tile;
        while (!(cell.getParent() instanceof HomeGridDragView)) {
            cell = (View) cell.getParent();
        }
        HomeGridDragView grid = (HomeGridDragView) cell.getParent();
        // The cell found above is tapped through the grid, as the helper FiltersTest.tapCell does
        // for grid cells.
        FiltersTest.tapCell(grid, cell);
    }
}
