/*
 * Robolectric tests drive the app's team screens against a local server replacement, with the app
 * signed in through SignedIn while a second account, the owner, talks to the server over plain
 * HTTP. setUp runs before each test: it starts the app user, signs the owner in and has the owner
 * found a team, so each test begins with that team already on the server. Helpers build server
 * state directly (joining by an invitation token, team lists, tasks given to the app user), then
 * tests open activities, click views, hand activity results over themselves, and check toasts,
 * AppPrefs and the server's replies. tearDown stops the app user after every test.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.company.CompanyTeamSettingActivity;
import com.rallarex.todolist.ui.company.SelectStaffActivity;
import com.rallarex.todolist.ui.home.SelectPersonnelActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.setting.CompanyBuyActivity;
import com.rallarex.todolist.ui.setting.CompanyInviteActivity;
import com.rallarex.todolist.ui.setting.CompanySettingActivity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;
import com.rallarex.todolist.ui.shared.ScanResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/** The team seen by a member: joining by the invitation, the tasks given to them, finishing one. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMemberTest {

    /**
     * The app's signed-in side; its server field gives the base URL and sign-in codes that the
     * helpers here need, and its post method is used for requests made as the app user.
     */
    private SignedIn user;
    /** The team's owner, another client of the server replacement. */
    private String owner;

    /**
     * Order matters: user must be started before signIn, which reads the base URL and the code
     * from user.server, and the owner's session must exist before the team can be founded under
     * it.
     */
    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800008010");
        owner = signIn("13800008011");
        // The owner's team is named here; the scan test later expects this name in the scan result
        // and in AppPrefs.
        post(owner, "user/commit_company", "{\"name\":\"Acme\",\"logo\":\"\"}");
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test's setUp can start a fresh user.
        user.stop();
    }

    /**
     * Signs an account in over HTTP in three steps: ask for a code, read the code back from the
     * server replacement for that number, log in with it. Returns the session_id found under
     * values.userinfo of the login reply.
     */
    private String signIn(String mobile) throws IOException {
        post(null, "user/send_code", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject answer = post(null, "user/login_by_code", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + user.server.lastCode(mobile) + "\"}");
        return answer.getAsJsonObject("values").getAsJsonObject("userinfo").get("session_id").getAsString();
    }

    /**
     * POSTs a JSON body to the server replacement and parses the reply as a JSON object. A null
     * session sends no SESSIONID header, as signIn does before a session exists. Only the input
     * stream is read, so an error status makes HttpURLConnection throw IOException instead of
     * returning a parsed body.
     */
    private JsonObject post(String session, String path, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(user.server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (session != null) {
            http.setRequestProperty("SESSIONID", session);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * The owner's current invitation, the values object of the reply; its token is what a joiner
     * applies with, and staleInvitationIsRefused passes the whole object as scan text.
     */
    private JsonObject invitation() throws IOException {
        return post(owner, "invite/get_company_invite_url", "{}").getAsJsonObject("values");
    }

    /** The member joins through the server (setup), the owner gives them a task in a team list. */
    private String taskGivenToMember(String title) throws Exception {
        // The app user joins on the server first; home() then refreshes the user, and the wait is
        // asserted so that AppPrefs holds the team state before its user id is read below.
        user.post("invite/apply_company", "{\"token\":\"" + invitation().get("token").getAsString() + "\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        // List and task ids are random UUIDs made here, so repeated calls within one run don't
        // collide.
        String list = UUID.randomUUID().toString();
        post(owner, "project/company_commit_project", "{\"uuid\":\"" + list + "\",\"name\":\"Ops\",\"type\":\"2\","
                + "\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        String task = UUID.randomUUID().toString();
        // company_uids carries the app user's id from AppPrefs, which is why the join and refresh
        // above have to finish first.
        post(owner, "invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"" + title + "\",\"op_type\":\"add\",\"is_finish\":\"0\",\"company_uids\":\""
                + AppPrefs.getUserId() + "\"}");
        return task;
    }

    /**
     * Reads is_finish of the task as the owner sees it; the finishing tests poll this until it
     * returns 1.
     */
    private int finished(String task) throws IOException {
        return post(owner, "invite/get_todo_detail", "{\"uuid\":\"" + task + "\"}").getAsJsonObject("values")
                .get("is_finish").getAsInt();
    }

    /**
     * Two phases on one app: first signed in as the owner to save the invitation card, then as the
     * member to scan that saved file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn and saved as it shows
    public void theTeamCardSavedToTheAlbumIsScannedToJoin() throws Exception {
        // The owner, on their phone: the team's settings, its invitation card, 保存二维码.
        user.signInAs("13800008011");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        // MyApp() is the application instance, used as the context for the intent.
        CompanySettingActivity settings = SignedIn.open(new Intent(MyApp(), CompanySettingActivity.class), CompanySettingActivity.class);
        SettingsTest.tap(settings.getWindow().getDecorView(), settings.findViewById(R.id.m_txt_refresh));
        CompanyInviteActivity invite = SignedIn.next(settings, CompanyInviteActivity.class);
        assertEquals("永久有效", invite.mTxtSharedEndTime.getText().toString());
        // The file saved through the save button is what the scan below reads back, so the card
        // must be drawn, hence the native graphics mode.
        java.io.File picture = SharingTest.Album.saveCard(invite, invite.mImgQrCode, invite.findViewById(R.id.btn_save_qr_code));

        // The member, on theirs, scans the saved picture.
        user.signInAs("13800008010");
        // The scan result screen is expected to name the team before joining.
        ScanResultActivity result = SignedIn.next(SharingTest.scan(user.home(), picture), ScanResultActivity.class);
        assertTrue(result.mTxtDesc.getText().toString().contains("Acme"));
        result.mTxtnext.performClick();
        // The result screen closing marks the join as done; only then are the toast and the member
        // count checked.
        assertTrue(SignedIn.waitFor(result::isFinishing));
        assertEquals("You joined Acme", ShadowToast.getTextOfLatestToast());
        // A total of 2 is the owner plus the member who just joined.
        assertEquals(2, post(owner, "user/get_company_userlist", "{}").getAsJsonObject("values").get("total").getAsInt());

        // The user is refreshed as home does it, and the team is theirs now.
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        assertEquals("Acme", AppPrefs.getCompanyName());
    }

    @Test
    public void staleInvitationIsRefused() throws Exception {
        // A real invitation with only its token replaced, so every other field still looks valid
        // to the scan screen.
        JsonObject stale = invitation();
        stale.addProperty("token", "not-a-token");
        Intent scan = new Intent(MyApplication.instance, ScanResultActivity.class);
        // The whole invitation JSON goes in as the scanresult extra, standing where scanned text
        // would arrive.
        scan.putExtra("scanresult", stale.toString());
        ScanResultActivity result = SignedIn.open(scan, ScanResultActivity.class);
        result.mTxtnext.performClick();
        // The wait's result is not asserted here because the next line asserts the same text.
        SignedIn.waitFor(() -> "This invitation is not valid any more".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("This invitation is not valid any more", ShadowToast.getTextOfLatestToast());
        // The total stays 1, the owner alone, so the refused token added nobody.
        assertEquals(1, post(owner, "user/get_company_userlist", "{}").getAsJsonObject("values").get("total").getAsInt());
    }

    /**
     * Checks both the member's view of the team screen and finishing the given task from its list.
     */
    @Test
    public void taskGivenToMemberIsListedAndFinishedByThem() throws Exception {
        // The completion sound is off (a setting the server keeps): the host has no ringtones to play.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        String task = taskGivenToMember("Call the bank");
        CompanyActivity company = SignedIn.open(new Intent(MyApplication.instance, CompanyActivity.class), CompanyActivity.class);
        // groupItems is read only after the refresh ends, otherwise it may still be empty.
        SignedIn.waitFor(() -> !company.refreshLayout.isRefreshing());
        assertEquals("@我的事件", company.groupItems.get(0).getContent());
        // A member may add tasks, not lists or projects.
        assertEquals(android.view.View.GONE, company.ivNewListing.getVisibility());
        assertEquals(android.view.View.GONE, company.ivNewPro.getVisibility());
        assertEquals(android.view.View.VISIBLE, company.ivNewTask.getVisibility());
        assertEquals(1, company.groupItems.get(0).getTaskCount());

        ((HomeDragAdapter.DragSubHolder) company.recyclerView.findViewHolderForAdapterPosition(0)).contentLayout.performClick();
        Intent next = SignedIn.waitForNext(company);
        ShareTaskWithMeActivity mine = SignedIn.open(next, ShareTaskWithMeActivity.class);
        SignedIn.waitFor(() -> mine.inboxItems.size() > 0);
        assertEquals("Call the bank", mine.inboxItems.get(0).getTodoTitle());

        // Pending work is run before the checkbox click so the row's data is bound.
        SignedIn.idle();
        ((WithPermissionTaskAdapter.ItemViewHolder) mine.rvShareTask.findViewHolderForAdapterPosition(0)).checkBox.performClick();
        // The lambda cannot throw a checked IOException, so it is wrapped in a RuntimeException.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return finished(task) == 1;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void memberFinishesGivenTaskFromItsDetail() throws Exception {
        // The task is given first; the sound setting is set afterwards, so it holds even after the
        // refresh done by taskGivenToMember.
        String task = taskGivenToMember("Sign the lease");
        // The server keeps the setting too, so a refresh of the user cannot bring the sound back.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        // Sets the same key in an MMKV instance of that ID, so the local copy says none as well as
        // the server's.
        com.tencent.mmkv.MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", "none");
        Intent intent = new Intent(MyApplication.instance, CompanyTaskDetailActivity.class);
        // Extras are given as the detail screen reads them; note the finished flag is a String
        // here, not an int.
        intent.putExtra("param_task_permission", 3);
        intent.putExtra("param_task_uuid", task);
        intent.putExtra("is_at_mine", true);
        intent.putExtra("param_task_isfinished", "2");
        CompanyTaskDetailActivity detail = SignedIn.open(intent, CompanyTaskDetailActivity.class);
        // The detail loads its task from the server; the title is read only once task is set.
        SignedIn.waitFor(() -> detail.task != null);
        assertEquals("Sign the lease", detail.newTaskEt.getText().toString());
        detail.findViewById(R.id.new_task_check).performClick();
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return finished(task) == 1;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));
    }

    /** Founds the app user's own team on the server replacement, then refreshes the user as home does. */
    private void companyHome() throws Exception {
        // Here the app user founds a team of their own, separate from the owner's team made in
        // setUp.
        user.post("user/commit_company", "{\"name\":\"Acme\",\"logo\":\"\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
    }

    /**
     * Posts a team list as the app user, with the same fields taskGivenToMember uses for the
     * owner's list, and returns its id.
     */
    private String teamList(String name) throws Exception {
        String id = UUID.randomUUID().toString();
        user.post("project/company_commit_project", "{\"uuid\":\"" + id + "\",\"name\":\"" + name
                + "\",\"type\":\"2\",\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        return id;
    }

    /** A member who joined the app user's team by its invitation; returns their session. */
    private String member(String mobile) throws Exception {
        // Signs another account in, gets the app user's invitation token, and applies with it
        // under the new session; the returned session lets tests read what that member sees.
        String session = signIn(mobile);
        String token = user.post("invite/get_company_invite_url", "{}").getAsJsonObject("values").get("token").getAsString();
        post(session, "invite/apply_company", "{\"token\":\"" + token + "\"}");
        return session;
    }

    /**
     * The application instance, used as the context for intents.
     */
    private static android.content.Context MyApp() {
        return MyApplication.instance;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the names are measured as they are drawn
    public void listVisibleToChosenMembersOnly() throws Exception {
        companyHome();
        String chosen = member("13800008002");
        String other = member("13800008003");
        Intent intent = new Intent(MyApp(), NewListActivity.class);
        // These extras open the new-list screen in its team mode, where the member picker is
        // reachable.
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
        // The selection is emptied while the staff screen is open, so this confirm sees nobody
        // chosen and must show the refusal toast.
        scope.selectedUsers = new ArrayList<>();
        scope.findViewById(R.id.viewConfirm).performClick();
        assertEquals("请至少选择一人", ShadowToast.getTextOfLatestToast());

        // The staff list comes from the server; the first other member is ticked.
        assertTrue(SignedIn.waitFor(() -> staff.adapter.getData().size() == 3));
        int position = -1;
        // The loop keeps the last row whose nickname matches; position stays -1 if none does.
        for (int i = 0; i < staff.adapter.getData().size(); i++) {
            if ("User 8002".equals(((com.rallarex.todolist.model.SharedUserModel) staff.adapter.getData().get(i)).getNickname())) {
                position = i;
            }
        }
        // Scrolling first makes sure the row is laid out, so it has a view holder to read.
        staff.mRecycler.scrollToPosition(position);
        SignedIn.idle();
        View picked = staff.mRecycler.findViewHolderForAdapterPosition(position).itemView;
        // The strip the list's divider leaves beside the rows shows the rows' white, not black.
        assertEquals(Color.WHITE, SignedIn.pixel(staff.mRecycler, 2, picked.getTop() + picked.getHeight() / 2));
        // The row shows the member's name whole on its line, beside the controls.
        TextView name = picked.findViewById(R.id.tvName);
        assertEquals("User 8002", name.getText().toString());
        // The text area (width minus both paddings) must be at least the measured width of the
        // name, so the name is not cut or wrapped.
        assertTrue(name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight() >= name.getPaint().measureText("User 8002"));
        picked.findViewById(R.id.viewSelect).performClick();
        SignedIn.idle();
        staff.findViewById(R.id.txtSure).performClick();
        org.robolectric.shadows.ShadowActivity staffShadow = org.robolectric.Shadows.shadowOf(staff);
        // Results are handed to the waiting screen by hand with request code 990; afterwards the
        // person line lists the app user, then the picked member, joined by a full-width comma.
        scope.onActivityResult(990, staffShadow.getResultCode(), staffShadow.getResultIntent());
        assertEquals("User 8010，User 8002", scope.mTxtPersons.getText().toString());
        SignedIn.idle();
        scope.findViewById(R.id.viewConfirm).performClick();
        org.robolectric.shadows.ShadowActivity scopeShadow = org.robolectric.Shadows.shadowOf(scope);
        // Same for the new-list screen, with request code 122, before the list is saved.
        newList.onActivityResult(122, scopeShadow.getResultCode(), scopeShadow.getResultIntent());
        newList.findViewById(R.id.right_tv).performClick();
        assertTrue(SignedIn.waitFor(newList::isFinishing));

        // The chosen member's list reply names the new list, while the other member's does not.
        assertTrue(post(chosen, "invite/get_my_company_list_all", "{}").toString().contains("Board only"));
        assertTrue(!post(other, "invite/get_my_company_list_all", "{}").toString().contains("Board only"));
    }

    @Test
    public void teamSettingsListAndRemoveMembersInviteAndRename() throws Exception {
        user.post("user/commit_company", "{\"name\":\"Acme\",\"logo\":\"http://127.0.0.1/logo.png\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        String member = member("13800008004");
        member("13800008005");
        // Drains every activity started so far, so the next-activity lookups below are not handed
        // an earlier start.
        while (org.robolectric.Shadows.shadowOf((android.app.Application) MyApp()).getNextStartedActivity() != null) {
            // the screens started before this one (home after sign-in)
        }
        CompanySettingActivity settings = SignedIn.open(new Intent(MyApp(), CompanySettingActivity.class),
                CompanySettingActivity.class);
        // Three rows: the app user and the two members.
        assertTrue(SignedIn.waitFor(() -> settings.sharedUserAdapter.getData().size() == 3));
        assertEquals("已有3人加入企业", settings.hTxtContent.getText().toString());

        // The last member is removed: their row's remove icon, then 删除该成员 in the confirmation.
        View leaving = settings.mRecycler.getChildAt(2);
        assertEquals("User 8005", ((TextView) leaving.findViewById(R.id.tvName)).getText().toString());
        SettingsTest.tap(settings.getWindow().getDecorView(), leaving.findViewById(R.id.mImgRemove));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        TextView remove = confirm.findViewById(R.id.function_button_2);
        assertEquals("删除该成员", remove.getText().toString());
        SettingsTest.tap(confirm.getWindow().getDecorView(), remove);
        // Two rows left after removal; the header count and the server total are then checked to
        // agree.
        assertTrue(SignedIn.waitFor(() -> settings.mRecycler.getChildCount() == 2));
        assertEquals("已有2人加入企业", settings.hTxtContent.getText().toString());
        assertEquals(2, user.post("user/get_company_userlist", "{}").getAsJsonObject("values").get("total").getAsInt());

        // The invitation card.
        settings.findViewById(R.id.m_txt_refresh).performClick();
        CompanyInviteActivity invite = SignedIn.open(SignedIn.waitForNext(settings), CompanyInviteActivity.class);
        assertEquals("邀请你加入Acme", invite.mTxtSharedDesc.getText().toString());
        // The invitation URL ends with its token.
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
        // The member's own userinfo carries the new name, so the rename reached the server and not
        // just this screen.
        assertTrue(post(member, "user/userinfo", "{}").toString().contains("\"company_name\":\"Acme Ltd\""));
    }

    @Test
    public void companyBuyingStaysUnpaid() throws Exception {
        // In this test the app user has founded or joined no team.
        CompanyBuyActivity buy = SignedIn.open(new Intent(MyApp(), CompanyBuyActivity.class), CompanyBuyActivity.class);
        SignedIn.idle();
        buy.findViewById(R.id.tv_buy_now).performClick();
        // String.valueOf turns a missing toast into the text null, so the check fails rather than
        // throwing before any toast shows.
        assertTrue(SignedIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not paid")));
        user.home();
        SignedIn.idle();
        // After a refresh the user still has no team: buying did not make one.
        assertEquals(0, AppPrefs.getIsCompany());
    }

    @Test
    public void newTeamTaskGivenToAMentionedMember() throws Exception {
        // The app user owns the team, and one member is joined before the team screen opens.
        companyHome();
        String member = member("13800008005");
        teamList("Ops");
        CompanyActivity company = SignedIn.open(new Intent(MyApp(), CompanyActivity.class), CompanyActivity.class);
        // The team screen is used only once the new list shows in its groups.
        assertTrue(SignedIn.waitFor(() -> CompanyTest.names(company.groupItems).contains("Ops")));
        company.findViewById(R.id.iv_new_task).performClick();
        NewTaskDialogActivity dialog = SignedIn.open(SignedIn.waitForNext(company), NewTaskDialogActivity.class);

        // Nothing can be sent without a title.
        assertTrue(!dialog.findViewById(R.id.iv_saveTask).isEnabled());

        // Typing '@' opens the team's people; the one picked is mentioned in the title.
        assertTrue(dialog.newTaskEt.requestFocus());
        dialog.newTaskEt.setText("Review ");
        // Selection 7 puts the caret right after "Review ", seven characters, where the '@' is
        // then appended.
        dialog.newTaskEt.setSelection(7);
        dialog.newTaskEt.getText().append("@");
        Intent next = SignedIn.waitForNext(dialog);
        assertEquals(SelectPersonnelActivity.class.getName(), next.getComponent().getClassName());
        SelectPersonnelActivity people = SignedIn.open(next, SelectPersonnelActivity.class);
        assertTrue(SignedIn.waitFor(() -> people.rvPersonnel.getAdapter() != null));
        // The row whose nickname matches is found in the adapter's data, keeping the last match,
        // and then clicked.
        SelectPersonnelActivity.PersonnelAdapter adapter = (SelectPersonnelActivity.PersonnelAdapter) people.rvPersonnel.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.personnel.size(); i++) {
            if ("User 8005".equals(adapter.personnel.get(i).getNickname())) {
                position = i;
            }
        }
        ClockInTest.shownRow(people.rvPersonnel, position).performClick();
        org.robolectric.shadows.ShadowActivity picked = org.robolectric.Shadows.shadowOf(people);
        // Back on the dialog, the editor has the focus again.
        assertTrue(dialog.newTaskEt.requestFocus());
        // The picker's result goes to the dialog by hand with request code 801; the mention
        // replaces the typed '@' and is followed by a space.
        dialog.onActivityResult(801, picked.getResultCode(), picked.getResultIntent());
        assertEquals("Review @User 8005 ", dialog.newTaskEt.getText().toString());

        SignedIn.idle();
        dialog.findViewById(R.id.iv_saveTask).performClick();
        assertTrue(SignedIn.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // The member's own list of tasks given to them holds exactly one unfinished task; only the
        // start of its title is checked.
        JsonObject given = post(member, "invite/get_my_at_list", "{}").getAsJsonObject("values").getAsJsonObject("todos");
        assertEquals(1, given.getAsJsonArray("unfinish_list").size());
        assertTrue(given.getAsJsonArray("unfinish_list").get(0).getAsJsonObject().get("title").getAsString()
                .startsWith("Review"));
    }
}
