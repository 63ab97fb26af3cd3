// Stand-in for Android-PickerView, which is not served: lengths and leap months of Chinese lunar years (from the ICU Chinese calendar), and the names of lunar days.
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;

public final class ChinaDate {

    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private ChinaDate() {
    }

    /** The lunar year that starts in the given Gregorian year, positioned on its first day. */
    static ChineseCalendar newYear(int year) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(ChineseCalendar.EXTENDED_YEAR, year + 2637);
        calendar.set(ChineseCalendar.MONTH, 0);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        calendar.get(ChineseCalendar.JULIAN_DAY);
        return calendar;
    }

    /** Leap month (1..12) of the lunar year, 0 when it has none. */
    public static int leapMonth(int year) {
        ChineseCalendar calendar = newYear(year);
        int extendedYear = calendar.get(ChineseCalendar.EXTENDED_YEAR);
        while (calendar.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return calendar.get(ChineseCalendar.MONTH) + 1;
            }
            calendar.add(ChineseCalendar.MONTH, 1);
        }
        return 0;
    }

    /** Days of the leap month of the lunar year, 0 when it has none. */
    public static int leapDays(int year) {
        ChineseCalendar calendar = newYear(year);
        int extendedYear = calendar.get(ChineseCalendar.EXTENDED_YEAR);
        while (calendar.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return calendar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            }
            calendar.add(ChineseCalendar.MONTH, 1);
        }
        return 0;
    }

    /** Days (29 or 30) of the ordinary lunar month (1..12) of the lunar year. */
    public static int monthDays(int year, int month) {
        ChineseCalendar calendar = newYear(year);
        calendar.set(ChineseCalendar.MONTH, month - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    /** The names of the first maxDay days of a lunar month: 初一, 初二 … 三十. */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            if (day == 10) {
                days.add("初十");
            } else if (day == 20) {
                days.add("二十");
            } else if (day == 30) {
                days.add("三十");
            } else {
                days.add(DAY_TENS[day / 10] + DIGITS[day % 10 - 1]);
            }
        }
        return days;
    }
}
