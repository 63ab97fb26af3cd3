// Stand-in for the haibin CalendarView library, which is not served: date arithmetic for the month and week grids.
package com.haibin.calendarview;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static int getMonthDaysCount(int year, int month) {
        return YearMonth.of(year, month).lengthOfMonth();
    }

    /** Column (0..6) of a day of the week (0 = Sunday) when weeks start on weekStart (1 = Sunday, 2 = Monday, 7 = Saturday). */
    static int column(int week, int weekStart) {
        return ((week - (weekStart - 1)) % 7 + 7) % 7;
    }

    /** First day of the week that holds the given date. */
    static LocalDate weekStartOf(LocalDate date, int weekStart) {
        return date.minusDays(column(date.getDayOfWeek().getValue() % 7, weekStart));
    }

    static Calendar create(LocalDate date) {
        Calendar calendar = new Calendar();
        calendar.setDate(date);
        return calendar;
    }

    /** The 42 days of a six-row month grid. */
    static List<Calendar> monthGrid(int year, int month, int weekStart) {
        LocalDate start = weekStartOf(LocalDate.of(year, month, 1), weekStart);
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = create(start.plusDays(i));
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            items.add(calendar);
        }
        return items;
    }

    /** The seven days of the week that starts on the given day. */
    static List<Calendar> weekDays(LocalDate start, int weekStart) {
        List<Calendar> items = new ArrayList<>(7);
        LocalDate first = weekStartOf(start, weekStart);
        for (int i = 0; i < 7; i++) {
            Calendar calendar = create(first.plusDays(i));
            calendar.setCurrentMonth(true);
            items.add(calendar);
        }
        return items;
    }
}
