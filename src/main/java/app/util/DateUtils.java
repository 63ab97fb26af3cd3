/*
 * Date and time helpers built on Calendar, SimpleDateFormat and Joda-Time, mostly reached through
 * the lazily created shared instance. The parsing methods turn date or date-time strings into
 * epoch millis and return 0 on failure. The formatting methods render millis in the default locale
 * and zone. Other methods compute today's boundaries or points a day, week, month or year ahead.
 * buildTimeModel turns a timestamp into a display label that is relative or absolute depending on
 * an MMKV flag, and getYearWeeks lists the week numbers between two dates.
 */
package app.util;

import android.text.TextUtils;

import app.ui.widget.AppHelper;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.rallarex.todolist.model.TimeModel;
import com.rallarex.todolist.model.YearWeekModel;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    public static DateUtils instance;

    public long getDaysLaterMillis(int days) {
        // Steps by calendar days from today's local midnight, so a daylight-saving change on the
        // way still lands on that day's midnight. Example: 3 gives the start of the third day on.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTodayStartMillis());
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats local midnight N days from today with the given pattern.
     */
    public String formatDaysLater(int days, String pattern) {
        return formatMillis(getDaysLaterMillis(days), pattern);
    }

    public Long getOneWeekLaterMillis() {
        return getDaysLaterMillis(7);
    }

    public String formatDateTime(long millis) {
        return formatMillis(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public String getDateTwoYearsLater() {
        String today = getTodayDate();
        String[] strArr = today.split("-");
        int oldYear = Integer.parseInt(strArr[0]);
        String newYear = String.valueOf(oldYear + 2);
        // A leap year plus two is never divisible by four, so 29 February has no match and becomes
        // 28 February of year Y+2.
        String newDay = "02".equals(strArr[1]) && "29".equals(strArr[2]) ? "28" : strArr[2];
        return newYear + "-" + strArr[1] + "-" + newDay;
    }

    public String formatDate(Date date, String patter) {
        // A new formatter is built for each call because SimpleDateFormat is not thread-safe, so
        // no instance is shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patter, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public TimeModel buildTimeModel(long millis) {
        TimeModel timeModel = new TimeModel();
        // When true, labels are counts such as "N天" (days), "N小时" (hours) or "N分钟" (minutes). When
        // false, labels are clock or date strings. The default is false.
        boolean userLastRecently = MMKV.mmkvWithID("userLastTimeKey").getBoolean("userLastTimeKey", false);
        DateTime nowDate = DateTime.now();
        DateTime detailDate = new DateTime(millis);
        long now = nowDate.getMillis(); // - 当前时间
        String simpleDate = nowDate.toString("yyyy-MM-dd");
        String detailSimpleDate = detailDate.toString("yyyy-MM-dd");
        boolean sameDay = TextUtils.equals(simpleDate, detailSimpleDate);
        String simpleYear = nowDate.toString("yyyy");
        String detailSimpleYear = detailDate.toString("yyyy");
        boolean sameYear = TextUtils.equals(simpleYear, detailSimpleYear);
        // A time exactly equal to now counts as past.
        boolean future = millis > now;
        timeModel.setFuture(future);
        if (future) {
            if (userLastRecently) {
                // Both values are cut to whole seconds before subtracting, and the gap is then
                // truncated to whole hours.
                int typeToNowSeconds = (int) (millis / 1000) - (int) (now / 1000);
                int hoursDiffer = typeToNowSeconds / 3600;
                // Counts calendar days between local dates, not 24-hour blocks. Example: 23:00
                // today to 01:00 tomorrow gives 1, so the label is "1天" although only 2 hours
                // remain.
                Days ddd = Days.daysBetween(new LocalDate(now), new LocalDate(millis));
                int days = ddd.getDays();
                if (days != 0) {
                    timeModel.setShowTime(AppHelper.concatIntString(days, "天"));
                } else {
                    if (hoursDiffer == 0) {
                        // Used only when the gap is under an hour on the same day. Example: 45
                        // minutes ahead gives "45分钟", and under a minute gives "0分钟".
                        int minutes = typeToNowSeconds / 60;
                        timeModel.setShowTime(AppHelper.concatIntString(minutes, "分钟"));
                    } else {
                        timeModel.setShowTime(AppHelper.concatIntString(hoursDiffer, "小时"));
                    }
                }

            } else {
                int typeToNowSeconds = (int) (millis / 1000) - (int) (now / 1000);
                int hoursDiffer = typeToNowSeconds / 3600;
                Days ddd = Days.daysBetween(new LocalDate(now), new LocalDate(millis));
                int days = ddd.getDays();
                String showTime;
                if (days != 0) {
                    if (sameYear) {
                        // "明天" (tomorrow) is used only inside the same year. Across a year
                        // boundary, even one day ahead gets the full year.month.day format.
                        if (days == 1) {
                            showTime = detailDate.toString("明天 HH:mm");
                        } else {
                            showTime = detailDate.toString("MM.dd HH:mm");
                        }
                    } else {
                        showTime = detailDate.toString("yyyy.MM.dd HH:mm");
                    }
                } else {
                    // Same calendar day: only the clock time is shown.
                    showTime = detailDate.toString("HH:mm");
                }
                timeModel.setShowTime(showTime);
            }
        } else {  // 过去
            if (userLastRecently) {
                // Negated so that the past gap is positive.
                int toYTypeNowSeconds = ((int) (millis / 1000) - (int) (now / 1000)) * -1;
                int hoursDiffer = toYTypeNowSeconds / 3600;

                // Arguments are swapped so that the day count for a past time is positive.
                Days ddd = Days.daysBetween(new LocalDate(millis), new LocalDate(now));
                int days = ddd.getDays();
                if (days != 0) {
                    timeModel.setShowTime(AppHelper.concatIntString(days, "天"));
                } else {
                    if (hoursDiffer == 0) {
                        int minutes = toYTypeNowSeconds / 60;
                        timeModel.setShowTime(AppHelper.concatIntString(minutes, "分钟"));
                    } else {
                        timeModel.setShowTime(AppHelper.concatIntString(hoursDiffer, "小时"));
                    }
                }

            } else {
                int toYTypeNowSeconds = ((int) (millis / 1000) - (int) (now / 1000)) * -1;
                int hoursDiffer = toYTypeNowSeconds / 3600;
                Days ddd = Days.daysBetween(new LocalDate(millis), new LocalDate(now));
                int days = ddd.getDays();
                String showTime;
                // Past absolute labels have no "yesterday" form. Any earlier day shows its date.
                if (days != 0) {
                    if (sameYear) {
                        showTime = detailDate.toString("MM.dd HH:mm");
                    } else {
                        showTime = detailDate.toString("yyyy.MM.dd HH:mm");
                    }
                } else {
                    showTime = detailDate.toString("HH:mm");
                }
                timeModel.setShowTime(showTime);
            }
        }
        return timeModel;
    }

    public TimeModel buildTimeModelFromString(String time) {
        long millis = 0;
        // A colon selects the minute pattern. A string that fails to parse becomes 0 millis, which
        // is labelled as a past time.
        if (time.contains(":")) {
            millis = parseMillis(time, "yyyy-MM-dd HH:mm");
        } else {
            millis = parseMillis(time, "yyyy-MM-dd");
        }
        return buildTimeModel(millis);
    }

    public static long parseDateTime(String dateTime) {
        long time = 0;
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Length 16 matches "yyyy-MM-dd HH:mm". Any other length is tried with the seconds
        // pattern, and a failure returns 0 silently.
        if (dateTime.length() == 16) {
            sim = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        try {
            Date date = sim.parse(dateTime);
            if (date != null)
                time = date.getTime();
        } catch (Exception e) {
        }
        return time;
    }

    public final String formatRelativeTime(Date date) {
        if (date == null) {
            return null;
        }
        LocalDate startMoment = new LocalDate(date.getTime());
        LocalDate endMoment = new LocalDate(new Date().getTime());
        Days ddd = Days.daysBetween(startMoment, endMoment);
        String contentTime = "";
        long now = new Date().getTime() - date.getTime();
        // Two or more calendar days back shows the date, and exactly one day shows "昨天 HH:mm"
        // (yesterday). For a future date the day count is negative and the elapsed time is
        // negative, so the result is "刚刚" (just now).
        if (ddd.getDays() > 1) {
            contentTime = startMoment.toString("yyyy-MM-dd");
        } else if (ddd.getDays() == 1) {
            LocalTime dateTime = new LocalTime(date.getTime());
            contentTime = "昨天 " + dateTime.toString("HH:mm");
        } else {
            // Example: 90 minutes ago is 5,400,000 ms > 3,600,000, giving "1小时前". The thresholds
            // are strict, so exactly one hour shows "60分钟前".
            if (now > (1000 * 60 * 60)) {
                contentTime = now / (1000 * 60 * 60) + "小时前";
            } else if (now > (1000 * 60)) {
                contentTime = now / (1000 * 60) + "分钟前";
            } else {
                contentTime = "刚刚";
            }
        }
        return contentTime;
    }

    public static DateUtils getInstance() {
        // Created on the first call and reused afterwards.
        if (null == instance) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * 获取今天起始日期
     */
    public String getTodayDate() {
        long startTime = getTodayStartMillis();
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return ss.format(startTime);
    }

    /**
     * 获取今天起始时间
     */
    public long getTodayStartMillis() {
        Calendar startCalender = Calendar.getInstance();
        // The minimum of each time field is 0, so the result is local midnight today.
        startCalender.set(Calendar.HOUR_OF_DAY, startCalender.getMinimum(Calendar.HOUR_OF_DAY));
        startCalender.set(Calendar.MINUTE, startCalender.getMinimum(Calendar.MINUTE));
        startCalender.set(Calendar.SECOND, startCalender.getMinimum(Calendar.SECOND));
        startCalender.set(Calendar.MILLISECOND, startCalender.getMinimum(Calendar.MILLISECOND));
        return startCalender.getTimeInMillis();
    }

    public String formatTime(Long time, String pattern) {
        SimpleDateFormat ss = new SimpleDateFormat(pattern, Locale.getDefault());
        return ss.format(time);
    }

    /**
     * 获取今天结束日期
     */
    public long getTodayEndMillis() {
        // Last millisecond of today, local time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Counts calendar days between the local dates. The result is negative when toDateTime is
     * earlier.
     */
    public int daysBetween(long fromDateTime, long toDateTime) {
        Days ddd = Days.daysBetween(new LocalDate(fromDateTime), new LocalDate(toDateTime));
        int days = ddd.getDays();
        return days;
    }

    public int getWeekOfYear(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        // The month is zero-based as in Calendar. Weeks start on Sunday, and the minimal days of
        // week one stay at the locale default.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY); //设置每周的第一天
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        return weekOfYear;
    }

    public int getDaysUntilStored() {
        String vipEndDateStr = AppPrefs.getVipEndDate();
        // Days from today to the stored VIP end date, negative once it has passed. A date that
        // cannot be parsed becomes 0 millis, which gives a large negative count.
        long vipEndDate = getInstance().parseMillis(vipEndDateStr, "yyyy-MM-dd");
        Days ddd = Days.daysBetween(new LocalDate(), new LocalDate(vipEndDate));
        int days = ddd.getDays();
        return days;
    }

    public List<YearWeekModel> getYearWeeks(String session_start, String session_end_date) {
        // Unparsable start or end strings become 0 millis.
        long startTime = parseDate(session_start);
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTime);
        long endTime = parseDate(session_end_date);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTime);

        List<YearWeekModel> weekList = new ArrayList<>();
        startCal.setFirstDayOfWeek(Calendar.SUNDAY);
        endCal.setFirstDayOfWeek(Calendar.SUNDAY);
        // Steps start from the Sunday of the start's week, so the week holding the end date is
        // reached even when the end's weekday is earlier than the start's.
        startCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // Both ends are inclusive. Steps go one week at a time, so an end date earlier than the
        // start's week returns an empty list. The year is the week's own year, so the last days
        // of December in week 1 pair with the next year.
        while (startCal.before(endCal) || startCal.equals(endCal)) {
            int year = startCal.getWeekYear();
            int week = startCal.get(Calendar.WEEK_OF_YEAR);
            YearWeekModel model = new YearWeekModel(year, week);
            weekList.add(model);
            startCal.add(Calendar.WEEK_OF_YEAR, 1);
        }

        return weekList;
    }

    public String getPreviousMonthStart(int year, int month) {
        // The month is zero-based. Day 1 is set before subtracting, so a current day of 31 cannot
        // overflow. Month 0 gives the first day of December of the previous year.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        cal.add(Calendar.MONTH, -1);

        String startDay = formatDate(cal.getTime(), "yyyy-MM-dd");

        return startDay;
    }

    /**
     * Returns 0 on failure, which cannot be told apart from the epoch itself.
     */
    public long parseMillis(String dateInString, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());

        try {
            Date date = formatter.parse(dateInString);
            if (date != null) return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public long parseDateTimeValue(String dateTime) {
        long millis = 0;
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        if (dateTime.length() == 16) {
            // Only hour and minute
            sim = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        try {
            Date date = sim.parse(dateTime);
            if (date != null)
                millis = date.getTime();
        } catch (Exception e) {
        }
        return millis;
    }

    /**
     * The formatter is lenient by default, so an out-of-range field such as month 13 rolls into
     * the next year instead of failing.
     */
    public long parseDate(String dateInString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        try {
            Date date = formatter.parse(dateInString);
            if (date != null) return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public String formatMillis(long millis, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        return formatter.format(millis);
    }

    public String formatDate(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(millis);
    }

    public String getCurrentDateTime() {
        DateTime now = DateTime.now();
        return now.toString("yyyy-MM-dd HH:mm:ss");
    }

    public String getNowDateTime() {
        DateTime nowNew = DateTime.now();
        return nowNew.toString("yyyy-MM-dd HH:mm:ss");
    }

    public String convertToDotFormat(String reminderTime) {
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        // Joda's parse throws IllegalArgumentException if the input does not match the seconds
        // pattern. Nothing here catches it.
        DateTime dateTime = DateTime.parse(reminderTime, format);
        return dateTime.toString("yyyy.MM.dd HH:mm");
    }

    public Calendar getNextYearCalendar() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.getDefault());
        Long nowTimeMillis = System.currentTimeMillis();
        String nowTime = dateFormat.format(nowTimeMillis);
        String[] nowItem = nowTime.split("-");
        String yearInfo = nowItem[0];
        Calendar c = Calendar.getInstance();
        // Rebuilt from today's fields with the year plus one. Seconds and milliseconds keep their
        // current values, and the lenient calendar rolls 29 February into 1 March.
        c.set(Integer.parseInt(yearInfo) + 1, Integer.parseInt(nowItem[1]) - 1,
                Integer.parseInt(nowItem[2]), Integer.parseInt(nowItem[3]), Integer.parseInt(nowItem[4]));
        return c;
    }

    public Calendar getNextMonthCalendar() {
        Long nowTimeMillis = System.currentTimeMillis(); // 毫秒数
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(nowTimeMillis);
        // Adding a month clamps the day. Example: the 31st becomes the last day of a 30-day month.
        c.add(Calendar.MONTH, 1);
        return c;
    }

    public Calendar getNextWeekCalendar() {
        // A fixed 604,800,000 ms, unlike the calendar-day stepping in getDaysLaterMillis.
        Long nowTimeMillis = System.currentTimeMillis() + 7 * 86400 * 1000; // 毫秒数
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(nowTimeMillis);
        return c;
    }

    public Calendar getTomorrowCalendar() {
        Long nowTimeMillis = System.currentTimeMillis() + 86400 * 1000; // 毫秒数
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(nowTimeMillis);
        return c;
    }

    public long getEndOfDayMillis(long millis) {
        // Local midnight of the given day plus 86,399,999 ms.
        return parseDate(formatDate(millis)) + 86400000 - 1;
    }

    public String toIso8601(long timeMillis) {
        Date date = new Date();
        date.setTime(timeMillis);
        // ISO8601Utils.format writes the time in UTC with a 'Z' suffix.
        return ISO8601Utils.format(date);
    }

    public String convertIso8601(String time, String format) {
        try {
            Date date = ISO8601Utils.parse(time, new ParsePosition(0));
            return new DateTime(date).toString(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the string "0" is returned instead of a date.
        return "0";
    }

    public com.haibin.calendarview.Calendar getMonthStartDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Here the month is one-based, unlike getPreviousMonthStart. The result's month field is
        // also one-based.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        String startDay = formatDate(calendar.getTime(), "yyyy-MM-dd");

        String[] date = startDay.split("-");
        com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
        calendarDate.setYear(Integer.parseInt(date[0]));
        calendarDate.setMonth(Integer.parseInt(date[1]));
        calendarDate.setDay(Integer.parseInt(date[2]));
        return calendarDate;
    }

    public com.haibin.calendarview.Calendar getMonthEndDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Day 1 is set before getActualMaximum computes the fields, so a current day of 31 cannot
        // roll the target month over.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        String endDay = formatDate(calendar.getTime(), "yyyy-MM-dd");

        String[] date = endDay.split("-");
        com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
        calendarDate.setYear(Integer.parseInt(date[0]));
        calendarDate.setMonth(Integer.parseInt(date[1]));
        calendarDate.setDay(Integer.parseInt(date[2]));
        return calendarDate;
    }

    public String getMonthLastDate(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.DATE, 1);
        c.set(Calendar.MONTH, month);
        // Moves one month past the zero-based month argument. Example: 1 (February) becomes March,
        // so the result is March's last day. Read another way, a one-based month number yields
        // that month's own last day.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));

        String endDay = formatDate(c.getTime(), "yyyy-MM-dd");
        return endDay;
    }
}
