package app.media.recurrence;

import android.icu.util.ChineseCalendar;
import android.text.TextUtils;

import com.rallarex.todolist.model.TaskListModel;

import app.presenter.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Works out when a repeating task comes next from its rule, written like an iCalendar RRULE:
 * "FREQ=DAILY|WEEKLY|MONTHLY|YEARLY|LUNARYEARLY;INTERVAL=n", with BYDAY (MO..SU) for weeks,
 * BYMONTHDAY (1..31, -1 the last day) for months, BYMONTH (1..12) for years and an optional
 * UNTIL in UTC ("yyyyMMdd'T'HHmmss'Z'"); "FREQ=EBBINGHAUS;STEP=n" follows the forgetting curve.
 *
 * <p>Answers are the next time in millis as text, "millis,step" for EBBINGHAUS. When nothing comes
 * next (past UNTIL, or the last Ebbinghaus step) the given time itself is returned, which callers
 * take as the end of the series. Occurrences keep the time of day of the given time. Skipping
 * weekends or holidays passes over occurrences that fall on them.
 */
public class RecurrenceHelper {

    /**
     * Days from one Ebbinghaus review to the next, for steps 1 to 8: the reviews fall 1, 2, 4, 7,
     * 15, 30, 60 and 90 days after the first. Step 9 is the last.
     */
    public static final int[] EBBINGHAUS_GAPS = {1, 1, 2, 3, 8, 15, 30, 30};
    public static final int EBBINGHAUS_LAST_STEP = 9;
    /**
     * Bounds the search for an occurrence that is not skipped, and the occurrences generated for
     * one range.
     */
    public static final int MAX_OCCURRENCES = 1000;

    public volatile static RecurrenceHelper instance;

    public static RecurrenceHelper getInstance() {
        if (instance == null) {
            synchronized (RecurrenceHelper.class) {
                if (instance == null) {
                    instance = new RecurrenceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Splits "K=V;K=V" into its pairs; parts without "=" are left out.
     */
    public HashMap<String, String> parseRule(String rule) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(rule)) {
            return map;
        }
        for (String part : rule.split(";")) {
            int index = part.indexOf('=');
            if (index > 0) {
                map.put(part.substring(0, index).trim(), part.substring(index + 1).trim());
            }
        }
        return map;
    }

    /**
     * True when the rule names a frequency this helper knows.
     */
    public boolean validateRule(String rule) {
        String freq = parseRule(rule).get("FREQ");
        return "DAILY".equals(freq) || "WEEKLY".equals(freq) || "MONTHLY".equals(freq) || "YEARLY".equals(freq)
                || "LUNARYEARLY".equals(freq) || "EBBINGHAUS".equals(freq);
    }

    /**
     * The UNTIL value for a time: the UTC form "yyyyMMdd'T'HHmmss'Z'".
     */
    public String formatUtcTime(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMillis));
    }

    /**
     * The next occurrence after timeMillis. With nextType 1 the series counts on from now, as if
     * the task had just been completed.
     */
    public String nextOccurrence(long timeMillis, String rule, int skipWeekend, int skipHoliday, int nextType) {
        return nextOccurrenceFrom(timeMillis, rule, skipWeekend, skipHoliday, nextType, "");
    }

    /**
     * As above, with the skip flags as the text "1" (skip) or anything else (do not skip).
     */
    public String nextOccurrence(long timeMillis, String rule, String skipWeekend, String skipHoliday, int nextType) {
        return nextOccurrence(timeMillis, rule, "1".equals(skipWeekend) ? 1 : 0, "1".equals(skipHoliday) ? 1 : 0, nextType);
    }

    /**
     * The next occurrence after baseTime. With mode 1 the series counts on from the completion
     * time completeTime ("yyyy-MM-dd HH:mm:ss", now when empty) at the time of day of baseTime;
     * otherwise from baseTime.
     */
    public String nextOccurrenceFrom(long baseTime, String rule, int skipWeekend, int skipHoliday, int mode, String completeTime) {
        HashMap<String, String> params = parseRule(rule);
        String freq = params.get("FREQ");
        if ("EBBINGHAUS".equals(freq)) {
            int step = parseInt(params.get("STEP"), 1);
            if (step < 1 || step >= EBBINGHAUS_LAST_STEP) {
                return baseTime + "," + Math.max(step, EBBINGHAUS_LAST_STEP);
            }
            long next = addDays(baseTime, EBBINGHAUS_GAPS[step - 1]);
            return next + "," + (step + 1);
        }
        long start = baseTime;
        if (mode == 1) {
            start = atTimeOfDay(completionDay(completeTime), baseTime);
        }
        long next = nextAfter(params, start, start);
        HashSet<String> holidays = skipHoliday == 1 ? loadHolidayDays() : null;
        int count = 0;
        while (next > 0 && isSkipped(next, skipWeekend == 1, holidays) && count < MAX_OCCURRENCES) {
            next = nextAfter(params, start, next);
            count++;
        }
        long until = parseUntil(params.get("UNTIL"));
        if (next <= 0 || (until > 0 && next > until)) {
            return String.valueOf(baseTime);
        }
        return String.valueOf(next);
    }

    /**
     * The occurrences of a repeating task from beginMillis, its first, that fall within
     * startMillis..endMillis: copies of the task with their own belong dates, written in the form
     * of the task's own. The first occurrence keeps the task's finish state; the later ones are
     * unfinished. The list can be changed by the caller.
     */
    public List<TaskListModel> generateRepeatTasks(long beginMillis, TaskListModel model, long startMillis, long endMillis) {
        ArrayList<TaskListModel> result = new ArrayList<>();
        HashMap<String, String> params = parseRule(model.getRecurrenceRule());
        if (!validateRule(model.getRecurrenceRule()) || beginMillis <= 0) {
            return result;
        }
        boolean withTime = model.getBelongDate() != null && model.getBelongDate().contains(":");
        SimpleDateFormat format = new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.getDefault());
        HashSet<String> holidays = model.getIsSkipHoliday() == 1 ? loadHolidayDays() : null;
        long until = parseUntil(params.get("UNTIL"));
        long occurrence = beginMillis;
        int step = parseInt(params.get("STEP"), 1);
        for (int i = 0; i < MAX_OCCURRENCES && occurrence > 0 && occurrence <= endMillis; i++) {
            if (until > 0 && occurrence > until) {
                break;
            }
            boolean first = occurrence == beginMillis;
            if (occurrence >= startMillis && (first || !isSkipped(occurrence, model.getIsSkipWeekend() == 1, holidays))) {
                TaskListModel copy = model.clone();
                copy.setBelongDate(format.format(new Date(occurrence)));
                if (!first) {
                    copy.setIsFinish(0);
                }
                result.add(copy);
            }
            long next;
            if ("EBBINGHAUS".equals(params.get("FREQ"))) {
                if (step < 1 || step >= EBBINGHAUS_LAST_STEP) {
                    break;
                }
                next = addDays(occurrence, EBBINGHAUS_GAPS[step - 1]);
                step++;
            } else {
                next = nextAfter(params, beginMillis, occurrence);
            }
            if (next <= occurrence) {
                break;
            }
            occurrence = next;
        }
        return result;
    }

    /**
     * The first occurrence later than after of the series that starts at start, or 0 when the
     * rule has none.
     */
    public long nextAfter(HashMap<String, String> params, long start, long after) {
        String freq = params.get("FREQ");
        int interval = Math.max(1, parseInt(params.get("INTERVAL"), 1));
        if ("DAILY".equals(freq)) {
            long days = daysBetween(start, after) / interval + 1;
            return addDays(start, (int) (days * interval));
        } else if ("WEEKLY".equals(freq)) {
            return nextWeekly(params.get("BYDAY"), interval, start, after);
        } else if ("MONTHLY".equals(freq)) {
            return nextMonthly(params.get("BYMONTHDAY"), interval, start, after);
        } else if ("YEARLY".equals(freq)) {
            return nextYearly(params.get("BYMONTH"), interval, start, after);
        } else if ("LUNARYEARLY".equals(freq)) {
            return nextLunarYearly(interval, start, after);
        }
        return 0;
    }

    public long nextWeekly(String byDay, int interval, long start, long after) {
        if (TextUtils.isEmpty(byDay)) {
            long weeks = daysBetween(start, after) / (7L * interval) + 1;
            return addDays(start, (int) (weeks * 7 * interval));
        }
        HashSet<Integer> weekdays = new HashSet<>();
        String[] names = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};
        for (String day : byDay.split(",")) {
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(day.trim())) {
                    weekdays.add(i + 1);
                }
            }
        }
        if (weekdays.isEmpty()) {
            return 0;
        }
        long startWeek = mondayOf(start);
        // A few cycles always hold the next matching day.
        for (int i = 1; i <= 7 * interval * 2 + 7; i++) {
            long day = addDays(after, i);
            Calendar calendar = calendarOf(day);
            long weeks = daysBetween(startWeek, mondayOf(day)) / 7;
            if (weekdays.contains(calendar.get(Calendar.DAY_OF_WEEK)) && weeks % interval == 0) {
                return day;
            }
        }
        return 0;
    }

    public long nextMonthly(String byMonthDay, int interval, long start, long after) {
        Calendar startCalendar = calendarOf(start);
        int months = monthsBetween(start, after) / interval * interval;
        for (int n = 0; n < MAX_OCCURRENCES; n++, months += interval) {
            Calendar month = calendarOf(start);
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, months);
            int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            ArrayList<Integer> days = new ArrayList<>();
            if (TextUtils.isEmpty(byMonthDay)) {
                // Calendar.add would clamp the 31st to a shorter month's last day; so does this.
                days.add(Math.min(startCalendar.get(Calendar.DAY_OF_MONTH), length));
            } else {
                for (String value : byMonthDay.split(",")) {
                    int day = parseInt(value, 0);
                    if (day == -1) {
                        day = length;
                    }
                    if (day >= 1 && day <= length && !days.contains(day)) {
                        days.add(day);
                    }
                }
                Collections.sort(days);
            }
            for (int day : days) {
                month.set(Calendar.DAY_OF_MONTH, day);
                if (month.getTimeInMillis() > after) {
                    return month.getTimeInMillis();
                }
            }
        }
        return 0;
    }

    public long nextYearly(String byMonth, int interval, long start, long after) {
        Calendar startCalendar = calendarOf(start);
        int years = (calendarOf(after).get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) / interval * interval;
        ArrayList<Integer> months = new ArrayList<>();
        if (TextUtils.isEmpty(byMonth)) {
            months.add(startCalendar.get(Calendar.MONTH) + 1);
        } else {
            for (String value : byMonth.split(",")) {
                int month = parseInt(value, 0);
                if (month >= 1 && month <= 12 && !months.contains(month)) {
                    months.add(month);
                }
            }
            Collections.sort(months);
        }
        for (int n = 0; n < MAX_OCCURRENCES && !months.isEmpty(); n++, years += interval) {
            for (int month : months) {
                Calendar candidate = calendarOf(start);
                candidate.set(Calendar.DAY_OF_MONTH, 1);
                candidate.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) + years);
                candidate.set(Calendar.MONTH, month - 1);
                candidate.set(Calendar.DAY_OF_MONTH, Math.min(startCalendar.get(Calendar.DAY_OF_MONTH), candidate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                if (candidate.getTimeInMillis() > after) {
                    return candidate.getTimeInMillis();
                }
            }
        }
        return 0;
    }

    /**
     * The same lunar month and day every interval lunar years. A leap month falls back to the
     * common month of that number, and a 30th to the 29th in a short month.
     */
    public long nextLunarYearly(int interval, long start, long after) {
        ChineseCalendar startLunar = new ChineseCalendar(new Date(start));
        int month = startLunar.get(ChineseCalendar.MONTH);
        int day = startLunar.get(ChineseCalendar.DAY_OF_MONTH);
        int startYear = startLunar.get(ChineseCalendar.EXTENDED_YEAR);
        int afterYear = new ChineseCalendar(new Date(after)).get(ChineseCalendar.EXTENDED_YEAR);
        int years = Math.max(0, (afterYear - startYear) / interval * interval);
        Calendar time = calendarOf(start);
        for (int n = 0; n < MAX_OCCURRENCES; n++, years += interval) {
            ChineseCalendar lunar = new ChineseCalendar();
            lunar.clear();
            lunar.set(ChineseCalendar.EXTENDED_YEAR, startYear + years);
            lunar.set(ChineseCalendar.MONTH, month);
            lunar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
            lunar.set(ChineseCalendar.DAY_OF_MONTH, 1);
            lunar.set(ChineseCalendar.DAY_OF_MONTH, Math.min(day, lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)));
            Calendar candidate = Calendar.getInstance();
            candidate.setTime(lunar.getTime());
            candidate.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            candidate.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            candidate.set(Calendar.SECOND, time.get(Calendar.SECOND));
            candidate.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
            if (candidate.getTimeInMillis() > after) {
                return candidate.getTimeInMillis();
            }
        }
        return 0;
    }

    public boolean isSkipped(long timeMillis, boolean skipWeekend, HashSet<String> holidays) {
        Calendar calendar = calendarOf(timeMillis);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        if (skipWeekend && (weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY)) {
            return true;
        }
        return holidays != null && holidays.contains(dayKey(timeMillis));
    }

    /**
     * The holiday days of the bundled holiday list, as "yyyy-MM-dd"; empty when there is none.
     */
    public HashSet<String> loadHolidayDays() {
        HashSet<String> days = new HashSet<>();
        List<Long> holidays = AppUtils.loadHolidays();
        if (holidays != null) {
            for (Long holiday : holidays) {
                if (holiday != null) {
                    days.add(dayKey(holiday));
                }
            }
        }
        return days;
    }

    public long parseUntil(String until) {
        if (TextUtils.isEmpty(until)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(until).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Local midnight of the completion time, or of today when it is empty or unreadable.
     */
    public long completionDay(String completeTime) {
        long time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(completeTime)) {
            try {
                time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(completeTime).getTime();
            } catch (ParseException e) {
                time = System.currentTimeMillis();
            }
        }
        Calendar calendar = calendarOf(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public long atTimeOfDay(long day, long timeOfDay) {
        Calendar time = calendarOf(timeOfDay);
        Calendar calendar = calendarOf(day);
        calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, time.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
        return calendar.getTimeInMillis();
    }

    public static Calendar calendarOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /** Adds whole calendar days, keeping the time of day across daylight-saving changes. */
    public static long addDays(long timeMillis, int days) {
        Calendar calendar = calendarOf(timeMillis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /** Whole calendar days from the day of from to the day of to. */
    public static long daysBetween(long from, long to) {
        Calendar a = calendarOf(from);
        Calendar b = calendarOf(to);
        long dayA = LocalDate.of(a.get(Calendar.YEAR), a.get(Calendar.MONTH) + 1, a.get(Calendar.DAY_OF_MONTH)).toEpochDay();
        long dayB = LocalDate.of(b.get(Calendar.YEAR), b.get(Calendar.MONTH) + 1, b.get(Calendar.DAY_OF_MONTH)).toEpochDay();
        return dayB - dayA;
    }

    public static int monthsBetween(long from, long to) {
        Calendar a = calendarOf(from);
        Calendar b = calendarOf(to);
        return Math.max(0, (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH));
    }

    /** The Monday of the week that holds the time, at the same time of day. */
    public static long mondayOf(long timeMillis) {
        int weekday = calendarOf(timeMillis).get(Calendar.DAY_OF_WEEK);
        return addDays(timeMillis, -((weekday + 5) % 7));
    }

    public static String dayKey(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    public static int parseInt(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
