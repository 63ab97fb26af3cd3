/*
 * Names eight parts of the day in order. Each carries an hour, from 3 for day_break up to 23 for
 * midNight, read through getHourTime.
 */
package app.time.period;

public enum TimeOfDay {
    day_break(3),
    early_morning(8),
    morning(10),
    noon(12),
    afternoon(15),
    night(18),
    lateNight(20),
    midNight(23);

    private int hourTime=0;

    TimeOfDay(int hourTime){
        setHourTime(hourTime);
    }

    public int getHourTime() {
        return hourTime;
    }

    public void setHourTime(int hourTime) {
        this.hourTime = hourTime;
    }
}
