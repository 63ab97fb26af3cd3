package com.rallarex.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import app.util.AppPrefs;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.CalendarSettingActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The planned view: tasks by day in the calendar (month and week), marks, dragging a task to another day. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen: the month grid and the day's list share the height below the tabs.
@Config(qualifiers = "w360dp-h780dp")
public class PlannedTest {

    private SignedIn user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.start("13800003000");
    }

    @After
    public void signOut() {
        user.stop();
    }

    /** The texts shown in a view and its children. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** A task planned for a day at 09:00, saved as the task editor saves it (DBAddTool: database and upload). */
    static void addTask(String id, String title, String listingId, LocalDate day) {
        new DBAddTool(MyApplication.instance).addTask(title, id, listingId, day + " 09:00", "", new ArrayList<>());
    }

    static String belongDate(String id) {
        return QuickCleaningTest.task(id).getBelongDate();
    }

    /** Opens the planned view from home's planned header, as a tap does. */
    PlannedActivity openPlanned() throws Exception {
        HomeActivity home = user.home();
        app.util.AppUtils.lastClickTime = 0;
        home.findViewById(R.id.planned_header).performClick();
        PlannedActivity planned = SignedIn.open(SignedIn.waitForNext(home), PlannedActivity.class);
        SignedIn.waitFor(() -> planned.arrangeFragment.adapter != null);
        return planned;
    }

    /** Taps multi-select in the title's menu, as the user picks it (past the 500 ms click guard each tap). */
    private static void tapMultiSelect(PlannedActivity planned) {
        app.util.AppUtils.lastClickTime = 0;
        planned.findViewById(R.id.htilt_right_icon_two).performClick();
        SignedIn.idle();
        RecyclerView menu = planned.popupWindow.getContentView().findViewById(R.id.home_lv_pop_menu);
        app.util.AppUtils.lastClickTime = 0;
        menu.getChildAt(0).performClick();
        SignedIn.idle();
    }

    /** The page of a pager on show. */
    static View pageOnShow(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on show");
    }

    static int indexOf(List<com.haibin.calendarview.Calendar> days, LocalDate day) {
        for (int i = 0; i < days.size(); i++) {
            com.haibin.calendarview.Calendar d = days.get(i);
            if (d.getYear() == day.getYear() && d.getMonth() == day.getMonthValue() && d.getDay() == day.getDayOfMonth()) {
                return i;
            }
        }
        throw new AssertionError(day + " is not on the page");
    }

    /** Taps a day on the month page on show, as a finger does. */
    static void tapDay(CalendarView calendarView, LocalDate day) {
        View page = pageOnShow(calendarView.getMonthViewPager());
        int index = indexOf(calendarView.getCurrentMonthCalendars(), day);
        float x = (index % 7 + 0.5f) * page.getWidth() / 7;
        float y = (index / 7 + 0.5f) * page.getHeight() / 6;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        SignedIn.idle();
    }

    /** The days of the month page on show that the page draws a task mark (its small dot) on. */
    static Set<LocalDate> markedDays(CalendarView calendarView) {
        return markedDays(pageOnShow(calendarView.getMonthViewPager()), calendarView.getCurrentMonthCalendars(), 6);
    }

    /** The same for the week row on show (the month folded to its week). */
    static Set<LocalDate> markedWeekDays(CalendarView calendarView) {
        return markedDays(pageOnShow(calendarView.getWeekViewPager()), calendarView.getCurrentWeekCalendars(), 1);
    }

    static Set<LocalDate> markedDays(View page, List<com.haibin.calendarview.Calendar> days, int rows) {
        float dot = page.getResources().getDisplayMetrics().density * 2;
        Set<LocalDate> marked = new TreeSet<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (radius <= dot) {
                    com.haibin.calendarview.Calendar d = days.get((int) (cy / (page.getHeight() / (float) rows)) * 7 + (int) (cx / (page.getWidth() / 7f)));
                    marked.add(LocalDate.of(d.getYear(), d.getMonth(), d.getDay()));
                }
            }
        };
        page.draw(canvas);
        return marked;
    }

    /** Whether the month page on show draws the day's number on a disc of another colour, as it shows the selected day. */
    static boolean numberOnDisc(CalendarView calendarView, LocalDate day) {
        View page = pageOnShow(calendarView.getMonthViewPager());
        List<float[]> discs = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        boolean[] shown = {false};
        Canvas canvas = new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                discs.add(new float[]{cx, cy, radius});
                colours.add(paint.getColor());
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                Paint.FontMetrics metrics = paint.getFontMetrics();
                float middle = y + (metrics.ascent + metrics.descent) / 2;
                for (int i = 0; i < discs.size(); i++) {
                    float[] disc = discs.get(i);
                    shown[0] |= text.equals(String.valueOf(day.getDayOfMonth())) && disc[2] > paint.getTextSize() / 2
                            && Math.hypot(x - disc[0], middle - disc[1]) < disc[2] / 2 && colours.get(i) != paint.getColor();
                }
            }
        };
        page.draw(canvas);
        return shown[0];
    }

    @Test
    public void selectingADayShowsItsTasksAndDaysWithTasksAreMarked() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate other = today.plusDays(1).getMonthValue() == today.getMonthValue() ? today.plusDays(1) : today.minusDays(1);
        addTask("t1", "Buy milk", "", today);
        addTask("t2", "Call Anna", "", other);
        PlannedActivity planned = openPlanned();
        View list = planned.findViewById(R.id.root_recyclerview);
        CalendarView calendar = planned.findViewById(R.id.calendarView);

        assertTrue(texts(list).toString(), texts(list).contains("Buy milk"));
        assertFalse(texts(list).contains("Call Anna"));
        // The marks come from their own query, after the day's list.
        SignedIn.waitFor(() -> markedDays(calendar).equals(Set.of(today, other)));
        assertEquals(Set.of(today, other), markedDays(calendar));
        assertTrue(numberOnDisc(calendar, today));

        tapDay(calendar, other);
        SignedIn.waitFor(() -> texts(list).contains("Call Anna"));
        assertTrue(numberOnDisc(calendar, other));
        assertTrue(texts(list).toString(), texts(list).contains("Call Anna"));
        assertFalse(texts(list).contains("Buy milk"));
    }

    @Test
    public void theNextMonthPageMarksItsOwnTasks() throws Exception {
        // The 20th: never among the next month's first days that the current page shows.
        LocalDate nextMonth = LocalDate.now().plusMonths(1).withDayOfMonth(20);
        addTask("t3", "Pay rent", "", nextMonth);
        PlannedActivity planned = openPlanned();
        CalendarView calendar = planned.findViewById(R.id.calendarView);
        assertFalse(markedDays(calendar).contains(nextMonth));

        // A swipe to the next page of months.
        calendar.getMonthViewPager().setCurrentItem(calendar.getMonthViewPager().getCurrentItem() + 1, false);
        SignedIn.waitFor(() -> markedDays(calendar).contains(nextMonth));
        assertEquals(Set.of(nextMonth), markedDays(calendar));

        tapDay(calendar, nextMonth);
        View list = planned.findViewById(R.id.root_recyclerview);
        SignedIn.waitFor(() -> texts(list).contains("Pay rent"));
        assertTrue(texts(list).toString(), texts(list).contains("Pay rent"));
    }

    @Test
    public void draggingATaskOntoAnotherDayOfTheWeekMovesIt() throws Exception {
        LocalDate today = LocalDate.now();
        addTask("t4", "Water plants", "", today);
        PlannedActivity planned = openPlanned();
        CalendarView calendar = planned.findViewById(R.id.calendarView);
        CalendarLayout layout = planned.findViewById(R.id.calendarLayout);
        RecyclerView list = planned.findViewById(R.id.root_recyclerview);

        // Folding the month to its week, as pulling the list up does: the week row shows.
        layout.shrink();
        SignedIn.idle();
        assertEquals(View.VISIBLE, calendar.getWeekViewPager().getVisibility());
        SignedIn.waitFor(() -> markedWeekDays(calendar).equals(Set.of(today)));
        assertEquals(Set.of(today), markedWeekDays(calendar));
        List<com.haibin.calendarview.Calendar> week = calendar.getCurrentWeekCalendars();
        int from = indexOf(week, today);
        int to = from == 6 ? 5 : from + 1;
        LocalDate target = LocalDate.of(week.get(to).getYear(), week.get(to).getMonth(), week.get(to).getDay());

        assertTrue(texts(list.getChildAt(0)).contains("Water plants"));
        View row = list.getChildAt(0).findViewById(R.id.layout_item);
        app.util.AppUtils.lastClickTime = 0;
        row.performLongClick();
        int[] bar = new int[2];
        calendar.getWeekBarView().getLocationOnScreen(bar);
        float x = (to + 0.5f) * calendar.getWeekViewPager().getWidth() / 7;
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, bar[1] + 5, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar[1] + 5, 0));
        SignedIn.waitFor(() -> belongDate("t4").startsWith(target.toString()));

        // The task takes the day the calendar gives (its start): the time of day is not kept.
        assertEquals(target + " 00:00", belongDate("t4"));
        assertFalse(texts(list).contains("Water plants"));
        SignedIn.waitFor(() -> markedWeekDays(calendar).contains(target));
        assertEquals(Set.of(target), markedWeekDays(calendar));
    }

    @Test
    public void thePastTabListsUnfinishedTasksOfEarlierDays() throws Exception {
        LocalDate today = LocalDate.now();
        addTask("t5", "File taxes", "", today.minusDays(3));
        addTask("t6", "Book dentist", "", today.plusDays(2));
        // Home's 已过期 row (list mode) opens the planned view on its past tab.
        HomeActivity home = HomeListsTest.listMode(user);
        TextView pastRow = home.findViewById(R.id.top_past_tv);
        assertEquals(home.getString(R.string.past), pastRow.getText().toString());
        SettingsTest.tap(home.getWindow().getDecorView(), pastRow);
        PlannedActivity planned = SignedIn.open(SignedIn.waitForNext(home), PlannedActivity.class);
        assertTrue(((RadioButton) planned.findViewById(R.id.rb_planed_past)).isChecked());
        View past = planned.pastFragment.getView();
        SignedIn.waitFor(() -> texts(past).contains("File taxes"));
        assertTrue(texts(past).toString(), texts(past).contains("File taxes"));
        assertFalse(texts(past).contains("Book dentist"));

        // The other tab brings the plan back.
        planned.findViewById(R.id.rb_planed).performClick();
        SignedIn.idle();
        assertTrue(planned.pastFragment.isHidden());
        assertFalse(planned.arrangeFragment.isHidden());
    }

    @Test
    public void calendarSettingsShowTheChosenCalendarsEventsInTheDay() throws Exception {
        // An event of the user's calendar today at noon, made on another device (times in ISO 8601).
        java.time.ZonedDateTime noon = LocalDate.now().atTime(12, 0).atZone(java.time.ZoneId.systemDefault());
        user.post("todo/add_event_to_calpro", "{\"title\":\"Team lunch\",\"startDate\":\"" + noon.toOffsetDateTime()
                + "\",\"endDate\":\"" + noon.plusHours(1).toOffsetDateTime() + "\"}");
        PlannedActivity planned = openPlanned();
        View list = planned.findViewById(R.id.root_recyclerview);
        assertFalse(texts(list).contains("Team lunch"));

        // The title's menu, its calendar settings row.
        app.util.AppUtils.lastClickTime = 0;
        planned.findViewById(R.id.htilt_right_icon_two).performClick();
        SignedIn.idle();
        RecyclerView menu = planned.popupWindow.getContentView().findViewById(R.id.home_lv_pop_menu);
        // The row's words read on the menu's white (4.5 to 1 at least), and a finger taps them.
        TextView words = menu.getChildAt(1).findViewById(R.id.tv_name);
        assertTrue(Integer.toHexString(words.getCurrentTextColor()),
                androidx.core.graphics.ColorUtils.calculateContrast(words.getCurrentTextColor(), 0xFFFFFFFF) >= 4.5);
        SettingsTest.tap(planned.popupWindow.getContentView(), words);
        Intent toSettings = shadowOf(planned).getNextStartedActivityForResult().intent;
        CalendarSettingActivity settings = SignedIn.open(toSettings, CalendarSettingActivity.class);
        RecyclerView calendars = settings.findViewById(R.id.recycler_view);

        settings.findViewById(R.id.ll_show_calendar).performClick();
        SignedIn.waitFor(() -> calendars.getChildCount() == 1);
        assertTrue(AppPrefs.isPlanShowCalendar());
        assertTrue(texts(calendars).contains("Calendar"));
        calendars.getChildAt(0).performClick();
        assertFalse(AppPrefs.getArrangeCalendarsSetting().isEmpty());

        settings.homeTitleLayout.gettLeftIv().performClick();
        assertTrue(settings.isFinishing());
        shadowOf(planned).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        SignedIn.waitFor(() -> texts(list).contains("Team lunch"));
        assertTrue(texts(list).toString(), texts(list).contains("Team lunch"));
    }

    @Test
    public void completingAnOverdueReviewTaskPlansItsNextReviewOnTheCurve() throws Exception {
        // The completion sound is off (a setting the server keeps): the host has no ringtones to play.
        user.post("settings/commit", "{\"setting_key\":\"userCompleteVoiceKey\",\"setting_value\":\"none\"}");
        LocalDate today = LocalDate.now();
        LocalDate due = today.minusDays(3);
        new DBAddTool(MyApplication.instance).addTask("Review notes", "e1", "", due + " 09:00", "FREQ=EBBINGHAUS;STEP=1", new ArrayList<>());
        PlannedActivity planned = openPlanned();
        CalendarView calendar = planned.findViewById(R.id.calendarView);
        if (due.getMonthValue() != today.getMonthValue()) {
            calendar.getMonthViewPager().setCurrentItem(calendar.getMonthViewPager().getCurrentItem() - 1, false);
            SignedIn.idle();
        }
        tapDay(calendar, due);
        RecyclerView list = planned.findViewById(R.id.root_recyclerview);
        SignedIn.waitFor(() -> texts(list).contains("Review notes"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Review notes")) {
                row = list.getChildAt(i);
            }
        }
        app.util.AppUtils.lastClickTime = 0;
        row.findViewById(R.id.iv_check).performClick();

        // Reviews fall 1, 2 and 4 days after the first: three days late, the next one is tomorrow,
        // the fourth.
        SignedIn.waitFor(() -> !belongDate("e1").startsWith(due.toString()));
        assertEquals(today.plusDays(1) + " 09:00", belongDate("e1"));
        assertEquals("FREQ=EBBINGHAUS;STEP=4", QuickCleaningTest.task("e1").getRecurrenceRule());
    }

    @Test
    public void multiSelectMovesTheDaysTasksToAListMadeOnAnotherDevice() throws Exception {
        // A list made on another device comes down with the pull that home starts; it has no
        // order of its own here yet.
        String listId = java.util.UUID.randomUUID().toString();
        user.post("project/commit", "{\"op_type\":\"add\",\"uuid\":\"" + listId + "\",\"name\":\"Errands\",\"type\":2,\"p_uuid\":\"\"}");
        addTask("t7", "Post parcel", "", LocalDate.now());
        // Home pulls only with an empty upload queue: the task's upload goes first. Its row is stored
        // before its upload is queued, so the server's copy tells that the queue has had it.
        assertTrue(SignedIn.waitFor(() -> QuickCleaningTest.task("t7") != null));
        assertTrue(SignedIn.waitFor(() -> TaskTest.serverTask(user, "t7") != null));
        assertTrue(SignedIn.waitForUploads());
        PlannedActivity planned = openPlanned();
        assertTrue(SignedIn.waitFor(() -> listId.equals(HomeListsTest.one("select id from project where id=?", listId))));
        View list = planned.findViewById(R.id.root_recyclerview);
        SignedIn.waitFor(() -> texts(list).contains("Post parcel"));

        // The title's menu, multi-select; its title's right button checks every task.
        tapMultiSelect(planned);
        com.rallarex.todolist.ui.home.MultiSelectActivity select = SignedIn.open(SignedIn.waitForNext(planned),
                com.rallarex.todolist.ui.home.MultiSelectActivity.class);
        select.multiSelectTitle.rightTextView.performClick();
        SignedIn.idle();
        assertEquals(1, select.checkedItems.size());

        // Move, then the Errands row of the lists.
        select.bottomMoveIv.performClick();
        app.ui.dialog.GroupListPresenter lists = select.moveDialog;
        assertTrue(SignedIn.waitFor(() -> lists.adapter != null));
        int position = -1;
        for (int i = 0; i < lists.adapter.items.size(); i++) {
            if (listId.equals(lists.adapter.items.get(i).getId())) {
                position = i;
            }
        }
        lists.recyclerView.scrollToPosition(position);
        SignedIn.idle();
        ((com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter.DragSubHolder) lists.recyclerView
                .findViewHolderForAdapterPosition(position)).itemLayout.performClick();
        SignedIn.idle();
        assertEquals(select.getString(R.string.tips_move_success), ShadowToast.getTextOfLatestToast());
        assertTrue(SignedIn.waitFor(() -> listId.equals(HomeListsTest.one("select project_id from todo where todo_id=?", "t7"))));
    }

    @Test
    public void multiSelectOnADayWithoutTasksSaysToPickOne() throws Exception {
        PlannedActivity planned = openPlanned();
        tapMultiSelect(planned);
        assertEquals(planned.getString(R.string.select_one_item), ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(planned).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), started.getComponent().getClassName().endsWith("MultiSelectActivity"));
        }
    }
}
