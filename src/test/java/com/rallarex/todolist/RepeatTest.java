package com.rallarex.todolist;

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
public class RepeatTest {

    private SignedIn user;

    @Before
    public void setUp() throws Exception {
        user = SignedIn.start("13800002010");
    }

    @After
    public void tearDown() {
        user.stop();
    }

    private static <T> T db(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static List<TodoEntity> tasks() {
        try {
            return db(() -> ToDoDataBase.getInstance().todoDao().findAll());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private NewTaskDialogActivity quickSheet(HomeActivity home) throws Exception {
        Thread.sleep(600); // the app lets one tap through in 500 ms (AppUtils.lastClickTime)
        home.findViewById(R.id.iv_task).performClick();
        return SignedIn.open(SignedIn.waitForNext(home), NewTaskDialogActivity.class);
    }

    /** Opens the repeat list from the quick sheet, as its repeat icon does. */
    private SelectRepeatActivity repeatList(NewTaskDialogActivity sheet) throws Exception {
        sheet.ivAddRepeat.performClick();
        Intent next = SignedIn.waitForNext(sheet);
        assertEquals(SelectRepeatActivity.class.getName(), next.getComponent().getClassName());
        SelectRepeatActivity list = SignedIn.open(next, SelectRepeatActivity.class);
        list.mRecycler.measure(0, 0);
        list.mRecycler.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps the row of the repeat list that shows this name (after the 500 ms click guard). */
    private static void tapRow(SelectRepeatActivity list, String name) throws Exception {
        Thread.sleep(600);
        for (int i = 0; i < list.repeatList.size(); i++) {
            if (list.repeatList.get(i).getRepeatName().equals(name)) {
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
        assertTrue(list.isFinishing());
        shadowOf(sheet).receiveResult(list.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        SignedIn.idle();
    }

    @Test
    public void dailyRuleLandsOnTheTask() throws Exception {
        NewTaskDialogActivity sheet = quickSheet(user.home());
        sheet.newTaskEt.setText("Water the plants");
        SelectRepeatActivity list = repeatList(sheet);
        tapRow(list, "每天");
        returnResult(list, sheet);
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
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("FREQ=LUNARYEARLY;INTERVAL=1", shadowOf(list).getResultIntent().getStringExtra("recurrenceRule"));
    }

    @Test
    public void completingADailyTaskMovesItToTheNextDay() throws Exception {
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        HomeActivity home = user.home();
        NewTaskDialogActivity sheet = quickSheet(home);
        sheet.newTaskEt.setText("Stretch");
        SelectRepeatActivity list = repeatList(sheet);
        tapRow(list, "每天");
        returnResult(list, sheet);
        sheet.ivSaveTask.performClick();
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 1 && sheet.isFinishing()));
        String id = tasks().get(0).getTodoId();

        GroupItem inbox = new GroupItem(AppPrefs.getInboxListingId(), home.getString(R.string.list_type_inbox), "", 0, null, true);
        InboxActivity.openInbox(home, inbox, 0);
        InboxActivity screen = SignedIn.open(SignedIn.waitForNext(home), InboxActivity.class);
        assertTrue(SignedIn.waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() > 0));
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 4000);
        InboxAdapter.ItemHolder row = null;
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = screen.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof InboxAdapter.ItemHolder) {
                row = (InboxAdapter.ItemHolder) holder;
            }
        }
        Thread.sleep(600);
        row.finishCheck.performClick();

        String tomorrow = new LocalDate().plusDays(1).toString("yyyy-MM-dd");
        assertTrue(SignedIn.waitFor(() -> tasks().size() == 2));
        TodoEntity original = db(() -> ToDoDataBase.getInstance().todoDao().selectTaskById(id));
        assertEquals(0, original.getIsFinish());
        assertTrue(original.getBelongDate(), original.getBelongDate().startsWith(tomorrow));
        TodoEntity done = tasks().stream().filter(t -> !t.getTodoId().equals(id)).findFirst().get();
        assertEquals(1, done.getIsFinish());
        assertEquals("", done.getRecurrenceRule());
    }
}
