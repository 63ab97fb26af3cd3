package com.rallarex.todolist.widget.date;

/**
 * Switches read by the calendar cells of this package.
 */
public class Constants {

    /**
     * 1 paints unfinished past days of the clock-in month in the theme colour; 0 leaves them grey.
     */
    public static int highlightOverdue;
}
