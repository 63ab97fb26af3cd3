/*
 * Robolectric tests of creating, editing, moving and deleting tasks through the app's own screens,
 * each run by a fresh signed-in user whose server state is set and read through user.post. Static
 * helpers build the usual path: quickSheet opens the new-task dialog from home, createTask saves
 * through it, inbox opens the inbox list, row finds a shown row by title, and detail taps that row
 * to open the detail screen. Checks read the Room database off the main thread through db and look
 * a task up on the server through serverTask and the recursive find. Taps go through tap, which
 * waits past the app's 500 ms click window before clicking.
 */
package com.rallarex.todolist;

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
import com.rallarex.todolist.ui.home.adapter.ChildTaskAdapter;
import com.rallarex.todolist.ui.home.create.NewTaskActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800002000");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /** Reads the database off the main thread, as Room wants. */
    static <T> T db(java.util.concurrent.Callable<T> query) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static List<TodoEntity> tasks() {
        return db(() -> ToDoDataBase.getInstance().todoDao().findAll());
    }

    /**
     * Opens the quick new-task dialog from home's iv_task button and returns the started activity.
     * The sleep comes first so a tap soon after an earlier one is not dropped.
     */
    static NewTaskDialogActivity quickSheet(HomeActivity home) throws Exception {
        Thread.sleep(600); // the app lets one tap through in 500 ms (AppUtils.lastClickTime)
        home.findViewById(R.id.iv_task).performClick();
        Intent next = SignedIn.waitForNext(home);
        // A swallowed click that starts nothing fails here with a clear message, not with a
        // NullPointerException on getComponent.
        assertNotNull(next);
        assertEquals(NewTaskDialogActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, NewTaskDialogActivity.class);
    }

    @Test
    public void quickSheetSavesTaskInInbox() throws Exception {
        HomeActivity home = user.home();
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText("Buy milk");
        sheet.ivSaveTask.performClick();
        // tasks() is re-run on each poll, so the count changes once the asynchronous insert lands.
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        TodoEntity task = tasks().get(0);
        assertEquals("Buy milk", task.getTodoTitle());
        // A quick-sheet task lands in the inbox list whose id is kept in AppPrefs.
        assertEquals(app.util.AppPrefs.getInboxListingId(), task.getListingId());
        assertTrue(SignedIn.waitFor(sheet::isFinishing));
        assertTrue(SignedIn.waitFor(() -> serverTask(user, task.getTodoId()) != null));
    }

    @Test
    public void quickSheetGrowsItsBarWhenTheKeyboardShows() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        android.view.View decor = sheet.getWindow().getDecorView();
        android.view.View wrap = sheet.findViewById(R.id.wrap_layout);
        int before = wrap.getHeight();
        // The keyboard takes 300px of the window's visible height.
        shadowOf(sheet.getWindowManager().getDefaultDisplay()).setHeight(decor.getHeight() - 300);
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(decor.getViewRootImpl())).callDispatchResized();
        // Lets the layout pass that follows the dispatched resize run before the height is read
        // again.
        SignedIn.idle();
        // For example, if wrap_layout is 120px tall before, a 300px drop in visible height must
        // make it 420px.
        assertEquals(before + 300, wrap.getHeight());
        sheet.newTaskEt.setText("Buy milk");
        sheet.ivSaveTask.performClick();
        // Saving after the resize checks that the sheet still works.
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
    }

    @Test
    public void datePickerPutsTomorrowOnTheTask() throws Exception {
        String belongDate = saveWithPickedDate("Call the bank", R.id.tomorrow);
        String tomorrow = new org.joda.time.LocalDate().plusDays(1).toString("yyyy-MM-dd");
        // Only the date prefix is compared, since belongDate may carry more after yyyy-MM-dd. The
        // message is belongDate, so a failure shows the stored value.
        assertTrue(belongDate, belongDate.startsWith(tomorrow));
    }

    @Test
    public void datePickerPutsNextYearOnTheTask() throws Exception {
        // Today's date a year on (from 29 February, lenient Calendar gives 1 March).
        java.util.Calendar nextYear = java.util.Calendar.getInstance();
        // The expected date is built with the same Calendar rules and formatted with Locale.US, so
        // its digits are ASCII like the stored string.
        nextYear.set(java.util.Calendar.YEAR, nextYear.get(java.util.Calendar.YEAR) + 1);
        String belongDate = saveWithPickedDate("Renew the passport", R.id.nextYear);
        assertTrue(belongDate, belongDate.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(nextYear.getTime())));
    }

    /** A quick-sheet task saved with one option of the date picker; returns the saved task's belong date. */
    private String saveWithPickedDate(String title, int option) throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText(title);
        sheet.ivAddDate.performClick();
        SignedIn.idle();
        // The option and confirm views are looked up under the activity's content view, where the
        // picker's layout is found.
        android.view.View content = sheet.findViewById(android.R.id.content);
        content.findViewById(option).performClick();
        content.findViewById(R.id.confirmView).performClick();
        SignedIn.idle();
        // The add-date icon turns selected once a date is confirmed, so a picker failure shows
        // here rather than as a wrong saved date.
        assertTrue(sheet.ivAddDate.isSelected());
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        // A fresh user has no other tasks, so the first row is the one just saved.
        return tasks().get(0).getBelongDate();
    }

    @Test
    public void fullFormSavesRemarkAndSubtask() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText("Plan the trip");
        // iv_createDate on the sheet opens the full form and carries over the title typed so far,
        // as the next assertions check.
        sheet.findViewById(R.id.iv_createDate).performClick();
        Intent next = SignedIn.waitForNext(sheet);
        assertEquals(NewTaskActivity.class.getName(), next.getComponent().getClassName());
        NewTaskActivity form = SignedIn.open(next, NewTaskActivity.class);
        assertEquals("Plan the trip", form.newTaskEt.getText().toString());
        form.taskRemarkEt.setText("Passports first");
        form.findViewById(R.id.add_task_iv).performClick();
        // Lets the RecyclerView lay out the new empty subtask row, so position 0 has a holder to
        // type into.
        SignedIn.idle();
        ChildTaskAdapter.TaskViewHolder holder = (ChildTaskAdapter.TaskViewHolder) form.childTaskRecycler.findViewHolderForAdapterPosition(0);
        holder.titleEdit.setText("Book the hotel");
        // The right_tv button in the form's title bar saves the task.
        form.titleLayout.findViewById(R.id.right_tv).performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 2));
        // The parent is the row whose parentId is null or empty. The subtask is then read back by
        // the parent's id.
        TodoEntity task = db(() -> ToDoDataBase.getInstance().todoDao().findAll()).stream()
                .filter(t -> t.getParentId() == null || t.getParentId().isEmpty()).findFirst().get();
        assertEquals("Passports first", task.getRemark());
        List<TodoEntity> subtasks = db(() -> ToDoDataBase.getInstance().todoDao().seletChildTaskListByTaskId(task.getTodoId()));
        assertEquals("Book the hotel", subtasks.get(0).getTodoTitle());
    }

    /** A task made through the quick sheet, as the user makes one. */
    static TodoEntity createTask(HomeActivity home, String title) throws Exception {
        // The count is taken first, so the wait works when other tasks already exist. The task is
        // then chosen by title, so titles must differ within a test.
        int before = tasks().size();
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText(title);
        sheet.ivSaveTask.performClick();
        // The wait also needs the sheet to be finishing, so the caller continues only after the
        // dialog has closed itself.
        assertTrue(SignedIn.waitFor(() -> tasks().size() == before + 1 && sheet.isFinishing()));
        return tasks().stream().filter(t -> t.getTodoTitle().equals(title)).findFirst().get();
    }

    /** The inbox as the home grid opens it, with its rows shown. */
    static InboxActivity inbox(HomeActivity home) throws Exception {
        // A GroupItem for the inbox listing id in AppPrefs, named with the inbox string, is passed
        // to InboxActivity.openInbox, which starts the screen from home.
        GroupItem inbox = new GroupItem(app.util.AppPrefs.getInboxListingId(), home.getString(R.string.list_type_inbox), "", 0, null, true);
        InboxActivity.openInbox(home, inbox, 0);
        InboxActivity screen = SignedIn.open(SignedIn.waitForNext(home), InboxActivity.class);
        // The result of this wait is not asserted, so an empty inbox fails later, when row() finds
        // nothing.
        SignedIn.waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() > 0);
        SignedIn.idle();
        return screen;
    }

    /** A tap at a user's pace: the app lets one tap through in 500 ms (AppUtils.lastClickTime). */
    static void tap(android.view.View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        // Idling after the click lets any dialog or posted work the click started run before the
        // caller looks.
        SignedIn.idle();
    }

    /** The inbox row that shows this title. */
    static InboxAdapter.ItemHolder row(InboxActivity screen, String title) {
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof InboxAdapter.ItemHolder
                    && title.equals(((InboxAdapter.ItemHolder) holder).titleView.getText().toString())) {
                return (InboxAdapter.ItemHolder) holder;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static TodoEntity reload(TodoEntity task) {
        // Returns null once the task is deleted, which the delete test waits for.
        return db(() -> ToDoDataBase.getInstance().todoDao().selectTaskById(task.getTodoId()));
    }

    /** The server replacement's copy of one task, as another device pulls it (null when it holds none). */
    static com.google.gson.JsonObject serverTask(SignedIn user, String uuid) {
        try {
            // Pulls with a last_time of 0 and searches the whole response for the object with this
            // uuid. An IO failure becomes unchecked, so the call can sit inside waitFor lambdas.
            return find(user.post("project/pull_list_new", "{\"last_time\":0}"), uuid);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    static com.google.gson.JsonObject find(com.google.gson.JsonElement json, String uuid) {
        if (json.isJsonObject()) {
            com.google.gson.JsonObject object = json.getAsJsonObject();
            if (object.has("uuid") && uuid.equals(object.get("uuid").getAsString())) {
                return object;
            }
            for (String key : object.keySet()) {
                com.google.gson.JsonObject found = find(object.get(key), uuid);
                if (found != null) {
                    return found;
                }
            }
        } else if (json.isJsonArray()) {
            for (com.google.gson.JsonElement item : json.getAsJsonArray()) {
                com.google.gson.JsonObject found = find(item, uuid);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row's card, as the user opens a task, and shows the detail screen that it starts. */
    static TaskDetailActivity detail(InboxActivity screen, String title) throws Exception {
        // The tap goes to contentLayout, the row's card, which is what starts the detail screen.
        tap(row(screen, title).contentLayout);
        Intent next = SignedIn.waitForNext(screen);
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, TaskDetailActivity.class);
    }

    @Test
    public void detailSavesNotesAndSubtaskOnBack() throws Exception {
        HomeActivity home = user.home();
        TodoEntity task = createTask(home, "Write report");
        TaskDetailActivity detail = detail(inbox(home), "Write report");
        detail.taskRemarkEt.setText("Figures from March");
        // detail_add_child_tv adds an empty subtask row, whose title is typed into its holder.
        tap(detail.findViewById(R.id.detail_add_child_tv));
        ((ChildTaskAdapter.TaskViewHolder) detail.detailChildRecycler.findViewHolderForAdapterPosition(0)).titleEdit.setText("Draft intro");
        // The edits are expected to be saved by going back; the checks below wait for them in the
        // database and on the server.
        detail.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> "Figures from March".equals(reload(task).getRemark())));
        assertTrue(SignedIn.waitFor(() -> db(() -> ToDoDataBase.getInstance().todoDao().seletChildTaskListByTaskId(task.getTodoId())).size() == 1));
        // serverTask runs once per clause, so each poll makes up to three pulls, and all of them
        // must show both the remark and the subtask title.
        assertTrue(SignedIn.waitFor(() -> serverTask(user, task.getTodoId()) != null
                && serverTask(user, task.getTodoId()).toString().contains("\"remark\":\"Figures from March\"")
                && serverTask(user, task.getTodoId()).toString().contains("Draft intro")));
    }

    @Test
    public void detailDeletesTheTaskAfterConfirming() throws Exception {
        HomeActivity home = user.home();
        TodoEntity task = createTask(home, "Old errand");
        TaskDetailActivity detail = detail(inbox(home), "Old errand");
        // layout_del opens a confirm dialog, whose delete_confirm_text is checked for its label
        // and then tapped.
        tap(detail.findViewById(R.id.layout_del));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("删除", ((android.widget.TextView) confirm.findViewById(R.id.delete_confirm_text)).getText().toString());
        confirm.findViewById(R.id.delete_confirm_text).performClick();
        // Waits until the task's row is gone and the detail screen closes itself.
        assertTrue(SignedIn.waitFor(() -> reload(task) == null));
        assertTrue(SignedIn.waitFor(detail::isFinishing));
    }

    @Test
    public void quickSheetRefusesAnEmptyTitle() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.ivSaveTask.performClick();
        SignedIn.idle();
        assertEquals(sheet.getString(R.string.label_please_input_caption), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The sheet stays open, so the user can still type a title.
        assertFalse(sheet.isFinishing());
        assertEquals(0, tasks().size());
    }

    @Test
    public void attachmentsAskAnUnpaidUserToPay() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Scan receipts");
        TaskDetailActivity detail = detail(inbox(home), "Scan receipts");
        // For an unpaid user the upload button starts the paid-plan screen instead of offering a
        // picker.
        tap(detail.findViewById(R.id.upload_file_tv));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.rallarex.todolist.ui.setting.BuyVIPActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A paid user's photo attachment: the app explains, then asks for storage through the activity. */
    private TaskDetailActivity askForStorage() throws Exception {
        // The paid state is set on the server before user.home() runs, so it is in place when the
        // screens read it.
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        HomeActivity home = user.home();
        createTask(home, "Scan receipts");
        TaskDetailActivity detail = detail(inbox(home), "Scan receipts");
        tap(detail.findViewById(R.id.upload_file_tv));
        // positiveTv picks the first choice in the attachment dialog, and permissions_continue
        // accepts the app's explanation dialog, after which the activity asks for storage.
        detail.chooseItemDialog.positiveTv.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.permissions_continue).performClick();
        SignedIn.idle();
        return detail;
    }

    /** The system's permission dialog, as the activity started it, answers for the user. */
    private static void answer(TaskDetailActivity detail, boolean grant) {
        // Robolectric records requestPermissions as a for-result start with
        // ACTION_REQUEST_PERMISSIONS. Its names extra must list read storage, then write storage.
        Intent asked = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] permissions = asked.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertEquals(java.util.Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                java.util.Arrays.asList(permissions));
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only the deny branch
        // has to fill it.
        int[] results = new int[permissions.length];
        if (grant) {
            // The shadow application's grant or deny keeps later permission checks in line with
            // the result handed back.
            shadowOf(detail.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(detail.getApplication()).denyPermissions(permissions);
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        Intent answer = new Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Hands the answer back on the recorded intent, so the activity handles it as it would the
        // system's reply.
        shadowOf(detail).receiveResult(asked, android.app.Activity.RESULT_OK, answer);
        SignedIn.idle();
    }

    @Test
    public void grantedStorageOpensTheGallery() throws Exception {
        TaskDetailActivity detail = askForStorage();
        answer(detail, true);
        // With storage granted, the next for-result start is the gallery picker, matched by a
        // substring of its component.
        Intent next = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertTrue(next.toString(), String.valueOf(next.getComponent()).contains("PictureSelector"));
    }

    @Test
    public void deniedStorageSaysWhereToAllowIt() throws Exception {
        TaskDetailActivity detail = askForStorage();
        answer(detail, false);
        assertEquals("请到应用管理打开读写本地文件权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent started;
        // Drains every remaining started activity, and none of them may be the picker.
        while ((started = shadowOf(detail).getNextStartedActivity()) != null) {
            assertFalse(started.toString(), String.valueOf(started.getComponent()).contains("PictureSelector"));
        }
    }

    /** Holds the home screen's voice button down past the long-press time. */
    private static void holdVoiceButton(HomeActivity home) {
        long now = android.os.SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no UP, and idle then runs the work the press posted.
        home.voiceInputView.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        SignedIn.idle();
    }

    @Test
    public void voiceInputAsksAnUnpaidUserToPay() throws Exception {
        HomeActivity home = user.home();
        // Clearing earlier starts makes the next started activity the one caused by the voice
        // button.
        shadowOf(home).clearNextStartedActivities();
        holdVoiceButton(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.rallarex.todolist.ui.setting.BuyVIPActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void voiceInputAsksAPaidUserForTheMicrophone() throws Exception {
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        HomeActivity home = user.home();
        shadowOf(home).clearNextStartedActivities();
        holdVoiceButton(home);
        // A paid user gets no new screen, only the microphone explanation dialog, whose hint text
        // is checked.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("需要麦克风权限才能使用语音录入功能。",
                ((android.widget.TextView) dialog.findViewById(R.id.permissions_hint)).getText().toString());
    }

    @Test
    public void voiceInputTakenAwayBeforeTheLongPressDoesNotStart() throws Exception {
        HomeActivity home = user.home();
        shadowOf(home).clearNextStartedActivities();
        long now = android.os.SystemClock.uptimeMillis();
        home.voiceInputView.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A parent takes the gesture over at once, and the view gets a cancel for it.
        home.voiceInputView.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_CANCEL, 10, 10, 0));
        SignedIn.idle();
        // A cancelled press must start nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void detailMovesTheTaskToAnotherList() throws Exception {
        // A list made on another device comes down with the pull that home starts.
        String listId = java.util.UUID.randomUUID().toString();
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"" + listId + "\",\"name\":\"Errands\",\"type\":2,\"p_uuid\":\"\"}");
        HomeActivity home = user.home();
        // Waits for the pulled list in the local project table before making the task, so the move
        // dialog can offer it.
        assertTrue(SignedIn.waitFor(() -> db(() -> ToDoDataBase.getInstance().projectDao().selectCopyProjectByListingId(listId)) != null));
        TodoEntity task = createTask(home, "Buy stamps");
        TaskDetailActivity detail = detail(inbox(home), "Buy stamps");
        tap(detail.findViewById(R.id.detail_list_tv));
        app.ui.dialog.GroupListPresenter lists = detail.listDialog;
        GroupItem errands = null;
        // Ids are random UUIDs, so at most one item matches.
        for (GroupItem item : lists.adapter.items) {
            if (listId.equals(item.getId())) {
                errands = item;
            }
        }
        assertNotNull(errands);
        int position = lists.adapter.items.indexOf(errands);
        // Scrolling and then idling lets the RecyclerView bind the row, because
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        lists.recyclerView.scrollToPosition(position);
        SignedIn.idle();
        ((com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter.DragSubHolder) lists.recyclerView
                .findViewHolderForAdapterPosition(position)).itemLayout.performClick();
        SignedIn.idle();
        // The detail screen shows the chosen list's name at once, before anything is saved.
        assertEquals("Errands", detail.detailListTv.getText().toString());
        detail.onBackPressed();
        // The move reaches the database after going back, and then the server, with the list's
        // uuid as project_uuid.
        assertTrue(SignedIn.waitFor(() -> listId.equals(reload(task).getListingId())));
        assertTrue(SignedIn.waitFor(() -> serverTask(user, task.getTodoId()) != null
                && listId.equals(serverTask(user, task.getTodoId()).get("project_uuid").getAsString())));
    }

    @Test
    public void moveToDialogKeepsItsRowsWhenAListArrives() throws Exception {
        // Fixed ids are used here, so the task can be committed into this list and the detail
        // screen opened by uuid.
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"L-errands\",\"name\":\"Errands\",\"type\":2,\"p_uuid\":\"\"}");
        user.post("todo/commit", "{\"uuid\":\"t-stamps\",\"title\":\"Buy stamps\",\"op_type\":\"add\",\"project_uuid\":\"L-errands\"}");
        HomeActivity home = user.home();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        Intent intent = new Intent(com.rallarex.basisframe.MyApplication.appContext, TaskDetailActivity.class);
        intent.putExtra("param_task_uuid", "t-stamps");
        TaskDetailActivity detail = SignedIn.open(intent, TaskDetailActivity.class);
        // listingItem is filled once the screen has loaded the task's list, and only then is the
        // list field tapped.
        assertTrue(SignedIn.waitFor(() -> detail.listingItem != null));
        tap(detail.findViewById(R.id.detail_list_tv));
        app.ui.dialog.GroupListPresenter lists = detail.listDialog;
        // The task's list is not the inbox, so the inbox row is left out.
        assertEquals(List.of("Errands"), CompanyTest.names(lists.adapter.items));

        // A list made on another device comes down with home's pull while the dialog is open.
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"L-travel\",\"name\":\"Travel\",\"type\":2,\"p_uuid\":\"\"}");
        boolean pulled = false;
        // Up to three rounds: each waits for pending uploads, refreshes home and polls for the new
        // list, so a pull that raced an upload gets another try.
        for (int attempt = 0; attempt < 3 && !pulled; attempt++) {
            assertTrue(SignedIn.waitForUploads());
            home.onRefresh();
            pulled = SignedIn.waitFor(() -> db(() -> ToDoDataBase.getInstance().projectDao().selectCopyProjectByListingId("L-travel")) != null);
        }
        assertTrue(pulled);
        SignedIn.idle();
        // The open dialog's rows are unchanged after the pull: Travel does not appear in it.
        assertEquals(List.of("Errands"), CompanyTest.names(lists.adapter.items));
    }

    @Test
    public void moveToSharedTabListsTheListsSharedWithMe() throws Exception {
        // Another user shares a list of theirs with this user by phone number.
        String other = "13800002001";
        // postAs with a null session sends without a sign-in. The other user logs in with the code
        // the server holds for that number.
        user.postAs(null, "user/send_code", "{\"mobile\":\"" + other + "\"}");
        String session = user.postAs(null, "user/login_by_code", "{\"mobile\":\"" + other + "\",\"code\":\""
                + user.server.lastCode(other) + "\"}").getAsJsonObject("values").getAsJsonObject("userinfo")
                .get("session_id").getAsString();
        // The other user then makes a list under its own session and invites this user's number to
        // it.
        user.postAs(session, "project/commit", "{\"op_type\":\"add\",\"uuid\":\"L-with\",\"name\":\"Family\",\"type\":2}");
        user.postAs(session, "invite/invite_by_mobile", "{\"uuid\":\"L-with\",\"permission\":\"2\",\"mobile\":\""
                + user.mobile + "\",\"mobile_area\":\"86\"}");
        HomeActivity home = user.home();
        createTask(home, "Buy milk");
        InboxActivity screen = inbox(home);
        // The row's move icon opens the move-to dialog with its tabs.
        tap(row(screen, "Buy milk").deleteButton);
        app.ui.dialog.GroupListPresenter lists = screen.listingMenuDialog;
        assertTrue(lists.isShowing());
        assertEquals(android.view.View.VISIBLE, lists.radioGroup.getVisibility());
        // The first tab does not show the list shared with this user.
        assertFalse(CompanyTest.names(lists.adapter.items).contains("Family"));

        lists.thirdRadio.performClick();
        // Switching to the third tab loads the shared lists, so Family appears. The chosen tab is
        // drawn bold and the others plain.
        assertTrue(SignedIn.waitFor(() -> CompanyTest.names(lists.adapter.items).contains("Family")));
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, lists.thirdRadio.getTypeface());
        assertEquals(android.graphics.Typeface.DEFAULT, lists.firstRadio.getTypeface());
    }

    @Test
    public void reminderPickerSetsTheNoticeAndAnAlarm() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText("Dentist");
        sheet.ivAddAlarm.performClick();
        SignedIn.idle();
        android.view.View content = sheet.findViewById(android.R.id.content);
        content.findViewById(R.id.tomorrow).performClick();
        content.findViewById(R.id.confirmView).performClick();
        SignedIn.idle();
        // The alarm icon turns selected once a reminder time is confirmed.
        assertTrue(sheet.ivAddAlarm.isSelected());
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        String tomorrow = new org.joda.time.LocalDate().plusDays(1).toString("yyyy-MM-dd");
        assertTrue(tasks().get(0).getNoticeTime(), tasks().get(0).getNoticeTime().startsWith(tomorrow));
        android.app.AlarmManager alarms = (android.app.AlarmManager) com.rallarex.basisframe.MyApplication.appContext.getSystemService(android.content.Context.ALARM_SERVICE);
        // The alarm is scheduled after the save, so it is polled for.
        assertTrue(SignedIn.waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
        // The alarm fires at the stored notice time as parsed by DateUtils, so the two agree to
        // the millisecond.
        assertEquals(app.util.DateUtils.parseDateTime(tasks().get(0).getNoticeTime()),
                shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void fullFormPutsTheChosenLabelsOnTheTask() throws Exception {
        // Two labels made on another device come down with the pull that home starts.
        String workId = java.util.UUID.randomUUID().toString();
        String homeId = java.util.UUID.randomUUID().toString();
        user.post("label/commit", "{\"op_type\":\"add\",\"uuid\":\"" + workId + "\",\"name\":\"Work\",\"p_id\":\"\"}");
        user.post("label/commit", "{\"op_type\":\"add\",\"uuid\":\"" + homeId + "\",\"name\":\"Home\",\"p_id\":\"\"}");
        HomeActivity home = user.home();
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText("Send invoice");
        sheet.findViewById(R.id.iv_createDate).performClick();
        NewTaskActivity form = SignedIn.open(SignedIn.waitForNext(sheet), NewTaskActivity.class);
        form.findViewById(R.id.iv_add_tag).performClick();
        SignedIn.idle();
        app.ui.dialog.TagSelectDialog tags = form.tagSelector;
        // Both pulled labels must be in the adapter's source list before any row is tapped.
        assertTrue(SignedIn.waitFor(() -> tags.tagAdapter != null && tags.tagAdapter.sourceList.size() == 2));
        androidx.recyclerview.widget.RecyclerView list = tags.findViewById(R.id.tag_list);
        // Each tapped row is drawn ticked, the first (under the add-folder row) as the second.
        for (String name : List.of("Home", "Work")) {
            tap(RecycleBinTest.row(list, name));
            assertTrue(name, ((android.widget.CheckBox) RecycleBinTest.row(list, name).findViewById(R.id.check_tag)).isChecked());
        }
        // The dialog's title view is tapped to confirm the chosen labels before the form is saved.
        tags.titleView.performClick();
        SignedIn.idle();
        form.titleLayout.findViewById(R.id.right_tv).performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        String taskId = tasks().get(0).getTodoId();
        // Labels are linked to the task through task-label refs. Two refs must exist, and their
        // label ids must be exactly the two made above.
        assertTrue(SignedIn.waitFor(() -> db(() -> ToDoDataBase.getInstance().todoLabelDao().selectTodoLabelRefByTaskId(taskId)).size() == 2));
        assertEquals(java.util.Set.of(workId, homeId), db(() -> ToDoDataBase.getInstance().todoLabelDao().selectTodoLabelRefByTaskId(taskId))
                .stream().map(ref -> ref.getLabelId()).collect(java.util.stream.Collectors.toSet()));
    }
}
