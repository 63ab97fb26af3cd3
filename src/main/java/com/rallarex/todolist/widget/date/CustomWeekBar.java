/*
 * Draws the weekday header row from an inflated layout whose child views are labelled from
 * R.array.weeks, rotated by the week's start day. onWeekStartChange() relabels every column.
 * onDateSelected() moves the selected state to the column for the chosen date's weekday and
 * records that column in selectedIndex for the next call.
 */
package com.rallarex.todolist.widget.date;

import com.haibin.calendarview.Calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.WeekBar;
import com.rallarex.todolist.R;

public class CustomWeekBar extends WeekBar {

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_adapter_record_item, this, true);
        setBackgroundColor(Color.WHITE);
    }


    /**
     * Maps a column to a label index. With monthStartDay 1 the index is unchanged. With 2 the
     * labels shift by one: column 0 shows weeks[1] and column 6 shows weeks[0]. Any other value
     * shifts the other way: column 0 shows weeks[6] and column 1 shows weeks[0].
     */
    public String getWeekString(int week, int monthStartDay) {

        String[] weeks = getContext().getResources().getStringArray(R.array.weeks);
        if (monthStartDay == 1) {

            return weeks[week];

        } else if (monthStartDay == 2) {
            return weeks[6 == week ? 0 : week + 1];
        } else {
            return weeks[0 == week ? 6 : week - 1];
        }
    }

    public int selectedIndex;

    @Override
    public void onDateSelected(Calendar calendar, int monthStartDay, boolean ischeck) {

        // The previous column is cleared first. selectedIndex starts at 0, so the first call
        // clears column 0.
        getChildAt(selectedIndex).setSelected(false);
        int weekDay = calendar.getWeek() + 1;

        int index = 0;

        // This mapping is the inverse of getWeekString(), so the highlighted column is the one labelled with
        // this weekday. For example, with monthStartDay 2, weekDay 1 goes to column 6.
        if (monthStartDay == 1) {

            index = weekDay - 1;
        } else if (monthStartDay == 2) {
            index = 1 == weekDay ? 6 : weekDay - 2;

        } else {
            // Any other start value maps weekDay 7 to column 0 and leaves the rest unchanged. For
            // example, weekDay 1 goes to column 1.
            index = 7 == weekDay ? 0 : weekDay;
        }

        getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int monthStartDay) {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast needs every child of the inflated layout to be a TextView; any other child
            // type throws ClassCastException here.
            TextView childAt = (TextView) getChildAt(i);
            childAt.setText(getWeekString(i, monthStartDay));
        }
    }

}
