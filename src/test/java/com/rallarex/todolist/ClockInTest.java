/*
 * Covers making, editing, deleting and arranging clock-in habits through the screens, and the VIP
 * limits an unpaid user meets. Each test opens the clock-in screen from home's grid and follows
 * the started intents from one screen to the next with next and started. It then checks the Room
 * tables and what the server returns from a full pull. The static helpers (db, addHabit, shownRow,
 * titles, rowView, settle) are shared with ClockInStatisticsTest. addHabit writes rows directly,
 * so a test can begin from a known set of habits. Database calls run on a separate thread through
 * db, and the tests wait for screens and data with SignedIn.waitFor.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.AppUtils;
import app.ui.dialog.ClockInContinueDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.TimePickerDialog;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.rallarex.todolist.clockin.activity.ChooseHabitActivity;
import com.rallarex.todolist.clockin.activity.ChooseSituationActivity;
import com.rallarex.todolist.clockin.activity.ClockInActivity;
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity;
import com.rallarex.todolist.clockin.activity.HabitListActivity;
import com.rallarex.todolist.clockin.activity.NewClockInActivity;
import com.rallarex.todolist.clockin.activity.NewSituationActivity;
import com.rallarex.todolist.clockin.adapter.HabitListAdapter;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.clockin.ClockInGroupModel;
import com.rallarex.todolist.model.clockin.ClockInNodeModel;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.setting.BuyVIPActivity;
import com.rallarex.todolist.widget.HomeGridDragView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Clock-in habits: making and editing a habit, its situation, and the limits for unpaid users. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    /**
     * Session for the current test, which gives home, server posts and the pull used by pulled.
     */
    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // Fresh signed-in session per test, under its own mobile number.
        user = SignedIn.start("13800005000");
    }

    @After
    public void signOut() {
        user.stop();
    }

    @Test
    public void habitMadeFromHomeIsStoredSyncedAndListedForToday() throws Exception {
        ClockInActivity clockIn = openClockIn(user.home());
        // The add button opens the editor, and next waits for that start and opens the editor.
        clockIn.findViewById(R.id.add_clock_in).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);

        // The third template of the habit library, every day of the week (Monday to Friday come
        // preset), twice a day.
        shownRow(edit.findViewById(R.id.habit_library_recycler), 2).performClick();
        RecyclerView days = edit.findViewById(R.id.habit_rule_recycler);
        shownRow(days, 0).performClick();
        shownRow(days, 6).performClick();
        // Raises the daily count from one to two, which the saved clock-in times of 2 confirms.
        edit.findViewById(R.id.add_times).performClick();
        edit.findViewById(R.id.clock_in_save).performClick();
        // Saving finishes the editor only after it succeeds, so the database is read after this
        // point.
        assertTrue(SignedIn.waitFor(edit::isFinishing));

        // The only stored habit, since the session starts with none.
        ClockInNodeModel saved = db(() -> base().clockInDao().selectClockInAllData()).get(0);
        assertEquals("早起", saved.getTitle());
        assertEquals("zaoqi03", saved.getLogo_url());
        assertEquals("0,1,2,3,4,5,6", saved.getRecurrence_rule());
        assertEquals(2, saved.getClock_in_times());
        assertEquals(today(), saved.getBegin_date());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("早起")));
        assertEquals("已完成:0/2", rowText(clockIn, "早起", R.id.tv_sub_title));
        // The habit's uuid appears among the server's clock_ins once the upload has gone through.
        assertTrue(SignedIn.waitFor(() -> pulled("clock_ins").toString().contains(saved.getClock_in_uuid())));
    }

    @Test
    public void habitWithoutNameIsNotSaved() throws Exception {
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.add_clock_in).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);

        edit.findViewById(R.id.clock_in_save).performClick();
        // settle instead of waitFor, since nothing is expected to change; it gives a save time to
        // run if one were started.
        settle();

        assertEquals("请输入习惯名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(0, (int) db(() -> base().clockInDao().selectAllClockInCount()));
    }

    @Test
    public void sixthHabitOpensTheVipOfferUntilPaid() throws Exception {
        // Five habits stored directly before the screen opens, so the next add is the sixth.
        for (int i = 1; i <= 5; i++) {
            addHabit("习惯" + i, 1, "0,1,2,3,4,5,6", 1);
        }
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.add_clock_in).performClick();
        // The offer screen only has to be started; it is not opened.
        started(clockIn, BuyVIPActivity.class);

        // Paid through the billing stand-in; the app reads the new state when home loads the user.
        user.server.setPaid(user.mobile, 1, "2099-12-31");
        // Home reloads the user, which is how the app learns the new paid state.
        user.home();
        assertTrue(SignedIn.waitFor(app.util.AppUtils::isVip));
        // Once paid, the same button opens the editor instead of the offer.
        clockIn.findViewById(R.id.add_clock_in).performClick();
        next(clockIn, NewClockInActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the icons are read by their pixels
    public void iconsAfterTheFirstTenNeedVip() throws Exception {
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.add_clock_in).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);
        edit.findViewById(R.id.habit_icon_group).performClick();
        ChooseHabitActivity icons = next(edit, ChooseHabitActivity.class);
        RecyclerView pager = icons.findViewById(R.id.habit_icon_pager);

        // The eleventh icon opens the offer and is not taken; the fourth is free.
        shownRow(pager, 10).performClick();
        started(icons, BuyVIPActivity.class);
        // The tap on a locked icon leaves the icon choice unchanged at its default.
        assertEquals("heshui01", icons.getIconUrl());
        // The fourth icon shows its own colour here, and then on the new habit's row.
        View fruit = shownRow(pager, 3).findViewById(R.id.habit_icon);
        // Expected colour is the asset's own pixel at (36, 36), decoded by file name.
        int colour = BitmapFactory.decodeStream(icons.getAssets().open("habit/chishuiguo04.png")).getPixel(36, 36);
        // Waits for the icon image to load, then compares the centre pixel of its view.
        assertTrue(SignedIn.waitFor(() -> SignedIn.pixel(fruit, fruit.getWidth() / 2, fruit.getHeight() / 2) == colour));
        shownRow(pager, 3).performClick();
        icons.findViewById(R.id.habit_save).performClick();
        // Saving the icon choice closes the chooser at once, and the editor then picks up the
        // chosen icon name.
        assertTrue(icons.isFinishing());
        assertTrue(SignedIn.waitFor(() -> "chishuiguo04".equals(edit.getIconUrl())));

        ((EditText) edit.findViewById(R.id.habit_edt_title)).setText("水果");
        edit.findViewById(R.id.clock_in_save).performClick();
        assertTrue(SignedIn.waitFor(edit::isFinishing));
        // The stored logo is the chosen icon's name, and the row's logo shows the same colour as
        // the icon in the chooser.
        assertEquals("chishuiguo04", db(() -> base().clockInDao().selectClockInAllData()).get(0).getLogo_url());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("水果")));
        View logo = rowView(clockIn, "水果").findViewById(R.id.img_clock_in_logo);
        assertTrue(SignedIn.waitFor(() -> SignedIn.pixel(logo, logo.getWidth() / 2, logo.getHeight() / 2) == colour));
    }

    @Test
    public void editedHabitKeepsItsRowWithTheNewValues() throws Exception {
        // Stored directly with one check-in a day; editing it must update this row and keep the
        // same uuid.
        String uuid = addHabit("读书", 1, "0,1,2,3,4,5,6", 1);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("读书")));
        rowView(clockIn, "读书").findViewById(R.id.clock_in_edit).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);
        assertTrue(SignedIn.waitFor(() -> "读书".equals(text(edit, R.id.habit_edt_title))));
        // The editor shows its edit-mode title when it is opened from a row's edit button.
        assertEquals("编辑打卡", text(edit, R.id.tv_title));

        ((EditText) edit.findViewById(R.id.habit_edt_title)).setText("读书一小时");
        // One tap on add_times raises the daily target from one to two.
        edit.findViewById(R.id.add_times).performClick();
        edit.findViewById(R.id.clock_in_save).performClick();
        assertTrue(SignedIn.waitFor(edit::isFinishing));

        List<ClockInNodeModel> all = db(() -> base().clockInDao().selectClockInAllData());
        // Still one habit under the same uuid, so the edit updated the row and made no new one.
        assertEquals(1, all.size());
        assertEquals(uuid, all.get(0).getClock_in_uuid());
        assertEquals("读书一小时", all.get(0).getTitle());
        assertEquals(2, all.get(0).getClock_in_times());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("读书一小时")));
    }

    @Test
    public void deletedHabitLosesItsRecordsHereAndOnTheServer() throws Exception {
        String uuid = addHabit("跳绳", 1, "0,1,2,3,4,5,6", 1);
        // A log for today, so the deletion has records to remove.
        db(() -> com.rallarex.todolist.db.tool.KDbAddTool.INSTANCE.addClockInLog(uuid, today()));
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("跳绳")));
        // Waits until the server holds the log, so the check after deletion proves the log was
        // removed there.
        assertTrue(SignedIn.waitFor(() -> pulled("clock_in_logs").toString().contains(uuid)));

        rowView(clockIn, "跳绳").findViewById(R.id.clock_in_delete).performClick();
        DeleteConfirmDialog confirm = (DeleteConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除后打卡数据将全部清除,此操作不可恢复", text(confirm, R.id.delete_text));
        // Confirming in the delete dialog removes the habit and its logs.
        confirm.findViewById(R.id.delete_confirm_text).performClick();

        assertTrue(SignedIn.waitFor(() -> titles(clockIn).isEmpty()));
        assertEquals(0, (int) db(() -> base().clockInDao().selectAllClockInCount()));
        assertTrue(db(() -> base().clockInLogDao().selectClockInLogListById(uuid)).isEmpty());
        // The server lists the uuid among deleted habits and no longer has its logs.
        assertTrue(SignedIn.waitFor(() -> pulled("del_clock_ins").toString().contains(uuid)));
        assertFalse(pulled("clock_in_logs").toString().contains(uuid));
    }

    @Test
    public void habitDeletedOnAnotherDeviceLeavesWithTheNextPull() throws Exception {
        String uuid = addHabit("跳绳", 1, "0,1,2,3,4,5,6", 1);
        // Waits until the upload reaches the server, so the later delete has something to remove.
        assertTrue(SignedIn.waitFor(() -> pulled("clock_ins").toString().contains(uuid)));
        // Deletes the habit on the server as another device would, without touching the local
        // database.
        user.post("clockin/commit", "{\"op_type\":\"del\",\"clock_in_uuid\":\"" + uuid + "\"}");

        ClockInActivity clockIn = openClockIn(user.home());
        // Home's pull has to remove the local row; a failing query answers false so the wait keeps
        // polling.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return db(() -> base().clockInDao().selectAllClockInCount()) == 0;
            } catch (Exception e) {
                return false;
            }
        }));
        assertFalse(titles(clockIn).contains("跳绳"));
    }

    @Test
    public void detailMenuOpensTheEditorAndDeletesTheHabit() throws Exception {
        String uuid = addHabit("练字", 1, "0,1,2,3,4,5,6", 1);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("练字")));
        rowView(clockIn, "练字").findViewById(R.id.clock_in_detail).performClick();
        ClockInDetailActivity detail = next(clockIn, ClockInDetailActivity.class);

        // The more menu opens a dialog whose edit entry starts the editor for this habit's uuid.
        detail.findViewById(R.id.clock_in_detail_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_edit).performClick();
        NewClockInActivity edit = next(detail, NewClockInActivity.class);
        assertEquals(uuid, edit.getClockInUuid());
        assertTrue(SignedIn.waitFor(() -> "练字".equals(text(edit, R.id.habit_edt_title))));

        // The menu again, then delete and its confirmation; the detail screen closes once the
        // habit is gone.
        detail.findViewById(R.id.clock_in_detail_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.more_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_confirm_text).performClick();
        assertTrue(SignedIn.waitFor(detail::isFinishing));
        assertEquals(0, (int) db(() -> base().clockInDao().selectAllClockInCount()));
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).isEmpty()));
    }

    @Test
    public void habitInANewSituationIsListedUnderIt() throws Exception {
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.add_clock_in).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);
        edit.findViewById(R.id.habit_situation_bg).performClick();
        ChooseSituationActivity choose = next(edit, ChooseSituationActivity.class);
        choose.findViewById(R.id.add_situation).performClick();
        // The chooser's add button opens the screen for a new situation.
        NewSituationActivity situation = next(choose, NewSituationActivity.class);

        // No name: refused.
        situation.findViewById(R.id.situation_edt_sure).performClick();
        assertEquals("请输入情境名称", ShadowToast.getTextOfLatestToast());
        assertFalse(situation.isFinishing());
        ((EditText) situation.findViewById(R.id.edt_situation_name)).setText("晨间");
        situation.findViewById(R.id.situation_edt_sure).performClick();
        // Saving a named situation closes its screen, and the chooser's list then shows the new
        // situation.
        assertTrue(SignedIn.waitFor(situation::isFinishing));

        RecyclerView situations = choose.findViewById(R.id.situation_recycler);
        assertTrue(SignedIn.waitFor(() -> situations.getAdapter().getItemCount() == 1));
        assertEquals("晨间", ((TextView) shownRow(situations, 0).findViewById(R.id.item_situation_name)).getText().toString());
        shownRow(situations, 0).performClick();
        // Picking a situation closes the chooser and returns the choice to the editor.
        assertTrue(choose.isFinishing());

        ((EditText) edit.findViewById(R.id.habit_edt_title)).setText("拉伸");
        RecyclerView days = edit.findViewById(R.id.habit_rule_recycler);
        shownRow(days, 0).performClick();
        shownRow(days, 6).performClick();
        edit.findViewById(R.id.clock_in_save).performClick();
        assertTrue(SignedIn.waitFor(edit::isFinishing));

        ClockInNodeModel saved = db(() -> base().clockInDao().selectClockInAllData()).get(0);
        // The saved habit carries the situation's name.
        assertEquals("晨间", saved.getSituation_name());
        assertTrue(SignedIn.waitFor(() -> !clockIn.getClockInAdapter().getData().isEmpty()));
        // The habit is listed under a group named after the situation, and the situation is
        // uploaded to the server.
        BaseNode group = clockIn.getClockInAdapter().getData().get(0);
        assertTrue(group instanceof ClockInGroupModel);
        assertEquals("晨间", ((ClockInGroupModel) group).getGroupTitle());
        assertEquals("拉伸", ((ClockInNodeModel) group.getChildNode().get(0)).getTitle());
        assertTrue(SignedIn.waitFor(() -> pulled("clock_in_situations").toString().contains("晨间")));
    }

    /** The situation names in the order the choose screen lists them. */
    static List<String> situationNames(RecyclerView situations) {
        // Reads names from the adapter's data, so the order is the adapter list's order and does
        // not depend on which rows are laid out.
        List<String> names = new ArrayList<>();
        for (com.rallarex.todolist.db.entity.ClockInSituationTb situation
                : ((com.rallarex.todolist.clockin.adapter.ChooseSituationAdapter) situations.getAdapter()).getData()) {
            names.add(situation.getName());
        }
        return names;
    }

    @Test
    public void aDraggedSituationKeepsItsNewPlace() throws Exception {
        // Two situations stored directly, one database call each; a fresh variable per pass keeps
        // each lambda on its own object.
        for (String name : new String[] {"晨间", "晚间"}) {
            com.rallarex.todolist.db.entity.ClockInSituationTb situation = new com.rallarex.todolist.db.entity.ClockInSituationTb();
            situation.setSituation_uuid(UUID.randomUUID().toString());
            situation.setName(name);
            db(() -> {
                new DBAddTool().addClockInSituation(situation);
                return null;
            });
        }
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.add_clock_in).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);
        edit.findViewById(R.id.habit_situation_bg).performClick();
        ChooseSituationActivity choose = next(edit, ChooseSituationActivity.class);
        RecyclerView situations = choose.findViewById(R.id.situation_recycler);
        assertTrue(SignedIn.waitFor(() -> situationNames(situations).size() == 2));
        // Scrolling to the second row binds both rows, so both view holders below exist.
        shownRow(situations, 1);
        // Whichever name the chooser lists second; after the drag it must come first.
        String lower = situationNames(situations).get(1);

        // A long press and a drag of the lower row over the upper one, as ItemTouchHelper reports
        // them to the list's callback.
        RecyclerView.ViewHolder dragged = situations.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder target = situations.findViewHolderForAdapterPosition(0);
        com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback callBack =
                ((com.rallarex.todolist.clockin.adapter.ChooseSituationAdapter) situations.getAdapter()).getDraggableModule().getItemTouchHelperCallback();
        // Begins the drag, moves the row from position 1 to 0, then calls clearView as a lifted
        // finger would, idling between steps so the adapter can react.
        callBack.onSelectedChanged(dragged, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        callBack.onMoved(situations, dragged, 1, target, 0, 0, 0);
        SignedIn.idle();
        callBack.clearView(situations, dragged);
        SignedIn.idle();
        assertEquals(lower, situationNames(situations).get(0));

        // Opened again, the list keeps the order the drag left.
        choose.finish();
        edit.findViewById(R.id.habit_situation_bg).performClick();
        ChooseSituationActivity again = next(edit, ChooseSituationActivity.class);
        RecyclerView againSituations = again.findViewById(R.id.situation_recycler);
        assertTrue(SignedIn.waitFor(() -> situationNames(againSituations).size() == 2));
        // The dragged situation is still first after the reload.
        assertEquals(lower, situationNames(againSituations).get(0));
    }

    @Test
    public void reminderAndDurationChosenInTheirDialogsAreSaved() throws Exception {
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.add_clock_in).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);
        ((EditText) edit.findViewById(R.id.habit_edt_title)).setText("散步");
        RecyclerView days = edit.findViewById(R.id.habit_rule_recycler);
        shownRow(days, 0).performClick();
        shownRow(days, 6).performClick();

        edit.findViewById(R.id.clock_in_notice).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Built from the picker's preselected hour and minute, so the test accepts whatever time
        // the dialog starts on.
        String alarm = time.hours.get(time.selectedHour) + ":" + time.minutes.get(time.selectedMinute);
        time.findViewById(R.id.time_picker_action).performClick();
        assertEquals(alarm, text(edit, R.id.clock_in_notice_value));

        edit.findViewById(R.id.habit_end_day_title).performClick();
        ClockInContinueDialog duration = (ClockInContinueDialog) ShadowDialog.getLatestDialog();
        // The first duration option, which the editor then shows as 21 days.
        shownRow(duration.recyclerView, 0).performClick();
        duration.findViewById(R.id.txt_continue_confirm).performClick();
        assertEquals("21天", text(edit, R.id.habit_continue_day));

        edit.findViewById(R.id.clock_in_save).performClick();
        assertTrue(SignedIn.waitFor(edit::isFinishing));
        ClockInNodeModel saved = db(() -> base().clockInDao().selectClockInAllData()).get(0);
        assertEquals(alarm, saved.getAlarms());
        // The first duration is stored with end type 1 and an end date 21 days from today.
        assertEquals(1, saved.getEnd_type());
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 21);
        assertEquals(AppUtils.toDateString(end, "yyyy-MM-dd"), saved.getEnd_date());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("散步")));
        assertEquals(alarm + "提醒", rowText(clockIn, "散步", R.id.tv_sub_title));
    }

    @Test
    public void customEndDateIsWhatTheDurationWheelsShow() throws Exception {
        Calendar end = Calendar.getInstance();
        // An end date 400 days ahead, so it falls in a later year.
        end.add(Calendar.DAY_OF_MONTH, 400);
        String endDate = AppUtils.toDateString(end, "yyyy-MM-dd");
        addHabit("冥想", 1, "0,1,2,3,4,5,6", 1, today(), endDate);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("冥想")));
        rowView(clockIn, "冥想").findViewById(R.id.clock_in_edit).performClick();
        NewClockInActivity edit = next(clockIn, NewClockInActivity.class);
        assertTrue(SignedIn.waitFor(() -> "冥想".equals(text(edit, R.id.habit_edt_title))));

        edit.findViewById(R.id.habit_end_day_title).performClick();
        ClockInContinueDialog duration = (ClockInContinueDialog) ShadowDialog.getLatestDialog();
        // Year wheel index 0 stands for 1990, the month wheel counts from 0 as Calendar does, and
        // the day wheel's index 0 is day 1.
        assertEquals(end.get(Calendar.YEAR), duration.yearWheel.getCurrentItem() + 1990);
        assertEquals(end.get(Calendar.MONTH), duration.monthWheel.getCurrentItem());
        assertEquals(end.get(Calendar.DAY_OF_MONTH), duration.dayWheel.getCurrentItem() + 1);
        // Confirming without any change keeps the same end date through the save.
        duration.findViewById(R.id.txt_continue_confirm).performClick();
        edit.findViewById(R.id.clock_in_save).performClick();
        assertTrue(SignedIn.waitFor(edit::isFinishing));
        assertEquals(endDate, db(() -> base().clockInDao().selectClockInAllData()).get(0).getEnd_date());
    }

    @Test
    public void endedHabitLeavesTheDayButStaysInTheHabitList() throws Exception {
        Calendar day = Calendar.getInstance();
        // The first habit ended yesterday and began 21 days before that.
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = AppUtils.toDateString(day, "yyyy-MM-dd");
        day.add(Calendar.DAY_OF_MONTH, -21);
        addHabit("午睡", 1, "0,1,2,3,4,5,6", 1, AppUtils.toDateString(day, "yyyy-MM-dd"), yesterday);
        addHabit("晚读", 1, "0,1,2,3,4,5,6", 1);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("晚读")));
        // Only the habit still running is listed for today.
        assertEquals(1, titles(clockIn).size());

        clockIn.findViewById(R.id.clock_in_list).performClick();
        HabitListActivity list = next(clockIn, HabitListActivity.class);
        RecyclerView habits = list.findViewById(R.id.habit_recycler);
        // The habit list shows both habits, the ended one included.
        assertTrue(SignedIn.waitFor(() -> ((HabitListAdapter) habits.getAdapter()).getData().size() == 2));
        // The ended filter keeps the ended habit alone, marked as ended.
        list.findViewById(R.id.habit_sort).performClick();
        // The sort menu's ended entry filters the list down to the ended habit.
        list.findViewById(R.id.habit_sort_finish).performClick();
        assertTrue(SignedIn.waitFor(() -> ((HabitListAdapter) habits.getAdapter()).getData().size() == 1));
        assertEquals("午睡", ((TextView) shownRow(habits, 0).findViewById(R.id.item_habit_title)).getText().toString());
        // The ended habit's row shows its ended marker.
        assertEquals(View.VISIBLE, shownRow(habits, 0).findViewById(R.id.item_habit_finish).getVisibility());
    }

    // ---- helpers of the clock-in tests

    /** Taps the clock-in tile of the home grid as a finger does, and opens the screen it starts. */
    static ClockInActivity openClockIn(HomeActivity home) throws Exception {
        // Searches the home grid's cells for the one whose label reads the clock-in tile text.
        HomeGridDragView grid = home.findViewById(R.id.home1_root);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            TextView name = cell.findViewById(R.id.htlt_content1);
            if (name != null && "打卡".contentEquals(name.getText())) {
                // tapCell touches the cell as a finger does, so the grid's own touch handling
                // starts the screen.
                FiltersTest.tapCell(grid, cell);
                return next(home, ClockInActivity.class);
            }
        }
        // No such tile fails the test; the return after it is never reached but is needed to
        // compile.
        fail("home shows no clock-in tile");
        return null;
    }

    /** Waits for the start of the given screen (other starts are passed over) and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // One-element array, so the lambda can hand the found intent back out.
        Intent[] found = new Intent[1];
        SignedIn.waitFor(() -> {
            Intent started;
            // Intents for other screens are taken off the queue and dropped, so a later next or
            // started call will not see them.
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                    found[0] = started;
                    return true;
                }
            }
            return false;
        });
        // The wait's result is not checked, so this assertion reports a timeout with the screen's
        // name.
        assertNotNull("not started: " + type.getSimpleName(), found[0]);
        // Builds and starts the activity from the intent the app actually sent, extras included.
        return SignedIn.open(found[0], type);
    }

    /** Waits for the start of the given screen (other starts are passed over), without opening it. */
    static Intent started(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        // Same search as next, but the intent is returned and no activity is created from it.
        SignedIn.waitFor(() -> {
            Intent started;
            while ((started = shadowOf(from).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                    found[0] = started;
                    return true;
                }
            }
            return false;
        });
        assertNotNull("not started: " + type.getSimpleName(), found[0]);
        return found[0];
    }

    /** The view of a list row on its screen, the list scrolled to it first as a finger would. */
    static View shownRow(RecyclerView list, int position) {
        // Scroll and idle first, so the row is laid out and has a view holder; a position that is
        // not bound fails the assertion.
        list.scrollToPosition(position);
        SignedIn.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Titles of the habit rows on the clock-in screen (those inside groups too). */
    static List<String> titles(ClockInActivity clockIn) {
        List<String> titles = new ArrayList<>();
        // Collects every ClockInNodeModel in the adapter's data list, in list order; group nodes
        // are skipped.
        for (BaseNode node : clockIn.getClockInAdapter().getData()) {
            if (node instanceof ClockInNodeModel) {
                titles.add(((ClockInNodeModel) node).getTitle());
            }
        }
        return titles;
    }

    static View rowView(ClockInActivity clockIn, String title) {
        // The index into the adapter's data is used as the adapter position, so shownRow scrolls
        // straight to the matching row.
        List<BaseNode> data = clockIn.getClockInAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof ClockInNodeModel && title.equals(((ClockInNodeModel) data.get(i)).getTitle())) {
                return shownRow(clockIn.findViewById(R.id.clock_in_recycler), i);
            }
        }
        // No row with that title fails the test; the return is never reached.
        fail("no row " + title);
        return null;
    }

    static String rowText(ClockInActivity clockIn, String title, int id) {
        // Text of one view inside the habit's row, found by title.
        return ((TextView) rowView(clockIn, title).findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Text of a TextView on the activity; the cast fails for a view of any other type.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(android.app.Dialog dialog, int id) {
        // The same lookup inside a dialog's view tree.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A habit stored as NewClockInActivity stores it (local row and upload). */
    static String addHabit(String title, int type, String rule, int times) throws Exception {
        // Begins today with an empty end date, which addHabit below turns into end type 0.
        return addHabit(title, type, rule, times, today(), "");
    }

    static String addHabit(String title, int type, String rule, int times, String begin, String end) throws Exception {
        ClockInTb habit = new ClockInTb();
        // A fresh random uuid each call, which callers use to find the habit's rows.
        habit.setClock_in_uuid(UUID.randomUUID().toString());
        habit.setTitle(title);
        habit.setLogo_url("heshui01");
        habit.setColor("#CB8CFF");
        habit.setSituation_uuid("");
        habit.setRecurrence_type(type);
        habit.setRecurrence_rule(rule);
        habit.setClock_in_times(times);
        habit.setBegin_date(begin);
        habit.setAlarms("");
        habit.setEncourage("加油");
        // The end type depends only on whether an end date is given: 0 with none, 6 with one.
        habit.setEnd_type(end.isEmpty() ? 0 : 6);
        habit.setEnd_date(end);
        // Created and updated at eight in the morning of today.
        habit.setCreate_time(today() + " 08:00:00");
        habit.setUpdate_time(today() + " 08:00:00");
        db(() -> {
            // Written through the same tool the app uses, on a separate thread because Room does
            // not allow queries on the main thread.
            new DBAddTool().addClockIn(habit);
            return null;
        });
        return habit.getClock_in_uuid();
    }

    static String today() {
        // Today's date in the format that habits and logs store.
        return AppUtils.toDateString(Calendar.getInstance(), "yyyy-MM-dd");
    }

    /** What the server replacement holds for the user under one list of its pull. */
    JsonArray pulled(String list) {
        try {
            // A pull with last_time 0 asks for the user's full data, and the named list is read
            // from its values object.
            JsonElement values = user.post("project/pull_list_new", "{\"last_time\":0}").get("values");
            return values.getAsJsonObject().getAsJsonArray(list);
        } catch (Exception e) {
            // Any failure, such as a missing list, gives an empty array, so callers that wait on
            // its text simply keep polling.
            return new JsonArray();
        }
    }

    /** Runs a database call off the main thread, as the app does (Room refuses the main thread). */
    static <T> T db(Callable<T> call) throws Exception {
        // A new one-thread executor per call, shut down in finally even when the call fails; get
        // rethrows a failure wrapped in ExecutionException.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(call).get();
        } finally {
            thread.shutdown();
        }
    }

    static ToDoDataBase base() {
        // The app's database singleton, the same instance the screens read.
        return ToDoDataBase.getInstance();
    }

    /** Lets the io threads and the main looper run for a moment. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // Ten rounds, each running 100 ms of main-looper time and then sleeping 30 ms of real
            // time, so background threads get about 300 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
