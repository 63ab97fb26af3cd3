package app.company.listener;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.Comparator;

import app.util.DateUtils;

/**
 * Orders tasks by belong_date, earliest first.
 */
public final class TaskDateComparator implements Comparator {
    public static final TaskDateComparator INSTANCE = new TaskDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PullTaskModel task1 = (PullTaskModel) o1;
        PullTaskModel task2 = (PullTaskModel) o2;
        int i = Level2LabelTaskListActivity.DEFAULT_INDEX;
        int result = i;
        try {
            long date1 = DateUtils.getInstance().parseMillis(task1.getBelong_date(), "yyyy-MM-dd HH:mm");
            long date2 = DateUtils.getInstance().parseMillis(task2.getBelong_date(), "yyyy-MM-dd HH:mm");
            // When either date parses to 0, the order flips, so undated tasks sort after dated
            // ones. Two undated tasks compare equal.
            if (date1 == 0 || date2 == 0) {
                result = Long.compare(date2, date1);
            } else {
                result = Long.compare(date1, date2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any parse failure treats the pair as equal.
            result = 0;
        }
        return result;
    }
}
