/*
 * Robolectric tests that drive the app's sharing screens end to end against the server that a
 * SignedIn session talks to. They cover sharing a list by phone, QR code and link, opening lists
 * and tasks others share, accepting join requests, scanning codes from album pictures, and saving
 * cards and posters. Each test starts from the home screen prepared in signIn and ends in stop.
 * Helpers create server data as either user and walk the chain of screens; next, click and scan
 * step from an activity to the one it started, and results are handed back with receiveResult.
 * Album registers under the media store's authority so that saved pictures can be read back.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.activity.RequestScanQrPermissionActivity;
import com.rallarex.todolist.ui.home.ScanQrCodeActivity;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.H5Activity;
import com.rallarex.todolist.ui.shared.ScanResultActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.shared.InviteVaildTimeActivity;
import com.rallarex.todolist.ui.setting.PTPBuyVIPActivity;
import com.rallarex.todolist.ui.shared.SharedNoticeActivity;
import com.rallarex.todolist.ui.poster.SendPosterActivity;
import com.rallarex.todolist.ui.poster.SharePosterActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.tencent.mmkv.MMKV;
import android.widget.TextView;
import com.rallarex.todolist.ui.shared.SharedActivity;
import com.rallarex.todolist.ui.shared.SharedQrCodeActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.text.SimpleDateFormat;
import com.rallarex.todolist.ui.shared.SharedPhoneActivity;
import com.rallarex.todolist.ui.shared.SharedSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import java.io.IOException;

/** Sharing a list with people, what others share with me, and joining by a QR code. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    /**
     * The second user's phone number: other() signs this number up, and signInAs switches the
     * session to it.
     */
    private static final String OTHER = "13800007001";

    /**
     * Replaced before every test by signIn, so no test sees another test's session.
     */
    private SignedIn user;
    /**
     * The signed-in home screen that most tests start other screens from; its started-activity
     * queue is emptied in signIn.
     */
    private HomeActivity home;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800007000");
        home = user.home();
        // getNextStartedActivity removes one intent per call and returns null once the queue is
        // empty. Draining it here means later next and waitForNext calls only see activities
        // started by the test itself.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the start left behind
        }
    }

    @After
    public void stop() {
        // Ends the session begun in signIn after each test, pass or fail, so the next test begins
        // with its own.
        user.stop();
    }

    /** Signs the second user up on the same server and gives their session. */
    private String other() throws IOException {
        // Posted with a null session, so the code is requested for the second number rather than
        // on behalf of the signed-in user.
        user.postAs(null, "user/send_code", "{\"mobile\":\"" + OTHER + "\"}");
        // The login uses the code the server recorded for that number. This works only if
        // send_code above ran first.
        JsonObject login = user.postAs(null, "user/login_by_code",
                "{\"mobile\":\"" + OTHER + "\",\"code\":\"" + user.server.lastCode(OTHER) + "\"}");
        // Reads values.userinfo.session_id from the login reply; a missing key yields null and
        // fails the test with an exception rather than a wrong session.
        return login.getAsJsonObject("values").getAsJsonObject("userinfo").get("session_id").getAsString();
    }

    /** A list of the signed-in user, held by the server, as the list screens hand it on. */
    private GroupItem list(String id, String name) throws IOException {
        // Creates the list on the server as the signed-in user with type 2. The local GroupItem
        // below is built to match, and nothing is written to Room here.
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":2}");
        GroupItem item = new GroupItem(id, name, "", 0, null, false);
        // Listing type 2 matches the type sent to the server just above.
        item.setListingType(2);
        return item;
    }

    /**
     * Unlike SignedIn.next, this version names the source screen in the failure message when
     * nothing was started. It then checks the class of the started intent and opens it.
     */
    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) throws Exception {
        Intent intent = SignedIn.waitForNext(from);
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return SignedIn.open(intent, type);
    }

    /** The picture of a QR code holding the text, as a PNG file (what the album hands back). */
    private static File qrImage(String text) throws Exception {
        // A 400 by 400 module matrix. Each true cell is painted black and each false cell white
        // below, giving a plain black-on-white picture a decoder can read.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // Every call writes the same cache file, qr.png, so each picture is overwritten by the
        // next call's.
        File file = new File(MyApplication.instance.getCacheDir(), "qr.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Home's scan icon (camera granted), then a picture from the album; the scan screen, reading it. */
    static ScanQrCodeActivity scan(HomeActivity home, File picture) throws Exception {
        // Camera and storage are granted up front, so no permission prompt comes between the scan
        // icon and the picker.
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(500); // the app takes one tap in 500 ms (AppUtils.isClickAllowed, by the wall clock)
        // The second right icon on home's title bar opens the scan screen, which is checked on the
        // next line.
        click(home, R.id.htilt_right_icon_two);
        ScanQrCodeActivity scan = SignedIn.next(home, ScanQrCodeActivity.class);
        // The scan screen's title text asks for an album picture; the started intent must be
        // ACTION_PICK.
        click(scan, R.id.htilt_right_text);
        Intent pick = SignedIn.waitForNext(scan);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture comes back as a file Uri, the way an album's answer would, and the
        // scan screen decodes it from there.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return scan;
    }

    /** A tap; ButterKnife's debouncing takes the next tap only after the main looper runs. */
    private static void click(android.app.Activity activity, int id) {
        // performClick alone leaves posted work unrun; idling the main looper lets the screen
        // react before the next step looks at it.
        activity.findViewById(id).performClick();
        SignedIn.idle();
    }

    @Test
    public void shareByPhoneAddsTheOtherUserWhoIsRemovedAgain() throws Exception {
        // The second user has to exist on the server before an invitation by their number can find
        // them.
        String session = other();
        GroupItem groceries = list("L-phone", "Groceries");
        // The list as Room holds it, not shared yet, and as the list screens hand it on.
        ToDoDataBase.getInstance().getOpenHelper().getWritableDatabase().execSQL("insert into project (id, name, type, is_sys,"
                + " is_share, is_first_page, create_time, update_time) values (?, ?, 2, 0, 0, 0, '', '')", new Object[] {"L-phone", "Groceries"});
        // The review fields are filled in before startShared hands the item to the share screen.
        groceries.setReviewFreq("1W");
        groceries.setLastReviewDate("");
        groceries.setNextReviewDate("");
        app.presenter.AppUtils.startShared(home, groceries, 5);
        // The share screen is opened from the GroupItem, whose row was inserted into Room just
        // above.
        SharedActivity shared = next(home, SharedActivity.class);
        // The intents toSetting and toPhone are kept so that, on the way back, each result can be
        // delivered to the screen that started it.
        click(shared, R.id.mImgSharedTo);
        Intent toSetting = SignedIn.waitForNext(shared);
        SharedSettingActivity setting = SignedIn.open(toSetting, SharedSettingActivity.class);
        // Choosing the phone option before btn_next makes the settings screen open the
        // phone-sharing screen rather than the QR code.
        click(setting, R.id.txt_phone);
        click(setting, R.id.btn_next);
        Intent toPhone = SignedIn.waitForNext(setting);
        SharedPhoneActivity phone = SignedIn.open(toPhone, SharedPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.edt_phone_number)).setText(OTHER);
        click(phone, R.id.txt_send);
        // isShared turns 1 only once the server has accepted the invitation by number.
        assertTrue(SignedIn.waitFor(() -> phone.isShared == 1));

        // Asked as the second user, whose privilege list now names the list.
        JsonObject mine = user.postAs(session, "invite/get_my_privilege_list", "{}");
        assertTrue(mine.toString(), mine.toString().contains("Groceries"));

        // Back on the share screen, which lists the members twice: once the switch's new status is
        // saved and on resuming. Then the other user's remove icon, and 移除成员.
        int[] loads = {0};
        // onChanged counts the adapter's whole-data notifications. The wait below needs exactly
        // two: one after the switch's status is saved and one on resuming.
        shared.userAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        // A finger on the title bar's arrow.
        SettingsTest.tap(phone.getWindow().getDecorView(), phone.findViewById(R.id.ly_back));
        // The back arrow finishes the phone screen; its result is then copied back by hand.
        assertTrue(phone.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller, so the result code
        // and intent are delivered to the settings screen here.
        shadowOf(setting).receiveResult(toPhone, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        click(setting, R.id.btn_back);
        // The same hand delivery, one level up, from settings to the share screen.
        shadowOf(shared).receiveResult(toSetting, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        // Called directly to bring about the second member load that the observer counts.
        shared.onResume();
        // Two rows for the owner and the new member, after the second load.
        assertTrue(SignedIn.waitFor(() -> loads[0] == 2 && shared.mRecycler.getChildCount() == 2));
        assertEquals("共享开启", shared.mTxtOpenState.getText().toString());
        assertEquals(View.VISIBLE, shared.mTxtOpenState.getVisibility());
        // The local Room row is flagged as shared only after the server round trip, so the query
        // is polled.
        assertTrue(SignedIn.waitFor(() -> "1".equals(HomeListsTest.one("select is_share from project where id = ?", "L-phone"))));
        // Child 1 is the second row, the other user; tapping its remove icon opens the options
        // dialog.
        SettingsTest.tap(shared.getWindow().getDecorView(), shared.mRecycler.getChildAt(1).findViewById(R.id.mImgRemove));
        android.app.Dialog options = ShadowDialog.getLatestDialog();
        assertEquals(android.graphics.Color.WHITE, SignedIn.fill(options)); // its words on white, not on the dimmed screen
        SettingsTest.tap(options.getWindow().getDecorView(), options.findViewById(R.id.dialog_share_options_delete));
        // One row left, the owner's, once the removal is done on screen.
        assertTrue(SignedIn.waitFor(() -> shared.mRecycler.getChildCount() == 1));
        // The server is asked again as the second user until the list drops out of their
        // privileges.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return !user.postAs(session, "invite/get_my_privilege_list", "{}").toString().contains("Groceries");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn and saved as it shows
    public void aListsCardSavedToTheAlbumIsScannedToAskToJoin() throws Exception {
        // The list's share settings as they first appear, which produce a QR code on next.
        SharedSettingActivity setting = shareSettings("L-scan", "Trip");
        click(setting, R.id.btn_next);
        SharedQrCodeActivity qr = next(setting, SharedQrCodeActivity.class);
        // The card's QR code is saved through Album and read back as a file, as the second user's
        // album would have it.
        File picture = Album.saveCard(qr, qr.mImgQrCode, qr.findViewById(R.id.txt_share_op_two));

        // The other user, on their phone, scans the saved picture and asks to join (the card asks approval).
        user.signInAs(OTHER);
        // Scanning the saved picture from the second user's home leads to the scan result screen.
        ScanResultActivity join = SignedIn.next(scan(user.home(), picture), ScanResultActivity.class);
        // The button offers to ask to join, because the card's invitation needs the owner's
        // approval.
        assertEquals("申请加入", join.mTxtnext.getText().toString());
        click(join, R.id.mtxtnext);
        // The reply text names the requesting user and the list, and appears only after the server
        // answers.
        assertTrue(SignedIn.waitFor(() -> join.mTxtDesc.getText().toString().equals("User 7000: Your request to join Trip was sent")));
    }

    @Test
    public void aListSharedWithMeOpensWithinItsPermission() throws Exception {
        // The second user owns the list here, and the signed-in user is only invited.
        String session = other();
        user.postAs(session, "project/commit", "{\"op_type\":\"add\",\"uuid\":\"L-with\",\"name\":\"Family\",\"type\":2}");
        user.postAs(session, "todo/commit", "{\"op_type\":\"add\",\"uuid\":\"T-with\",\"title\":\"Buy milk\",\"project_uuid\":\"L-with\"}");
        // Permission "1" is the read-only level that the assertions below check.
        user.postAs(session, "invite/invite_by_mobile", "{\"uuid\":\"L-with\",\"permission\":\"1\",\"mobile\":\"13800007000\",\"mobile_area\":\"86\"}");

        ShareWithMeActivity withMe = SignedIn.open(new Intent(home, ShareWithMeActivity.class), ShareWithMeActivity.class);
        // The row is found by its name because the order of shared groups isn't fixed. If several
        // rows were named Family, the last one would be kept.
        int[] row = {-1};
        assertTrue(SignedIn.waitFor(() -> {
            for (int i = 0; i < withMe.groupItems.size(); i++) {
                if ("Family".equals(withMe.groupItems.get(i).getContent())) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }));
        RecyclerView list = withMe.rvMeShare;
        ((WithPermissionShareWithMeAdapter.DragSubHolder) list.findViewHolderForAdapterPosition(row[0])).itemLayout.performClick();
        // Tapping the row's item layout opens the shared list in the permission-aware list screen.
        WithPermissionBFSActivity shared = next(withMe, WithPermissionBFSActivity.class);
        // One task, the one the owner added.
        assertTrue(SignedIn.waitFor(() -> shared.taskItems.size() == 1));
        assertEquals("Buy milk", shared.taskItems.get(0).getTodoTitle());
        // Permission 1 reads only: no adding, and the task opens read only.
        assertEquals(View.GONE, shared.findViewById(R.id.add_task_button).getVisibility());
        RecyclerView tasks = shared.recyclerView;
        // Idling lets the recycler lay out and bind rows, so findViewHolderForAdapterPosition
        // below does not return null.
        SignedIn.idle();
        // Without this pause, the tap on the row would fall within 500 ms of the earlier tap and
        // be dropped.
        Thread.sleep(500); // the app takes one tap in 500 ms (AppUtils.isClickAllowed, by the wall clock)
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_parent).performClick();
        Intent toTask = SignedIn.waitForNext(shared);
        assertEquals(WithPermissionTaskDetailActivity.class.getName(), toTask.getComponent().getClassName());
        WithPermissionTaskDetailActivity task = SignedIn.open(toTask, WithPermissionTaskDetailActivity.class);
        // The detail screen loads its task asynchronously; its text is checked only after
        // taskModel is set.
        assertTrue(SignedIn.waitFor(() -> task.taskModel != null));
        assertEquals("Buy milk", task.newTaskEt.getText().toString());
        // The title field is disabled under read-only permission.
        assertFalse(task.newTaskEt.isEnabled());

        // The owner lets the user edit; the list, loaded again, offers adding a task to it.
        String member = user.postAs(session, "invite/get_user_list", "{\"uuid\":\"L-with\"}")
                .getAsJsonObject("values").getAsJsonArray("list").get(1).getAsJsonObject().get("id").getAsString();
        // The second entry of the list's user list is raised to permission "2", which the list
        // then offers adding under.
        user.postAs(session, "invite/change_privilege", "{\"id\":\"" + member + "\",\"permission\":\"2\"}");
        // Reloads the list so the screen learns the new permission.
        shared.onRefresh();
        assertTrue(SignedIn.waitFor(() -> shared.findViewById(R.id.add_task_button).getVisibility() == View.VISIBLE));
        Thread.sleep(500); // the app takes one tap in 500 ms (AppUtils.isClickAllowed, by the wall clock)
        // With editing allowed, the add button opens the new-task dialog, marked as a shared-list
        // task.
        click(shared, R.id.add_task_button);
        Intent add = SignedIn.waitForNext(shared);
        assertEquals(NewTaskDialogActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("param_isshared", false));
    }

    /**
     * Another user's task T-id with the given fields, in their list L-id shared with this user as an
     * editor, checked off in its detail; returns the server's copy once it meets done.
     */
    private JsonObject checkOffSharedTask(String id, String fields, java.util.function.Predicate<JsonObject> done) throws Exception {
        // A fresh second-user session owns the list and the task; each caller passes its own id,
        // so the uuids do not collide.
        String session = other();
        user.postAs(session, "project/commit", "{\"op_type\":\"add\",\"uuid\":\"L-" + id + "\",\"name\":\"Garden\",\"type\":2}");
        // fields is spliced into the JSON object as extra members, so it must be comma-separated
        // key-value pairs without braces. The task starts unfinished.
        user.postAs(session, "todo/commit", "{\"op_type\":\"add\",\"uuid\":\"T-" + id + "\",\"is_finish\":0,\"project_uuid\":\"L-" + id + "\"," + fields + "}");
        // Permission "2" makes the signed-in user an editor, so the detail screen lets them check
        // the task off.
        user.postAs(session, "invite/invite_by_mobile", "{\"uuid\":\"L-" + id + "\",\"permission\":\"2\",\"mobile\":\"13800007000\",\"mobile_area\":\"86\"}");

        // The detail screen is opened straight from its extras, the task uuid and permission 2,
        // without going through the list screens.
        Intent intent = new Intent(home, WithPermissionTaskDetailActivity.class);
        intent.putExtra("param_task_uuid", "T-" + id);
        intent.putExtra("param_task_permission", 2);
        WithPermissionTaskDetailActivity task = SignedIn.open(intent, WithPermissionTaskDetailActivity.class);
        assertTrue(SignedIn.waitFor(() -> task.taskModel != null));
        // The server keeps the setting too, so a refresh of the user cannot bring the sound back.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        // The local MMKV copy is set as well, so checking off plays no completion sound here.
        MMKV.mmkvWithID("userCompleteVoiceKey").encode("userCompleteVoiceKey", "none");
        task.findViewById(R.id.newTaskCheck).performClick();
        // A one-element array so the lambda can hand the last server reply out to the return
        // below.
        JsonObject[] saved = new JsonObject[1];
        // Polls the server's copy until the caller's done predicate accepts it. The IOException is
        // rethrown unchecked because the lambda cannot throw checked exceptions.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                saved[0] = user.post("invite/get_todo_detail", "{\"uuid\":\"T-" + id + "\"}").getAsJsonObject("values");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return done.test(saved[0]);
        }));
        return saved[0];
    }

    @Test
    public void finishedRepeatingSharedTaskMovesOnWithItsChildrenUnchecked() throws Exception {
        // LocalDate.toString gives yyyy-MM-dd, so the task is due today at 09:00, and done holds
        // once belong_date no longer starts with today.
        String today = java.time.LocalDate.now().toString();
        JsonObject saved = checkOffSharedTask("rep", "\"title\":\"Water plants\",\"belong_date\":\"" + today
                + " 09:00\",\"recurrence_rule\":\"FREQ=DAILY;INTERVAL=1\",\"child\":[{\"uuid\":\"C-rep\",\"title\":\"Ferns\",\"is_finish\":1}]",
                t -> !t.get("belong_date").getAsString().startsWith(today));
        // The child that was created finished comes back unfinished on the next occurrence.
        assertEquals(0, saved.getAsJsonArray("child").get(0).getAsJsonObject().get("is_finish").getAsInt());
    }

    @Test
    public void overdueEbbinghausSharedTaskWhoseSeriesEndsBeforeItsNextReviewIsFinished() throws Exception {
        String due = java.time.LocalDate.now().minusDays(10).toString();
        // Ten days overdue; caught up to today the next review falls after the series' end in two days.
        JsonObject saved = checkOffSharedTask("ebb", "\"title\":\"Review words\",\"belong_date\":\"" + due
                + " 09:00\",\"recurrence_rule\":\"FREQ=EBBINGHAUS;STEP=1\",\"recurrence_end_date\":\""
                + java.time.LocalDate.now().plusDays(2) + " 09:00\"", t -> t.get("is_finish").getAsInt() == 1);
        // belong_date still starts with the old due date: the task was finished in place, not
        // moved on to a new review.
        assertTrue(saved.get("belong_date").getAsString().startsWith(due));
    }

    /** The list's share settings, reached from its share screen. */
    private SharedSettingActivity shareSettings(String id, String name) throws Exception {
        // Creates the list on the server, then opens its share screen from it.
        app.presenter.AppUtils.startShared(home, list(id, name), 5);
        SharedActivity shared = next(home, SharedActivity.class);
        click(shared, R.id.mImgSharedTo);
        // The share icon leads to the settings screen, which is returned without any option
        // chosen.
        return next(shared, SharedSettingActivity.class);
    }

    @Test
    public void aQrCodeInvitationLastsAsLongAsChosen() throws Exception {
        // As it comes: 24 hours.
        SharedSettingActivity setting = shareSettings("L-qr", "Garden");
        // Taken before btn_next, so the shown end time should be this moment plus 24 hours, give
        // or take the minute allowed below.
        long before = System.currentTimeMillis();
        click(setting, R.id.btn_next);
        SharedQrCodeActivity qr = next(setting, SharedQrCodeActivity.class);
        assertEquals("共享了“Garden”，邀请你一起协作", qr.mTxtSharedDesc.getText().toString());
        // substring(3) drops a three-character prefix before the timestamp, which is parsed as
        // yyyy-MM-dd HH:mm:ss.
        long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(qr.mTxtSharedEndTime.getText().toString().substring(3)).getTime();
        // For example, with before at 0 ms the end must lie within 86,400,000 ± 60,000 ms; the 60
        // s slack also absorbs the seconds lost by parsing.
        assertTrue(Math.abs(end - before - 24 * 3600_000L) < 60_000L);

        // For ever, from the validity screen.
        click(setting, R.id.group_duration);
        // The duration row opens the validity screen, and its intent is kept to return the result
        // by hand.
        Intent toValidity = SignedIn.waitForNext(setting);
        InviteVaildTimeActivity validity = SignedIn.open(toValidity, InviteVaildTimeActivity.class);
        // The switch selects a validity with no end.
        click(validity, R.id.sw_time);
        SettingsTest.tap(validity.getWindow().getDecorView(), validity.findViewById(R.id.ll_back));
        // Robolectric does not return the result by itself, so it is delivered to the settings
        // screen here.
        shadowOf(setting).receiveResult(toValidity, shadowOf(validity).getResultCode(),
                shadowOf(validity).getResultIntent());
        assertEquals("永久", setting.mTxtSharedTime.getText().toString());
        click(setting, R.id.btn_next);
        // A new code is made with the new validity, so its end time shows the no-end text.
        SharedQrCodeActivity forever = next(setting, SharedQrCodeActivity.class);
        assertEquals("永久有效", forever.mTxtSharedEndTime.getText().toString());
    }

    @Test
    public void aLinkInvitationIsCopiedWithItsToken() throws Exception {
        SharedSettingActivity setting = shareSettings("L-link", "Garden");
        // The link option makes btn_next show a bottom sheet with a copy button instead of opening
        // the QR screen.
        click(setting, R.id.txt_link);
        click(setting, R.id.btn_next);
        // The sheet appears after the server gives the link, so the wait is for a showing dialog
        // that has the copy button.
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_sheet_copy) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sheet_copy).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                setting.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copy button puts the link on the clipboard as its first clip item.
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Takes everything after "token=". If the marker were missing, indexOf would give -1 and
        // the substring would start at index 5.
        String token = link.substring(link.indexOf("token=") + "token=".length());
        assertFalse(token.isEmpty());
        // The link's token is the list's invitation: another user asks to join (a link asks the
        // owner's approval unless it is switched off).
        JsonObject joined = user.postAs(other(), "invite/apply", "{\"token\":\"" + token + "\"}");
        assertEquals("Your request to join Garden was sent", joined.getAsJsonObject("values").get("msg").getAsString());
    }

    /** The phone's media store (the album), which Robolectric does not have: it keeps the pictures written to it. */
    public static final class Album extends android.content.ContentProvider {
        /**
         * Static, so it is shared across instances and tests; the index of a buffer is also the
         * last path segment of its Uri. saveCard and the poster test clear it before use.
         */
        static final java.util.List<java.io.ByteArrayOutputStream> pictures = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            // Nothing to set up; returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            // Each insert gets its own buffer. The first insert returns the given Uri with /0
            // appended, the second /1, and so on.
            java.io.ByteArrayOutputStream picture = new java.io.ByteArrayOutputStream();
            pictures.add(picture);
            Uri item = Uri.withAppendedPath(uri, String.valueOf(pictures.size() - 1));
            // Writes the app opens on the returned Uri go into this buffer, which is how the saved
            // picture's bytes are kept.
            shadowOf(getContext().getContentResolver()).registerOutputStream(item, picture);
            return item;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            // Reports one row changed, so an update after the write looks successful.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is deleted.
            return 0;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows are offered for reading.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every item is reported as a JPEG, whatever was written.
            return "image/jpeg";
        }

        /** A card's code, once it has loaded, saved by a finger on its save button; the picture saved, as a file. */
        static File saveCard(Activity card, android.widget.ImageView code, View save) throws Exception {
            // Emptied first, so pictures.get(0) below is the picture from this save.
            pictures.clear();
            // Registers Album under the media store's authority so that inserts into the album
            // reach it.
            org.robolectric.Robolectric.setupContentProvider(Album.class, android.provider.MediaStore.AUTHORITY);
            shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The save waits until the code image has a drawable, otherwise the card would be
            // saved without its code.
            assertTrue(SignedIn.waitFor(() -> code.getDrawable() != null));
            SettingsTest.tap(card.getWindow().getDecorView(), save);
            // This toast text is what the card screen shows once the picture is written.
            assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
            File file = new File(MyApplication.instance.getCacheDir(), "saved.jpg");
            // The bytes of the first insert are copied into saved.jpg in the cache, which scan can
            // hand back as an album picture.
            java.nio.file.Files.write(file.toPath(), pictures.get(0).toByteArray());
            return file;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePlanPosterIsDrawnAndSaved() throws Exception {
        // The same album setup as saveCard, because the poster's save also writes through the
        // media store.
        Album.pictures.clear();
        org.robolectric.Robolectric.setupContentProvider(Album.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A completion time of now, so the finished task counts toward today's poster figures.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        user.post("todo/commit", "{\"op_type\":\"add\",\"uuid\":\"T-done\",\"title\":\"Call mum\",\"is_finish\":1,"
                + "\"complete_date\":\"" + today + "\"}");

        SharePosterActivity poster = SignedIn.open(new Intent(home, SharePosterActivity.class), SharePosterActivity.class);
        // Waits until the poster shows one finished task and ctData has loaded, so the capture has
        // all it draws.
        assertTrue(SignedIn.waitFor(() -> "1".equals(((TextView) poster.findViewById(R.id.txt_toy_t_num)).getText().toString())
                && poster.ctData != null));
        // Capturing draws the long picture and opens the send screen.
        click(poster, R.id.btn_capture);
        SendPosterActivity send = next(poster, SendPosterActivity.class);
        // The drawn picture is stored as bytes in MMKV under the user's id. An empty default means
        // a length above zero proves it was written.
        byte[] drawn = MMKV.mmkvWithID(app.util.AppPrefs.getUserId()).decodeBytes("saveLongBitmapByte", new byte[0]);
        assertTrue(drawn.length > 0);
        // The footer (name and QR code) spans the page under it: its far corner is the page's white, not black.
        BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(drawn));
        // The bottom-right pixel; the asserts below need each channel above 200, near white.
        java.awt.Color corner = new java.awt.Color(image.getRGB(image.getWidth() - 1, image.getHeight() - 1));
        assertTrue(corner.toString(), corner.getRed() > 200 && corner.getGreen() > 200 && corner.getBlue() > 200);
        // The long option picks the long picture before saving.
        click(send, R.id.txt_long);
        click(send, R.id.save_image);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // Exactly one picture reached the album.
        assertEquals(1, Album.pictures.size());
    }

    /** The contacts button: the explanation, then the system's question through the activity (XXPermissions), answered. */
    private void answerContacts(SharedPhoneActivity phone, boolean grant) {
        // The contacts button first shows the explanation dialog, whose continue button starts the
        // system request.
        click(phone, R.id.contactsView);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.permissions_continue).performClick();
        SignedIn.idle();
        // The request arrives as a started activity with the system's request-permissions action,
        // listing the permissions asked.
        Intent question = shadowOf(phone).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", question.getAction());
        String[] asked = question.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        // When granting, the permission is granted before the result comes back, so any check made
        // on receiving the result sees it.
        if (grant) {
            shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        // The reply lists the names and results in the same order, one result per name.
        shadowOf(phone).receiveResult(question, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant
                        ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED}));
        SignedIn.idle();
    }

    /** The share-by-phone screen of the list "Team" with this id, reached from its share settings. */
    private SharedPhoneActivity sharePhone(String id) throws Exception {
        // The list is always named Team; only the id differs between tests.
        SharedSettingActivity setting = shareSettings(id, "Team");
        // The phone option is chosen before btn_next, so next opens the phone screen.
        click(setting, R.id.txt_phone);
        click(setting, R.id.btn_next);
        return next(setting, SharedPhoneActivity.class);
    }

    @Test
    public void contactsArePickedOnlyWhenThePermissionIsGranted() throws Exception {
        SharedPhoneActivity phone = sharePhone("L-contacts");

        // After a refusal nothing is started; answerContacts has already taken the permission
        // request off the queue.
        answerContacts(phone, false);
        assertNull(shadowOf(phone).getNextStartedActivity());

        // After a grant the next started activity is the contact picker.
        answerContacts(phone, true);
        Intent pick = shadowOf(phone).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker targets the contacts list itself.
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, pick.getData());
    }

    @Test
    public void aPickedContactThatCannotBeReadLeavesTheNumberAsTyped() throws Exception {
        SharedPhoneActivity phone = sharePhone("L-contact");
        ((EditText) phone.findViewById(R.id.edt_phone_number)).setText("13800007099");

        // The picker is reached the same way as in the test above, with the permission granted.
        answerContacts(phone, true);
        Intent pick = shadowOf(phone).getNextStartedActivity();
        // No contacts app answers here, so the picked contact's row cannot be read.
        shadowOf(phone).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .setData(Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_URI, "7")));
        // Lets the screen handle the picked Uri before the field is checked.
        SignedIn.idle();
        // The number typed before picking stays as it was.
        assertEquals("13800007099", ((EditText) phone.findViewById(R.id.edt_phone_number)).getText().toString());
        // The screen stays open, so a failed contact lookup does not close it.
        assertTrue(!phone.isFinishing());
    }

    @Test
    public void aRequestToJoinIsAcceptedFromTheNotices() throws Exception {
        String session = other();
        // The list is created on the server as the signed-in user, its owner.
        list("L-audit", "Books");
        // is_need_audit "1" makes the second user's apply a pending request that the owner must
        // accept.
        String token = user.post("invite/get_invite_url", "{\"uuid\":\"L-audit\",\"permission\":\"1\",\"time\":\"0\","
                + "\"type\":\"4\",\"is_need_audit\":\"1\"}").getAsJsonObject("values").get("token").getAsString();
        // The request is made with the second user's session, so it shows among the owner's
        // notices.
        user.postAs(session, "invite/apply", "{\"token\":\"" + token + "\"}");

        // As the settings' notice entry opens it.
        SharedNoticeActivity notices = SignedIn.open(new Intent(home, SharedNoticeActivity.class), SharedNoticeActivity.class);
        // One notice, the request just made.
        assertTrue(SignedIn.waitFor(() -> notices.noticeAdapter.getData().size() == 1));
        RecyclerView rows = notices.mRecycler;
        // Idling binds the row so its view holder exists.
        SignedIn.idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The agree button shows on a pending request.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvAgree).getVisibility());
        row.findViewById(R.id.tvAgree).performClick();
        // Polls the list's member list on the server until the second user is in it.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.post("invite/get_user_list", "{\"uuid\":\"L-audit\"}").toString().contains("User 7001");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void phoneSharingRefusesAnEmptyOrUnknownNumber() throws Exception {
        // The list is created and the phone option chosen, as in sharePhone.
        SharedSettingActivity setting = shareSettings("L-rules", "Chores");
        click(setting, R.id.txt_phone);
        click(setting, R.id.btn_next);
        SharedPhoneActivity phone = next(setting, SharedPhoneActivity.class);

        // Sending with an empty field is stopped on the screen with a toast.
        click(phone, R.id.txt_send);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) phone.findViewById(R.id.edt_phone_number)).setText("13800007099");
        // An unknown number is refused by the server, whose message comes back as a toast.
        click(phone, R.id.txt_send);
        assertTrue(SignedIn.waitFor(() -> "No user has this number".equals(ShadowToast.getTextOfLatestToast())));
        // isShared stays 0 after a refused number.
        assertEquals(0, phone.isShared);
    }

    @Test
    public void aScanLeadsOnlyWhereItsCodeSays() throws Exception {
        // A picture without a code.
        BufferedImage blank = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // A new TYPE_INT_RGB image is all zero pixels, that is all black, so it holds no code.
        File empty = new File(MyApplication.instance.getCacheDir(), "blank.png");
        ImageIO.write(blank, "png", empty);
        ScanQrCodeActivity scan = scan(home, empty);
        // The toast says no QR code was found in the picture.
        assertTrue(SignedIn.waitFor(() -> "图片中没找到二维码".equals(ShadowToast.getTextOfLatestToast())));
        // No screen is opened when no code is found.
        assertNull(shadowOf(scan).getNextStartedActivity());

        // A code of something else.
        scan = scan(home, qrImage("hello"));
        // A readable code whose text the app doesn't accept gives an invalid-code toast.
        assertTrue(SignedIn.waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast())));
        // An invalid code opens nothing either.
        assertNull(shadowOf(scan).getNextStartedActivity());

        // A code of a paid offer leads to its purchase.
        Intent offer = SignedIn.waitForNext(scan(home, qrImage("{\"type\":3,\"token\":\"abc\"}")));
        // A code of type 3 opens the purchase screen.
        assertEquals(PTPBuyVIPActivity.class.getName(), offer.getComponent().getClassName());
        // The code's token is passed on as the sharedToken extra.
        assertEquals("abc", offer.getStringExtra("sharedToken"));
    }

    @Test
    public void aForeverOfferCodeOpensItsPageOverHttpsAndItsLinksElsewhereOutside() throws Exception {
        // A code of type 8 leads through the scan result screen to the web page screen.
        ScanResultActivity result = next(scan(home, qrImage("{\"type\":8,\"token\":\"abc\",\"project_type\":1}")), ScanResultActivity.class);
        H5Activity page = next(result, H5Activity.class);
        // The page is loaded over https with the product type from the code in its query.
        assertTrue(shadowOf(page.mCWV).getLastLoadedUrl().startsWith("https://app.example/web/#/buy-forever-vip?product_type=1"));
        // A link on the page to another site opens in the browser, not in the page.
        WebResourceRequest link = new WebResourceRequest() {
            // Only the members the client reads need values; the request is a main-frame GET with
            // a gesture and no headers.
            public Uri getUrl() { return Uri.parse("https://www.example.org/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // true means the app handles the link itself instead of letting the web view load it.
        assertTrue(shadowOf(page.mCWV).getWebViewClient().shouldOverrideUrlLoading(page.mCWV, link));
        // It handles the link by starting a VIEW intent for the link's address.
        Intent browser = SignedIn.waitForNext(page);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/", browser.getDataString());
    }

    @Test
    public void theScanShortcutClosesWhenTheCameraIsDeniedOnce() throws Exception {
        // Opening the shortcut screen shows the explanation dialog.
        RequestScanQrPermissionActivity request = SignedIn.open(new Intent(home, RequestScanQrPermissionActivity.class), RequestScanQrPermissionActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.permissions_continue).performClick();
        SignedIn.idle();
        // The system request is started for a result, so it is taken from the for-result queue.
        Intent asked = shadowOf(request).getNextStartedActivityForResult().intent;
        String[] permissions = asked.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Denied without "don't ask again": the app may ask another time.
        shadowOf(request.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Denying in the shadow application keeps later permission checks consistent with the
        // result delivered next.
        shadowOf(request.getApplication()).denyPermissions(permissions);
        shadowOf(request).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED}));
        SignedIn.idle();
        // The screen closes after the single refusal.
        assertTrue(request.isFinishing());
    }

    @Test
    public void aCodeInBracesThatIsNotTheAppsOpensAsAScanResult() throws Exception {
        // Text in braces that is not one of the app's codes opens the scan result screen.
        Intent result = SignedIn.waitForNext(scan(home, qrImage("{hello}")));
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        // The raw text is passed on as scanresult.
        assertEquals("{hello}", result.getStringExtra("scanresult"));
    }

    @Test
    public void aTaskGivenToMeIsListedAndFinishedByMe() throws Exception {
        // The second user owns the list and gives the task to the signed-in user.
        String session = other();
        user.postAs(session, "project/commit", "{\"op_type\":\"add\",\"uuid\":\"L-at\",\"name\":\"House\",\"type\":2}");
        // at_uids holds the signed-in user's id, which marks the task as given to them.
        user.postAs(session, "todo/commit", "{\"op_type\":\"add\",\"uuid\":\"T-at\",\"title\":\"Call plumber\",\"project_uuid\":\"L-at\","
                + "\"at_uids\":\"" + app.util.AppPrefs.getUserId() + "\"}");
        // Permission "2" lets the signed-in user finish the task.
        user.postAs(session, "invite/invite_by_mobile", "{\"uuid\":\"L-at\",\"permission\":\"2\",\"mobile\":\"13800007000\",\"mobile_area\":\"86\"}");

        ShareWithMeActivity withMe = SignedIn.open(new Intent(home, ShareWithMeActivity.class), ShareWithMeActivity.class);
        // Waits until more than one group is listed and the first, which is opened next, counts
        // one task.
        assertTrue(SignedIn.waitFor(() -> withMe.groupItems.size() > 1 && withMe.groupItems.get(0).getTaskCount() == 1));
        RecyclerView list = withMe.rvMeShare;
        ((WithPermissionShareWithMeAdapter.DragSubHolder) list.findViewHolderForAdapterPosition(0)).itemLayout.performClick();
        // The first row opens the list of tasks given to the signed-in user.
        ShareTaskWithMeActivity given = next(withMe, ShareTaskWithMeActivity.class);
        // The one task given.
        assertTrue(SignedIn.waitFor(() -> given.inboxItems.size() == 1));
        assertEquals("Call plumber", given.inboxItems.get(0).getTodoTitle());

        // The phone plays the app's completion sound (Robolectric's media player knows no sound by itself).
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                MyApplication.instance, app.util.CommonUtils.getRingtoneUri(app.util.AppPrefs.getCompleteVoice())),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // Checking the task off plays the completion sound, which the media info registered above
        // lets Robolectric's player prepare.
        RecyclerView tasks = given.rvShareTask;
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).performClick();
        // The owner's view of the list is polled until the task shows as finished.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.postAs(session, "invite/get_my_list_by_uuid", "{\"uuid\":\"L-at\"}").toString().contains("\"is_finish\":1");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }));
    }
}
