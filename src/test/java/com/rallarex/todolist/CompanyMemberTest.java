package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.util.AppPrefs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;
import com.rallarex.todolist.ui.shared.ScanResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The team seen by a member: joining by the invitation, the tasks given to them, finishing one. */
@RunWith(RobolectricTestRunner.class)
public class CompanyMemberTest {

    private SignedIn user;
    /** The team's owner, another client of the server replacement. */
    private String owner;

    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800008010");
        owner = signIn("13800008011");
        post(owner, "user/commit_company", "{\"name\":\"Acme\",\"logo\":\"\"}");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    private String signIn(String mobile) throws IOException {
        post(null, "user/send_code", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject answer = post(null, "user/login_by_code", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + user.server.lastCode(mobile) + "\"}");
        return answer.getAsJsonObject("values").getAsJsonObject("userinfo").get("session_id").getAsString();
    }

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

    private JsonObject invitation() throws IOException {
        return post(owner, "invite/get_company_invite_url", "{}").getAsJsonObject("values");
    }

    /** The member joins through the server (setup), the owner gives them a task in a team list. */
    private String taskGivenToMember(String title) throws Exception {
        user.post("invite/apply_company", "{\"token\":\"" + invitation().get("token").getAsString() + "\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        String list = UUID.randomUUID().toString();
        post(owner, "project/company_commit_project", "{\"uuid\":\"" + list + "\",\"name\":\"Ops\",\"type\":\"2\","
                + "\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        String task = UUID.randomUUID().toString();
        post(owner, "invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"" + title + "\",\"op_type\":\"add\",\"is_finish\":\"0\",\"company_uids\":\""
                + AppPrefs.getUserId() + "\"}");
        return task;
    }

    private int finished(String task) throws IOException {
        return post(owner, "invite/get_todo_detail", "{\"uuid\":\"" + task + "\"}").getAsJsonObject("values")
                .get("is_finish").getAsInt();
    }

    @Test
    public void scannedInvitationJoinsTheTeam() throws Exception {
        Intent scan = new Intent(MyApplication.instance, ScanResultActivity.class);
        scan.putExtra("scanresult", invitation().toString());
        ScanResultActivity result = SignedIn.open(scan, ScanResultActivity.class);
        assertTrue(result.mTxtDesc.getText().toString().contains("Acme"));
        result.mTxtnext.performClick();
        assertTrue(SignedIn.waitFor(result::isFinishing));
        assertEquals("You joined Acme", ShadowToast.getTextOfLatestToast());
        assertEquals(2, post(owner, "user/get_company_userlist", "{}").getAsJsonObject("values").get("total").getAsInt());

        // The user is refreshed as home does it, and the team is theirs now.
        user.home();
        assertTrue(SignedIn.waitFor(() -> AppPrefs.getIsCompany() == 1));
        assertEquals("Acme", AppPrefs.getCompanyName());
    }

    @Test
    public void staleInvitationIsRefused() throws Exception {
        JsonObject stale = invitation();
        stale.addProperty("token", "not-a-token");
        Intent scan = new Intent(MyApplication.instance, ScanResultActivity.class);
        scan.putExtra("scanresult", stale.toString());
        ScanResultActivity result = SignedIn.open(scan, ScanResultActivity.class);
        result.mTxtnext.performClick();
        SignedIn.waitFor(() -> "This invitation is not valid any more".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("This invitation is not valid any more", ShadowToast.getTextOfLatestToast());
        assertEquals(1, post(owner, "user/get_company_userlist", "{}").getAsJsonObject("values").get("total").getAsInt());
    }

    @Test
    public void taskGivenToMemberIsListedAndFinishedByThem() throws Exception {
        String task = taskGivenToMember("Call the bank");
        CompanyActivity company = SignedIn.open(new Intent(MyApplication.instance, CompanyActivity.class), CompanyActivity.class);
        SignedIn.waitFor(() -> !company.refreshLayout.isRefreshing());
        assertEquals("@我的事件", company.groupItems.get(0).getContent());
        assertEquals(1, company.groupItems.get(0).getTaskCount());

        company.onItemStarred(company.groupItems.get(0), 0);
        Intent next = SignedIn.waitForNext(company);
        ShareTaskWithMeActivity mine = SignedIn.open(next, ShareTaskWithMeActivity.class);
        SignedIn.waitFor(() -> mine.inboxItems.size() > 0);
        assertEquals("Call the bank", mine.inboxItems.get(0).getTodoTitle());

        mine.onItemEdit(mine.inboxItems.get(0), 0);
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
        String task = taskGivenToMember("Sign the lease");
        com.tencent.mmkv.MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", "none");
        Intent intent = new Intent(MyApplication.instance, CompanyTaskDetailActivity.class);
        intent.putExtra("param_task_permission", 3);
        intent.putExtra("param_task_uuid", task);
        intent.putExtra("is_at_mine", true);
        intent.putExtra("param_task_isfinished", "2");
        CompanyTaskDetailActivity detail = SignedIn.open(intent, CompanyTaskDetailActivity.class);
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
}
