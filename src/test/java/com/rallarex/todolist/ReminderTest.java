/*
 * Tests reminders end to end under Robolectric. A task added through the ongoing notification's
 * quick-add screen gets an alarm, and the test runs the main looper's clock up to that alarm. It
 * then checks the posted notification, the pop-up, the task's database row and any rescheduled
 * alarm. Setup switches alarm auto-scheduling on so alarms fire as the clock passes them, and
 * starts that clock at the wall time the app reads. Tests that need a new alarm recorded but not
 * fired switch auto-scheduling off partway through, and teardown switches it off again. Other
 * tests cover the boot-time daily nudges, the phone reminder purchase screen and a daily repeat
 * moving on after completion.
 */
package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import app.notification.PlayNotifier;
import app.util.CommonUtils;
import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.tool.alarm.LongRunningService;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;
import com.rallarex.todolist.ui.moment.notification.NotificationActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BuyVipDialog;


import com.rallarex.todolist.model.SettingItemModel;
import com.rallarex.todolist.ui.setting.PhoneNoticeActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

/** Reminders: JPush local notifications on real alarms, the pop-up's complete and snooze, quick add, the daily nudges. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * The session for one test, created in signIn and stopped in signOut.
     */
    private SignedIn user;
    /**
     * The application context, read from MyApplication once the session has started.
     */
    private Context app;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800004000");
        app = MyApplication.instance;
        // Alarms go off when Robolectric's clock reaches them; the clock starts at the wall time the app reads.
        ShadowAlarmManager.setAutoSchedule(true);
        // clockTo measures the distance to a wall time from elapsedRealtime, which only works if
        // this clock starts at the wall time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The reminder sound the app plays by default, as the media player finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/raw/remind_dynamic")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void signOut() {
        // Auto-scheduling is static shadow state, so it is switched off here to keep it from
        // carrying into later tests.
        ShadowAlarmManager.setAutoSchedule(false);
        user.stop();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Runs Robolectric's clock up to the given wall time (and a little past it). */
    private static void clockTo(long millis) {
        // Example: for a wall time 600000 ms ahead of the clock, this idles 601000 ms; the extra
        // second carries the clock past the trigger, so an alarm set exactly at that time fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - SystemClock.elapsedRealtime() + 1000));
    }

    /** The task's finish flag and notice time in the app's database, or null. */
    private static String[] row(String title) {
        // Returns {is_finish, notice_time} as strings for the first row with this title, or null
        // while no such task exists; the wait loops rely on that null.
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT is_finish, notice_time FROM todo WHERE title = ?", new Object[]{title})) {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
        }
    }

    /** A click as a user makes it: ButterKnife takes one click a frame. */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after each click moves the next click into a later frame.
        SignedIn.idle();
    }

    private static long millis(String time) {
        try {
            // Parses in the default locale and time zone; notice times read from the app compare
            // equal to alarm triggers after this conversion.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** One column of a query on the app's own database. */
    private static List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Only the first column of each row is collected, and a query with no matches gives an
        // empty list.
        try (Cursor c = ToDoDataBase.getInstance().getOpenHelper().getReadableDatabase().query(sql)) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        }
        return values;
    }

    /** Home, then the persistent notification's quick add, as HomeActivity posts it for the server's flag. */
    private FastAddTaskActivity quickAdd() {
        // Home opens first, so the signed-in app is fully up before the notification is shown
        // directly.
        user.home();
        PlayNotifier.getInstance(MyApplication.appContext).show();
        // The notification is looked up under a fixed id and checked to be ongoing before its
        // intent is used.
        Notification ongoing = notifications().getNotification(10003);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The intent saved in the content PendingIntent is built into the quick-add screen, just
        // as a tap would open it.
        return SignedIn.open(shadowOf(ongoing.contentIntent).getSavedIntent(), FastAddTaskActivity.class);
    }

    /** Sets the alarm in the picker to 10 minutes on (the picker rounds it up to 5 minutes). */
    private static void pickAlarm(FastAddTaskActivity fast) {
        click(fast, R.id.layout_add_alarm);
        // Example: set at 10:02, the target is 10:12, which the picker rounds up to 10:15.
        fast.alarmPicker.setTimeMillis(System.currentTimeMillis() + 10 * 60 * 1000L);
        click(fast, R.id.confirmView);
    }

    /** Quick add of a task with an alarm; returns its notice time. */
    private String addWithAlarm(String title) throws Exception {
        FastAddTaskActivity fast = quickAdd();
        ((EditText) fast.findViewById(R.id.et_fast_add)).setText(title);
        pickAlarm(fast);
        // Read before the add, as the exact string the task's row and alarm will carry.
        String notice = fast.noticeTime;
        click(fast, R.id.iv_fast_add_task);
        // Waits for this task's own alarm, not any alarm, so the clock never runs on before it is set.
        assertTrue(SignedIn.waitFor(() -> row(title) != null
                && alarms().getScheduledAlarms().stream().anyMatch(a -> a.getTriggerAtMs() == millis(notice))));
        return notice;
    }

    /** Runs the clock to the reminder and returns the pop-up the app opens. */
    private NotificationActivity remind(String notice) throws Exception {
        // Cleared so that the next started activity is the one the alarm opens.
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        clockTo(millis(notice));
        Intent pop = shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), pop.getComponent().getClassName());
        NotificationActivity activity = SignedIn.open(pop, NotificationActivity.class);
        // The pop-up loads its task after opening; the test waits until the entity is there.
        assertTrue(SignedIn.waitFor(() -> activity.todoEntity != null));
        return activity;
    }

    @Test
    public void quickAddReminderPostsAtItsTimeAndCompletes() throws Exception {
        String notice = addWithAlarm("Call the bank");
        assertEquals(notice, row("Call the bank")[1]);
        // Exactly one alarm is scheduled, and it is this task's, set at its notice time.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(millis(notice), alarms().peekNextScheduledAlarm().getTriggerAtMs());

        NotificationActivity pop = remind(notice);
        Notification posted = notifications().getAllNotifications().stream()
                .filter(n -> "Call the bank".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
        assertNotNull(posted);
        // It rings with the user's reminder sound.
        assertNotNull(CommonUtils.ringtone);
        assertEquals("Call the bank", ((android.widget.TextView) pop.findViewById(R.id.id_tv_title)).getText().toString());

        // A tap on the posted notification opens the task.
        shadowOf(MyApplication.instance).clearNextStartedActivities();
        // Sending the PendingIntent does what a tap on the notification does.
        posted.contentIntent.send();
        SignedIn.idle();
        Intent detail = shadowOf(MyApplication.instance).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(column("SELECT todo_id FROM todo WHERE title = 'Call the bank'"), List.of(detail.getStringExtra("param_task_uuid")));

        pop.findViewById(R.id.id_tv_finish).performClick();
        // Finishing writes 1 to is_finish, and the pop-up closes.
        assertTrue(SignedIn.waitFor(() -> "1".equals(row("Call the bank")[0])));
        assertTrue(pop.isFinishing());
    }

    @Test
    public void snoozeMovesReminderFiveMinutesOn() throws Exception {
        String notice = addWithAlarm("Water the plants");
        NotificationActivity pop = remind(notice);
        // The snooze counts five minutes from when the pop-up opened: opened at 10:15:00, it
        // expects 10:20:00.
        long opened = pop.startTime;
        // Robolectric's clock now stands at the reminder, ahead of the wall time the app reads: the new alarm is only recorded.
        ShadowAlarmManager.setAutoSchedule(false);

        pop.findViewById(R.id.id_tv_snooze).performClick();
        String snoozed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(opened + 5 * 60 * 1000);
        // Both the row and the new alarm are polled, since they are written separately.
        assertTrue(SignedIn.waitFor(() -> snoozed.equals(row("Water the plants")[1]) && !alarms().getScheduledAlarms().isEmpty()));
        // A snooze leaves the task unfinished.
        assertEquals("0", row("Water the plants")[0]);
        assertEquals(millis(snoozed), alarms().peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void quickAddRefusesEmptyTitleAndPastAlarmSetsNone() throws Exception {
        FastAddTaskActivity fast = quickAdd();
        click(fast, R.id.iv_fast_add_task);
        // An empty title is refused with a toast, and nothing is added.
        assertEquals(app.getString(R.string.add_content_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) fast.findViewById(R.id.et_fast_add)).setText("Yesterday's call");
        click(fast, R.id.layout_add_alarm);
        // The alarm is set a full day in the past.
        fast.alarmPicker.setTimeMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        click(fast, R.id.confirmView);
        click(fast, R.id.iv_fast_add_task);
        // The task is still saved; only its reminder is dropped.
        assertTrue(SignedIn.waitFor(() -> row("Yesterday's call") != null));
        SignedIn.idle();
        // No alarm exists at all, so none is left behind for the past time.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertTrue(notifications().getAllNotifications().stream()
                .noneMatch(n -> "Yesterday's call".equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }

    @Test
    public void dailyNudgeAfterBootOnlyForLoggedInUser() throws Exception {
        // The boot broadcast asks for the service, but Robolectric only records that request, so
        // the test runs the service from the recorded intent.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        SignedIn.idle();
        Intent start = shadowOf(MyApplication.instance).getNextStartedService();
        assertEquals(LongRunningService.class.getName(), start.getComponent().getClassName());
        // flags 0, startId 1.
        Robolectric.buildService(LongRunningService.class, start).create().startCommand(0, 1);
        // Two alarms: one for the morning and one for the evening.
        assertEquals(2, alarms().getScheduledAlarms().size());

        // The next of 08:38 ("am", the morning text) and 20:43 ("pm") comes round and posts the nudge with the user's name.
        ShadowAlarmManager.ScheduledAlarm next = alarms().peekNextScheduledAlarm();
        // The expected greeting follows the type extra on the alarm that fires first.
        String greeting = "am".equals(shadowOf(next.operation).getSavedIntent().getStringExtra("type")) ? "，早上好" : "，晚上好";
        clockTo(next.getTriggerAtMs());
        SignedIn.idle();
        // The title must begin with the signed-in user's nickname.
        String name = AppPrefs.getUserNickname();
        assertTrue(notifications().getAllNotifications().stream()
                .anyMatch(n -> n.extras.getString(Notification.EXTRA_TITLE).startsWith(name + greeting)));

        // Signed out, the next day's alarms post nothing.
        AppPrefs.logout(app);
        // The count is taken before the day passes, so any new post would raise it.
        int posted = notifications().size();
        // Running a full day on passes both daily alarms once more.
        clockTo(SystemClock.elapsedRealtime() + 24 * 60 * 60 * 1000L);
        SignedIn.idle();
        assertEquals(posted, notifications().size());
    }

    @Test
    public void morningNudgeIsSetForTheMorning() throws Exception {
        // Creating the service is enough here to set its alarms, without a start command.
        Robolectric.buildService(LongRunningService.class).create();
        List<Integer> morningHours = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if ("am".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("type"))) {
                java.util.Calendar at = java.util.Calendar.getInstance();
                // Read in the default time zone, the zone the alarm was set in.
                at.setTimeInMillis(alarm.getTriggerAtMs());
                morningHours.add(at.get(java.util.Calendar.HOUR_OF_DAY));
            }
        }
        // Exactly one alarm carries the morning type, and it must fall before noon.
        assertEquals(1, morningHours.size());
        assertTrue("morning nudge at hour " + morningHours.get(0), morningHours.get(0) < 12);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chips' words are measured as they are drawn
    public void phoneRemindersStayBehindTheirPurchase() throws Exception {
        HomeActivity home = user.home();
        // The left title icon opens settings.
        home.findViewById(R.id.htilt_left_icon).performClick();
        SettingActivity settings = SignedIn.open(SignedIn.waitForNext(home), SettingActivity.class);
        for (int i = 0; i < settings.serviceAdapter.getData().size(); i++) {
            if ("电话提醒".equals(((SettingItemModel) settings.serviceAdapter.getData().get(i)).getItemTitle())) {
                // A holder exists only for an item that is laid out, so the phone item must be on
                // screen.
                settings.mRecyclerService.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        PhoneNoticeActivity phone = SignedIn.open(SignedIn.waitForNext(settings), PhoneNoticeActivity.class);
        // Polls until the count shows 0 and the price list has loaded.
        assertTrue(SignedIn.waitFor(() -> "0".equals(phone.mTxtCount.getText().toString()) && !phone.mVipPriceModels.isEmpty()));

        // Buying minutes: the order is refused by the billing stand-in, nothing is paid, the count stays 0.
        click(phone, R.id.btn_buy);
        // The latest dialog is the purchase dialog that btn_buy just opened.
        BuyVipDialog buy = (BuyVipDialog) ShadowDialog.getLatestDialog();
        assertEquals(android.graphics.Color.WHITE, SignedIn.fill(buy)); // its words on white, not on the dimmed screen
        // Three plans are on offer.
        assertEquals(3, buy.recyclerView.getChildCount());
        for (int i = 0; i < buy.recyclerView.getChildCount(); i++) { // each plan's chip reads whole, on one line
            TextView chip = buy.recyclerView.getChildAt(i).findViewById(R.id.tv_notice_type);
            // Shown, one line, and nothing cut by an ellipsis.
            assertTrue(chip.isShown() && chip.getLayout().getLineCount() == 1 && chip.getLayout().getEllipsisCount(0) == 0);
        }
        assertEquals("1", buy.countText.getText().toString()); // the quantity that the order takes
        buy.findViewById(R.id.buy_vip_sure).performClick();
        // String.valueOf turns a missing toast into a string, so polling before any toast does not
        // throw.
        assertTrue(SignedIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not paid")));
        assertTrue(AppPrefs.getPayType() != 101);
        assertEquals("0", phone.mTxtCount.getText().toString());
        // The default of -1 tells a count that was never saved apart from a saved 0; the test
        // requires a saved 0.
        assertEquals(0, MMKV.mmkvWithID(AppPrefs.getUserId()).getInt("savePhoneNoticeCount", -1));
    }

    @Test
    public void completingDailyReminderMovesItToTomorrow() throws Exception {
        FastAddTaskActivity fast = quickAdd();
        ((EditText) fast.findViewById(R.id.et_fast_add)).setText("Stretch");
        click(fast, R.id.layout_add_repeat);
        // The rule list sits in the repeat dialog that the click opened.
        RecyclerView rules = fast.repeatDialog.findViewById(R.id.rvRepeatRules);
        SignedIn.idle();
        // Position 1 gives the daily rule, as the next line confirms.
        rules.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("FREQ=DAILY;INTERVAL=1", fast.recurrenceRule);
        // Read before the alarm is picked, as the due date the finished copy should keep.
        String due = fast.belongDate;
        pickAlarm(fast);
        String notice = fast.noticeTime;
        click(fast, R.id.iv_fast_add_task);
        assertTrue(SignedIn.waitFor(() -> row("Stretch") != null && !alarms().getScheduledAlarms().isEmpty()));

        NotificationActivity pop = remind(notice);
        // As with snooze, the new alarm is recorded but does not fire.
        ShadowAlarmManager.setAutoSchedule(false);
        pop.findViewById(R.id.id_tv_finish).performClick();
        // The series moves on a day, reminder and all; a finished copy stays for today.
        long day = 24 * 60 * 60 * 1000L;
        // Example: a notice at 10:15 today gives 10:15 tomorrow.
        String nextNotice = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(millis(notice) + day);
        // Two rows with this title: the unfinished one moved forward, and a finished one for
        // today.
        assertTrue(SignedIn.waitFor(() -> column("SELECT notice_time FROM todo WHERE title = 'Stretch' AND is_finish = 0").equals(List.of(nextNotice))
                && column("SELECT todo_id FROM todo WHERE title = 'Stretch'").size() == 2));
        // Due dates have minutes but no seconds, so a day is added in that pattern.
        String nextDue = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(due).getTime() + day);
        assertEquals(List.of(nextDue), column("SELECT belong_date FROM todo WHERE title = 'Stretch' AND is_finish = 0"));
        assertEquals(List.of(due), column("SELECT belong_date FROM todo WHERE title = 'Stretch' AND is_finish = 1"));
        // The alarm follows the series to the next day's notice time.
        assertTrue(SignedIn.waitFor(() -> alarms().getScheduledAlarms().stream().anyMatch(a -> a.getTriggerAtMs() == millis(nextNotice))));
    }

    @Test
    public void finishingBeforeItsTimeCancelsTheReminder() throws Exception {
        String notice = addWithAlarm("Pay the rent");
        String taskId = column("SELECT todo_id FROM todo WHERE title = 'Pay the rent'").get(0);
        // Checked off in a task list: the lists finish a task through DBUpdateTool with its row.
        TodoEntity task = Executors.newSingleThreadExecutor().submit(() -> ToDoDataBase.getInstance().todoDao().selectTaskById(taskId)).get();
        task.setIsFinish(1);
        // The same call the task lists use, with the id, the finish flag and the updated row.
        new DBUpdateTool(app).updateTaskFinish(taskId, 1, task);
        // Finishing removes the alarm before it can fire.
        assertTrue(SignedIn.waitFor(() -> alarms().getScheduledAlarms().isEmpty()));
        // Even with the clock past the notice time, no notification for the task is posted.
        clockTo(millis(notice));
        assertTrue(notifications().getAllNotifications().stream()
                .noneMatch(n -> "Pay the rent".equals(n.extras.getString(Notification.EXTRA_TITLE))));
    }
}
