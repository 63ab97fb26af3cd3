// Stand-in for Android-PickerView, which is not served: converts a Chinese lunar date to the Gregorian one (through the ICU Chinese calendar).
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.time.LocalDate;

public final class LunarCalendar {

    private static final int EPOCH_JULIAN_DAY = 2440588;

    private LunarCalendar() {
    }

    /** Returns {year, month, day} of the Gregorian date for the lunar year, month (1..12), day and leap flag. */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        ChineseCalendar calendar = ChinaDate.newYear(year);
        calendar.set(ChineseCalendar.MONTH, month - 1);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, isLeap ? 1 : 0);
        calendar.set(ChineseCalendar.DAY_OF_MONTH, day);
        LocalDate date = LocalDate.ofEpochDay(calendar.get(ChineseCalendar.JULIAN_DAY) - EPOCH_JULIAN_DAY);
        return new int[]{date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
    }
}
