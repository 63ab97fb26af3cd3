/*
 * Orders tasks by belong_date, parsed with the "yyyy-MM-dd HH:mm" pattern into milliseconds. When
 * both values are non-zero, tasks sort oldest first. An exception during parsing makes the pair
 * compare as equal.
 */
package app.company.listener;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.Comparator;

public final class TaskBelongDateComparator implements Comparator {
    public static final TaskBelongDateComparator INSTANCE = new TaskBelongDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PullTaskModel first = (PullTaskModel) o1;
        PullTaskModel second = (PullTaskModel) o2;
        int i = CompanyMarkTaskListActivity.DEFAULT_VALUE;
        try {
            String firstDate = first.getBelong_date();
            String secondDate = second.getBelong_date();
            DateUtils dateUtils = DateUtils.getInstance();
            long firstMillis = dateUtils.parseMillis(firstDate, "yyyy-MM-dd HH:mm");
            long secondMillis = dateUtils.parseMillis(secondDate, "yyyy-MM-dd HH:mm");
            // If either value is zero, the comparison is reversed, which puts the zero entry after
            // the other. For example, first 0 and second 1000 gives compare(1000, 0) = 1, so first
            // sorts later.
            if (firstMillis != 0 && secondMillis != 0) {
                i = Long.compare(firstMillis, secondMillis);
            } else
                i = Long.compare(secondMillis, firstMillis); // 降序排列
        } catch (Exception e) {
            e.printStackTrace();
            i = 0;
        }
        return i;
    }
}
