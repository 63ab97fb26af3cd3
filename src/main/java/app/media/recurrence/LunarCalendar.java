/*
 * Converts a Gregorian Calendar into a lunar month, day and leap flag through ICU's
 * ChineseCalendar, and turns month and day numbers into their traditional Chinese names. Instances
 * come only from solar2Lunar and cannot be changed; the two name methods are static and take
 * 1-based numbers.
 */
package app.media.recurrence;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * A day of the Chinese lunar calendar, taken from a Gregorian date, with the names used to show it.
 */
public class LunarCalendar {

    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int lunarMonth;

    private final int dayOfLunarMonth;

    private final boolean leapMonth;

    private LunarCalendar(int lunarMonth, int dayOfLunarMonth, boolean leapMonth) {
        this.lunarMonth = lunarMonth;
        this.dayOfLunarMonth = dayOfLunarMonth;
        this.leapMonth = leapMonth;
    }

    public static LunarCalendar solar2Lunar(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        // ICU's MONTH is zero-based, so 1 is added to match getMonthName's 1-based index;
        // IS_LEAP_MONTH is 1 for a leap month.
        return new LunarCalendar(chinese.get(ChineseCalendar.MONTH) + 1, chinese.get(ChineseCalendar.DAY_OF_MONTH),
                chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1);
    }

    public boolean isLeapMonth() {
        return leapMonth;
    }

    public int getLunarMonth() {
        return lunarMonth;
    }

    public int getDayOfLunarMonth() {
        return dayOfLunarMonth;
    }

    // 1 -> 正, 11 -> 冬, 12 -> 腊
    public static String getMonthName(int month) {
        // month must be 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
        return MONTH_NAMES[month - 1];
    }

    // 1 -> 初一, 10 -> 初十, 15 -> 十五, 20 -> 二十, 23 -> 廿三, 30 -> 三十
    public static String getDayName(int day) {
        if (day <= 10) {
            return "初" + DIGITS[day - 1];
        }
        if (day < 20) {
            return "十" + DIGITS[day - 11];
        }
        if (day == 20) {
            return "二十";
        }
        if (day < 30) {
            return "廿" + DIGITS[day - 21];
        }
        // Any day of 30 or above returns 三十.
        return "三十";
    }
}
