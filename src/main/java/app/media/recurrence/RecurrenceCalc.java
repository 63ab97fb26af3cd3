/*
 * Finds, for a repeating event, the latest occurrence at or before a given moment, starting from a
 * base time and an interval parsed from repeatFlag as a decimal string. Daily and weekly spans are
 * counted in fixed 24-hour blocks of milliseconds. Monthly and yearly spans use Calendar fields in
 * the default time zone and Calendar.add. Each method returns the base unchanged when the current
 * time is not after it. Past that point, a non-numeric repeatFlag throws NumberFormatException and
 * "0" throws ArithmeticException.
 */
package app.media.recurrence;

import java.util.Calendar;

public class RecurrenceCalc {
    public volatile static RecurrenceCalc instance;

    /**
     * Double-checked locking: the volatile field makes the object built inside the lock visible to
     * threads that read it outside the lock; the object itself holds no state.
     */
    public static RecurrenceCalc getInstance() {
        if (instance == null) {
            synchronized (RecurrenceCalc.class) {
                if (instance == null) {
                    instance = new RecurrenceCalc();
                }
            }
        }
        return instance;
    }

    public long nextDailyTime(long timeMillis, long timeNowMillis, String repeatFlag){
        long nextMillis = timeMillis;
        if (timeNowMillis <= timeMillis){
            return nextMillis;
        }

        // Counts whole elapsed days. Example: now 10.5 days after base with repeatFlag "3" gives
        // 10 days and 3 full cycles, so the result is base plus 9 days.
        long currentDays = (int)((timeNowMillis - timeMillis) / 86400000L);
        long tempDays = Integer.parseInt(repeatFlag);
        long interval = currentDays % tempDays; //当前周期内已过的天数
        long recyclNum = currentDays / tempDays; //可进行的周期数
        long intervalDays = recyclNum * tempDays;
        nextMillis = timeMillis + intervalDays * 1000L * 60L * 60L * 24L;
        return nextMillis;
    }

    public long nextWeeklyTime(long timeMillis, long timeNowMillis, String repeatFlag){
        long nextMillis = timeMillis;
        if (timeNowMillis <= timeMillis){
            return nextMillis;
        }

        //判断当前时间timeNow比基准时间timeBase大了多少周
        long currentWeek = (timeNowMillis - timeMillis) / 86400000L / 7;
        long tempWeek = Integer.parseInt(repeatFlag);
        long interval = currentWeek % tempWeek; //当前周期内已过的周数
        long recyclNum = currentWeek / tempWeek; //可进行的周期数
        long intervalDays = recyclNum * tempWeek * 7;
        nextMillis = timeMillis + intervalDays * 1000L * 60L * 60L * 24L;
        return nextMillis;
    }

    public long nextMonthlyTime(long timeMillis, long timeNowMillis, String repeatFlag){
        if (timeNowMillis <= timeMillis){
            return timeMillis;
        }
        Calendar baseCal = Calendar.getInstance();
        baseCal.setTimeInMillis(timeMillis);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(timeNowMillis);
        int baseYear = baseCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int baseMonth = baseCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int baseDay = baseCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        long tempMonth = Integer.parseInt(repeatFlag);

        //判断当前时间timeNow比基准时间timeBase大了多少个月
        long currentMonth = (int)(((nowYear-baseYear)*12+(nowMonth-baseMonth)-(nowDay < baseDay ? 1 : 0)) / tempMonth); //可进行的周期数

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        // Calendar.add clamps to the last valid day, so Jan 31 plus one month lands on the last
        // day of February.
        cal.add(Calendar.MONTH, (int)(currentMonth * tempMonth));
        long nextMillis = cal.getTime().getTime();
        return nextMillis;
    }

    public long nextYearlyTime(long timeMillis, long timeNowMillis, String repeatFlag){
        if (timeNowMillis <= timeMillis){
            return timeMillis;
        }
        Calendar baseCal = Calendar.getInstance();
        baseCal.setTimeInMillis(timeMillis);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(timeNowMillis);
        int baseYear = baseCal.get(Calendar.YEAR);
        int nowYear = nowCal.get(Calendar.YEAR);
        int baseMonth = baseCal.get(Calendar.MONTH);
        int nowMonth = nowCal.get(Calendar.MONTH);
        int baseDay = baseCal.get(Calendar.DAY_OF_MONTH);
        int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);

        long tempMonth = Integer.parseInt(repeatFlag);   //可进行某年重复的间隔时间
        //判断当前时间timeNow比基准时间timeBase大了多少年
        long currentYear = (int)((nowYear-baseYear-((nowMonth < baseMonth || (nowMonth == baseMonth && nowDay < baseDay)) ? 1 : 0)) / tempMonth); //可进行的重复周期数

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        cal.add(Calendar.YEAR, (int)(currentYear * tempMonth));
        long nextMillis = cal.getTime().getTime();
        return nextMillis;
    }
}
