/*
 * Drives signed-in screens through real clicks and checks that each tap reaches its handler. One
 * test opens settings from home and walks down to the redeemed-code list. Two tests check that the
 * quick-send screen validates its input and switches to phone mode. One test checks that a team
 * task's child list folds and unfolds. setUp starts a fresh SignedIn session for every test and
 * tearDown stops it, so no server or account state carries over between tests.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.setting.CDkeyActivity;
import com.rallarex.todolist.ui.setting.CDkeyListActivity;
import com.rallarex.todolist.ui.setting.MyCDkeyActivity;
import com.rallarex.todolist.ui.setting.SendActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.ui.setting.adapter.SettingItemAdapter;
import com.rallarex.todolist.model.SettingItemModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/**
 * Screens whose ButterKnife bindings set their click listeners on the ids that the handlers
 * compare: a tap on the mended view reaches the handler and does its work.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingClicksTest {

    /**
     * Signed-in session for the current test; its home screen and server posts drive each
     * scenario.
     */
    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        // Starts the session under a fixed mobile number, so the server state belongs to this test
        // class alone.
        user = SignedIn.start("13800009001");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /** Settings, opened from home's left title icon as the user opens it. */
    private SettingActivity openSettings() throws Exception {
        HomeActivity home = user.home();
        // Drains every intent home has started so far, so that openNext afterwards can only find
        // the one the icon tap starts; the loop body is empty on purpose.
        while (shadowOf(MyApplication.instance).getNextStartedActivity() != null) {
        }
        // Zeroed before the tap so the tap is not measured against the time of an earlier one.
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.htilt_left_icon).performClick();
        SettingActivity settings = AccountTest.openNext(home, SettingActivity.class);
        // Returns only once the top grid holds items, because tapItem searches the adapter's data
        // and would find nothing in an empty list.
        SignedIn.waitFor(() -> settings.topAdapter.getData().size() > 0);
        return settings;
    }

    /** Taps the settings item with this title in the top grid. */
    private static void tapItem(SettingActivity settings, String title) {
        app.util.AppUtils.lastClickTime = 0;
        RecyclerView grid = settings.mRecyclerTop;
        SettingItemAdapter adapter = (SettingItemAdapter) grid.getAdapter();
        // Linear search of the adapter's data by item title; the index found is also the adapter
        // position of the row.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (title.equals(((SettingItemModel) adapter.getData().get(i)).getItemTitle())) {
                // Scrolling and idling first lets the row be laid out;
                // findViewHolderForAdapterPosition returns null for a row that is not bound.
                grid.scrollToPosition(i);
                SignedIn.idle();
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // No item carries the title, so the test fails with that title named rather than with a
        // null view holder.
        throw new AssertionError("No settings item " + title);
    }

    @Test
    public void myCodesOpenTheRedeemedCodes() throws Exception {
        SettingActivity settings = openSettings();
        // The codes entry opens CDkeyActivity, and from there the user's own codes page opens
        // MyCDkeyActivity.
        tapItem(settings, "兑换码");
        CDkeyActivity codes = AccountTest.openNext(settings, CDkeyActivity.class);
        codes.findViewById(R.id.tvMyCdkey).performClick();
        MyCDkeyActivity mine = AccountTest.openNext(codes, MyCDkeyActivity.class);

        // The redeemed tab has to start the list screen with isCdkeyed set to true; the extra
        // defaults to false, so a missing extra fails the last assertion.
        mine.findViewById(R.id.mycdkey_txt_cdkeyed).performClick();
        Intent redeemed = SignedIn.waitForNext(mine);
        assertNotNull(redeemed);
        assertEquals(CDkeyListActivity.class.getName(), redeemed.getComponent().getClassName());
        assertTrue(redeemed.getBooleanExtra("isCdkeyed", false));
    }

    @Test
    public void quickSendChecksTheChoiceBeforeSending() throws Exception {
        // The screen that settings' quick-send entry opens (shown to sellers only).
        SendActivity send = SignedIn.open(new Intent(MyApplication.instance, SendActivity.class), SendActivity.class);
        // Count and remark are filled but no product is chosen, so the send button has to stop
        // with the choose-product toast.
        send.mEdtSendNumber.setText("2");
        send.mEdtRemake.setText("team");
        send.findViewById(R.id.btn_send_time).performClick();
        AccountTest.waitForToast("请选择产品");
    }

    @Test
    public void quickSendByPhoneAsksForThePhoneNumber() throws Exception {
        SendActivity send = SignedIn.open(new Intent(MyApplication.instance, SendActivity.class), SendActivity.class);
        // Picking the phone type swaps the count field for the phone field and retitles the label;
        // idle lets the handler's view changes apply.
        send.findViewById(R.id.rb_type_phone).performClick();
        SignedIn.idle();
        assertEquals("赠送手机号", send.mTxtSendType.getText().toString());
        assertEquals(View.VISIBLE, send.mEdtPhoneNumber.getVisibility());
        assertEquals(View.GONE, send.mEdtSendNumber.getVisibility());
    }

    @Test
    public void teamTaskChildListFoldsToOneAndOpensAgain() throws Exception {
        // Registers the user as a company on the server; only the home reload fetches that state,
        // which is why the test waits for AppPrefs to report it.
        user.post("user/commit_company", "{\"name\":\"Acme\",\"logo\":\"\"}");
        user.home();
        assertTrue(SignedIn.waitFor(() -> app.util.AppPrefs.getIsCompany() == 1));
        String list = UUID.randomUUID().toString();
        // Creates a team list with a fresh uuid, then a task inside it that is assigned to the
        // current user id.
        user.post("project/company_commit_project", "{\"uuid\":\"" + list
                + "\",\"name\":\"Ops\",\"type\":\"2\",\"p_uuid\":\"\",\"op_type\":\"add\",\"image_url\":\"ic\"}");
        String task = UUID.randomUUID().toString();
        user.post("invite/company_todo_commit", "{\"uuid\":\"" + task + "\",\"project_uuid\":\"" + list
                + "\",\"title\":\"Ship it\",\"op_type\":\"add\",\"is_finish\":\"0\",\"company_uids\":\""
                + app.util.AppPrefs.getUserId() + "\"}");
        Intent intent = new Intent(MyApplication.instance, CompanyTaskDetailActivity.class);
        intent.putExtra("param_task_uuid", task);
        intent.putExtra("param_task_permission", 2);
        CompanyTaskDetailActivity detail = SignedIn.open(intent, CompanyTaskDetailActivity.class);
        // The detail screen loads the task asynchronously, so the taps below wait until its task
        // field is set.
        assertTrue(SignedIn.waitFor(() -> detail.task != null));

        // Adding a child shows the child list; the fold icon then hides it behind the one-row
        // summary, and tapping that summary shows the full list again.
        detail.findViewById(R.id.add_child_tv).performClick();
        SignedIn.idle();
        assertEquals(View.VISIBLE, detail.childRecycler.getVisibility());
        detail.findViewById(R.id.img_isshow_all_child).performClick();
        SignedIn.idle();
        assertEquals(View.GONE, detail.childRecycler.getVisibility());
        assertEquals(View.VISIBLE, detail.mLinearShowOneChild.getVisibility());

        detail.findViewById(R.id.ll_show_one_child).performClick();
        SignedIn.idle();
        assertEquals(View.VISIBLE, detail.childRecycler.getVisibility());
        assertEquals(View.GONE, detail.mLinearShowOneChild.getVisibility());
    }
}
