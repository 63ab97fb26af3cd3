/*
 * Robolectric tests for repeating tasks and for the inbox list's row and multi-select actions,
 * each with its own signed-in user. The quick sheet is opened from home's task icon, its repeat
 * icon opens SelectRepeatActivity, and the chosen row's result is handed back to the sheet by
 * returnResult before saving; saveRepeating chains these steps. Results are checked in the local
 * database through TaskTest's tasks and reload, and on the server through serverTask. Tests that
 * complete a task first turn the completion sound off with a settings commit, and each tap that
 * starts a screen waits 600 ms first.
 */
package com.rallarex.todolist;

import static com.rallarex.todolist.TaskTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.AppPrefs;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800002010");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    /**
     * Waits out the click guard, taps home's task icon and builds the quick-task sheet from the
     * intent it starts.
     */
    private NewTaskDialogActivity quickSheet(HomeActivity home) throws Exception {
        Thread.sleep(600); // the app lets one tap through in 500 ms (AppUtils.lastClickTime)
        home.findViewById(R.id.iv_task).performClick();
        return SignedIn.open(SignedIn.waitForNext(home), NewTaskDialogActivity.class);
    }

    /** Opens the repeat list from the quick sheet, as its repeat icon does. */
    private SelectRepeatActivity repeatList(NewTaskDialogActivity sheet) throws Exception {
        // The repeat icon must start SelectRepeatActivity; any other screen fails the assertion.
        sheet.ivAddRepeat.performClick();
        Intent next = SignedIn.waitForNext(sheet);
        assertEquals(SelectRepeatActivity.class.getName(), next.getComponent().getClassName());
        return SignedIn.open(next, SelectRepeatActivity.class);
    }

    /** Taps the row of the repeat list that shows this name (after the 500 ms click guard). */
    private static void tapRow(SelectRepeatActivity list, String name) throws Exception {
        Thread.sleep(600);
        // Rows are found by name in repeatList, whose indexes are used as adapter positions;
        // scrolling first lets the RecyclerView bind the row, so its view holder is not null. A
        // name with no row fails the test.
        for (int i = 0; i < list.repeatList.size(); i++) {
            if (list.repeatList.get(i).getRepeatName().equals(name)) {
                list.mRecycler.scrollToPosition(i);
                SignedIn.idle();
                RecyclerView.ViewHolder row = list.mRecycler.findViewHolderForAdapterPosition(i);
                row.itemView.performClick();
                SignedIn.idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands the repeat list's result back to the sheet, as the system does when it closes. */
    private static void returnResult(SelectRepeatActivity list, NewTaskDialogActivity sheet) {
        ShadowActivity shadow = shadowOf(list);
        // The list must have finished itself; its result code and data then go to the sheet,
        // matched to the request the sheet started with the list's own intent.
        assertTrue(list.isFinishing());
        shadowOf(sheet).receiveResult(list.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        SignedIn.idle();
    }

    /** A quick-sheet task saved with the repeat rule that this row of the repeat list names; returns the saved task. */
    private TodoEntity saveRepeating(HomeActivity home, String title, String rule) throws Exception {
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText(title);
        SelectRepeatActivity list = repeatList(sheet);
        tapRow(list, rule);
        returnResult(list, sheet);
        sheet.ivSaveTask.performClick();
        // Waits until the one task is stored and the sheet has closed before reading the task
        // back.
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1 && sheet.isFinishing()));
        return tasks().get(0);
    }

    @Test
    public void dailyRuleLandsOnTheTask() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText("Water the plants");
        SelectRepeatActivity list = repeatList(sheet);
        tapRow(list, "每天");
        returnResult(list, sheet);
        // The selected repeat icon shows that the sheet took the rule.
        assertTrue(sheet.ivAddRepeat.isSelected());
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1));
        TodoEntity task = tasks().get(0);
        assertEquals("FREQ=DAILY;INTERVAL=1", task.getRecurrenceRule());
        // A repeating task needs a start: the sheet gives it today.
        assertTrue(task.getBelongDate().startsWith(new org.joda.time.LocalDate().toString("yyyy-MM-dd")));
    }

    @Test
    public void lunarRuleAsksAnUnpaidUserToPay() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        SelectRepeatActivity list = repeatList(sheet);
        // For an unpaid user the lunar row keeps the list open and starts the buy-VIP screen
        // instead.
        tapRow(list, "农历每年");
        assertFalse(list.isFinishing());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BuyVIPActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lunarRuleIsGivenToAPaidUser() throws Exception {
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        NewTaskDialogActivity sheet = quickSheet(user.home());
        SelectRepeatActivity list = repeatList(sheet);
        tapRow(list, "农历每年");
        // With payment set, the same row closes the list with RESULT_OK and the lunar rule in the
        // recurrenceRule extra.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("FREQ=LUNARYEARLY;INTERVAL=1", shadowOf(list).getResultIntent().getStringExtra("recurrenceRule"));
    }

    @Test
    public void customRuleEveryTwoDaysIsGivenToAPaidUser() throws Exception {
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        NewTaskDialogActivity sheet = quickSheet(user.home());
        SelectRepeatActivity list = repeatList(sheet);
        tapRow(list, "自定义重复");
        // Custom repeat opens a RepeatDialog held in the list's presenter field; moving hourWheel
        // to index 1 and confirming gives the rule asserted below, FREQ=DAILY with INTERVAL=2.
        app.ui.dialog.RepeatDialog custom = list.presenter;
        assertTrue(custom.isShowing());
        custom.hourWheel.setCurrentItem(1);
        custom.findViewById(R.id.confirm_btn).performClick();
        SignedIn.idle();
        assertTrue(list.isFinishing());
        assertEquals("FREQ=DAILY;INTERVAL=2", shadowOf(list).getResultIntent().getStringExtra("recurrenceRule"));
    }

    @Test
    public void completingADailyTaskMovesItToTheNextDay() throws Exception {
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        HomeActivity home = user.home();
        String id = saveRepeating(home, "Stretch", "每天").getTodoId();

        InboxActivity screen = inbox(home);
        // Checking a daily task's row leaves two rows: the original, still open and moved to
        // tomorrow, and a finished copy with an empty rule.
        tap(row(screen, "Stretch").finishCheck);

        String tomorrow = new LocalDate().plusDays(1).toString("yyyy-MM-dd");
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 2));
        TodoEntity original = db(() -> ToDoDataBase.getInstance().todoDao().selectTaskById(id));
        assertEquals(0, original.getIsFinish());
        assertTrue(original.getBelongDate(), original.getBelongDate().startsWith(tomorrow));
        // The finished copy is whichever task does not have the original's id.
        TodoEntity done = tasks().stream().filter(t -> !t.getTodoId().equals(id)).findFirst().get();
        assertEquals(1, done.getIsFinish());
        assertEquals("", done.getRecurrenceRule());
    }

    @Test
    public void checkingARowCompletesTheTask() throws Exception {
        // The completion sound is off (a setting the server keeps): the host has no ringtones to play.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        HomeActivity home = user.home();
        TodoEntity task = createTask(home, "Pay rent");
        InboxActivity screen = inbox(home);
        tap(row(screen, "Pay rent").finishCheck);
        // Completion is polled for in the local row and on the server.
        assertTrue(SignedIn.waitFor(() -> reload(task).getIsFinish() == 1));
        assertTrue(SignedIn.waitFor(() -> serverTask(user, task.getTodoId()) != null && serverTask(user, task.getTodoId()).get("is_finish").getAsInt() == 1));
    }

    @Test
    public void starringARowMarksTheTask() throws Exception {
        HomeActivity home = user.home();
        TodoEntity task = createTask(home, "Renew passport");
        InboxActivity screen = inbox(home);
        tap(row(screen, "Renew passport").markButton);
        assertTrue(SignedIn.waitFor(() -> reload(task).getIsMark() == 1));
        assertTrue(SignedIn.waitFor(() -> serverTask(user, task.getTodoId()) != null && serverTask(user, task.getTodoId()).get("is_mark").getAsInt() == 1));
    }

    /** The inbox's title menu opens multi-select on its tasks; the title's right button selects all. */
    private MultiSelectActivity multiSelectAll(InboxActivity screen) throws Exception {
        // Waits out the click guard; the title's second right icon opens multi-select, and its
        // right text then checks every task.
        Thread.sleep(600);
        screen.titleLayout.findViewById(R.id.htilt_right_icon_two).performClick();
        Intent next = SignedIn.waitForNext(screen);
        assertEquals(MultiSelectActivity.class.getName(), next.getComponent().getClassName());
        MultiSelectActivity select = SignedIn.open(next, MultiSelectActivity.class);
        select.multiSelectTitle.rightTextView.performClick();
        SignedIn.idle();
        return select;
    }

    @Test
    public void multiSelectDeletesEveryTask() throws Exception {
        HomeActivity home = user.home();
        TodoEntity first = createTask(home, "Sort mail");
        createTask(home, "Clean desk");
        // Waits until the first task has reached the server, so its removal there can be checked
        // afterwards.
        assertTrue(SignedIn.waitFor(() -> serverTask(user, first.getTodoId()) != null));
        MultiSelectActivity select = multiSelectAll(inbox(home));
        assertEquals(2, select.checkedItems.size());
        select.bottomDelIv.performClick();
        // The delete dialog's confirm text removes the checked tasks from the local table and the
        // server, and multi-select closes.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().isEmpty()));
        assertTrue(SignedIn.waitFor(() -> serverTask(user, first.getTodoId()) == null));
        assertTrue(select.isFinishing());
    }

    @Test
    public void multiSelectSetsTheDateOfEveryTask() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Sort mail");
        createTask(home, "Clean desk");
        MultiSelectActivity select = multiSelectAll(inbox(home));
        select.bottomDateIv.performClick();
        android.view.View content = select.findViewById(android.R.id.content);
        // Tomorrow is chosen in the date sheet and confirmed; every task's belong_date must then
        // start with tomorrow in yyyy-MM-dd, locally and on the server.
        content.findViewById(R.id.tomorrow).performClick();
        content.findViewById(R.id.confirmView).performClick();
        String tomorrow = new org.joda.time.LocalDate().plusDays(1).toString("yyyy-MM-dd");
        assertTrue(SignedIn.waitFor(() -> tasks().stream().allMatch(t -> t.getBelongDate() != null && t.getBelongDate().startsWith(tomorrow))));
        String id = tasks().get(0).getTodoId();
        assertTrue(SignedIn.waitFor(() -> serverTask(user, id) != null && serverTask(user, id).get("belong_date").getAsString().startsWith(tomorrow)));
    }

    @Test
    public void multiSelectWithNothingCheckedKeepsItsActionsOff() throws Exception {
        HomeActivity home = user.home();
        createTask(home, "Sort mail");
        MultiSelectActivity select = multiSelectAll(inbox(home));
        // A second tap on the right text unchecks every task, which disables delete and date.
        select.multiSelectTitle.rightTextView.performClick();
        SignedIn.idle();
        assertFalse(select.bottomDelIv.isEnabled());
        assertFalse(select.bottomDateIv.isEnabled());
    }

    @Test
    public void repeatingByCompletionTimeMovesAnOverdueTaskToTomorrow() throws Exception {
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        HomeActivity home = user.home();
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText("Water the garden");
        // Three days ago on the date wheels.
        sheet.ivAddDate.performClick();
        SignedIn.idle();
        // A date three days back makes the task overdue once saved.
        java.util.Calendar overdue = java.util.Calendar.getInstance();
        overdue.add(java.util.Calendar.DAY_OF_MONTH, -3);
        sheet.presenter.datePickerDialog.applyCalendar(overdue);
        sheet.findViewById(android.R.id.content).findViewById(R.id.confirmView).performClick();
        SignedIn.idle();
        // Daily, repeating from the time it is done.
        SelectRepeatActivity list = repeatList(sheet);
        // The footer's first child opens the repeat options; the done option repeats from the
        // completion time and is confirmed before the daily row is tapped.
        list.repeatAdapter.getFooterLayout().getChildAt(0).performClick();
        list.picker.findViewById(R.id.tv_repeat_done_option).performClick();
        list.picker.findViewById(R.id.tv_window_repeat_confirm).performClick();
        tapRow(list, "每天");
        returnResult(list, sheet);
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1 && sheet.isFinishing()));
        TodoEntity task = tasks().get(0);
        // The repeat-from-completion option is stored as recurrence_next_type 1.
        assertEquals(1, task.getRecurrence_next_type());

        tap(row(inbox(home), "Water the garden").finishCheck);
        String tomorrow = new LocalDate().plusDays(1).toString("yyyy-MM-dd");
        // Counted from completion today, the next date is tomorrow, not three days back plus one
        // day, which would still lie two days in the past.
        assertTrue(SignedIn.waitFor(() -> reload(task).getBelongDate().startsWith(tomorrow)));
    }

    @Test
    public void completingAForgettingCurveTaskInItsDetailKeepsTheNextStep() throws Exception {
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        HomeActivity home = user.home();
        // For a paid user the forgetting-curve row gives a rule at step 1.
        TodoEntity task = saveRepeating(home, "Learn words", "艾宾浩斯遗忘曲线");
        assertEquals("FREQ=EBBINGHAUS;STEP=1", task.getRecurrenceRule());

        com.rallarex.todolist.ui.home.TaskDetailActivity detail = detail(inbox(home), "Learn words");
        // Completing in the detail, then leaving with back, returns the edited task as the
        // result_edit_task extra.
        tap(detail.newTaskCheck);
        detail.onBackPressed();
        // The next review is a day later, at the rule's second step; leaving saves the task with that step.
        TodoEntity saved = (TodoEntity) shadowOf(detail).getResultIntent().getSerializableExtra("result_edit_task");
        assertEquals("FREQ=EBBINGHAUS;STEP=2", saved.getRecurrenceRule());
        String tomorrow = new LocalDate().plusDays(1).toString("yyyy-MM-dd");
        assertTrue(SignedIn.waitFor(() -> reload(task).getBelongDate().startsWith(tomorrow)
                && "FREQ=EBBINGHAUS;STEP=2".equals(reload(task).getRecurrenceRule())));
    }
}
