/*
 * Orders PullTaskModel entries by parsing getComplete_date with the pattern yyyy-MM-dd HH:mm:ss
 * into millis and comparing the pair in reverse. An empty date counts as 0.
 */
package app.util;

import android.text.TextUtils;

import com.rallarex.todolist.model.PullTaskModel;

import java.util.Comparator;

/**
 * 按完成时间排序，最近完成的在前；没有完成时间的排在最后
 */
public final class TaskCompleteDateComparator implements Comparator<PullTaskModel> {
    public static final TaskCompleteDateComparator INSTANCE = new TaskCompleteDateComparator();

    @Override
    public int compare(PullTaskModel task1, PullTaskModel task2) {
        // task2 comes first for descending order: millis 5000 and 3000 give Long.compare(3000,
        // 5000) < 0, so the task with 5000 sorts first.
        return Long.compare(completeMillis(task2.getComplete_date()), completeMillis(task1.getComplete_date()));
    }

    private static long completeMillis(String completeDate) {
        if (TextUtils.isEmpty(completeDate)) {
            return 0;
        }
        return DateUtils.getInstance().parseMillis(completeDate, "yyyy-MM-dd HH:mm:ss");
    }
}
