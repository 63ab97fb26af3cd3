// Stand-in for the haibin CalendarView library, which is not served: the day model (a date plus its scheme marks).
package com.haibin.calendarview;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This day model keeps no lunar, festival, solar-term or weekend data, unlike the library's
 * Calendar. Its Scheme entries also carry no fields, where the library's hold a type, a color and
 * a text.
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private boolean hava;
    private boolean finish;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Day of the week, 0 for Sunday to 6 for Saturday. */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    /** A day that has a clock-in planned. */
    public boolean isHava() {
        return hava;
    }

    public void setHava(boolean hava) {
        this.hava = hava;
    }

    /** A day whose clock-in is done. */
    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || (schemes != null && !schemes.isEmpty()) || hava || finish;
    }

    /** Midnight (local time) at the start of this day. */
    public long getTimeInMillis() {
        return toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Sets year, month and day from the local date of the given instant. */
    public void setTimeInMillis(long millis) {
        setDate(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    public boolean isAvailable() {
        return year > 0 && month > 0 && day > 0 && month <= 12 && day <= 31;
    }

    LocalDate toLocalDate() {
        return LocalDate.of(year, month, day);
    }

    void setDate(LocalDate date) {
        year = date.getYear();
        month = date.getMonthValue();
        day = date.getDayOfMonth();
        week = date.getDayOfWeek().getValue() % 7;
    }

    /** Copies the marks of another entry for the same day. */
    void mergeScheme(Calendar other) {
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemes = other.schemes;
        hava = other.hava;
        finish = other.finish;
    }

    void clearScheme() {
        scheme = null;
        schemeColor = 0;
        schemes = null;
        hava = false;
        finish = false;
    }

    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    /** The key used in scheme maps: yyyyMMdd. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }

    /** One extra mark on a day. */
    public static final class Scheme implements Serializable {
    }
}
