package app.company.listener;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.Comparator;

/**
 * Orders tasks by belong_date, parsed with the minute pattern.
 */
public final class TaskBelongDateComparator implements Comparator {
    public static final TaskBelongDateComparator INSTANCE = new TaskBelongDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        PullTaskModel pullTaskModel = (PullTaskModel) o1;
        PullTaskModel pullTaskModel2 = (PullTaskModel) o2;
        int i = CompanyMarkTaskListActivity.DEFAULT_VALUE;
        try {
            String belongDate1 = pullTaskModel.getBelong_date();
            String belongDate2 = pullTaskModel2.getBelong_date();
            DateUtils dateUtils = DateUtils.getInstance();
            long parseMillis1 = dateUtils.parseMillis(belongDate1, "yyyy-MM-dd HH:mm");
            DateUtils dateUtils2 = DateUtils.getInstance();
            long parseMillis2 = dateUtils2.parseMillis(belongDate2, "yyyy-MM-dd HH:mm");
            // When both dates are non-zero they sort ascending. If either is 0 the order is
            // reversed, so the zero one goes last: 0 against 1000 gives compare(1000, 0) = 1.
            if (parseMillis1 != 0 && parseMillis2 != 0) {
                i = Long.compare(parseMillis1, parseMillis2);
            } else
                i = Long.compare(parseMillis2, parseMillis1); // 降序排列
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse makes the two tasks compare as equal.
            i = 0;
        }
        return i;
    }
}
