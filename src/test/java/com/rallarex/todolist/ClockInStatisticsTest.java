/*
 * Checks what the clock-in screens do with check-in records. It covers checking in and undoing it,
 * daily and weekly targets, picking a past day on the calendar, and the counts shown on the
 * detail, week, month, year and annual-report screens. Habits and logs are written straight to the
 * Room database through ClockInTest's helpers, then the screens are opened from home as a user
 * opens them. The times helper reads the day's log row back so a test can wait for the database to
 * follow a tap. Each test runs in its own SignedIn session, started and stopped around it.
 */
package com.rallarex.todolist;

import static com.rallarex.todolist.ClockInTest.addHabit;
import static com.rallarex.todolist.ClockInTest.base;
import static com.rallarex.todolist.ClockInTest.db;
import static com.rallarex.todolist.ClockInTest.next;
import static com.rallarex.todolist.ClockInTest.openClockIn;
import static com.rallarex.todolist.ClockInTest.shownRow;
import static com.rallarex.todolist.ClockInTest.rowText;
import static com.rallarex.todolist.ClockInTest.rowView;
import static com.rallarex.todolist.ClockInTest.text;
import static com.rallarex.todolist.ClockInTest.titles;
import static com.rallarex.todolist.ClockInTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.presenter.AppUtils;
import app.ui.dialog.ClockInFinishDialog;
import app.ui.dialog.ClockInSuccessDialog;
import app.ui.dialog.ConfirmDialog;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.haibin.calendarview.CalendarView;
import com.rallarex.todolist.clockin.activity.ClockInActivity;
import com.rallarex.todolist.clockin.activity.ClockInAnnualStatisticsActivity;
import com.rallarex.todolist.clockin.activity.ClockInDetailActivity;
import com.rallarex.todolist.clockin.activity.ClockInStatisticsActivity;
import com.rallarex.todolist.clockin.activity.ClockInStatisticsMonthFragment;
import com.rallarex.todolist.clockin.activity.ClockInStatisticsWeekFragment;
import com.rallarex.todolist.clockin.activity.ClockInStatisticsYearFragment;
import com.rallarex.todolist.clockin.activity.HabitListActivity;
import com.rallarex.todolist.clockin.adapter.AnnualMonthAdapter;
import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.db.tool.KDbAddTool;
import com.rallarex.todolist.model.clockin.ClockInGroupModel;
import com.rallarex.todolist.widget.CircularProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Clock-in records: checking in and undoing it, and what the detail and statistics screens count from the logs. */
@RunWith(RobolectricTestRunner.class)
public class ClockInStatisticsTest {

    /**
     * Recurrence rule that lists all seven weekday numbers; the detail screen shows it as every
     * day of the week.
     */
    private static final String EVERY_DAY = "0,1,2,3,4,5,6";

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        // Fresh signed-in session per test, under a mobile number different from ClockInTest's.
        user = SignedIn.start("13800005001");
    }

    @After
    public void signOut() {
        user.stop();
    }

    @Test
    public void checkInMovesTheHabitToDoneAndUndoBringsItBack() throws Exception {
        // A second habit makes sure the list has more than one row, so the checked habit visibly
        // moves to the end.
        String uuid = addHabit("跑步", 1, EVERY_DAY, 1);
        addHabit("读书", 1, EVERY_DAY, 1);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("跑步")));

        rowView(clockIn, "跑步").findViewById(R.id.clock_in_is_finish).performClick();
        // The tap writes the log off the main thread, so the test polls the database until today's
        // count is one.
        assertTrue(SignedIn.waitFor(() -> times(uuid) == 1));
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClockInSuccessDialog));
        assertEquals("打卡日期：" + today(), dialogText(R.id.dialog_clock_in_success_date));
        assertTrue(SignedIn.waitFor(() -> "已完成".equals(groupOf(clockIn, "跑步"))));
        assertEquals("已打卡1天", rowText(clockIn, "跑步", R.id.tv_sub_title));

        // Checked, it is the last row, above the 新建 button: a finger on its box asks to undo
        // (no new habit opens); confirmed, the day's record drops to none.
        RecyclerView list = clockIn.findViewById(R.id.clock_in_recycler);
        // The adapter's last position is the checked habit's row, scrolled into view before it is
        // touched.
        View last = shownRow(list, list.getAdapter().getItemCount() - 1);
        assertEquals("跑步", ((TextView) last.findViewById(R.id.tv_title)).getText().toString());
        // A touch dispatched through the window, not performClick, so the row's own touch handling
        // decides what the tap does.
        SettingsTest.tap(clockIn.getWindow().getDecorView(), last.findViewById(R.id.clock_in_is_finish));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog);
        assertEquals("撤销打卡记录", ((ConfirmDialog) confirm).getTitle());
        confirm.findViewById(R.id.confirm_button).performClick();
        // After confirmation the day's row disappears (times returns -1 then, not 0 only) or is
        // set to zero; both satisfy the wait only if the count is 0, so the record must stay with
        // zero times.
        assertTrue(SignedIn.waitFor(() -> times(uuid) == 0));
        assertTrue(SignedIn.waitFor(() -> groupOf(clockIn, "跑步") == null));
        assertEquals("无提醒", rowText(clockIn, "跑步", R.id.tv_sub_title));
    }

    @Test
    public void dayPickedOnTheCalendarTakesTheCheckIn() throws Exception {
        // The habit begins seven days back, so the day picked below lies inside its range.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -7);
        String uuid = addHabit("拉琴", 1, EVERY_DAY, 1, AppUtils.toDateString(day, "yyyy-MM-dd"), "");
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("拉琴")));

        // Going back 7 days and then forward 6 days lands on yesterday.
        day.add(Calendar.DAY_OF_MONTH, 6);
        String yesterday = AppUtils.toDateString(day, "yyyy-MM-dd");
        CalendarView strip = clockIn.findViewById(R.id.week_calendar);
        // CalendarView takes a month from 1 to 12, while Calendar.MONTH counts from 0, hence the
        // +1.
        strip.scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(yesterday, clockIn.getClockInDate());
        assertEquals(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月", text(clockIn, R.id.clock_in_week_date));
        // Lets the list reload for the picked day before the tap, so the tap checks in on that day
        // and not today.
        ClockInTest.settle();

        rowView(clockIn, "拉琴").findViewById(R.id.clock_in_is_finish).performClick();
        assertTrue(SignedIn.waitFor(() -> times(uuid, yesterday) == 1));
        // times returns -1 when no row exists, so today must have no record at all.
        assertEquals(-1, times(uuid, today()));
    }

    @Test
    public void checkInBelowTheDailyTargetCountsWithoutDialog() throws Exception {
        // A target of three a day: one check-in counts 1/3 without reaching the target.
        String uuid = addHabit("喝水", 1, EVERY_DAY, 3);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("喝水")));
        // The latest dialog is kept, so that after the tap an unchanged value shows that no new
        // dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();

        rowView(clockIn, "喝水").findViewById(R.id.clock_in_is_finish).performClick();
        assertTrue(SignedIn.waitFor(() -> times(uuid) == 1));
        assertTrue(SignedIn.waitFor(() -> "已完成:1/3".equals(rowText(clockIn, "喝水", R.id.tv_sub_title))));
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Below its target the habit stays outside every group, so groupOf finds none.
        assertEquals(null, groupOf(clockIn, "喝水"));
    }

    @Test
    public void meetingTheWeeklyTargetShowsTheFinishDialog() throws Exception {
        // Once a week, any day.
        addHabit("游泳", 2, "1", 1);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains("游泳")));

        rowView(clockIn, "游泳").findViewById(R.id.clock_in_is_finish).performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClockInFinishDialog));
        // The finish dialog names the weekly goal, the habit and the week's count.
        assertEquals("-本周任务完成-", dialogText(R.id.dialog_clock_in_finish_title));
        assertEquals("游泳", dialogText(R.id.clock_in_title));
        assertEquals("本周完成1次", dialogText(R.id.clock_in_desc));
        ShadowDialog.getLatestDialog().findViewById(R.id.accomplish).performClick();
        // The accomplish button closes the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void habitListOpensTheDetailWithItsCounts() throws Exception {
        String uuid = addHabit("冥想", 1, EVERY_DAY, 1);
        // One record for today is written before the screen opens, so the counts below come from
        // stored logs alone.
        checkIn(uuid);
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.clock_in_list).performClick();
        // next skips any other screens started on the way and opens only the habit list.
        HabitListActivity list = next(clockIn, HabitListActivity.class);
        RecyclerView habits = list.findViewById(R.id.habit_recycler);
        assertTrue(SignedIn.waitFor(() -> habits.getAdapter().getItemCount() == 1));
        assertEquals("冥想", ((TextView) shownRow(habits, 0).findViewById(R.id.item_habit_title)).getText().toString());

        shownRow(habits, 0).performClick();
        ClockInDetailActivity detail = next(list, ClockInDetailActivity.class);
        assertTrue(SignedIn.waitFor(() -> "1".equals(text(detail, R.id.detail_data_one))));
        assertEquals("冥想", text(detail, R.id.tv_title));
        // 14% equals one seventh cut to a whole percent.
        assertEquals("14%", text(detail, R.id.detail_data_two));
        assertEquals("1", text(detail, R.id.detail_data_three));
        assertEquals("1", text(detail, R.id.detail_data_four));
        assertEquals("设定频率：周 日 一 二 三 四 五 六", text(detail, R.id.clock_in_detail_rule));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so +1 gives the month number shown in the title.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(detail, R.id.clock_in_detail_month));
    }

    @Test
    public void statisticsCountTheRecordsByWeekMonthAndYear() throws Exception {
        String uuid = addHabit("早睡", 1, EVERY_DAY, 1);
        checkIn(uuid);
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.clock_in_statistics).performClick();
        ClockInStatisticsActivity statistics = next(clockIn, ClockInStatisticsActivity.class);

        // This week asks for one record a day from today to Saturday.
        int daysLeft = 8 - Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        View week = fragment(statistics, ClockInStatisticsWeekFragment.class);
        assertTrue(SignedIn.waitFor(() -> "1".equals(viewText(week, R.id.detail_data_one))));
        assertEquals("1", viewText(week, R.id.detail_data_two));
        // One record over daysLeft days, cast down to an int: 4 days gives (int)(0.25 * 100) =
        // 25%, and 3 days gives 33%.
        assertEquals((int) (1 / (float) daysLeft * 100) + "%", viewText(week, R.id.clock_in_progress_rate));

        statistics.findViewById(R.id.clock_in_statistics_month).performClick();
        // The month fragment is added only after its tab is tapped, so the wait checks it is
        // present before reading its text.
        assertTrue(SignedIn.waitFor(() -> fragment(statistics, ClockInStatisticsMonthFragment.class) != null
                && "1".equals(viewText(fragment(statistics, ClockInStatisticsMonthFragment.class), R.id.detail_data_one))));
        statistics.findViewById(R.id.clock_in_statistics_year).performClick();
        assertTrue(SignedIn.waitFor(() -> fragment(statistics, ClockInStatisticsYearFragment.class) != null
                && "1".equals(viewText(fragment(statistics, ClockInStatisticsYearFragment.class), R.id.detail_data_one))));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年",
                viewText(fragment(statistics, ClockInStatisticsYearFragment.class), R.id.clock_in_detail_month));
    }

    @Test
    public void monthRingGrowsClockwiseFromTheTop() throws Exception {
        checkIn(addHabit("散步", 1, EVERY_DAY, 1));
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.clock_in_statistics).performClick();
        ClockInStatisticsActivity statistics = next(clockIn, ClockInStatisticsActivity.class);
        statistics.findViewById(R.id.clock_in_statistics_month).performClick();
        assertTrue(SignedIn.waitFor(() -> fragment(statistics, ClockInStatisticsMonthFragment.class) != null
                && "1".equals(viewText(fragment(statistics, ClockInStatisticsMonthFragment.class), R.id.detail_data_one))));

        CircularProgressView ring = fragment(statistics, ClockInStatisticsMonthFragment.class).findViewById(R.id.circle_progress);
        List<Float> sweeps = new ArrayList<>();
        // A Canvas subclass that records only the arcs drawn with the ring's progress paint, so
        // the background track's arc is left out of the list.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                if (paint == ring.progPaint) {
                    sweeps.add(sweepAngle);
                }
            }
        });
        // The canvas turns clockwise for a positive sweep, as the view's default clockwise asks.
        assertEquals(1, sweeps.size());
        assertTrue(sweeps.toString(), sweeps.get(0) > 0);
    }

    @Test
    public void monthStatisticsAskForEveryDayOfTheMonthAtTheYearsEnd() throws Exception {
        // Every day since 1 November 2025, and done on each day to the year's end.
        String uuid = addHabit("散步", 1, EVERY_DAY, 1, "2025-11-01", "");
        // Writes one log per day from the habit's first day until the year turns, all in one
        // database call.
        db(() -> {
            for (java.time.LocalDate day = java.time.LocalDate.of(2025, 11, 1); day.getYear() == 2025; day = day.plusDays(1)) {
                KDbAddTool.INSTANCE.addClockInLog(uuid, day.toString());
            }
            return null;
        });
        ClockInActivity clockIn = openClockIn(user.home());
        clockIn.findViewById(R.id.clock_in_statistics).performClick();
        ClockInStatisticsActivity statistics = next(clockIn, ClockInStatisticsActivity.class);
        statistics.findViewById(R.id.clock_in_statistics_month).performClick();
        assertTrue(SignedIn.waitFor(() -> fragment(statistics, ClockInStatisticsMonthFragment.class) != null));
        // Finds the month fragment itself, because getListAdapter is needed and the fragment
        // helper returns only the view.
        ClockInStatisticsMonthFragment month = null;
        for (Fragment f : statistics.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClockInStatisticsMonthFragment) {
                month = (ClockInStatisticsMonthFragment) f;
            }
        }
        // Copied into a final local so the lambdas below can use it.
        ClockInStatisticsMonthFragment shown = month;
        assertTrue(SignedIn.waitFor(() -> !shown.getListAdapter().getData().isEmpty()));
        // December ends in a week that is the next year's first; November ends on a Sunday.
        for (String title : new String[] {"2025年12月", "2025年11月"}) {
            // Steps back one month at a time until the title matches. Each step waits until the
            // first data item is a different object, so the title is read only after the list has
            // reloaded.
            while (!title.equals(viewText(shown.getView(), R.id.clock_in_detail_month))) {
                Object before = shown.getListAdapter().getData().get(0);
                shown.getView().findViewById(R.id.clock_in_last).performClick();
                assertTrue(SignedIn.waitFor(() -> !shown.getListAdapter().getData().isEmpty() && shown.getListAdapter().getData().get(0) != before));
            }
            // The month title serves as the failure message, so a failed check names the month
            // that fell short of 100%.
            assertEquals(title, "100%", viewText(shown.getView(), R.id.clock_in_progress_rate));
        }
    }

    @Test
    public void annualReportMarksTheDaysWithRecords() throws Exception {
        ClockInAnnualStatisticsActivity annual = annualReport("背单词");

        Calendar now = Calendar.getInstance();
        assertTrue(SignedIn.waitFor(() -> (now.get(Calendar.YEAR) + "年").equals(text(annual, R.id.clock_in_detail_year))));
        assertEquals("背单词", text(annual, R.id.tv_title));
        ViewPager2 pages = annual.findViewById(R.id.annual_statistics_page);
        // ViewPager2's first child is its inner RecyclerView; the row at the current page holds
        // the grid of months for the year shown.
        RecyclerView months = shownRow((RecyclerView) pages.getChildAt(0), pages.getCurrentItem()).findViewById(R.id.item_week_recycler);
        AnnualMonthAdapter monthAdapter = (AnnualMonthAdapter) months.getAdapter();
        assertEquals(12, monthAdapter.getData().size());
        // The entry for the current month (index from Calendar.MONTH, counting from 0) lists
        // today's day of the month and no other day.
        assertEquals(java.util.Collections.singletonList(now.get(Calendar.DAY_OF_MONTH)),
                monthAdapter.getData().get(now.get(Calendar.MONTH)).getClockInDays());
    }

    @Test
    public void annualReportShowsTheYearsAndTheTotalCount() throws Exception {
        ClockInAnnualStatisticsActivity annual = annualReport("跑步");

        assertTrue(SignedIn.waitFor(() -> "跑步".equals(text(annual, R.id.tv_title))));
        // One record in all, the same as the annual report's first two counts.
        assertEquals("1", text(annual, R.id.detail_data_one));
        assertEquals("1", text(annual, R.id.detail_data_two));
    }

    // ---- helpers

    /** A habit checked in today, its annual statistics opened from its detail as the user opens them. */
    private ClockInAnnualStatisticsActivity annualReport(String name) throws Exception {
        // Stores the habit and today's record before the clock-in screen opens, so the detail and
        // report load them on their first query.
        String uuid = addHabit(name, 1, EVERY_DAY, 1);
        checkIn(uuid);
        ClockInActivity clockIn = openClockIn(user.home());
        assertTrue(SignedIn.waitFor(() -> titles(clockIn).contains(name)));
        // The row's detail button opens the detail screen, and that screen's annual button opens
        // the report that is returned.
        rowView(clockIn, name).findViewById(R.id.clock_in_detail).performClick();
        ClockInDetailActivity detail = next(clockIn, ClockInDetailActivity.class);
        detail.findViewById(R.id.clock_in_annual_statistics).performClick();
        return next(detail, ClockInAnnualStatisticsActivity.class);
    }

    /** A check-in for today as the clock-in screen records it. */
    static void checkIn(String uuid) throws Exception {
        // Writes the log through the same database tool the app uses, off the main thread through
        // db.
        db(() -> KDbAddTool.INSTANCE.addClockInLog(uuid, today()));
    }

    static int times(String uuid) {
        // Count for the current date.
        return times(uuid, today());
    }

    /** The day's count of records of the habit, -1 without a record. */
    static int times(String uuid, String day) {
        try {
            // A null row means no record for that day, which is reported as -1 so a test can tell
            // it apart from a stored zero.
            ClockInLogTb log = db(() -> base().clockInLogDao().selectClockInLogById(day, uuid));
            return log == null ? -1 : log.getClock_in_times();
        } catch (Exception e) {
            // Turns the checked exception into an AssertionError, so lambdas passed to waitFor can
            // call this method without a try block.
            throw new AssertionError(e);
        }
    }

    /** Title of the group that lists the habit on the clock-in screen, or null. */
    static String groupOf(ClockInActivity clockIn, String title) {
        // Only group nodes at the top of the adapter's data are searched; a habit shown outside
        // every group returns null.
        for (BaseNode node : clockIn.getClockInAdapter().getData()) {
            if (node instanceof ClockInGroupModel) {
                for (BaseNode child : node.getChildNode()) {
                    if (title.equals(((com.rallarex.todolist.model.clockin.ClockInNodeModel) child).getTitle())) {
                        return ((ClockInGroupModel) node).getGroupTitle();
                    }
                }
            }
        }
        return null;
    }

    static String dialogText(int id) {
        // Reads from whichever dialog was shown last, so it must be called while the intended
        // dialog is the latest one.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    static View fragment(ClockInStatisticsActivity activity, Class<? extends Fragment> type) {
        // First fragment of the type in the activity's fragment manager; null while none is added
        // yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Casts the found view to TextView; an id that is missing from the tree throws
     * NullPointerException.
     */
    static String viewText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
