package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.HomeActivity;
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

    /** Whether the server replacement holds the task, as a pull from another device shows. */
    private boolean serverHolds(String uuid) {
        try {
            return user.post("project/pull_list_new", "{\"last_time\":0}").toString().contains(uuid);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    private NewTaskDialogActivity quickSheet(HomeActivity home) throws Exception {
        Thread.sleep(600); // the app lets one tap through in 500 ms (AppUtils.lastClickTime)
        home.findViewById(R.id.iv_task).performClick();
        Intent next = SignedIn.waitForNext(home);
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
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        TodoEntity task = tasks().get(0);
        assertEquals("Buy milk", task.getTodoTitle());
        assertEquals(app.util.AppPrefs.getInboxListingId(), task.getListingId());
        assertTrue(SignedIn.waitFor(sheet::isFinishing));
        assertTrue(SignedIn.waitFor(() -> serverHolds(task.getTodoId())));
    }

    @Test
    public void datePickerPutsTomorrowOnTheTask() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText("Call the bank");
        sheet.ivAddDate.performClick();
        SignedIn.idle();
        android.view.View content = sheet.findViewById(android.R.id.content);
        content.findViewById(R.id.tomorrow).performClick();
        content.findViewById(R.id.confirmView).performClick();
        SignedIn.idle();
        assertTrue(sheet.ivAddDate.isSelected());
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        String tomorrow = new org.joda.time.LocalDate().plusDays(1).toString("yyyy-MM-dd");
        assertTrue(tasks().get(0).getBelongDate(), tasks().get(0).getBelongDate().startsWith(tomorrow));
    }

    @Test
    public void fullFormSavesRemarkAndSubtask() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText("Plan the trip");
        sheet.findViewById(R.id.iv_createDate).performClick();
        Intent next = SignedIn.waitForNext(sheet);
        assertEquals(NewTaskActivity.class.getName(), next.getComponent().getClassName());
        NewTaskActivity form = SignedIn.open(next, NewTaskActivity.class);
        assertEquals("Plan the trip", form.newTaskEt.getText().toString());
        form.taskRemarkEt.setText("Passports first");
        form.findViewById(R.id.add_task_iv).performClick();
        SignedIn.idle();
        androidx.recyclerview.widget.RecyclerView children = form.childTaskRecycler;
        children.measure(0, 0);
        children.layout(0, 0, 1000, 1000);
        ChildTaskAdapter.TaskViewHolder holder = (ChildTaskAdapter.TaskViewHolder) children.findViewHolderForAdapterPosition(0);
        holder.titleEdit.setText("Book the hotel");
        form.titleLayout.findViewById(R.id.right_tv).performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 2));
        TodoEntity task = db(() -> ToDoDataBase.getInstance().todoDao().findAll()).stream()
                .filter(t -> t.getParentId() == null || t.getParentId().isEmpty()).findFirst().get();
        assertEquals("Passports first", task.getRemark());
        List<TodoEntity> subtasks = db(() -> ToDoDataBase.getInstance().todoDao().seletChildTaskListByTaskId(task.getTodoId()));
        assertEquals("Book the hotel", subtasks.get(0).getTodoTitle());
    }
}
