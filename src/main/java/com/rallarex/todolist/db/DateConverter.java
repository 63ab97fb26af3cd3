/*
 * Room type converters that store a Date as epoch milliseconds and rebuild a Date from them.
 */
package com.rallarex.todolist.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static long converterDate(Date date)
    {
        return date.getTime();
    }
    @TypeConverter
    public static Date revertDate(long value)
    {
        return new Date(value);
    }
}
