/*
 * Orders PullTaskModel items by belong_date, parsed with the pattern "yyyy-MM-dd HH:mm", earliest
 * first. A parsed time of 0 on either side reverses the comparison, so such items sort after dated
 * ones. Any exception makes the pair compare as equal.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.Comparator;

import app.util.DateUtils;

public final class TaskDateComparator implements Comparator {
    public static final TaskDateComparator INSTANCE = new TaskDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PullTaskModel first = (PullTaskModel) o1;
        PullTaskModel second = (PullTaskModel) o2;
        int i = Level2LabelTaskListActivity.DEFAULT_INDEX;
        int result = i;
        try {
            long firstMillis = DateUtils.getInstance().parseMillis(first.getBelong_date(), "yyyy-MM-dd HH:mm");
            long secondMillis = DateUtils.getInstance().parseMillis(second.getBelong_date(), "yyyy-MM-dd HH:mm");
            // With first at 0 and second at 5000, Long.compare(5000, 0) returns 1, so first goes
            // after second; two zeros return 0.
            if (firstMillis == 0 || secondMillis == 0) {
                result = Long.compare(secondMillis, firstMillis);
            } else {
                result = Long.compare(firstMillis, secondMillis);
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }
}
