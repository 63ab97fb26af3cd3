/*
 * Robolectric tests for task-detail features, each run with a fresh signed-in user. The share
 * popup draws the task to a bitmap and inserts it into the media store, a file picker result adds
 * an attachment or is rejected, the member preview switches tabs, the calendar flow posts an event
 * to the server, and an empty calendar chooser closes itself. Tasks come either from the home
 * screen through TaskTest's createTask or from the server through user.post, and TaskTest's inbox
 * and detail helpers then open the task's detail. Paid or pro flags are set on the server before
 * home is opened.
 */
package com.rallarex.todolist;

import static com.rallarex.todolist.TaskTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Jobs of the task detail beyond TaskTest: share as an image, delay and the calendar, image attachments. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailExtrasTest {

    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800011000");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    @Test
    public void shareDrawsTheTaskAsAnImageAndSavesIt() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Pack the bags");
        TaskDetailActivity detail = detail(inbox(home), "Pack the bags");
        // Share opens the popup for a titled task, and the popup shows that title.
        tap(detail.findViewById(R.id.layout_share));
        app.ui.dialog.SharePopupWindow share = detail.sharePopupWindow;
        assertTrue(share.isShowing());
        assertEquals("Pack the bags", share.taskTitleView.getText().toString());
        SignedIn.idle();
        // After idling, captureScrollView renders the popup's content; the bitmap must be as wide
        // as the detail window and have some height.
        android.graphics.Bitmap image = share.captureScrollView();
        assertEquals(detail.getWindow().getDecorView().getWidth(), image.getWidth());
        assertTrue(image.getHeight() > 0);
        // Storage permission is granted before saving, and the content resolver's shadow records
        // the insert that follows.
        shadowOf(detail.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        org.robolectric.shadows.ShadowContentResolver album = shadowOf(detail.getContentResolver());
        share.saveButton.performClick();
        SignedIn.idle();
        // The media store takes the image in under the app's own title. (Writing its bytes needs
        // java.io opened to Robolectric's file-descriptor interceptor, which this JVM refuses.)
        org.robolectric.shadows.ShadowContentResolver.InsertStatement saved = album.getInsertStatements().get(0);
        assertEquals(android.provider.MediaStore.AUTHORITY, saved.getUri().getAuthority());
        assertTrue(saved.getContentValues().getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME).startsWith("todo_"));
    }
    /** A paid user's new task, its detail open and the file picker asked for (the dialog's file choice). */
    private TaskDetailActivity openFilePicker(String title) throws Exception {
        // Payment is recorded on the server before home is opened for this user, so the detail is
        // reached as a paid user.
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        HomeActivity home = user.home();
        createTask(home, title);
        TaskDetailActivity detail = detail(inbox(home), title);
        tap(detail.findViewById(R.id.upload_file_tv));
        // The picker is started for a result, which the tests read back through
        // getNextStartedActivityForResult.
        detail.chooseItemDialog.negativeTv.performClick();
        SignedIn.idle();
        return detail;
    }
    @Test
    public void imageAttachmentOpensInTheViewer() throws Exception {
        TaskDetailActivity detail = openFilePicker("Scan receipts");
        // This is the request that receiveResult answers below, so the result reaches the detail's
        // pending request.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file the user picks: a small photo on the device.
        java.io.File photo = new java.io.File(detail.getCacheDir(), "receipt.jpg");
        // A real 40 by 30 JPEG is written, so there is a readable file to copy.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        SignedIn.idle();
        // The picked file becomes the only attachment row; tapping it opens the viewer with one
        // page titled 1/1 and the file's own name.
        assertEquals(1, detail.uploadFileAdapter.items.size());
        tap(detail.detailUploadRecycler.findViewHolderForAdapterPosition(0).itemView);
        Intent next = SignedIn.waitForNext(detail);
        assertEquals(com.rallarex.todolist.ui.home.ShowImageActivity.class.getName(), next.getComponent().getClassName());
        com.rallarex.todolist.ui.home.ShowImageActivity viewer = SignedIn.open(next, com.rallarex.todolist.ui.home.ShowImageActivity.class);
        assertEquals(1, viewer.previewAdapter.getItemCount());
        assertEquals("1/1", viewer.titlePreview.getText().toString());
        assertEquals("receipt.jpg", viewer.fileModels.get(0).getFileName());
    }
    @Test
    public void aDocumentThatCannotBeReadIsNotAttached() throws Exception {
        TaskDetailActivity detail = openFilePicker("File the minutes");
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The picked document is gone by the time it is copied.
        java.io.File gone = new java.io.File(detail.getCacheDir(), "minutes.pdf");
        // The Uri points at a file that was never created.
        shadowOf(detail).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(gone)));
        SignedIn.idle();
        // The copy fails, so the attachment list stays empty.
        assertEquals(0, detail.uploadFileAdapter.items.size());
    }
    @Test
    public void shareRefusesATaskWithoutTitle() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Untitled soon");
        TaskDetailActivity detail = detail(inbox(home), "Untitled soon");
        // Clearing the title makes share refuse: a toast with the empty-title text is shown and no
        // popup is created.
        detail.newTaskEt.setText("");
        tap(detail.findViewById(R.id.layout_share));
        assertEquals(detail.getString(R.string.task_title_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, detail.sharePopupWindow);
    }
    @Test
    public void memberPreviewSecondTabListsAllMembers() throws Exception {
        // An entrusted task, made on another device, comes down with the pull that home starts.
        user.post("todo/commit", "{\"uuid\":\"t2\",\"title\":\"Book the venue\",\"op_type\":\"add\",\"project_uuid\":\""
                + app.util.AppPrefs.getInboxListingId() + "\",\"is_entrust\":1}");
        HomeActivity home = user.home();
        // The pulled task must be in the local table before its detail is opened.
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        TaskDetailActivity detail = detail(inbox(home), "Book the venue");
        // The member icon in the detail title opens the share dialog asynchronously, hence the
        // wait for it to show.
        tap(detail.taskDetailTitle.rOneIv);
        assertTrue(SignedIn.waitFor(() -> detail.shareDialog != null && detail.shareDialog.isShowing()));
        app.ui.dialog.ShareDetailDialog members = detail.shareDialog;
        // The first tab: nobody is reminded.
        assertEquals("人员列表(0)", members.title.getText().toString());

        android.widget.RadioButton all = members.findViewById(R.id.rb_fragment_preview_new);
        all.performClick();
        SignedIn.idle();
        // The second tab's title is label_format_member filled with 0 and 1, its adapter holds one
        // member, and the checked tab is drawn bold.
        assertEquals(detail.getString(R.string.label_format_member, 0, 1), members.title.getText().toString());
        assertEquals(1, members.adapter.getData().size());
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, all.getTypeface());
    }

    @Test
    public void detailAddsTheTaskToTheChosenCalendar() throws Exception {
        // With the pro flag set, the detail of a task with a place shows its add-to-calendar row.
        user.server.setFlag(user.mobile, "is_pro", true);
        // A task with a place, made on another device, comes down with the pull that home starts.
        user.post("todo/commit", "{\"uuid\":\"t1\",\"title\":\"Team lunch\",\"op_type\":\"add\",\"project_uuid\":\""
                + app.util.AppPrefs.getInboxListingId() + "\",\"location\":\"Town hall\","
                + "\"structured_location\":\"{\\\"longitude\\\":116.4,\\\"latitude\\\":39.9}\"}");
        HomeActivity home = user.home();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        TaskDetailActivity detail = detail(inbox(home), "Team lunch");
        assertEquals(android.view.View.VISIBLE, detail.addCalendarLayout.getVisibility());
        tap(detail.addCalendarLayout);
        // Tapping the row opens the time picker; closing it brings up the calendar chooser.
        android.view.View picker = detail.timePickerDialog.rootView;
        picker.findViewById(R.id.tv_close).performClick();
        assertTrue(SignedIn.waitFor(() -> detail.calendarDialog != null && detail.calendarDialog.isShowing()));
        SignedIn.idle();
        androidx.recyclerview.widget.RecyclerView list = detail.calendarDialog.findViewById(R.id.recyclerView);
        // Choosing the first calendar writes its name into the picker's hint view, which then
        // reads Calendar.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SignedIn.idle();
        assertEquals("Calendar", detail.nullHintTv.getText().toString());
        // refresh_tv confirms the picker; the server's events from today to tomorrow are then
        // polled until they contain the task's title.
        picker.findViewById(R.id.refresh_tv).performClick();
        String today = new org.joda.time.LocalDate().toString("yyyy-MM-dd");
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.post("other/get_events", "{\"begin\":\"" + today + "\",\"end\":\"" + new org.joda.time.LocalDate().plusDays(1).toString("yyyy-MM-dd") + "\"}").toString().contains("Team lunch");
            } catch (java.io.IOException e) {
                // The polling lambda cannot throw IOException, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }));
    }

    @Test
    public void calendarChooserWithNoCalendarsClosesAfterItsToast() throws Exception {
        HomeActivity home = user.home();
        // An empty list, as a quick action's editor hands over when the server has no calendars.
        app.ui.dialog.CalendarChooseDialog chooser = new app.ui.dialog.CalendarChooseDialog(home, 0);
        chooser.calendars = new java.util.ArrayList<>();
        chooser.show();
        SignedIn.idle();
        assertEquals("暂无可选择的日历，请先前往1Calendars Pro创建日历。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isShowing());
    }
}
