package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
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

    /** Reads the database off the main thread, as Room wants. */
    private static <T> T db(java.util.concurrent.Callable<T> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static List<TodoEntity> tasks() {
        return db(() -> ToDoDataBase.getInstance().todoDao().findAll());
    }

    private NewTaskDialogActivity quickSheet(HomeActivity home) throws Exception {
        Thread.sleep(600); // the app lets one tap through in 500 ms (AppUtils.lastClickTime)
        home.findViewById(R.id.iv_task).performClick();
        Intent next = SignedIn.waitForNext(home);
        assertNotNull(next);
        assertEquals(NewTaskDialogActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, NewTaskDialogActivity.class);
    }

    /** A task made through the quick sheet, as the user makes one. */
    private TodoEntity createTask(HomeActivity home, String title) throws Exception {
        int before = tasks().size();
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText(title);
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == before + 1 && sheet.isFinishing()));
        return tasks().stream().filter(t -> t.getTodoTitle().equals(title)).findFirst().get();
    }

    /** The inbox as the home grid opens it, laid out so that its rows exist. */
    private InboxActivity inbox(HomeActivity home) throws Exception {
        GroupItem inbox = new GroupItem(app.util.AppPrefs.getInboxListingId(), home.getString(R.string.list_type_inbox), "", 0, null, true);
        InboxActivity.openInbox(home, inbox, 0);
        InboxActivity screen = SignedIn.open(SignedIn.waitForNext(home), InboxActivity.class);
        SignedIn.waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() > 0);
        layOut(screen.recyclerView);
        return screen;
    }

    /** A tap at a user's pace: the app lets one tap through in 500 ms (AppUtils.lastClickTime). */
    private static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        SignedIn.idle();
    }

    private static void layOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The inbox row that shows this title. */
    private static InboxAdapter.ItemHolder row(InboxActivity screen, String title) {
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof InboxAdapter.ItemHolder
                    && title.equals(((InboxAdapter.ItemHolder) holder).titleView.getText().toString())) {
                return (InboxAdapter.ItemHolder) holder;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private TodoEntity reload(TodoEntity task) {
        return db(() -> ToDoDataBase.getInstance().todoDao().selectTaskById(task.getTodoId()));
    }

    /** Taps the row's card, as the user opens a task, and shows the detail screen that it starts. */
    private TaskDetailActivity detail(InboxActivity screen, String title) throws Exception {
        tap(row(screen, title).contentLayout);
        Intent next = SignedIn.waitForNext(screen);
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, TaskDetailActivity.class);
    }

    @Test
    public void shareDrawsTheTaskAsAnImageAndSavesIt() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Pack the bags");
        TaskDetailActivity detail = detail(inbox(home), "Pack the bags");
        tap(detail.findViewById(2131297785));
        app.ui.dialog.SharePopupWindow share = detail.sharePopupWindow;
        assertTrue(share.isShowing());
        assertEquals("Pack the bags", share.taskTitleView.getText().toString());
        layOut(share.getContentView());
        android.graphics.Bitmap image = share.captureScrollView();
        assertEquals(1080, image.getWidth());
        assertTrue(image.getHeight() > 0);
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
    @Test
    public void imageAttachmentOpensInTheViewer() throws Exception {
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        HomeActivity home = user.home();
        createTask(home, "Scan receipts");
        TaskDetailActivity detail = detail(inbox(home), "Scan receipts");
        tap(detail.findViewById(2131299224));
        detail.chooseItemDialog.negativeTv.performClick();
        SignedIn.idle();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file the user picks: a small photo on the device.
        java.io.File photo = new java.io.File(detail.getCacheDir(), "receipt.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        SignedIn.idle();
        assertEquals(1, detail.uploadFileAdapter.items.size());
        layOut(detail.detailUploadRecycler);
        tap(detail.detailUploadRecycler.findViewHolderForAdapterPosition(0).itemView);
        Intent next = SignedIn.waitForNext(detail);
        assertEquals(com.rallarex.todolist.ui.home.ShowImageActivity.class.getName(), next.getComponent().getClassName());
        com.rallarex.todolist.ui.home.ShowImageActivity viewer = SignedIn.open(next, com.rallarex.todolist.ui.home.ShowImageActivity.class);
        assertEquals(1, viewer.previewAdapter.getItemCount());
        assertEquals("1/1", viewer.titlePreview.getText().toString());
        assertEquals("receipt.jpg", viewer.fileModels.get(0).getFileName());
    }
    @Test
    public void shareRefusesATaskWithoutTitle() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Untitled soon");
        TaskDetailActivity detail = detail(inbox(home), "Untitled soon");
        detail.newTaskEt.setText("");
        tap(detail.findViewById(2131297785));
        assertEquals(detail.getString(2131820703), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, detail.sharePopupWindow);
    }
    @Test
    public void detailAddsTheTaskToTheChosenCalendar() throws Exception {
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
        android.view.View picker = detail.timePickerDialog.rootView;
        picker.findViewById(R.id.tv_close).performClick();
        assertTrue(SignedIn.waitFor(() -> detail.calendarDialog != null && detail.calendarDialog.isShowing()));
        androidx.recyclerview.widget.RecyclerView list = detail.calendarDialog.findViewById(R.id.recyclerView);
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SignedIn.idle();
        assertEquals("Calendar", detail.nullHintTv.getText().toString());
        picker.findViewById(R.id.refresh_tv).performClick();
        String today = new org.joda.time.LocalDate().toString("yyyy-MM-dd");
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return user.post("other/get_events", "{\"begin\":\"" + today + "\",\"end\":\"" + new org.joda.time.LocalDate().plusDays(1).toString("yyyy-MM-dd") + "\"}").toString().contains("Team lunch");
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }));
    }
}
